/*
 * Maps YearEntity objects to the YEAR_ENTITY table for greenDAO, using yearStartTime as the
 * primary key stored in "_id". Binding and reading use the same column order: ordinal 0 is the key
 * and ordinal 1 is the description. Because the key column has no AUTOINCREMENT, a set
 * yearStartTime becomes the row id directly. The DAO also keeps its DaoSession and hands it to
 * each entity that greenDAO attaches.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.database.YearEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YEAR_ENTITY".
*/
public class YearEntityDao extends AbstractDao<YearEntity, Long> {

    public static final String TABLENAME = "YEAR_ENTITY";

    /**
     * Properties of entity YearEntity.
     */
    public static class Properties {
        public final static Property YearStartTime = new Property(0, Long.class, "yearStartTime", true, "_id");
        public final static Property YearDesc = new Property(1, String.class, "yearDesc", false, "YEAR_DESC");
    }

    /**
     * Kept only so attachEntity can pass it on to each entity.
     */
    public DaoSession daoSession;


    public YearEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes "_id" the row id itself, so a given
        // yearStartTime, such as 1000, is stored as row 1000.
        db.execSQL("CREATE TABLE " + constraint + "\"YEAR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: yearStartTime
                "\"YEAR_DESC\" TEXT NOT NULL );"); // 1: yearDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YEAR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, YearEntity entity) {
        // Clearing first stops a reused statement from carrying over the previous key.
        stmt.clearBindings();
 
        Long yearStartTime = entity.getYearStartTime();
        // A null start time leaves parameter 1 NULL, so SQLite picks the row id.
        if (yearStartTime != null) {
            stmt.bindLong(1, yearStartTime);
        }
        // YEAR_DESC is NOT NULL and is bound with bindString, so yearDesc must be non-null.
        stmt.bindString(2, entity.getYearDesc());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, YearEntity entity) {
        stmt.clearBindings();
 
        Long yearStartTime = entity.getYearStartTime();
        if (yearStartTime != null) {
            stmt.bindLong(1, yearStartTime);
        }
        stmt.bindString(2, entity.getYearDesc());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset marks where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YearEntity readEntity(Cursor cursor, int offset) {
        YearEntity entity = new YearEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // yearStartTime
            cursor.getString(offset + 1) // yearDesc
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(YearEntity entity, long rowId) {
        // Copies the row id back as the start time, so a row inserted with a null start time gets
        // the SQLite-chosen id as its yearStartTime.
        entity.setYearStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YearEntity entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.getYearStartTime();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, YearEntity entity, int offset) {
        // Refills an existing instance using the same offsets as the constructing readEntity.
        entity.setYearStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYearDesc(cursor.getString(offset + 1));
    }

    @Override
    public boolean hasKey(YearEntity entity) {
        // A null start time means the entity has no key yet.
        return entity.getYearStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void attachEntity(YearEntity entity) {
        // The base class attaches the entity first; the session is then stored on it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
