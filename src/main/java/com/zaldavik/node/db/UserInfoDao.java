/*
 * Maps UserInfo entities to rows of the USER_INFO SQLite table for greenDAO, in both directions.
 * Column positions stay aligned across three places: the Properties ordinals 0–2, the statement
 * bind indices 1–3 and the cursor offsets +0 to +2. On insert, a null id is left unbound so
 * SQLite's AUTOINCREMENT assigns one, and updateKeyAfterInsert writes that row id back into the
 * entity.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.database.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal is the cursor
         * offset that readEntity reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FaceUrl = new Property(1, String.class, "faceUrl", false, "FACE_URL");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
    }


    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FACE_URL and NICK are NOT NULL, and the bind methods call bindString on them, so both
        // values must be non-null before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACE_URL\" TEXT NOT NULL ," + // 1: faceUrl
                "\"NICK\" TEXT NOT NULL );"); // 2: nick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id when this
        // entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the property ordinal plus one, so faceUrl (ordinal 1) goes to index
        // 2.
        stmt.bindString(2, entity.getFaceUrl());
        stmt.bindString(3, entity.getNick());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binding as the DatabaseStatement overload, applied to the raw Android statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getFaceUrl());
        stmt.bindString(3, entity.getNick());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row; with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // faceUrl
            cursor.getString(offset + 2) // nick
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The insert's row id becomes the entity's id, so an entity inserted with a null id and
        // given row 5 ends with id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing instance in place, using the same column offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFaceUrl(cursor.getString(offset + 1));
        entity.setNick(cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows for these entities.
        return true;
    }
    
}
