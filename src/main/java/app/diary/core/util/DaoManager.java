package app.diary.core.util;

import android.content.Context;

import com.zaldavik.node.db.DaoMaster;

import app.database.DaoSession;

/**
 * Holds the app's greenDAO session over the database file "diary.db".
 */
public class DaoManager {

    private static final String DB_NAME = "diary.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private volatile DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database for this context; a later call replaces the session. */
    public void init(Context context) {
        daoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** On logout: removes the stored user, so the login screen starts without one. */
    public void clearData() {
        daoSession.getUserInfoDao().deleteAll();
    }
}
