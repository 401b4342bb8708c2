/*
 * Checks Utils and two DateUtil classes, one in this package and one in ui.view.widget, against
 * fixed dates built in the default time zone. Period bounds are compared after truncation to the
 * chosen unit, and week edges are pinned on a year change and on a Sunday. Calendar pages are
 * counted cell by cell, and 12-hour plan strings are converted and checked for order and overlap.
 */
package com.valroto.foxcloud.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valroto.foxcloud.net.model.CalendarDayModel;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date rules the chart, report and plan screens pick their ranges with: the period arrows,
 * the weekly report's week, the calendar page, and the 12-hour plan periods.
 */
public class ReportDateRangeTest {

    /**
     * clear() zeroes minutes, seconds and milliseconds so results can be compared with
     * assertEquals against midnight dates; month is 1-based here and shifted for Calendar.
     */
    private static Date date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTime();
    }

    /** An arrow hides once the shown period reaches its bound, compared by day, month or year. */
    @Test
    public void periodArrowsStopAtTheirBounds() {
        Date today = date(2024, 5, 15, 18);
        // The last argument picks the unit: 1 day, 2 month, 3 year. 01:00 on the 15th counts as
        // reaching an 18:00 bound on the 15th, so only the unit decides, not the hour.
        assertTrue(Utils.isAfter(date(2024, 5, 15, 1), today, 1));
        assertFalse(Utils.isAfter(date(2024, 5, 14, 23), today, 1));
        assertTrue(Utils.isAfter(date(2024, 5, 1, 0), today, 2));
        assertFalse(Utils.isAfter(date(2024, 4, 30, 0), today, 2));
        assertTrue(Utils.isAfter(date(2024, 1, 1, 0), today, 3));
        assertFalse(Utils.isAfter(date(2023, 12, 31, 0), today, 3));

        Date start = date(2023, 3, 10, 9);
        // isBefore mirrors isAfter against a start bound: any hour of the start day, or any day of
        // the start month, still counts.
        assertTrue(Utils.isBefore(date(2023, 3, 10, 23), start, 1));
        assertFalse(Utils.isBefore(date(2023, 3, 11, 0), start, 1));
        assertTrue(Utils.isBefore(date(2023, 3, 31, 0), start, 2));
        assertFalse(Utils.isBefore(date(2023, 4, 1, 0), start, 2));
    }

    /** The weekly report runs Monday to Sunday, also across New Year and when asked on a Sunday. */
    @Test
    public void weeklyReportSpansMondayToSunday() {
        // 1 Jan 2025 is a Wednesday, so its week starts on Monday 30 Dec 2024, in the old year.
        Date first = com.valroto.foxcloud.ui.view.widget.DateUtil.getFirstDayOfWeek(date(2025, 1, 1, 12));
        Date last = com.valroto.foxcloud.ui.view.widget.DateUtil.getLastDayOfWeek(date(2025, 1, 1, 12));
        assertEquals(date(2024, 12, 30, 0), first);
        // Only the day of the end is pinned: it must lie in the last hour of Sunday 5 Jan,
        // whatever its exact time.
        assertTrue(last.before(date(2025, 1, 6, 0)) && !last.before(date(2025, 1, 5, 23)));

        // 19 May 2024 is a Sunday and belongs to the week from Monday 13 May; a Monday at midnight
        // is its own week start.
        assertEquals(date(2024, 5, 13, 0), com.valroto.foxcloud.ui.view.widget.DateUtil.getFirstDayOfWeek(date(2024, 5, 19, 22)));
        assertEquals(date(2024, 5, 13, 0), com.valroto.foxcloud.ui.view.widget.DateUtil.getFirstDayOfWeek(date(2024, 5, 13, 0)));
    }

    /** A calendar page holds whole weeks; only the month's own days can be picked. */
    @Test
    public void calendarPageHoldsWholeWeeksOfTheMonth() {
        // February 2021 begins on a Monday and has 28 days, so the page is exactly four weeks with
        // no filler.
        List<CalendarDayModel> february = DateUtil.getMonthDatas(2021, 2);
        assertEquals(28, february.size());
        assertEquals(1, february.get(0).getDay());
        assertTrue(february.get(27).isCurrentFlag());

        List<CalendarDayModel> may = DateUtil.getMonthDatas(2024, 5);
        // May 2024 begins on a Wednesday, so the page opens with Monday 29 and Tuesday 30 April,
        // then the 31 May days, then 1 and 2 June up to Sunday: 2 + 31 + 2 = 35. Only May days
        // carry the current flag.
        assertEquals(35, may.size());
        assertEquals(29, may.get(0).getDay());
        assertEquals(4, may.get(0).getMonth());
        assertFalse(may.get(1).isCurrentFlag());
        assertEquals(1, may.get(2).getDay());
        assertTrue(may.get(2).isCurrentFlag());
        assertEquals(2, may.get(34).getDay());
        assertFalse(may.get(34).isCurrentFlag());

        // Dates across a month end must order by time.
        assertTrue(DateUtil.calendarToLong(2024, 3, 1) > DateUtil.calendarToLong(2024, 2, 29));
        // Month numbers are 1-based here, and a null context still yields the English name.
        assertEquals("March", DateUtil.getMonthEn(null, 3));
    }

    /** Plan periods are 12-hour times: an end must follow its start, and periods may touch but not overlap. */
    @Test
    public void planPeriodsFollowTwelveHourTime() {
        // 12 AM maps to hour 00 and 12 PM stays 12; other PM hours add 12 and get two digits, so
        // 9:05 PM becomes 21:05. countTime gives minutes since midnight, 21 × 60 + 5 = 1265.
        assertEquals("00:30", Utils.Time12To24("12:30 AM"));
        assertEquals("12:30", Utils.Time12To24("12:30 PM"));
        assertEquals("21:05", Utils.Time12To24("9:05 PM"));
        assertEquals(21 * 60 + 5, Utils.timeToModel(Utils.Time12To24("9:05 PM")).countTime());

        // The end must be strictly later than the start on the same day; an earlier or equal end
        // fails.
        assertTrue(Utils.checkPlanTime("11:30 AM", "1:00 PM"));
        assertFalse(Utils.checkPlanTime("1:00 PM", "11:30 AM"));
        assertFalse(Utils.checkPlanTime("2:00 PM", "2:00 PM"));

        // Ranges may share an endpoint (6:00 AM ends one and starts the next). A range ending at
        // 6:30 while another starts at 6:00 overlaps by 30 minutes and fails.
        assertTrue(Utils.checkTimes(java.util.Arrays.asList("12:00 AM-6:00 AM", "6:00 AM-11:59 PM")));
        assertFalse(Utils.checkTimes(java.util.Arrays.asList("12:00 AM-6:30 AM", "6:00 AM-9:00 AM")));

        // The flag decides whether the choice list begins at 12:00 AM or 12:30 AM.
        assertEquals("12:00 AM", Utils.getPlanTimeList(true).get(0));
        assertEquals("12:30 AM", Utils.getPlanTimeList(false).get(0));
        // Summer months 4 to 9 leave October to March as winter; a summer of 1 to 12 leaves no
        // winter and gives an empty string.
        assertEquals("October-March", Utils.summerToWinter(null, 4, 9));
        assertEquals("", Utils.summerToWinter(null, 1, 12));
    }
}
