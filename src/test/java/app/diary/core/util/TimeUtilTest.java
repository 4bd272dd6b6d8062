/*
 * Checks TimeUtil.startOf, which rounds an instant down to the start of its day, month or year in
 * the default time zone. The test switches the default zone and shows that the same instant falls
 * on different days, months and years in different zones.
 */
package app.diary.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeUtilTest {
    /**
     * The zone at construction is kept so that restoreZone can put it back.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // The default zone is shared by the whole JVM, so leaving it changed could shift dates in
        // later tests.
        TimeZone.setDefault(saved);
    }

    @Test
    public void startsTurnWithTheLocalDayMonthAndYear() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long newYear = 1704038400000L; // 2024-01-01 00:00 +08:00
        // One millisecond before midnight, still the last day of 2023 in this zone, so each start
        // falls in 2023.
        long lastMs = newYear - 1;
        assertEquals(1703952000000L, TimeUtil.startOf(lastMs, Calendar.DAY_OF_MONTH)); // 2023-12-31
        assertEquals(1701360000000L, TimeUtil.startOf(lastMs, Calendar.MONTH)); // 2023-12-01
        assertEquals(1672502400000L, TimeUtil.startOf(lastMs, Calendar.YEAR)); // 2023-01-01
        assertEquals(newYear, TimeUtil.startOf(newYear, Calendar.DAY_OF_MONTH));
        assertEquals(newYear, TimeUtil.startOf(newYear, Calendar.MONTH));
        assertEquals(newYear, TimeUtil.startOf(newYear, Calendar.YEAR));

        // The same instant is still 31 December in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // In UTC this instant is 16:00 on 31 December, so the day starts 57600000 ms (16 hours)
        // earlier than the instant.
        assertEquals(1703980800000L, TimeUtil.startOf(newYear, Calendar.DAY_OF_MONTH));
        assertEquals(1701388800000L, TimeUtil.startOf(newYear, Calendar.MONTH));
        assertEquals(1672531200000L, TimeUtil.startOf(newYear, Calendar.YEAR));
    }
}
