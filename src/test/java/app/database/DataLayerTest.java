/*
 * Checks the diary database under Robolectric: each entity type is stored and read back through a
 * fresh session, year, month and day rows lead by their keys to diaries, and clearData empties the
 * user table. Each test first initialises DaoManager and takes its session. diary() inserts a
 * diary with awkward content strings under a given day key, so the conversion of list columns is
 * exercised. The relation test also makes the calls the screens make after a delete or a save,
 * calculate() and refresh(), and checks which cached lists they bring up to date.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diary.core.util.DaoManager;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Used as the keys of one year, one month and one day row, and passed on as the parent keys of
     * the rows below them.
     */
    private static final long Y = 1704038400000L, M = 1709222400000L, D = 1709568000000L;
    private DaoSession session;

    @Before
    public void open() {
        // The session is re-initialised before each test so that every test works through
        // DaoManager's current session.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        session = DaoManager.getInstance().getDaoSession();
    }

    private DiaryEntity diary(long day) {
        // The strings hold a comma, quotes, an empty string, brackets and a backslash, to test
        // that the list column keeps the exact elements when written and read back.
        DiaryEntity e = new DiaryEntity(null, day, 2, 14, 0xFF36BC99, true, 123L, "t",
                Arrays.asList("a, b", "say \"hi\"", "", "[x]\\n"), new ArrayList<>(), "w", null, "e");
        session.getDiaryDao().insert(e);
        return e;
    }

    private static List<Long> ids(List<DiaryEntity> diaries) {
        return diaries.stream().map(DiaryEntity::getId).collect(Collectors.toList());
    }

    @Test
    public void everyEntitySurvivesStoreAndLoad() throws Exception {
        session.getYearDao().insert(new YearEntity(Y, "2024"));
        session.getMonthDao().insert(new MonthEntity(M, Y, "03"));
        session.getDayDao().insert(new DayEntity(D, M, "05 Tue"));
        // The id is null on construction and filled in by insert, so it is read only after diary()
        // returns.
        long id = diary(D).getId();
        session.getUserInfoDao().insert(new UserInfo(null, "/face.jpg", "nick"));
        session.getIconDao().insert(new IconEntity(null, 11, 12, 2, "calm"));

        // A new session reads the rows back from the file, not from its cache.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoSession s = DaoManager.getInstance().getDaoSession();
        assertEquals("2024", s.getYearDao().load(Y).getYearDesc());
        MonthEntity month = s.getMonthDao().load(M);
        assertEquals(Arrays.asList(Y, "03"), Arrays.asList(month.getYearEntityId(), month.getMonthDesc()));
        DayEntity day = s.getDayDao().load(D);
        assertEquals(Arrays.asList(M, "05 Tue"), Arrays.asList(day.getMonthEntityId(), day.getDayDesc()));
        DiaryEntity d = s.getDiaryDao().load(id);
        // The null mood is part of the expected list, so a null column must load back as null and
        // not as an empty string.
        assertEquals(Arrays.asList(D, 2, 14, 0xFF36BC99, true, 123L, "t", "w", null, "e"),
                Arrays.asList(d.getDayEntityId(), d.getAlignment(), d.getFontSize(), d.getTextColor(),
                        d.isEntry(), d.getDateTime(), d.getTitle(), d.getWeather(), d.getMood(), d.getEvent()));
        assertEquals(Arrays.asList("a, b", "say \"hi\"", "", "[x]\\n"), d.getContentList());
        // An empty picture list must load as an empty list, not as null.
        assertEquals(Collections.emptyList(), d.getImgPathList());
        UserInfo user = s.getUserInfoDao().queryBuilder().unique();
        assertEquals(Arrays.asList("/face.jpg", "nick"), Arrays.asList(user.getFaceUrl(), user.getNick()));
        IconEntity icon = s.getIconDao().queryBuilder().unique();
        assertEquals(Arrays.asList(11, 12, 2, "calm"),
                Arrays.asList(icon.getIcon_n(), icon.getIcon_s(), icon.getIcon_type(), icon.getDesc()));

        // The look screen hands a loaded diary to the write screen as a Serializable extra.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The loaded entity is serialized with plain Java serialization and read back, so it and
        // its list fields must be Serializable.
        new ObjectOutputStream(bytes).writeObject(d);
        DiaryEntity copy = (DiaryEntity) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(d.getContentList(), copy.getContentList());
    }

    @Test
    public void relationsKeepTheirOwnRowsAndFollowDeletesAndWrites() {
        // The offsets are 365 days, 30 days and one day in milliseconds (86400000 ms per day).
        long otherYear = Y - 31536000000L, otherMonth = M - 2592000000L, d2 = D + 86400000L;
        session.getYearDao().insert(new YearEntity(Y, "2024"));
        session.getYearDao().insert(new YearEntity(otherYear, "2023"));
        session.getMonthDao().insert(new MonthEntity(M, Y, "03"));
        session.getMonthDao().insert(new MonthEntity(otherMonth, otherYear, "02"));
        session.getDayDao().insert(new DayEntity(D, M, "05 Tue"));
        session.getDayDao().insert(new DayEntity(d2, M, "06 Wed"));
        // A day row whose own key and month key both equal otherMonth, so it belongs to the other
        // month and must not show up under M.
        session.getDayDao().insert(new DayEntity(otherMonth, otherMonth, "04 Sun"));
        DiaryEntity a = diary(D), b = diary(D), c = diary(d2);
        // A fourth diary under the other month's day, which must not appear in any list of year Y.
        diary(otherMonth);

        YearEntity year = session.getYearDao().load(Y);
        // Only month M has Y as its year key; the 2023 month must stay out.
        assertEquals(1, year.getMonthEntities().size());
        MonthEntity month = year.getMonthEntities().get(0);
        assertEquals(M, (long) month.getMonthStartTime());
        List<DayEntity> days = month.getDayEntities();
        // The two days of M come back in key order, D before d2.
        assertEquals(Arrays.asList(D, d2), days.stream().map(DayEntity::getDayStartTime).collect(Collectors.toList()));
        DayEntity day = days.get(0);
        // Both diaries of day D in insertion order; c belongs to d2 only.
        assertEquals(Arrays.asList(a.getId(), b.getId()), ids(day.getDiaries()));
        assertEquals(Collections.singletonList(c.getId()), ids(days.get(1).getDiaries()));

        // Delete as the look screen does: calculate() re-reads the lists.
        session.getDiaryDao().delete(a);
        session.getDiaryDao().delete(c);
        // calculate() re-reads the day's diary list after the deletes, so the list drops a.
        day.calculate();
        assertEquals(Collections.singletonList(b.getId()), ids(day.getDiaries()));
        month.calculate();
        // Calculating the month rebuilds its days, and the second day now has no diaries.
        assertTrue(month.getDayEntities().get(1).getDiaries().isEmpty());

        // Save as the write screen does: refresh() shows the new diary.
        DiaryEntity f = diary(D);
        // refresh() makes the day's cached list pick up f, inserted after the list was first
        // loaded.
        day.refresh();
        assertEquals(Arrays.asList(b.getId(), f.getId()), ids(day.getDiaries()));
    }

    @Test
    public void clearDataRemovesTheStoredUser() {
        session.getUserInfoDao().insert(new UserInfo(null, "/face.jpg", "nick"));
        DaoManager.getInstance().clearData();
        // The old session is queried after clearData, which shows that the stored row itself is
        // gone.
        assertNull(session.getUserInfoDao().queryBuilder().unique());
    }
}
