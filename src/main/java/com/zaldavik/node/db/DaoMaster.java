/*
 * Sets up the greenDAO schema for six entity tables and hands out sessions over it. Static helpers
 * create or drop all six tables in a fixed order. The constructor registers the six DAO classes
 * against a Database at SCHEMA_VERSION, and newSession passes the resulting config map to a
 * DaoSession. OpenHelper creates every table when the database has no schema yet. DevOpenHelper
 * handles a version change by dropping all tables and recreating them empty. newDevSession chains
 * these steps: it opens a writable database through DevOpenHelper, wraps it in a master, and
 * returns a session-scoped session.
 */
package com.zaldavik.node.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 以下是 GreenDao 操作类
 * <p>
 * DaoSession 	管理所有数据操作类的引用 如:操作{@link UserInfoDao}.class则使用DaoSession.getUserInfoDao();
 * {@link DaoMaster}		持有数据库操作的Session
 * {@link DevOpenHelper}	数据库创建类
 */
/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and the base master; raising it makes DevOpenHelper wipe and
     * rebuild every table on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement is guarded, so a repeated call does not fail on
        // tables that already exist; onCreate passes false because the schema is new.
        DayEntityDao.createTable(db, ifNotExists);
        DiaryEntityDao.createTable(db, ifNotExists);
        IconEntityDao.createTable(db, ifNotExists);
        MonthEntityDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        YearEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an error, which
        // onUpgrade relies on.
        DayEntityDao.dropTable(db, ifExists);
        DiaryEntityDao.dropTable(db, ifExists);
        IconEntityDao.dropTable(db, ifExists);
        MonthEntityDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        YearEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Each call builds a new helper and master; the session uses IdentityScopeType.Session, so the
     * same key loaded twice in it yields the same object.
     */
    public static DaoSession newDevSession(Context context,String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster    daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Adapts a raw Android SQLiteDatabase to greenDAO's Database interface and delegates.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; sessions look configs up by DAO
        // class, so an unregistered DAO cannot be built by a session.
        registerDaoClass(DayEntityDao.class);
        registerDaoClass(DiaryEntityDao.class);
        registerDaoClass(IconEntityDao.class);
        registerDaoClass(MonthEntityDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(YearEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Passing IdentityScopeType.None turns off entity caching, so every load builds a fresh
     * object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here, since this runs only when the database has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All stored rows are discarded; the tables come back empty at the new schema.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping first keeps the following onCreate, which uses no IF NOT EXISTS guard, from
            // failing on existing tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
