/*
 * Formats and parses dates in the default time zone, with fmt making a new SimpleDateFormat on
 * each call. Timestamps in seconds are multiplied by 1000 before formatting, and the text variants
 * format only all-digit input, passing anything else through.
 */
package com.seldelin.hlga.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates of the merchant and record screens; timestamps are in seconds. */
public class DateUtil {
    /**
     * SimpleDateFormat isn't thread-safe, so a fresh instance per call avoids sharing one across
     * threads.
     */
    private static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getToday() {
        return fmt("yyyy-MM-dd", new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getFirstDayOfWeek() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the week's first day, setting Monday moves back within the current week;
        // on a Sunday it goes back six days. The time of day is kept but not printed.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return fmt("yyyy-MM-dd", c.getTime());
    }

    public static String getFirstDayOfMonth() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return fmt("yyyy-MM-dd", c.getTime());
    }

    /** "yyyy-MM-dd" to epoch millis; 0 when it does not parse. */
    public static long parseDate(String date) {
        try {
            // Parsing is lenient by default, so an out-of-range part such as month 13 rolls into
            // January of the next year instead of failing; null input reaches the caught
            // NullPointerException and gives 0.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long dateToMillis(String date) {
        return parseDate(date);
    }

    public static String formatDay(long seconds) {
        return fmt("yyyy-MM-dd", new Date(seconds * 1000));
    }

    public static String formatMonth(long seconds) {
        return fmt("yyyy-MM", new Date(seconds * 1000));
    }

    public static String formatTime(long seconds) {
        return fmt("yyyy-MM-dd HH:mm", new Date(seconds * 1000));
    }

    public static String format(long seconds) {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date(seconds * 1000));
    }

    /** Server times come as text ("1718000000" seconds or already formatted); numbers are formatted. */
    public static String formatDate(String time) {
        return isNumber(time) ? formatDay(Long.parseLong(time)) : time;
    }

    public static String formatDateTime(String time) {
        return isNumber(time) ? format(Long.parseLong(time)) : time;
    }

    private static boolean isNumber(String s) {
        // One to thirteen digits always fit in a long, so Long.parseLong in the callers can't
        // overflow.
        return s != null && s.matches("\\d{1,13}");
    }
}
