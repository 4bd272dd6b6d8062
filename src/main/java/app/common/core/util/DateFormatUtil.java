package app.common.core.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats epoch milliseconds with a date pattern in the device's time zone.
 */
public class DateFormatUtil {

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}
