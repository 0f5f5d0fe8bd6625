/*
 * Steps forward and backward through the app's raw resources named by a prefix plus a 1-based
 * number, and wraps around at both ends. The position is kept in two counters, a 0-based index and
 * a number, and saved to preferences after each move. On construction the saved pair is loaded, so
 * the viewer picks up where it stopped. hasNext always returns true, which makes next an endless
 * cycle.
 */
package auc.visorimagenesgraciosas1.DataManager;

import android.content.Context;

import auc.visorimagenes.imagenesgraciosas.R;
import auc.visorimagenesgraciosas1.Models.MyPhoto;
import auc.visorimagenesgraciosas1.Utils.CopyFiles;
import auc.visorimagenesgraciosas1.Utils.PreferenceUtil;
import auc.visorimagenesgraciosas1.Utils.ResourceUtil;

import com.google.inject.Inject;

import java.util.Iterator;

public class FotoDataManager implements Iterator {

    private Context context;
    private ResourceUtil resourceUtil;
    private int index=0;
    private int number=1;
    private String prefijo;
    private String packagename;
    private CopyFiles copyFiles;
    private PreferenceUtil preferenceUtil;
    private MyPhoto myPhoto;
    private MyPhoto previousFoto;
    private int lastIndex=0;

    @Inject
    public FotoDataManager(Context context) {
        this.context=context;

        // lastIndex counts every field of R.raw. With 10 raw resources it is 9, so the cycle
        // covers numbers 1 to 10.
        this.lastIndex = R.raw.class.getFields().length - 1;

        resourceUtil = new ResourceUtil(context);
        prefijo = context.getString(auc.visorimagenes.pokemonhd2.R.string.prefijo_images);
        packagename = context.getApplicationContext().getPackageName();
        copyFiles = new CopyFiles(context);
        preferenceUtil = new PreferenceUtil(context);

        // Before the saved position is loaded, the previous photo is the last raw field. It is
        // replaced below when the saved index is not the first.
        String nombreultimafoto= R.raw.class.getFields()[lastIndex].getName();
        previousFoto = resourceToMyphoto(nombreultimafoto);

        // The defaults passed in, number 1 and index 0, apply when nothing has been saved yet.
        this.number = preferenceUtil.getInt("number",number,null);
        this.index = preferenceUtil.getInt("index",index,null);

        if(index!=0) {
            nombreultimafoto= R.raw.class.getFields()[index-1].getName();
            previousFoto = resourceToMyphoto(nombreultimafoto);
        }

        // The current photo is looked up by prefix plus number, not by field position. The raw
        // resources must therefore be named prefix1 to prefixN for the lookup to find them.
        String nombreactual = prefijo + String.valueOf(number);
        myPhoto = resourceToMyphoto(nombreactual);

    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public MyPhoto next() {

        // The wrap happens at lastIndex. With 10 resources, index 9 (number 10) goes back to index
        // 0 (number 1); otherwise both counters increase by one.
        if(index==lastIndex) {
            number=1;
            index=0;
        }
        else {
            number ++;
            index ++;
        }

        String nombreactual = prefijo + String.valueOf(number);
        myPhoto = resourceToMyphoto(nombreactual);
        saveData();
        return myPhoto;
    }

    /**
     * The photo's index is taken from the field at call time, so both counters must be updated
     * before this is called, as next and previous do.
     */
    private MyPhoto resourceToMyphoto(String nombre){

        MyPhoto foto = new MyPhoto();
        int id = resourceUtil.getResourceByName("raw",nombre);


        foto.setId(id);
        foto.setName(nombre);
        // The URI uses the package name and the numeric resource id, not the resource name.
        foto.setPathraw("android.resource://" + packagename + "/" + id);
        foto.setIndex(index);
        foto.setExtension(copyFiles.getExtensionFromResource(id));
        return foto;
    }

    /**
     * remove has an empty body, so calling it has no effect.
     */
    @Override
    public void remove() {

    }

    public MyPhoto getCurrentPhoto(){

        return myPhoto;
    }

    public MyPhoto previous() {

        // Going back from index 0 wraps to the end. With 10 resources this sets index to 9 and
        // number to 10.
        if(index==0) {
            number = lastIndex + 1;
            index = lastIndex;
        }
        else {
            number --;
            index --;
        }

        String nombreactual = prefijo + String.valueOf(number);
        // The photo moved to becomes the current one too, so getCurrentPhoto matches the saved position.
        previousFoto = resourceToMyphoto(nombreactual);
        myPhoto = previousFoto;
        saveData();
        return previousFoto;
    }

    /**
     * Both counters are saved under fixed keys, and the constructor reads those same keys back.
     */
    private void saveData(){
        preferenceUtil.savePreference("index",index,null);
        preferenceUtil.savePreference("number",number,null);
    }

}
