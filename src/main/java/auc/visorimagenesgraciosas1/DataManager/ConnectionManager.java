/*
 * Opens the app's greenDAO database on demand and keeps at most one open connection and session
 * per context scope. getReadableSession and getWritableSession each reuse the current session when
 * its mode fits; if the mode does not fit, they close the connection and open one in the other
 * mode. Any DaoSession obtained before such a switch, or before clearDataObjects, refers to a
 * closed database and must be fetched again.
 */
package auc.visorimagenesgraciosas1.DataManager;

import SolnoNex.dao.DaoMaster;
import SolnoNex.dao.DaoSession;
import auc.visorimagenesgraciosas1.Utils.MyOpenHelper;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.inject.Inject;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class ConnectionManager {

    private static final String SCHEMA_NAME = "Images-bd";

    private DaoMaster.OpenHelper mHelper;
    private SQLiteDatabase mDatabase;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    @Inject
    public ConnectionManager(Application mAppContext) {
        // Only the helper is created here; no database is opened until a session is first
        // requested.
        mHelper = new MyOpenHelper(mAppContext, SCHEMA_NAME, null);
        mDatabase = null;
    }

    /**
     * The identity caches are cleared before the database is closed, so no cached entity outlives
     * its connection. The method does nothing if no connection is open.
     */
    public void clearDataObjects(){
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }

        mDaoMaster = null;
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /**
     * The DaoMaster and session are rebuilt on every call, so the session always matches the
     * database just opened.
     */
    private void initDataObjects(boolean isReadOnly) {
        if (isReadOnly)
            mDatabase = mHelper.getReadableDatabase();
        else
            mDatabase = mHelper.getWritableDatabase();

        mDaoMaster = new DaoMaster(mDatabase);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getReadableSession(){
        if (mDatabase != null) {
            // A writable connection is closed and reopened in read-only mode. For example, calling
            // guardar and then consultarPorId makes the connection switch twice over that
            // sequence.
            if (!mDatabase.isReadOnly()) {
                clearDataObjects();
                initDataObjects(true); // Changing to ReadableDB
            }
        } else {
            initDataObjects(true);
        }
        return mDaoSession;
    }


    public DaoSession getWritableSession(){
        if (mDatabase != null) {
            // This mirrors the readable case: a read-only connection is dropped and reopened as
            // writable.
            if (mDatabase.isReadOnly()) {
                clearDataObjects();
                initDataObjects(false); // Changing to WritableDB
            }
        }else {
            initDataObjects(false);
        }
        return mDaoSession;
    }


    /** @return true: Connected in readable mode, false: Connected in writable mode, null: No connection exits */
    public Boolean isReadOnlySession(){
        // Returns null until a session has been requested and again after clearDataObjects;
        // callers must handle all three values.
        return (mDatabase == null) ? null : mDatabase.isReadOnly();
    }

}
