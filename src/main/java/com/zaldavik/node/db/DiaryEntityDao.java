/*
 * Maps DiaryEntity objects to rows of the DIARY_ENTITY table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity's thirteen fields into
 * statement parameters, and the readEntity overloads read them back by column position. The
 * content list and the image path list pass through StringListConverter on the way in and out,
 * while the boolean entry flag is stored as 0 or 1. The AUTOINCREMENT _id key is copied back by
 * updateKeyAfterInsert, and getDiaryListByDayId lists the entries linked to one day key through
 * the dayEntityId column.
 */
package com.zaldavik.node.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.database.DiaryEntity;
import app.database.DaoSession;
import app.data.local.db.StringListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DiaryEntityDao extends AbstractDao<DiaryEntity, Long> {

    public static final String TABLENAME = "DIARY_ENTITY";

    /**
     * Properties of entity DiaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 12 follow the column order in createTable, the readEntity offsets and the
         * bind indexes less one. Adding or moving a property means updating all four in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayEntityId = new Property(1, Long.class, "dayEntityId", false, "dayEntityId");
        public final static Property Alignment = new Property(2, int.class, "alignment", false, "ALIGNMENT");
        public final static Property FontSize = new Property(3, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property TextColor = new Property(4, int.class, "textColor", false, "TEXT_COLOR");
        /**
         * Declared boolean but held in an INTEGER column, with 1 for true and 0 for false.
         */
        public final static Property IsEntry = new Property(5, boolean.class, "isEntry", false, "IS_ENTRY");
        public final static Property DateTime = new Property(6, long.class, "dateTime", false, "DATE_TIME");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        /**
         * The entity field is a list of strings; the String type here is the column's stored form
         * after StringListConverter.
         */
        public final static Property ContentList = new Property(8, String.class, "contentList", false, "CONTENT_LIST");
        public final static Property ImgPathList = new Property(9, String.class, "imgPathList", false, "IMG_PATH_LIST");
        public final static Property Weather = new Property(10, String.class, "weather", false, "WEATHER");
        public final static Property Mood = new Property(11, String.class, "mood", false, "MOOD");
        public final static Property Event = new Property(12, String.class, "event", false, "EVENT");
    }

    /**
     * Built lazily by getDiaryListByDayId and shared across all later calls.
     */
    public Query<DiaryEntity> dayEntity_DiaryListQuery;

    public DiaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. Besides _id, only
        // dayEntityId, CONTENT_LIST, IMG_PATH_LIST and MOOD accept NULL, so the rest must be bound
        // on every write.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"dayEntityId\" INTEGER," + // 1: dayEntityId
                "\"ALIGNMENT\" INTEGER NOT NULL ," + // 2: alignment
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 3: fontSize
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 4: textColor
                "\"IS_ENTRY\" INTEGER NOT NULL ," + // 5: isEntry
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 6: dateTime
                "\"TITLE\" TEXT NOT NULL ," + // 7: title
                "\"CONTENT_LIST\" TEXT," + // 8: contentList
                "\"IMG_PATH_LIST\" TEXT," + // 9: imgPathList
                "\"WEATHER\" TEXT NOT NULL ," + // 10: weather
                "\"MOOD\" TEXT," + // 11: mood
                "\"EVENT\" TEXT NOT NULL );"); // 12: event
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DiaryEntity entity) {
        // Clearing resets every parameter to NULL, so each optional field skipped below is stored
        // as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayEntityId = entity.getDayEntityId();
        if (dayEntityId != null) {
            stmt.bindLong(2, dayEntityId);
        }
        stmt.bindLong(3, entity.getAlignment());
        stmt.bindLong(4, entity.getFontSize());
        stmt.bindLong(5, entity.getTextColor());
        // The boolean becomes 1L or 0L; readEntity reverses this with getShort != 0.
        stmt.bindLong(6, entity.isEntry() ? 1L: 0L);
        stmt.bindLong(7, entity.getDateTime());
        // Title, weather and event are bound without null checks, so the entity must supply
        // non-null values for these NOT NULL columns.
        stmt.bindString(8, entity.getTitle());
 
        List<String> contentList = entity.getContentList();
        // A null list is left unbound and stored as NULL, and readEntity turns that back into null
        // without calling the converter. Any non-null list, even an empty one, is serialised.
        if (contentList != null) {
            stmt.bindString(9, contentListConverter.convertToDatabaseValue(contentList));
        }
 
        List<String> imgPathList = entity.getImgPathList();
        if (imgPathList != null) {
            stmt.bindString(10, imgPathListConverter.convertToDatabaseValue(imgPathList));
        }
        stmt.bindString(11, entity.getWeather());
 
        // Mood is the only optional plain text field; a null mood stays NULL in the row.
        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(12, mood);
        }
        stmt.bindString(13, entity.getEvent());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's native SQLiteStatement;
     * keep the two bodies identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DiaryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayEntityId = entity.getDayEntityId();
        if (dayEntityId != null) {
            stmt.bindLong(2, dayEntityId);
        }
        stmt.bindLong(3, entity.getAlignment());
        stmt.bindLong(4, entity.getFontSize());
        stmt.bindLong(5, entity.getTextColor());
        stmt.bindLong(6, entity.isEntry() ? 1L: 0L);
        stmt.bindLong(7, entity.getDateTime());
        stmt.bindString(8, entity.getTitle());
 
        List<String> contentList = entity.getContentList();
        if (contentList != null) {
            stmt.bindString(9, contentListConverter.convertToDatabaseValue(contentList));
        }
 
        List<String> imgPathList = entity.getImgPathList();
        if (imgPathList != null) {
            stmt.bindString(10, imgPathListConverter.convertToDatabaseValue(imgPathList));
        }
        stmt.bindString(11, entity.getWeather());
 
        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(12, mood);
        }
        stmt.bindString(13, entity.getEvent());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiaryEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the DiaryEntity constructor order, which matches the column order. With
        // offset 0, the id comes from column 0 and the event from column 12.
        DiaryEntity entity = new DiaryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dayEntityId
            cursor.getInt(offset + 2), // alignment
            cursor.getInt(offset + 3), // fontSize
            cursor.getInt(offset + 4), // textColor
            cursor.getShort(offset + 5) != 0, // isEntry
            cursor.getLong(offset + 6), // dateTime
            cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : contentListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // contentList
            cursor.isNull(offset + 9) ? null : imgPathListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // imgPathList
            cursor.getString(offset + 10), // weather
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mood
            cursor.getString(offset + 12) // event
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DiaryEntity entity, long rowId) {
        // Stores the generated row id in the entity so that later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiaryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DiaryEntity entity, int offset) {
        // Refreshes an existing object in place, using the same column positions and null handling
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDayEntityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAlignment(cursor.getInt(offset + 2));
        entity.setFontSize(cursor.getInt(offset + 3));
        entity.setTextColor(cursor.getInt(offset + 4));
        // Any non-zero stored value counts as true.
        entity.setEntry(cursor.getShort(offset + 5) != 0);
        entity.setDateTime(cursor.getLong(offset + 6));
        entity.setTitle(cursor.getString(offset + 7));
        // A NULL column becomes a null list; a stored string is turned back into a list by the
        // matching converter.
        entity.setContentList(cursor.isNull(offset + 8) ? null : contentListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setImgPathList(cursor.isNull(offset + 9) ? null : imgPathListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setWeather(cursor.getString(offset + 10));
        entity.setMood(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEvent(cursor.getString(offset + 12));
    }

    @Override
    public boolean hasKey(DiaryEntity entity) {
        // A null id marks an entity that has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each list column has its own converter instance, created with the DAO and used on both the
     * bind and the read paths.
     */
    public final StringListConverter contentListConverter = new StringListConverter();
    public final StringListConverter imgPathListConverter = new StringListConverter();

    /** Queries the diary entries that belong to the given day entity. */
    public List<DiaryEntity> getDiaryListByDayId(Long dayEntityId) {
        // Synchronising on the DAO ensures the shared query is built only once, even when first
        // calls run concurrently.
        synchronized (this) {
            if (dayEntity_DiaryListQuery == null) {
                QueryBuilder<DiaryEntity> queryBuilder = queryBuilder();
                // The null here is a placeholder; each call supplies the real day key as parameter
                // 0.
                queryBuilder.where(Properties.DayEntityId.eq(null));
                dayEntity_DiaryListQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps the parameter set below from leaking into queries on other
        // threads.
        Query<DiaryEntity> query = dayEntity_DiaryListQuery.forCurrentThread();
        query.setParameter(0, dayEntityId);
        return query.list();
    }

}
