/*
 * Builds one greenDAO session over a database. It takes a prepared DaoConfig for each of eight
 * entity DAOs, gives each its own identity scope of the requested type, creates the DAO bound to
 * this session and registers it under its entity class. Callers then reach the DAOs through the
 * getters, or through AbstractDaoSession's class-based methods, which look the DAO up by entity
 * class. clear() empties the per-DAO identity scopes set up here.
 */
package com.zaldevex.greendao.gen;

import com.norrazo.xiaoyoubrowser.Entity.AccessHistoryEntity;
import com.norrazo.xiaoyoubrowser.Entity.BrowseCollectEntity;
import com.norrazo.xiaoyoubrowser.Entity.BrowseRecordEntity;
import com.norrazo.xiaoyoubrowser.Entity.DefaultSearchEngineEntity;
import com.norrazo.xiaoyoubrowser.Entity.MyCollect;
import com.norrazo.xiaoyoubrowser.Entity.SearchGridEntity;
import com.norrazo.xiaoyoubrowser.Entity.SearchHistoryEntity;
import com.norrazo.xiaoyoubrowser.Entity.StackEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so clear() can reach each DAO's identity scope after construction.
     */
    private final DaoConfig accessHistoryEntityDaoConfig;
    private final DaoConfig browseCollectEntityDaoConfig;
    private final DaoConfig browseRecordEntityDaoConfig;
    private final DaoConfig defaultSearchEngineEntityDaoConfig;
    private final DaoConfig myCollectDaoConfig;
    private final DaoConfig searchGridEntityDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig stackEntityDaoConfig;

    /**
     * One DAO instance per entity, created once in the constructor and handed out unchanged by the
     * getters.
     */
    private final AccessHistoryEntityDao accessHistoryEntityDao;
    private final BrowseCollectEntityDao browseCollectEntityDao;
    private final BrowseRecordEntityDao browseRecordEntityDao;
    private final DefaultSearchEngineEntityDao defaultSearchEngineEntityDao;
    private final MyCollectDao myCollectDao;
    private final SearchGridEntityDao searchGridEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final StackEntityDao stackEntityDao;

    /**
     * type selects the kind of identity scope each DAO gets; daoConfigMap must hold a config for
     * every one of the eight DAO classes used below.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is cloned before initIdentityScope so the scope is set up on this
        // session's own copy. If a DAO class is absent from the map, get returns null and the
        // clone call throws NullPointerException.
        accessHistoryEntityDaoConfig = daoConfigMap.get(AccessHistoryEntityDao.class).clone();
        accessHistoryEntityDaoConfig.initIdentityScope(type);

        browseCollectEntityDaoConfig = daoConfigMap.get(BrowseCollectEntityDao.class).clone();
        browseCollectEntityDaoConfig.initIdentityScope(type);

        browseRecordEntityDaoConfig = daoConfigMap.get(BrowseRecordEntityDao.class).clone();
        browseRecordEntityDaoConfig.initIdentityScope(type);

        defaultSearchEngineEntityDaoConfig = daoConfigMap.get(DefaultSearchEngineEntityDao.class).clone();
        defaultSearchEngineEntityDaoConfig.initIdentityScope(type);

        myCollectDaoConfig = daoConfigMap.get(MyCollectDao.class).clone();
        myCollectDaoConfig.initIdentityScope(type);

        searchGridEntityDaoConfig = daoConfigMap.get(SearchGridEntityDao.class).clone();
        searchGridEntityDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        stackEntityDaoConfig = daoConfigMap.get(StackEntityDao.class).clone();
        stackEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO is handed
        // its config here.
        accessHistoryEntityDao = new AccessHistoryEntityDao(accessHistoryEntityDaoConfig, this);
        browseCollectEntityDao = new BrowseCollectEntityDao(browseCollectEntityDaoConfig, this);
        browseRecordEntityDao = new BrowseRecordEntityDao(browseRecordEntityDaoConfig, this);
        defaultSearchEngineEntityDao = new DefaultSearchEngineEntityDao(defaultSearchEngineEntityDaoConfig, this);
        myCollectDao = new MyCollectDao(myCollectDaoConfig, this);
        searchGridEntityDao = new SearchGridEntityDao(searchGridEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        stackEntityDao = new StackEntityDao(stackEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets AbstractDaoSession's
        // class-based insert, load and delete calls find the right DAO. An entity class left out
        // here would have no DAO for those calls.
        registerDao(AccessHistoryEntity.class, accessHistoryEntityDao);
        registerDao(BrowseCollectEntity.class, browseCollectEntityDao);
        registerDao(BrowseRecordEntity.class, browseRecordEntityDao);
        registerDao(DefaultSearchEngineEntity.class, defaultSearchEngineEntityDao);
        registerDao(MyCollect.class, myCollectDao);
        registerDao(SearchGridEntity.class, searchGridEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(StackEntity.class, stackEntityDao);
    }
    
    /**
     * Drops the cached entities in all eight identity scopes, so later loads read rows from the
     * database instead of returning previously loaded instances; the database itself is not
     * touched.
     */
    public void clear() {
        accessHistoryEntityDaoConfig.getIdentityScope().clear();
        browseCollectEntityDaoConfig.getIdentityScope().clear();
        browseRecordEntityDaoConfig.getIdentityScope().clear();
        defaultSearchEngineEntityDaoConfig.getIdentityScope().clear();
        myCollectDaoConfig.getIdentityScope().clear();
        searchGridEntityDaoConfig.getIdentityScope().clear();
        searchHistoryEntityDaoConfig.getIdentityScope().clear();
        stackEntityDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the same instance on every call, sharing this session's identity scope.
     */
    public AccessHistoryEntityDao getAccessHistoryEntityDao() {
        return accessHistoryEntityDao;
    }

    public BrowseCollectEntityDao getBrowseCollectEntityDao() {
        return browseCollectEntityDao;
    }

    public BrowseRecordEntityDao getBrowseRecordEntityDao() {
        return browseRecordEntityDao;
    }

    public DefaultSearchEngineEntityDao getDefaultSearchEngineEntityDao() {
        return defaultSearchEngineEntityDao;
    }

    public MyCollectDao getMyCollectDao() {
        return myCollectDao;
    }

    public SearchGridEntityDao getSearchGridEntityDao() {
        return searchGridEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public StackEntityDao getStackEntityDao() {
        return stackEntityDao;
    }

}
