/*
 * Covers the small helpers, taken from the injector or built directly. HorarioDataManager stores
 * period starts in the preferencias file and compares two times in whole seconds. PreferenceUtil
 * writes and reads typed values in a named file or the default one. MessageBox shows toasts with a
 * long duration when none is given, CheckInternet follows the active network, and JsonValidation
 * tells complete JSON from text cut short.
 */
package auc.visorimagenesgraciosas1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Toast;

import auc.visorimagenesgraciosas1.DataManager.HorarioDataManager;
import auc.visorimagenesgraciosas1.UI.Messages.MessageBox;
import auc.visorimagenesgraciosas1.Utils.CheckInternet;
import auc.visorimagenesgraciosas1.Utils.JsonValidation;
import auc.visorimagenesgraciosas1.Utils.PreferenceUtil;

import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Injector injector = RoboGuice.getInjector(app);

    private SharedPreferences defaults() {
        // This is the file used when no name is passed, and it is where the Horario keys end up.
        return app.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
    }

    @Test
    public void horarioStoresPeriodStartsAndComparesWholeSeconds() {
        HorarioDataManager horario = injector.getInstance(HorarioDataManager.class);
        // Readings taken just before and after the saves bracket the stored values, so each must
        // be the current time in milliseconds.
        long before = System.currentTimeMillis();
        horario.saveInicio24();
        horario.saveInicio5dias();
        long after = System.currentTimeMillis();
        for (String key : new String[]{"inicio24", "inicio5dias"}) {
            long stored = defaults().getLong(key, 0);
            assertTrue(key, stored >= before && stored <= after);
        }

        // The arguments are the start, the later time and a limit in seconds: 91000 - 1000 is
        // exactly 90 s, which is true; 89999 ms counts as only 89 whole seconds, which is false;
        // 199 s is true; a later time before the start is false.
        assertTrue(horario.compare(1_000, 91_000, 90));
        assertFalse(horario.compare(1_000, 90_999, 90));
        assertTrue(horario.compare(1_000, 200_000, 90));
        assertFalse(horario.compare(91_000, 1_000, 90));
    }

    @Test
    public void preferencesRoundTripInNamedAndDefaultFiles() {
        PreferenceUtil preferences = new PreferenceUtil(app);
        preferences.savePreference("s", "texto", "otro");
        preferences.savePreference("i", 7, "otro");
        // A null file name writes to the default preferencias file, which the direct read below
        // confirms.
        preferences.savePreference("l", 8L, null);
        assertEquals("texto", preferences.getString("s", null, "otro"));
        assertEquals(7, preferences.getInt("i", 0, "otro"));
        assertEquals(8L, preferences.getLong("l", 0, null));
        assertEquals(8L, defaults().getLong("l", 0));
        // s was stored only in the otro file, so reading it from the default file returns the
        // fallback.
        assertEquals("nada", preferences.getString("s", "nada", null));
    }

    @Test
    public void messageBoxShowsToastsLongWhenNoDurationIsGiven() {
        MessageBox messageBox = injector.getInstance(MessageBox.class);
        // A null duration becomes Toast.LENGTH_LONG.
        messageBox.error("fallo", null);
        assertEquals("fallo", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        messageBox.message("hola", Toast.LENGTH_SHORT);
        assertEquals("hola", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void checkInternetFollowsTheActiveNetwork() {
        CheckInternet checkInternet = injector.getInstance(CheckInternet.class);
        // Robolectric starts with an active network, and clearing it turns isOnline false.
        assertTrue(checkInternet.isOnline());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(checkInternet.isOnline());
    }

    @Test
    public void jsonValidation() {
        // A complete object with an array passes, while an object cut short after its key fails.
        assertTrue(new JsonValidation().isJson("{\"a\": [1, 2]}"));
        assertFalse(new JsonValidation().isJson("{\"a\": "));
    }
}
