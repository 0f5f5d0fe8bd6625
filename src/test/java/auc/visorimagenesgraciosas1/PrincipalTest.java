/*
 * Drives the main screen through Robolectric. After a full start the first test checks that every
 * injected field is filled. It then tracks the photo buttons by the colour of the shown bitmap,
 * opens the chooser to check the share and wallpaper intents, compares the saved file byte for
 * byte with the raw resource and reads which URLs the web views loaded. The second test removes
 * the network before the start and expects the no-connection toast with no page loaded.
 */
package auc.visorimagenesgraciosas1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;

import auc.visorimagenes.pokemonhd2.R;
import auc.visorimagenesgraciosas1.UI.Activity.principal;

import com.google.inject.AnnotationDatabase;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    private static int shownColor(principal activity) {
        // The shown photo is identified by its top-left pixel, so each test image needs a distinct
        // colour there and the drawable must be a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) activity.<ImageView>findViewById(R.id.ivImagen).getDrawable();
        return drawable.getBitmap().getPixel(0, 0);
    }

    @Test
    public void startShowsBrowsesActsOnThePhotoAndLoadsThePages() throws Exception {
        principal activity = Robolectric.buildActivity(principal.class).setup().get();

        // The generated AnnotationDatabaseImpl lists, for each annotation, the annotated field
        // names of each class. Every name listed for principal must exist as a declared field, or
        // getDeclaredField throws, and it must be non-null after setup.
        HashMap<String, Map<String, Set<String>>> index = new HashMap<>();
        ((AnnotationDatabase) Class.forName("AnnotationDatabaseImpl").getDeclaredConstructor().newInstance())
                .fillAnnotationClassesAndFieldsNames(index);
        for (Map<String, Set<String>> classes : index.values())
            for (String field : classes.get(principal.class.getName())) {
                Field declared = principal.class.getDeclaredField(field);
                declared.setAccessible(true);
                assertNotNull(field, declared.get(activity));
            }

        // Trace: red is imagen1 at index 0; next gives green, imagen2 at 1; previous twice goes 1
        // to 0 to 2, which gives blue, imagen3.
        assertEquals(Color.rgb(200, 40, 40), shownColor(activity));
        activity.findViewById(R.id.btnSiguiente).performClick();
        assertEquals(Color.rgb(40, 160, 60), shownColor(activity));
        activity.findViewById(R.id.btnAnterior).performClick();
        activity.findViewById(R.id.btnAnterior).performClick();
        assertEquals(Color.rgb(40, 70, 200), shownColor(activity));

        // After the wraparound the current photo is imagen3, so both the share intent and the
        // wallpaper intent must point at its resource URI.
        Uri shown = Uri.parse("android.resource://auc.visorimagenes.pokemonhd2/" + R.raw.imagen3);
        activity.findViewById(R.id.btnShare).performClick();
        // startActivity received the chooser, and the real intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shown, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", share.getType());

        activity.findViewById(R.id.btnWall).performClick();
        Intent wall = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, wall.getAction());
        assertEquals(shown, wall.getData());

        activity.findViewById(R.id.btnSave).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "imagen3.png");
        try (InputStream raw = activity.getResources().openRawResource(R.raw.imagen3)) {
            // Matching every byte of the raw resource shows the copy is complete, not just that a
            // file was created.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals(activity.getString(R.string.guardada, saved.getPath()), ShadowToast.getTextOfLatestToast());

        // webView1 shows the row at index_server 0 and webView5 the row at 4, while webView6 loads
        // nothing for index 5.
        assertEquals("http://thanks.example/2016/02/gracias-adfl.html", shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("http://thanks.example/2016/02/gracias-adfocus.html", shadowOf((WebView) activity.findViewById(R.id.webView5)).getLastLoadedUrl());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView6)).getLastLoadedUrl());
    }

    @Test
    public void offlineStartShowsAnErrorAndLoadsNoPage() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, CheckInternet reports offline before the activity is even built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        principal activity = Robolectric.buildActivity(principal.class).setup().get();

        assertEquals(app.getString(R.string.sin_conexion), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
