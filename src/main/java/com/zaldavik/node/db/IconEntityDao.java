/*
 * Maps IconEntity objects to rows of the ICON_ENTITY table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into statement
 * parameters, and readKey and the readEntity overloads rebuild it from cursor columns. The key is
 * an AUTOINCREMENT _id that updateKeyAfterInsert copies back into the entity after an insert.
 * There is no custom query or session hook.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.IconEntity;
import app.database.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;

public class IconEntityDao extends AbstractDao<IconEntity, Long> {

    public static final String TABLENAME = "ICON_ENTITY";

    /**
     * Properties of entity IconEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must line up with the createTable column order, the readEntity offsets
         * and the bind indexes less one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon_n = new Property(1, int.class, "icon_n", false, "ICON_N");
        public final static Property Icon_s = new Property(2, int.class, "icon_s", false, "ICON_S");
        public final static Property Icon_type = new Property(3, int.class, "icon_type", false, "ICON_TYPE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
    }


    public IconEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, so an entity needs a non-null description before it
        // is written.
        db.execSQL("CREATE TABLE " + constraint + "\"ICON_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON_N\" INTEGER NOT NULL ," + // 1: icon_n
                "\"ICON_S\" INTEGER NOT NULL ," + // 2: icon_s
                "\"ICON_TYPE\" INTEGER NOT NULL ," + // 3: icon_type
                "\"DESC\" TEXT NOT NULL );"); // 4: desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ICON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IconEntity entity) {
        // Clearing first means a null id leaves parameter 1 as NULL, which lets SQLite pick the
        // key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int fields are primitives and are always bound, so they are never stored as
        // NULL.
        stmt.bindLong(2, entity.getIcon_n());
        stmt.bindLong(3, entity.getIcon_s());
        stmt.bindLong(4, entity.getIcon_type());
        // Bound without a null check, so a null description cannot go into this NOT NULL column.
        stmt.bindString(5, entity.getDesc());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay in
     * step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, IconEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIcon_n());
        stmt.bindLong(3, entity.getIcon_s());
        stmt.bindLong(4, entity.getIcon_type());
        stmt.bindString(5, entity.getDesc());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is checked for NULL; offset points at this entity's first column in
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IconEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+4. With offset 2, for instance, desc comes from
        // column 6.
        IconEntity entity = new IconEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // icon_n
            cursor.getInt(offset + 2), // icon_s
            cursor.getInt(offset + 3), // icon_type
            cursor.getString(offset + 4) // desc
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IconEntity entity, long rowId) {
        // Copies the new row id into the entity so it now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IconEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, IconEntity entity, int offset) {
        // Fills an existing object in place, using the same positions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon_n(cursor.getInt(offset + 1));
        entity.setIcon_s(cursor.getInt(offset + 2));
        entity.setIcon_type(cursor.getInt(offset + 3));
        entity.setDesc(cursor.getString(offset + 4));
    }

    @Override
    public boolean hasKey(IconEntity entity) {
        // A null id means the entity has not yet been given a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
