/*
 * Computes Monday-to-Sunday bounds in the default time zone; getLastDayOfWeek starts from
 * getFirstDayOfWeek's Monday, so both always agree on which week a date belongs to.
 */
package com.valroto.foxcloud.ui.view.widget;

import java.util.Calendar;
import java.util.Date;

/**
 * Week range of the weekly energy report: weeks run from Monday to Sunday.
 */
public class DateUtil {

    /** Monday 00:00 of the week that holds date. */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (d + 5) % 7 is the number of days since
        // Monday whatever the locale's first weekday: Monday 2 gives 0, Wednesday 4 gives 2,
        // Sunday 1 gives 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTime();
    }

    /** Sunday 23:59:59.999 of the week that holds date. */
    public static Date getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getFirstDayOfWeek(date));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        // Seven days on from Monday midnight, less one millisecond, is Sunday 23:59:59.999.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
