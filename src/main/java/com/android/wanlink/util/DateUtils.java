package com.android.wanlink.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description : 日期解析和格式化。服务端时间为 "yyyy-MM-dd HH:mm:ss" 格式的字符串
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Tried in turn when a time string is not in the pattern asked for.
     */
    private static final String[] PATTERNS = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Re-formats a server time string, e.g. ("2020-05-01 10:00:00", "yyyy.MM.dd") gives
     * "2020.05.01". Text that is not a time comes back unchanged.
     */
    public static String formatDate(String time, String pattern) {
        Date date = parseDate(time);
        return date == null ? time : formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Null when the text fits neither the pattern nor any of the server formats.
     */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return parseDate(time);
        }
    }

    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parse(String time) {
        return parseDate(time);
    }

    public static String getNowString(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * True when date lies within [start, end]; false if any of them is null.
     */
    public static boolean isBetween(Date start, Date end, Date date) {
        return start != null && end != null && date != null && !date.before(start) && !date.after(end);
    }
}
