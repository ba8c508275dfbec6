/*
 * Turns Unix timestamps given in seconds into date strings in several fixed patterns, using the
 * device's default time zone and locale. Most formatters are static instances shared between
 * calls. The dot-minute and today formatters are built fresh on each call.
 */
package com.seldelin.hlga.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    private static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");

    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");

    private static SimpleDateFormat slashMonthDayFormat= new SimpleDateFormat("MM/dd");

    private static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Seconds are multiplied by 1000 for Date, e.g. 86400 gives "1970.01.02 08:00" when the
     * default zone is UTC+8.
     */
    public static String formatDotDateMinute(long seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(new Date(seconds * 1000));
    }

    public static String formatDate(long seconds) {
        return dayFormat.format(new Date(seconds * 1000));
    }

    public static String formatDotDate(long seconds) {
        return dotDateFormat.format(new Date(seconds * 1000));
    }

    public static String formatDateTimeSeconds(long seconds) {
        return secondFormat.format(new Date(seconds * 1000));
    }

    public static String formatMonthDay(long seconds) {
        return monthDayFormat.format(new Date(seconds * 1000));
    }

    /**
     * Formats the current moment as "yyyy-MM-dd"; if formatting throws, "" is returned instead.
     */
    public static String today() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            Date now = new Date(System.currentTimeMillis());
            time = simpleDateFormat.format(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getToday() {
        return today();
    }

    /** Epoch seconds as "yyyy-MM-dd HH:mm:ss"; any other text is shown as it is. */
    public static String formatTime(String time) {
        // trim() lets " 60 " parse as 60 seconds; a null time throws at trim and comes back as "",
        // while non-numeric text such as "abc" is returned unchanged.
        try {
            return formatDateTimeSeconds(Long.parseLong(time.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return time == null ? "" : time;
        }
    }
}
