// Stand-in for the codbking calendar (not served here): one day cell; mothFlag is -1/0/1 for the previous,
// shown and next month; chinaDay is the Chinese lunar day (the month name on its first day).
package com.codbking.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

public class CalendarBean {
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public int year;
    public int moth;
    public int day;
    public int mothFlag;
    public String chinaDay;

    CalendarBean(Calendar date, int mothFlag) {
        year = date.get(Calendar.YEAR);
        moth = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        this.mothFlag = mothFlag;
        ChineseCalendar lunar = new ChineseCalendar(date.getTime());
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) chinaDay = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月";
        else if (d <= 10) chinaDay = "初" + DIGITS[d - 1];
        else if (d < 20) chinaDay = "十" + DIGITS[d - 11];
        else if (d == 20) chinaDay = "二十";
        else if (d < 30) chinaDay = "廿" + DIGITS[d - 21];
        else chinaDay = "三十";
    }
}
