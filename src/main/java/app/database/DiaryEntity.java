/*
 * Maps one diary row to a bean whose fields are its columns. DayEntity finds a day's diaries by
 * matching dayEntityId against its own dayStartTime key. Each of the two string lists is kept in a
 * single text column through StringListConverter.
 */
package app.database;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import app.data.local.db.StringListConverter;

/**
 * One diary entry of a day. Serializable, since the look screen hands it to the write screen as
 * an intent extra.
 */
@Entity
public class DiaryEntity implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after compatible changes to the class;
     * letting it be computed would make any field change break deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A null id lets the database assign a new row id on insert; a set id addresses an existing
     * row.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Holds the start-of-day milliseconds of the owning DayEntity, the value DayEntity.getDiaries
     * passes to getDiaryListByDayId, so a diary with a different value never shows under that day.
     */
    private Long dayEntityId;
    /** 1 left, 2 centre, 3 right. */
    private int alignment;
    private int fontSize;
    private int textColor;
    private boolean isEntry;
    private long dateTime;
    private String title;
    /**
     * Written as JSON array text, so ["a,b", "c"] round-trips intact; a null list is stored and
     * read back as null, and an empty list as "[]", which reads back as an empty list.
     */
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> contentList;
    /**
     * Stored the same way as contentList, one JSON array of path strings in one column.
     */
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> imgPathList;
    private String weather;
    private String mood;
    private String event;

    /**
     * Keeps the list references it is handed without copying, so later changes the caller makes to
     * those lists show in this entity.
     */
    public DiaryEntity(Long id, Long dayEntityId, int alignment, int fontSize, int textColor,
                       boolean isEntry, long dateTime, String title, List<String> contentList,
                       List<String> imgPathList, String weather, String mood, String event) {
        this.id = id;
        this.dayEntityId = dayEntityId;
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.isEntry = isEntry;
        this.dateTime = dateTime;
        this.title = title;
        this.contentList = contentList;
        this.imgPathList = imgPathList;
        this.weather = weather;
        this.mood = mood;
        this.event = event;
    }

    /**
     * Leaves id null so an insert assigns one, every int at 0, isEntry false and all references
     * null.
     */
    public DiaryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDayEntityId() {
        return dayEntityId;
    }

    public void setDayEntityId(Long dayEntityId) {
        this.dayEntityId = dayEntityId;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isEntry() {
        return isEntry;
    }

    public void setEntry(boolean isEntry) {
        this.isEntry = isEntry;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the held list itself, so changes made through it alter the entity and are written on
     * its next save.
     */
    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public List<String> getImgPathList() {
        return imgPathList;
    }

    public void setImgPathList(List<String> imgPathList) {
        this.imgPathList = imgPathList;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
