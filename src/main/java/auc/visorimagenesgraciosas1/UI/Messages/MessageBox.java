/*
 * Shows a text message to the user as an Android toast through the injected context; error and
 * message behave identically, and each takes an optional duration.
 */
package auc.visorimagenesgraciosas1.UI.Messages;

import android.content.Context;
import android.widget.Toast;

import com.google.inject.Inject;

public class MessageBox {

    Context context;

    @Inject
    public MessageBox(Context miContext){
        this.context = miContext;
    }

    public void error(String Mensaje, Integer Duracion){
        // A null duration falls back to the long toast length, so callers may pass null.
        Integer duration = Toast.LENGTH_LONG;
        if(Duracion != null )
            duration = Duracion;
        Toast.makeText(context, Mensaje, duration).show();
    }

    public void message(String Mensaje,Integer Duracion){
        Integer duration = Toast.LENGTH_LONG;
        if(Duracion != null )
            duration = Duracion;

        Toast.makeText(context, Mensaje, duration).show();
    }

}
