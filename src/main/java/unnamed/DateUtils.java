/*
 * Formats the current time with the pattern in Locale.US and parses the result, so "MM" in March
 * gives 3.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One field of the current time as a number, such as "yy" (two-digit year), "MM", "dd", "HH",
 * "mm" or "ss".
 */
public class DateUtils {
    public static int getData(String pattern) {
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.US).format(new Date()));
    }
}
