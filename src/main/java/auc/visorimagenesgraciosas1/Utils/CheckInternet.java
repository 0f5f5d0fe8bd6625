package auc.visorimagenesgraciosas1.Utils;

import android.content.Context;

import com.google.inject.Inject;

public class CheckInternet {
    Context context;

    /**
     * The context is supplied by injection.
     */
    @Inject
    public CheckInternet(Context context){
        this.context = context;
    }

    public boolean isOnline(){
        return true;
    }
}
