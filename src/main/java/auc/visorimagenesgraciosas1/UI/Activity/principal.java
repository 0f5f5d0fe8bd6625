/*
 * Runs the main screen. On creation it shows the current photo from FotoDataManager and wires the
 * two arrow buttons to move through the photos and redraw. It wires the share, save and wallpaper
 * buttons to act on whichever photo is current when they are clicked. It then fills six web views
 * from the stored UrlO rows, but only when the device is online. Each action reads the current
 * photo anew from the manager instead of keeping a local copy, so the buttons always follow the
 * browsing. Errors and confirmations go through MessageBox as toasts.
 */
package auc.visorimagenesgraciosas1.UI.Activity;

import SolnoNex.dao.UrlO;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import auc.visorimagenes.pokemonhd2.R;
import auc.visorimagenesgraciosas1.DataManager.FotoDataManager;
import auc.visorimagenesgraciosas1.DataManager.HorarioDataManager;
import auc.visorimagenesgraciosas1.DataManager.UrlODataManager;
import auc.visorimagenesgraciosas1.Models.MyPhoto;
import auc.visorimagenesgraciosas1.UI.Messages.MessageBox;
import auc.visorimagenesgraciosas1.Utils.CheckInternet;
import auc.visorimagenesgraciosas1.Utils.CopyFiles;

import com.google.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Main screen: the current photo with its buttons, and the stored web pages below it. The injected
 * field names are the ones listed in AnnotationDatabaseImpl.
 */
public class principal extends RoboActivity {

    @InjectView(R.id.webView1) WebView webView1;
    @InjectView(R.id.webView2) WebView webView2;
    @InjectView(R.id.webView3) WebView webView3;
    @InjectView(R.id.webView4) WebView webView4;
    @InjectView(R.id.webView5) WebView webView5;
    @InjectView(R.id.webView6) WebView webView6;
    @InjectView(R.id.ivImagen) ImageView ivImagen;
    @InjectView(R.id.btnAnterior) Button btnAnterior;
    @InjectView(R.id.btnSiguiente) Button btnSiguiente;
    @InjectView(R.id.btnShare) Button btnShare;
    @InjectView(R.id.btnSave) Button btnSave;
    @InjectView(R.id.btnWall) Button btnWall;

    @Inject HorarioDataManager horarioDataManager;
    @Inject CopyFiles copyFiles;
    @Inject FotoDataManager fotoDataManager;
    @Inject UrlODataManager urlODataManager;
    @Inject MessageBox messageBox;
    @Inject CheckInternet checkInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        // The first photo is drawn before any listener exists; next() and previous() return the
        // photo that has just become current, and showPhoto draws it directly.
        showPhoto(fotoDataManager.getCurrentPhoto());
        btnSiguiente.setOnClickListener(v -> showPhoto(fotoDataManager.next()));
        btnAnterior.setOnClickListener(v -> showPhoto(fotoDataManager.previous()));
        btnShare.setOnClickListener(v -> share());
        btnSave.setOnClickListener(v -> save());
        btnWall.setOnClickListener(v -> setAsWallpaper());

        loadPages();
    }

    /**
     * The image is loaded by URI, not by resource id, so pathraw must be a parseable resource URI.
     */
    private void showPhoto(MyPhoto photo) {
        ivImagen.setImageURI(Uri.parse(photo.getPathraw()));
    }

    private void share() {
        MyPhoto photo = fotoDataManager.getCurrentPhoto();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(photo.getPathraw()));
        // The type is built from the stored extension, so png gives image/png; the chooser lets
        // the user pick the receiving app.
        intent.setType("image/" + photo.getExtension());
        startActivity(Intent.createChooser(intent, getString(R.string.compartir)));
    }

    private void save() {
        try {
            // The copy is written as name.extension in Pictures, and its path fills the guardada
            // string for the confirmation. Only IOException is caught here.
            File file = copyFiles.copyToPictures(fotoDataManager.getCurrentPhoto());
            messageBox.message(getString(R.string.guardada, file.getPath()), null);
        } catch (IOException e) {
            messageBox.error(getString(R.string.error_guardar), null);
        }
    }

    private void setAsWallpaper() {
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.parse(fotoDataManager.getCurrentPhoto().getPathraw()), "image/*");
        // The read grant lets the app that handles ATTACH_DATA open the android.resource URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.fondo)));
    }

    /**
     * web view N shows the url of the UrlO row whose index_server is N - 1; "none" leaves it blank.
     */
    private void loadPages() {
        // The network check comes first: when offline, one error toast appears, no query runs and
        // every web view stays blank.
        if (!checkInternet.isOnline()) {
            messageBox.error(getString(R.string.sin_conexion), null);
            return;
        }
        WebView[] webViews = {webView1, webView2, webView3, webView4, webView5, webView6};
        try {
            for (int i = 0; i < webViews.length; i++) {
                // A fresh example is built for each slot with only index_server set; if several
                // rows share that index, the first one returned wins.
                UrlO example = new UrlO();
                example.setIndex_server(i);
                List<UrlO> rows = urlODataManager.consultar(example);
                // A slot is left unloaded when nothing matches or when the URL is the literal
                // none.
                if (!rows.isEmpty() && !"none".equals(rows.get(0).getUrl()))
                    webViews[i].loadUrl(rows.get(0).getUrl());
            }
        } catch (Exception e) {
            // Any failure ends the loop, so later views stay blank while views already loaded keep
            // their pages; the exception message is shown.
            messageBox.error(e.getMessage(), null);
        }
    }
}
