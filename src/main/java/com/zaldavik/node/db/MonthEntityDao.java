/*
 * Maps MonthEntity objects to rows of the MONTH_ENTITY table through greenDAO's AbstractDao.
 * Static createTable and dropTable manage the schema. bindValues writes an entity into statement
 * parameters, and readKey and the readEntity overloads rebuild objects from cursor rows. The month
 * start time serves as the _id key, and updateKeyAfterInsert puts the SQLite row id into it after
 * an insert. attachEntity passes the stored session to each entity, and getMonthListByYearId lists
 * the months whose yearEntityId column equals a given year key.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.database.MonthEntity;
import app.database.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;

public class MonthEntityDao extends AbstractDao<MonthEntity, Long> {

    public static final String TABLENAME = "MONTH_ENTITY";

    /**
     * Properties of entity MonthEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key held in _id. Ordinals must track the createTable column
         * order, the readEntity offsets and the bind indexes less one.
         */
        public final static Property MonthStartTime = new Property(0, Long.class, "monthStartTime", true, "_id");
        public final static Property YearEntityId = new Property(1, Long.class, "yearEntityId", false, "yearEntityId");
        public final static Property MonthDesc = new Property(2, String.class, "monthDesc", false, "MONTH_DESC");
    }

    /**
     * Null until getMonthListByYearId first runs, then reused for every call.
     */
    public Query<MonthEntity> yearEntity_YearListQuery;
    /**
     * Stored so that attachEntity can give each attached entity this session.
     */
    public DaoSession daoSession;


    public MonthEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY lets SQLite assign the row id whenever the key is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MONTH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: monthStartTime
                "\"yearEntityId\" INTEGER," + // 1: yearEntityId
                "\"MONTH_DESC\" TEXT NOT NULL );"); // 2: monthDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONTH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MonthEntity entity) {
        // Clearing resets every parameter to NULL, so the optional key and year id fall back to
        // NULL when the entity leaves them unset.
        stmt.clearBindings();
 
        Long monthStartTime = entity.getMonthStartTime();
        if (monthStartTime != null) {
            stmt.bindLong(1, monthStartTime);
        }
 
        Long yearEntityId = entity.getYearEntityId();
        // A null year id is stored as NULL, and such rows never match the equality test in
        // getMonthListByYearId.
        if (yearEntityId != null) {
            stmt.bindLong(2, yearEntityId);
        }
        // getMonthDesc() must be non-null, because MONTH_DESC is NOT NULL and is bound with no
        // check.
        stmt.bindString(3, entity.getMonthDesc());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; keep both
     * bodies matched.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MonthEntity entity) {
        stmt.clearBindings();
 
        Long monthStartTime = entity.getMonthStartTime();
        if (monthStartTime != null) {
            stmt.bindLong(1, monthStartTime);
        }
 
        Long yearEntityId = entity.getYearEntityId();
        if (yearEntityId != null) {
            stmt.bindLong(2, yearEntityId);
        }
        stmt.bindString(3, entity.getMonthDesc());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MonthEntity readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start. With offset 4, the key is read from
        // column 4, the year id from 5 and the description from 6.
        MonthEntity entity = new MonthEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // monthStartTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // yearEntityId
            cursor.getString(offset + 2) // monthDesc
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MonthEntity entity, long rowId) {
        // If a start time was bound, it became the row id, so rowId equals it. If it was null, the
        // generated id becomes the month start time here.
        entity.setMonthStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MonthEntity entity) {
        if(entity != null) {
            return entity.getMonthStartTime();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, MonthEntity entity, int offset) {
        entity.setMonthStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYearEntityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMonthDesc(cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(MonthEntity entity) {
        // Null means no key is set, so an insert lets SQLite choose one.
        return entity.getMonthStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public final void attachEntity(MonthEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, then gives it the session captured
        // in the constructor.
        entity.__setDaoSession(daoSession);
    }
    
    /** Queries the month entities that belong to the given year entity. */
    public List<MonthEntity> getMonthListByYearId(Long yearEntityId) {
        // Only one thread can build the shared query; later calls skip straight to using it.
        synchronized (this) {
            if (yearEntity_YearListQuery == null) {
                QueryBuilder<MonthEntity> queryBuilder = queryBuilder();
                // eq(null) creates the placeholder that setParameter(0, ...) fills each time.
                queryBuilder.where(Properties.YearEntityId.eq(null));
                yearEntity_YearListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so concurrent callers with
        // different year ids do not overwrite each other's parameter.
        Query<MonthEntity> query = yearEntity_YearListQuery.forCurrentThread();
        query.setParameter(0, yearEntityId);
        return query.list();
    }

}
