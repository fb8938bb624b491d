package com.cp99.tz01.lottery.util;

import java.util.Calendar;

/**
 * 农历年份: the lunar year a date falls in, numbered as the Gregorian year in which it begins
 * (a date before that year's Spring Festival belongs to the previous lunar year).
 */
public class LunarCalendar {

    private static final int FIRST_YEAR = 2000;
    /** 春节日期 2000-2050, as month * 100 + day (205 = 5 February). */
    private static final int[] SPRING_FESTIVALS = {
            205, 124, 212, 201, 122, 209, 129, 218, 207, 126,
            214, 203, 123, 210, 131, 219, 208, 128, 216, 205,
            125, 212, 201, 122, 210, 129, 217, 206, 126, 213,
            203, 123, 211, 131, 219, 208, 128, 215, 204, 124,
            212, 201, 122, 210, 130, 217, 206, 126, 214, 202,
            123};

    private final int lunarYear;

    /**
     * Years outside 2000-2050 are taken as their Gregorian year.
     */
    public LunarCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int index = year - FIRST_YEAR;
        // MONTH counts from 0, hence the +1. For example, 2 February gives (1 + 1) * 100 + 2 =
        // 202.
        int monthDay = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        // For example, 2 February 2000 gives 202 < 205, so the lunar year is 1999. The festival
        // day itself counts as the new year.
        if (index >= 0 && index < SPRING_FESTIVALS.length && monthDay < SPRING_FESTIVALS[index]) {
            year--;
        }
        lunarYear = year;
    }

    public int getLunarYear() {
        return lunarYear;
    }
}
