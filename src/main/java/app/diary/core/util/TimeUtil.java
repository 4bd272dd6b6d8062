package app.diary.core.util;

import java.util.Calendar;

/**
 * Start of the current day, month and year in ms, in the device's time zone. These values are
 * the keys of the day, month and year rows.
 */
public class TimeUtil {

    public static long getDayStartTime() {
        return startOf(System.currentTimeMillis(), Calendar.DAY_OF_MONTH);
    }

    public static long getMonthStartTime() {
        return startOf(System.currentTimeMillis(), Calendar.MONTH);
    }

    public static long getYearStartTime() {
        return startOf(System.currentTimeMillis(), Calendar.YEAR);
    }

    /** Start of the day, month or year (Calendar.DAY_OF_MONTH, MONTH or YEAR) holding time. */
    public static long startOf(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field != Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (field == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        return calendar.getTimeInMillis();
    }
}
