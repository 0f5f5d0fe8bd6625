/*
 * Robolectric tests of the database managers taken from the RoboGuice injector. They cover the
 * default UrlO and UrlBC rows of a fresh database, how ConnectionManager opens, reports and drops
 * its session, and save, update, find-by-id and query-by-example for both row types. The query
 * tests fix the contract of consultar: a null example returns every row, null or empty-string
 * fields do not filter, and set fields must all match.
 */
package auc.visorimagenesgraciosas1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import SolnoNex.dao.UrlBC;
import SolnoNex.dao.UrlO;

import auc.visorimagenesgraciosas1.DataManager.ConnectionManager;
import auc.visorimagenesgraciosas1.DataManager.UrlBCDataManager;
import auc.visorimagenesgraciosas1.DataManager.UrlODataManager;

import com.google.inject.Injector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class DataManagersTest {

    /**
     * The count checks in the first test rely on each test starting from the default rows only.
     */
    private final Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());

    /**
     * A null argument leaves that field unset, so the same helper builds both rows to save and
     * loose query examples.
     */
    private static UrlO urlO(String empresa, String url, Integer indexServer) {
        UrlO urlO = new UrlO();
        urlO.setEmpresa(empresa);
        urlO.setUrl(url);
        urlO.setIndex_server(indexServer);
        return urlO;
    }

    @Test
    public void freshDatabaseHoldsTheDefaultRows() throws Exception {
        List<UrlO> urlOs = injector.getInstance(UrlODataManager.class).consultar(null);
        // The defaults are 20 UrlO rows and 100 UrlBC rows.
        assertEquals(20, urlOs.size());
        assertEquals(100, injector.getInstance(UrlBCDataManager.class).consultar(null).size());
        for (UrlO row : urlOs)
            assertEquals(row.getIndex_server() < 5, !"none".equals(row.getEmpresa()) && row.getUrl().startsWith("http://"));
        UrlO first = injector.getInstance(UrlODataManager.class).consultar(urlO(null, null, 0)).get(0);
        assertEquals("adf", first.getEmpresa());
        assertEquals("http://thanks.example/2016/02/gracias-adfl.html", first.getUrl());
    }

    @Test
    public void sessionsSeeTheSameRowsAndReopenAfterClear() throws Exception {
        ConnectionManager connectionManager = injector.getInstance(ConnectionManager.class);
        UrlODataManager manager = injector.getInstance(UrlODataManager.class);
        // Before the first query no session exists, and isReadOnlySession reports null rather than
        // false.
        assertNull(connectionManager.isReadOnlySession());

        manager.guardar(urlO("acme", "http://acme.example/", 50));
        // A save opens a writable session.
        assertFalse(connectionManager.isReadOnlySession());
        assertEquals(1, manager.consultar(urlO("acme", null, null)).size());

        // After the session is dropped, the next query opens a new one and still finds the saved
        // row, so the data outlives the session.
        connectionManager.clearDataObjects();
        assertNull(connectionManager.isReadOnlySession());
        assertEquals("http://acme.example/", manager.consultar(urlO("acme", "", null)).get(0).getUrl());
        assertFalse(connectionManager.isReadOnlySession() == null);
    }

    @Test
    public void urlODataManagerSavesUpdatesFindsAndQueriesByExample() throws Exception {
        UrlODataManager manager = injector.getInstance(UrlODataManager.class);
        UrlO saved = urlO("acme", "http://acme.example/a", 50);
        // guardar assigns the id that the later actualizar and consultarPorId calls rely on.
        manager.guardar(saved);
        manager.guardar(urlO("acme", "http://acme.example/b", 51));

        saved.setUrl("http://acme.example/c");
        manager.actualizar(saved);
        assertEquals("http://acme.example/c", manager.consultarPorId(saved.getId()).getUrl());
        // An unknown id yields null instead of an exception.
        assertNull(manager.consultarPorId(-1));

        // An empty url does not filter, so both acme rows, at index 50 and 51, match.
        assertEquals(2, manager.consultar(urlO("acme", "", null)).size());
        // A set index_server does filter and combines with empresa, which leaves only the row at
        // 51.
        List<UrlO> both = manager.consultar(urlO("acme", null, 51));
        assertEquals(1, both.size());
        assertEquals("http://acme.example/b", both.get(0).getUrl());
    }

    @Test
    public void urlBCDataManagerSavesUpdatesFindsAndQueriesByExample() throws Exception {
        UrlBCDataManager manager = injector.getInstance(UrlBCDataManager.class);
        UrlBC saved = new UrlBC();
        saved.setCode("abc");
        saved.setUrl("http://bc.example/a");
        manager.guardar(saved);
        UrlBC other = new UrlBC();
        other.setCode("abc");
        other.setIndex_server(500);
        manager.guardar(other);

        saved.setUrl("http://bc.example/b");
        manager.actualizar(saved);
        assertEquals("http://bc.example/b", manager.consultarPorId(saved.getId()).getUrl());

        UrlBC example = new UrlBC();
        example.setCode("abc");
        example.setUrl("");
        assertEquals(2, manager.consultar(example).size());
        example.setIndex_server(500);
        // Setting index 500 narrows the two abc rows to the one saved as other.
        assertEquals(other.getId(), manager.consultar(example).get(0).getId());
        assertEquals(1, manager.consultar(example).size());
    }
}
