/*
 * Turns day numbers into the forms the calendar and time screens use: zero-padded text,
 * local-midnight milliseconds, English month names, a login timestamp and the cells of a month
 * page. Every call builds its own Calendar or formatter and keeps no state.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;

import com.valroto.foxcloud.net.model.CalendarDayModel;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers of the calendar and time screens. Months are 1-based (1 = January) and calendar
 * weeks start on Monday.
 */
public class DateUtil {

    /** Two digits: 5 gives "05", 12 gives "12". */
    public static String getFixNum(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /** Local midnight of the given day in milliseconds. */
    public static long calendarToLong(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields that getInstance filled from the clock, so the result is
        // midnight; month - 1 because Calendar counts January as 0.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** English month names, January first. */
    public static List<String> getMonthList(Context context) {
        // getMonths() gives a thirteenth entry for calendars with thirteen months, so only the
        // first twelve are kept.
        return new ArrayList<>(Arrays.asList(new DateFormatSymbols(Locale.ENGLISH).getMonths()).subList(0, 12));
    }

    /** English name of a 1-based month: 3 gives "March". */
    public static String getMonthEn(Context context, int month) {
        return getMonthList(context).get(month - 1);
    }

    /** The local date and time as "yyyy-MM-dd HH:mm:ss", the Datetime field of a device login reply. */
    public static String dateHour2StringTwo(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /**
     * The cells of a month page: whole weeks from Monday to Sunday. Days of the month itself carry
     * the current flag, the days before and after that fill its first and last week do not; today
     * carries the today flag.
     */
    public static List<CalendarDayModel> getMonthDatas(int year, int month) {
        List<CalendarDayModel> cells = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        // Step back to the Monday on or before the first of the month.
        int lead = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        do {
            for (int i = 0; i < 7; i++) {
                int y = day.get(Calendar.YEAR);
                int m = day.get(Calendar.MONTH) + 1;
                int d = day.get(Calendar.DAY_OF_MONTH);
                boolean isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) + 1
                        && d == today.get(Calendar.DAY_OF_MONTH);
                cells.add(new CalendarDayModel(y, m, d, y == year && m == month, isToday));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (day.get(Calendar.MONTH) + 1 == month);
        return cells;
    }
}
