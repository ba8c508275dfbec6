package com.seldelin.hlga.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Data 日期、时间工具类
 *  注意：Java中表示月份是从0-11，Calendar.get(Calendar.MONTH)得到的值需要+1
 *  注意：Java中表示星期是从1-7，1表示星期天，2表示星期一，依次类推
 */
public class DateUtils {

    /**
     * 获取当前时间到指定时间的秒数差
     * @param timeStamp 以秒为单位的时间戳
     * @return
     */
    public static long getSecondsFromNow(long timeStamp) {
        long now = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStampStr = sdf.format(timeStamp * 1000);
        String nowStr = sdf.format(now);
        return secondsBetween(nowStr, timeStampStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取当前时间
     * 
     * @return 格式化后的当前时间
     */
    public static String formatNow(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        return df.format(new Date());
    }


    /**
     * 获取两个时间之间相差的天数
     *
     * @param firstTime  第一个时间
     * @param secondTime 第二个时间
     * @param format     时间格式
     * @return 相差天数
     */
    public static int daysBetween(String firstTime, String secondTime, String format) {
        // Counts calendar days, not 24-hour periods. Parse failure returns 0, the same as two
        // times on the same day.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date fDate = sdf.parse(firstTime);
            Date oDate = sdf.parse(secondTime);
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(fDate);
            Calendar bCalendar = Calendar.getInstance();
            bCalendar.setTime(oDate);
            int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
            int day2 = bCalendar.get(Calendar.DAY_OF_YEAR);

            int year1 = aCalendar.get(Calendar.YEAR);
            int year2 = bCalendar.get(Calendar.YEAR);
            // Across years, the day-of-year gap is shifted by the length of each year from the
            // earlier year up to, but not including, the later one, negated when year1 is later.
            // E.g. 2023-12-31 to 2024-01-01: 365 + (1 - 365) = 1.
            if (year1 != year2) {   //不在同一年
                int timeDistance = 0;
                for (int i = Math.min(year1, year2); i < Math.max(year1, year2); i++) {
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So
                    // 2000 is leap and 1900 is not.
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {    //闰年
                        timeDistance += 366;
                    } else {    //不是闰年
                        timeDistance += 365;
                    }
                }
                return (year1 < year2 ? timeDistance : -timeDistance) + (day2 - day1);
            } else {    //在同一年
                return day2 - day1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取两个时间之间相差的秒数
     *
     * @param time1      第一个时间
     * @param time2      第二个时间
     * @param dateFormat 格式化后的时间格式
     * @return 相差的秒数
     */
    public static long secondsBetween(String time1, String time2, String dateFormat) {
        SimpleDateFormat dataF = new SimpleDateFormat(dateFormat, Locale.getDefault());
        long time = 0;
        try {
            Date date1 = dataF.parse(time1);
            long sec1 = date1.getTime();
            Date date2 = dataF.parse(time2);
            long sec2 = date2.getTime();
            // The millisecond difference is truncated toward zero before abs, and argument order
            // does not matter. Parse failure leaves 0.
            time = Math.abs((sec2 - sec1) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 获取明天0点的时间戳（秒）
     *
     * @return
     */
    public static long getSecondsToTomorrow() {
        // Returns the next local midnight as epoch seconds, not a count of seconds from now.
        // Adding to DAY_OF_YEAR rolls over into January on Dec 31.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 获取指定时间戳的年份
     * @param timeMillis
     * @return
     */
    public static int getYear(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 判断当前时间是否在指定的时间段内
     *
     * @param start      起始时间
     * @param end        结束时间
     * @param dateFormat 格式化后的时间格式
     * @return 判断结果
     */
    public static boolean isNowInRange(String start, String end, String dateFormat) {
        return isTimeInRange(start, end, dateFormat, "");
    }

    /**
     * 判断指定时间是否在指定的时间段内
     *
     * @param start      起始时间
     * @param end        结束时间
     * @param dateFormat 格式化后的时间格式
     * @param time       时间
     * @return 判断结果
     */
    public static boolean isTimeInRange(String start, String end, String dateFormat, String time) {
        // Now is formatted and reparsed with the same pattern, so every time is cut to the
        // pattern's fields. With "HH:mm", only the time of day is compared. Both bounds are
        // inclusive. A null or empty time means now, and any parse failure gives false.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date currentTime = null;
        try {
            if (TextUtils.isEmpty(time)) {
                currentTime = sdf.parse(formatNow(dateFormat));
            } else {
                currentTime = sdf.parse(time);
            }
            long cur = currentTime.getTime();
            Date startTime = null;
            startTime = sdf.parse(start);
            long sta = startTime.getTime();
            Date endTime = null;
            endTime = sdf.parse(end);
            long stp = endTime.getTime();
            if (cur >= sta && cur <= stp) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 时间戳转为显示的时间格式，pattern 如"yyyy-MM-dd HH:mm:ss"
     *
     * @param millis
     * @return
     */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // format(Object) takes the boxed long as epoch millis. Null is returned if formatting
            // throws.
            return simpleDateFormat.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 时间转换为时间戳
     * @param timeStr 时间字符串
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static long parseTime(String timeStr, String pattern) {
        // Returns epoch millis in the default time zone, or -1 when the text does not match the
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }

    public static boolean isInTimeRange(String start, String end, String dateFormat) {
        return isNowInRange(start, end, dateFormat);
    }

    /** Seconds from now until the epoch-second time, never negative. */
    public static long getRemainingSeconds(long timeStamp) {
        return Math.max(0, timeStamp - System.currentTimeMillis() / 1000);
    }

    public static long getRemainingTime(long timeStamp) {
        return getRemainingSeconds(timeStamp);
    }

    /** Seconds from now until the epoch-second time, never negative: what the coupon counter takes. */
    public static long getCountdownMillis(long timeStamp) {
        return getRemainingSeconds(timeStamp);
    }

    public static long getRemainTime(long timeStamp) {
        return getCountdownMillis(timeStamp);
    }

    public static boolean isNowBetween(String start, String end, String dateFormat) {
        return isNowInRange(start, end, dateFormat);
    }
}
