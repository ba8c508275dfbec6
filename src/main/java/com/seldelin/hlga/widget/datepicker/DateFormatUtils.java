package com.seldelin.hlga.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the pickers: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without.
 */
public class DateFormatUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String DATE = "yyyy-MM-dd";

    public static String longToString(long millis, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME : DATE, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The time of the text, or -1 when it does not match the format.
     */
    public static long stringToLong(String text, boolean showTime) {
        try {
            return new SimpleDateFormat(showTime ? DATE_TIME : DATE, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
