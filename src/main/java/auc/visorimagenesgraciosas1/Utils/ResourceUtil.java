/*
 * Looks up a resource id at run time from its type folder and file name, within this app's own
 * package.
 */
package auc.visorimagenesgraciosas1.Utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * MÉTODO PARA RECUPERAR RECURSOS
 */
public class ResourceUtil {

    private Context mContext;

    public ResourceUtil(Context context) {
        this.mContext = context;
    }

    public int getResourceByName(String folderName, String fileName) {
        Resources resources = this.mContext.getResources();
        // For example, folder "drawable" and name "icon" yield that drawable's id, or 0 when no
        // such resource exists.
        return resources.getIdentifier(fileName, folderName,
                this.mContext.getPackageName());
    }
}
