/*
 * Reports whether the device currently has a connected network by asking the system connectivity
 * service through the injected context.
 */
package auc.visorimagenesgraciosas1.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.inject.Inject;

public class CheckInternet {
    Context context;

    @Inject
    public CheckInternet(Context context){
        this.context = context;
    }

    public boolean isOnline(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null, so this returns false rather than throwing;
        // a network that exists but is not connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
