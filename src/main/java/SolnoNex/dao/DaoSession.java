/*
 * Holds one greenDAO DAO for each of the two entity types, UrlO and UrlBC, both working against
 * the database passed to the constructor. Each DAO gets its own copy of the shared configuration
 * with an identity scope of the requested type. clear() empties both identity caches and leaves
 * the DAOs usable.
 */
package SolnoNex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig urlODaoConfig;
    private final DaoConfig urlBCDaoConfig;

    private final UrlODao urlODao;
    private final UrlBCDao urlBCDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a configuration for both DAO classes, or this line throws. The clone
        // lets the identity scope be set up per session and keeps the shared template in the map
        // unchanged.
        urlODaoConfig = daoConfigMap.get(UrlODao.class).clone();
        urlODaoConfig.initIdentityScope(type);

        urlBCDaoConfig = daoConfigMap.get(UrlBCDao.class).clone();
        urlBCDaoConfig.initIdentityScope(type);

        urlODao = new UrlODao(urlODaoConfig, this);
        urlBCDao = new UrlBCDao(urlBCDaoConfig, this);

        // Registering each DAO under its entity class lets the base session route generic entity
        // operations to it.
        registerDao(UrlO.class, urlODao);
        registerDao(UrlBC.class, urlBCDao);
    }
    
    public void clear() {
        urlODaoConfig.getIdentityScope().clear();
        urlBCDaoConfig.getIdentityScope().clear();
    }

    public UrlODao getUrlODao() {
        return urlODao;
    }

    public UrlBCDao getUrlBCDao() {
        return urlBCDao;
    }

}
