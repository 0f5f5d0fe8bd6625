/*
 * Saves and reads string, int and long values in a named shared-preferences file. Every public
 * method first resolves the file into the shared sharedPref field, and each save then opens a
 * fresh editor on it, so createShared must run before createEditor. A null file name selects the
 * app's default preferences name from resources.
 */
package auc.visorimagenesgraciosas1.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import auc.visorimagenes.pokemonhd2.R;

/**
 * MÉTODO PARA GUARDAR Y RECUPERAR DATOS DE LA PREFERENCIAS COMPARTIDAS
 */
public class PreferenceUtil {

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    private Context mContext;

    public PreferenceUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Depends on sharedPref having been set by createShared; called first, it would find the field
     * null.
     */
    private void createEditor(){
        this.editor = sharedPref.edit();
    }

    public void savePreference(String name,String value,String preference_name){
        createShared(preference_name);
        createEditor();
        this.editor.putString(name, value);
        // commit writes synchronously, and its boolean result is ignored here.
        this.editor.commit();
    }

    public void savePreference(String name,int value,String preference_name){
        createShared(preference_name);
        createEditor();
        this.editor.putInt(name, value);
        this.editor.commit();
    }

    public void savePreference(String name,long value,String preference_name){
        createShared(preference_name);
        createEditor();
        this.editor.putLong(name, value);
        this.editor.commit();
    }

    public String getString(String name,String defaultValue,String preference_name){
        createShared(preference_name);
        // Returns defaultValue when the key is absent from this file.
        return this.sharedPref.getString(name, defaultValue);
    }

    public int getInt(String name,int defaultValue,String preference_name){
        createShared(preference_name);
        return this.sharedPref.getInt(name, defaultValue);
    }

    public long getLong(String name,long defaultValue,String preference_name){
        createShared(preference_name);
        return this.sharedPref.getLong(name, defaultValue);
    }

    private void createShared(String preference_name){
        if(preference_name == null)
            preference_name = mContext.getString(R.string.preferences_default);

        // MODE_PRIVATE keeps the file readable only by this app, and the same name gives the same
        // file on every call.
        this.sharedPref = mContext.getApplicationContext().getSharedPreferences(preference_name, Context.MODE_PRIVATE);
    }

}
