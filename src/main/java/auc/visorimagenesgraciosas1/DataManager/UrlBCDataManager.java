/*
 * Inserts, updates and queries UrlBC rows through the ConnectionManager. Writes ask for a writable
 * session and reads for a readable one, so mixing the two can make the manager reopen the database
 * between calls.
 */
package auc.visorimagenesgraciosas1.DataManager;

import SolnoNex.dao.DaoSession;
import SolnoNex.dao.UrlBC;
import SolnoNex.dao.UrlBCDao;

import android.util.Log;

import com.google.inject.Inject;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class UrlBCDataManager {

    public final String TAG = getClass().getName();

    private ConnectionManager mConectionManager;

    @Inject
    public UrlBCDataManager(ConnectionManager mConectionManager) {
        this.mConectionManager = mConectionManager;
    }

    /**
     * insert adds a new row; it is not an upsert.
     */
    public void guardar(UrlBC model) {
        DaoSession mDaoSession = mConectionManager.getWritableSession();
        UrlBCDao mDao = mDaoSession.getUrlBCDao();
        mDao.insert(model);
    }

    public void actualizar(UrlBC model) {
        DaoSession mDaoSession = mConectionManager.getWritableSession();
        UrlBCDao mDao = mDaoSession.getUrlBCDao();
        mDao.update(model);
    }


    public UrlBC consultarPorId(long Id) {
        DaoSession mDaoSession = mConectionManager.getReadableSession();
        // unique returns null when no row matches, and greenDAO throws if more than one does.
        return mDaoSession.getUrlBCDao().queryBuilder().where(UrlBCDao.Properties.Id.eq(Id)).unique();
    }


    /**
     * Works as a query by example. Each non-null field of urlBC adds an equality condition, and
     * all the conditions must hold together; empty strings count as unset. A null argument returns
     * every row.
     */
    public List<UrlBC> consultar(UrlBC urlBC) throws Exception {
        try {
            // toString here is the object's default string, not a description of the query.
            Log.d(TAG, toString());
            DaoSession mDaoSession = mConectionManager.getReadableSession();
            QueryBuilder<UrlBC> mQb = mDaoSession.getUrlBCDao().queryBuilder();

            if (urlBC != null) {
                if(urlBC.getId() != null)
                    mQb.where(UrlBCDao.Properties.Id.eq(urlBC.getId()));

                if(urlBC.getId_server() != null)
                    mQb.where(UrlBCDao.Properties.Id_server.eq(urlBC.getId_server()));

                if(urlBC.getIndex_server() != null)
                    mQb.where(UrlBCDao.Properties.Index_server.eq(urlBC.getIndex_server()));

                if(urlBC.getCode() != null && !urlBC.getCode().isEmpty())
                    mQb.where(UrlBCDao.Properties.Code.eq(urlBC.getCode()));

                if(urlBC.getUrl() != null && !urlBC.getUrl().isEmpty())
                    mQb.where(UrlBCDao.Properties.Url.eq(urlBC.getUrl()));
            }

            return mQb.list();
        } catch (Exception e) {
            Log.d(TAG, "Ocurrio un error al " + toString());
            throw e;
        }
    }




}
