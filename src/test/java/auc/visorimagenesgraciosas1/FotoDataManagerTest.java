/*
 * Checks the photo cursor of FotoDataManager. It tests the fields of the first photo, built from
 * the raw resource imagen1, wrapping backwards from the first photo to the last of three and
 * forwards again, and that the position is shared by every manager the injector hands out.
 */
package auc.visorimagenesgraciosas1;

import static org.junit.Assert.assertEquals;

import auc.visorimagenes.pokemonhd2.R;
import auc.visorimagenesgraciosas1.DataManager.FotoDataManager;
import auc.visorimagenesgraciosas1.Models.MyPhoto;

import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class FotoDataManagerTest {

    private final Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());

    @Test
    public void browsesWrapsAndResumes() {
        FotoDataManager fotos = injector.getInstance(FotoDataManager.class);
        MyPhoto first = fotos.getCurrentPhoto();
        assertEquals("imagen1", first.getName());
        assertEquals(R.raw.imagen1, first.getId());
        assertEquals("android.resource://auc.visorimagenes.pokemonhd2/" + R.raw.imagen1, first.getPathraw());
        assertEquals("png", first.getExtension());
        assertEquals(0, first.getIndex());

        // previous() from index 0 wraps to the last photo, imagen3 at index 2.
        assertEquals("imagen3", fotos.previous().getName());
        assertEquals("imagen3", fotos.getCurrentPhoto().getName());
        // A freshly fetched manager also reports index 2, so the position is not held by one
        // instance alone.
        assertEquals(2, injector.getInstance(FotoDataManager.class).getCurrentPhoto().getIndex());
        // next() from index 2 wraps back to 0, and the call after that reaches imagen2.
        assertEquals("imagen1", fotos.next().getName());
        assertEquals("imagen2", fotos.next().getName());

        assertEquals("imagen2", injector.getInstance(FotoDataManager.class).getCurrentPhoto().getName());
    }
}
