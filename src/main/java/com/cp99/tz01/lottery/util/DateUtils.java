/*
 * Formats dates and returns Calendars set to the first days of the current and previous week and
 * month, counted from now. Each Calendar keeps the current time of day and only its date is moved.
 */
package com.cp99.tz01.lottery.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类
 */
public class DateUtils {
    /**
     * Returns null instead of throwing when formatting fails, for example on a null date. An
     * invalid pattern still throws, because the constructor is outside the try.
     */
    public static String formatDate(Date date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        String formatDate = null;
        try {
            formatDate = format.format(date);
        } catch (Throwable e) {
            // ignore
        }
        return formatDate;
    }

    public static Calendar getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return calendar;
    }

    public static Calendar getThisWeekMonday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and Sunday is treated as 8 so it goes back
        // six days. For example, Wednesday (4) gives an offset of -2.
        int offset = 2 - (dayOfWeek == 1 ? dayOfWeek + 7 : dayOfWeek);
        calendar.add(Calendar.DATE, offset);
        return calendar;
    }

    public static Calendar getLastWeekMonday() {
        Calendar calendar = getThisWeekMonday();
        calendar.add(Calendar.DATE, -7);
        return calendar;
    }

    /**
     * Gives the Sunday just before this week's Monday.
     */
    public static Calendar getWeekStartYesterday() {
        Calendar calendar = getThisWeekMonday();
        calendar.add(Calendar.DATE, -1);
        return calendar;
    }

    public static Calendar getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        return calendar;
    }

    public static Calendar getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Moving the month first clamps the day, so March 31 becomes February 28 or 29 before it
        // is set to 1.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, 1);
        return calendar;
    }

    public static Calendar getMonthStartYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        // Stepping back one day from day 1 gives the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        return calendar;
    }


}
