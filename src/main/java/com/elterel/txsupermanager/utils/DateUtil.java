/*
 * Turns timestamps and date strings into display text, always formatting with the Chinese locale.
 */
package com.elterel.txsupermanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        // Values are in milliseconds; a future timestamp makes diff negative and falls into the
        // first branch.
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates: 119 seconds shows as 1 in the minutes-ago text, and 90
            // minutes falls to the next branch as 1 hour.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // From 30 days on, the absolute date down to the minute is shown instead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    public static String dateStrToDateStr(String fromPattern, String toPattern, String value) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(value);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    public static String getYear(String value) {
        // Drops the seconds from a full date-time string.
        return dateStrToDateStr("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", value);
    }
}
