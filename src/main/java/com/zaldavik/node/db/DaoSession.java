/*
 * Holds one DAO per entity type for a single session. The constructor clones each config from the
 * master's map, so the session gets its own identity scope of the requested type while the table
 * metadata stays shared. It then builds the six DAOs over those clones and registers each under
 * its entity class, so AbstractDaoSession's generic methods can route an entity to its DAO. clear
 * empties those caches, and the getters return the DAOs built here.
 */
package com.zaldavik.node.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones; each holds this session's identity scope, so clearing it touches no
     * other session.
     */
    private final DaoConfig dayEntityDaoConfig;
    private final DaoConfig diaryEntityDaoConfig;
    private final DaoConfig iconEntityDaoConfig;
    private final DaoConfig monthEntityDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig yearEntityDaoConfig;

    private final DayEntityDao dayEntityDao;
    private final DiaryEntityDao diaryEntityDao;
    private final IconEntityDao iconEntityDao;
    private final MonthEntityDao monthEntityDao;
    private final UserInfoDao userInfoDao;
    private final YearEntityDao yearEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A DAO class missing from the master's map makes get return null and the clone call
        // throw. Cloning comes before initIdentityScope so the master's shared config never
        // receives this session's cache.
        dayEntityDaoConfig = daoConfigMap.get(DayEntityDao.class).clone();
        dayEntityDaoConfig.initIdentityScope(type);

        diaryEntityDaoConfig = daoConfigMap.get(DiaryEntityDao.class).clone();
        diaryEntityDaoConfig.initIdentityScope(type);

        iconEntityDaoConfig = daoConfigMap.get(IconEntityDao.class).clone();
        iconEntityDaoConfig.initIdentityScope(type);

        monthEntityDaoConfig = daoConfigMap.get(MonthEntityDao.class).clone();
        monthEntityDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        yearEntityDaoConfig = daoConfigMap.get(YearEntityDao.class).clone();
        yearEntityDaoConfig.initIdentityScope(type);

        // Built only after every config has its scope; each DAO also gets this session so it can
        // reach the others.
        dayEntityDao = new DayEntityDao(dayEntityDaoConfig, this);
        diaryEntityDao = new DiaryEntityDao(diaryEntityDaoConfig, this);
        iconEntityDao = new IconEntityDao(iconEntityDaoConfig, this);
        monthEntityDao = new MonthEntityDao(monthEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        yearEntityDao = new YearEntityDao(yearEntityDaoConfig, this);

        // Maps entity class to DAO; generic calls such as insert(entity) look the DAO up by the
        // object's class.
        registerDao(DayEntity.class, dayEntityDao);
        registerDao(DiaryEntity.class, diaryEntityDao);
        registerDao(IconEntity.class, iconEntityDao);
        registerDao(MonthEntity.class, monthEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(YearEntity.class, yearEntityDao);
    }
    
    /**
     * Cached entities in all six scopes are dropped, so later loads read the database again;
     * objects callers already hold are not changed.
     */
    public void clear() {
        dayEntityDaoConfig.clearIdentityScope();
        diaryEntityDaoConfig.clearIdentityScope();
        iconEntityDaoConfig.clearIdentityScope();
        monthEntityDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        yearEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, the same one for the session's whole life.
     */
    public DayEntityDao getDayEntityDao() {
        return dayEntityDao;
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return diaryEntityDao;
    }

    public IconEntityDao getIconEntityDao() {
        return iconEntityDao;
    }

    public MonthEntityDao getMonthEntityDao() {
        return monthEntityDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * A new entity table needs a config field, clone, DAO, registration and getter here, plus
     * create, drop and register calls in DaoMaster.
     */
    public YearEntityDao getYearEntityDao() {
        return yearEntityDao;
    }

}
