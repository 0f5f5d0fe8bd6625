/*
 * Does for UrlO rows what UrlBCDataManager does for UrlBC rows: inserts and updates go through a
 * writable session and lookups through a readable one. Alternating between them makes the
 * ConnectionManager close and reopen the database.
 */
package auc.visorimagenesgraciosas1.DataManager;

import SolnoNex.dao.DaoSession;
import SolnoNex.dao.UrlO;
import SolnoNex.dao.UrlODao;

import android.util.Log;

import com.google.inject.Inject;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class UrlODataManager {

    public final String TAG = getClass().getName();

    private ConnectionManager mConectionManager;

    @Inject
    public UrlODataManager(ConnectionManager mConectionManager) {
        this.mConectionManager = mConectionManager;
    }

    public void guardar(UrlO model) {
        DaoSession mDaoSession = mConectionManager.getWritableSession();
        UrlODao mDao = mDaoSession.getUrlODao();
        mDao.insert(model);
    }

    public void actualizar(UrlO model) {
        DaoSession mDaoSession = mConectionManager.getWritableSession();
        UrlODao mDao = mDaoSession.getUrlODao();
        mDao.update(model);
    }


    /**
     * Returns null if no row has this id; greenDAO throws if more than one row matches.
     */
    public UrlO consultarPorId(long Id) {
        DaoSession mDaoSession = mConectionManager.getReadableSession();
        return mDaoSession.getUrlODao().queryBuilder().where(UrlODao.Properties.Id.eq(Id)).unique();
    }


    /**
     * Builds an AND of equality conditions from the non-null fields of urlO, skipping empty
     * Empresa and Url strings. A null argument or an all-empty example lists every row.
     */
    public List<UrlO> consultar(UrlO urlO) throws Exception {
        try {
            Log.d(TAG, toString());
            DaoSession mDaoSession = mConectionManager.getReadableSession();
            QueryBuilder<UrlO> mQb = mDaoSession.getUrlODao().queryBuilder();

            if (urlO != null) {
                if(urlO.getId() != null)
                    mQb.where(UrlODao.Properties.Id.eq(urlO.getId()));

                if(urlO.getId_server() != null)
                    mQb.where(UrlODao.Properties.Id_server.eq(urlO.getId_server()));

                if(urlO.getIndex_server() != null)
                    mQb.where(UrlODao.Properties.Index_server.eq(urlO.getIndex_server()));

                if(urlO.getEmpresa() != null && !urlO.getEmpresa().isEmpty())
                    mQb.where(UrlODao.Properties.Empresa.eq(urlO.getEmpresa()));

                if(urlO.getUrl() != null && !urlO.getUrl().isEmpty())
                    mQb.where(UrlODao.Properties.Url.eq(urlO.getUrl()));
            }

            return mQb.list();
        } catch (Exception e) {
            // After logging, the same exception propagates, so the failure still reaches the
            // caller.
            Log.d(TAG, "Ocurrio un error al " + toString());
            throw e;
        }
    }




}
