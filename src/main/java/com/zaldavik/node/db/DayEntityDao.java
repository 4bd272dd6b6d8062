/*
 * Maps DayEntity objects to rows of the DAY_ENTITY table through greenDAO's AbstractDao. Static
 * createTable and dropTable manage the schema. bindValues turns an entity into statement
 * parameters for writes, and readKey and the readEntity overloads turn cursor rows back into
 * objects. The day start time doubles as the row key, so updateKeyAfterInsert copies the SQLite
 * row id into it after an insert. attachEntity gives each loaded or inserted entity the session,
 * and getDayListByMonthId lists the days whose monthEntity column matches a month key.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.database.DayEntity;
import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DayEntityDao extends AbstractDao<DayEntity, Long> {

    public static final String TABLENAME = "DAY_ENTITY";

    /**
     * Properties of entity DayEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals must match the column order in createTable, the readEntity offsets and
         * the bind indexes less one. Ordinal 0 here is the primary key stored in _id.
         */
        public final static Property DayStartTime = new Property(0, Long.class, "dayStartTime", true, "_id");
        public final static Property MonthEntityId = new Property(1, Long.class, "monthEntityId", false, "monthEntity");
        public final static Property DayDesc = new Property(2, String.class, "dayDesc", false, "DAY_DESC");
    }

    /**
     * Null until getDayListByMonthId first runs, which builds it once and reuses it afterwards.
     */
    public Query<DayEntity> monthEntity_DayListQuery;
    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    public DaoSession daoSession;


    public DayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it with a row id when the bound value is
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dayStartTime
                "\"monthEntity\" INTEGER," + // 1: monthEntityId
                "\"DAY_DESC\" TEXT NOT NULL );"); // 2: dayDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DayEntity entity) {
        // Clearing first leaves skipped parameters as NULL, so on a reused statement a previous
        // entity's key or month id does not carry over.
        stmt.clearBindings();
 
        Long dayStartTime = entity.getDayStartTime();
        // A null day start time stays NULL so that SQLite assigns the key on insert.
        if (dayStartTime != null) {
            stmt.bindLong(1, dayStartTime);
        }
 
        Long monthEntityId = entity.getMonthEntityId();
        if (monthEntityId != null) {
            stmt.bindLong(2, monthEntityId);
        }
        // getDayDesc() must not return null, because DAY_DESC is NOT NULL and the value is bound
        // with no null check.
        stmt.bindString(3, entity.getDayDesc());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own statement type; change
     * both together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DayEntity entity) {
        stmt.clearBindings();
 
        Long dayStartTime = entity.getDayStartTime();
        if (dayStartTime != null) {
            stmt.bindLong(1, dayStartTime);
        }
 
        Long monthEntityId = entity.getMonthEntityId();
        if (monthEntityId != null) {
            stmt.bindLong(2, monthEntityId);
        }
        stmt.bindString(3, entity.getDayDesc());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. For example, with offset
        // 3 the key is read from column 3, the month id from 4 and the description from 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DayEntity readEntity(Cursor cursor, int offset) {
        DayEntity entity = new DayEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dayStartTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // monthEntityId
            cursor.getString(offset + 2) // dayDesc
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DayEntity entity, long rowId) {
        // If a day start time was bound, it became the row id, so rowId equals it. If it was null,
        // SQLite's generated id is written into dayStartTime here.
        entity.setDayStartTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayEntity entity) {
        if(entity != null) {
            return entity.getDayStartTime();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DayEntity entity, int offset) {
        entity.setDayStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonthEntityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayDesc(cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(DayEntity entity) {
        // A null day start time means the entity carries no key yet.
        return entity.getDayStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public final void attachEntity(DayEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity, then gives it the session captured in
        // the constructor.
        entity.__setDaoSession(daoSession);
    }
    
    /** Queries the day entities that belong to the given month entity. */
    public List<DayEntity> getDayListByMonthId(Long monthEntityId) {
        // The lock makes sure only one thread builds the shared query; later calls skip straight
        // to using it.
        synchronized (this) {
            if (monthEntity_DayListQuery == null) {
                QueryBuilder<DayEntity> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder in the where clause, which setParameter fills on
                // each call.
                queryBuilder.where(Properties.MonthEntityId.eq(null));
                monthEntity_DayListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 here does not
        // disturb the same query running on another thread.
        Query<DayEntity> query = monthEntity_DayListQuery.forCurrentThread();
        query.setParameter(0, monthEntityId);
        return query.list();
    }

}
