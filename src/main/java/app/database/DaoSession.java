/*
 * Builds one database session for six entity types. For each type it copies the shared DAO
 * configuration, gives the copy an identity scope of the requested type, builds the DAO on that
 * copy and registers it under its entity class. Callers reach the DAOs through the public fields
 * or through the getters, which return the same instances.
 */
package app.database;

import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.DiaryEntityDao;
import com.zaldavik.node.db.IconEntityDao;
import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.UserInfoDao;
import com.zaldavik.node.db.YearEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig dayDaoConfig;
    public final DaoConfig diaryDaoConfig;
    public final DaoConfig iconDaoConfig;
    public final DaoConfig monthDaoConfig;
    public final DaoConfig userInfoDaoConfig;
    public final DaoConfig yearDaoConfig;

    public final DayEntityDao dayDao;
    public final DiaryEntityDao diaryDao;
    public final IconEntityDao iconDao;
    public final MonthEntityDao monthDao;
    public final UserInfoDao userInfoDao;
    public final YearEntityDao yearDao;

    /**
     * Each config is cloned from the shared map, so the identity scope set here belongs to this
     * session alone and the map's entries are not touched. If the map has no entry for one of the
     * six DAO classes, get returns null and the clone call throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType identityScope,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        dayDaoConfig = daoConfigMap.get(DayEntityDao.class).clone();
        dayDaoConfig.initIdentityScope(identityScope);

        diaryDaoConfig = daoConfigMap.get(DiaryEntityDao.class).clone();
        diaryDaoConfig.initIdentityScope(identityScope);

        iconDaoConfig = daoConfigMap.get(IconEntityDao.class).clone();
        iconDaoConfig.initIdentityScope(identityScope);

        monthDaoConfig = daoConfigMap.get(MonthEntityDao.class).clone();
        monthDaoConfig.initIdentityScope(identityScope);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(identityScope);

        yearDaoConfig = daoConfigMap.get(YearEntityDao.class).clone();
        yearDaoConfig.initIdentityScope(identityScope);

        // The DAOs are built only after every config has its identity scope, because each DAO is
        // constructed with its finished config. Passing this links each DAO back to the session.
        dayDao = new DayEntityDao(dayDaoConfig, this);
        diaryDao = new DiaryEntityDao(diaryDaoConfig, this);
        iconDao = new IconEntityDao(iconDaoConfig, this);
        monthDao = new MonthEntityDao(monthDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        yearDao = new YearEntityDao(yearDaoConfig, this);

        // Registering maps each entity class to its DAO, which lets the generic entity methods of
        // AbstractDaoSession find the right DAO for an object's class.
        registerDao(DayEntity.class, dayDao);
        registerDao(DiaryEntity.class, diaryDao);
        registerDao(IconEntity.class, iconDao);
        registerDao(MonthEntity.class, monthDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(YearEntity.class, yearDao);
    }
    
    /**
     * Each DAO is created once per session, so every call returns the same instance.
     */
    public DayEntityDao getDayDao() {
        return dayDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public DiaryEntityDao getDiaryDao() {
        return diaryDao;
    }

    public MonthEntityDao getMonthDao() {
        return monthDao;
    }

    public IconEntityDao getIconDao() {
        return iconDao;
    }

    public YearEntityDao getYearDao() {
        return yearDao;
    }

}
