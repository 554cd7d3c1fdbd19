package com.example.paidandemo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server sends them: text such as "2021-03-09 14:05:00" (also with a 'T', without
 * seconds, or the date alone), or a number of seconds or milliseconds since 1970.
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Null when the time cannot be read.
     */
    private static Date parse(Object time) {
        if (time == null) {
            return null;
        }
        if (time instanceof Date) {
            return (Date) time;
        }
        String text = time.toString().trim();
        if (text.matches("\\d{9,}")) {
            long value = Long.parseLong(text);
            // Up to 11 digits are seconds, e.g. 1615270000; 13 digits are milliseconds.
            return new Date(value < 100000000000L ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Seconds from the time until now, e.g. 1800 for a time half an hour ago; 0 when the time
     * cannot be read.
     */
    public static long getSecondsSince(Object time) {
        Date date = parse(time);
        if (date == null) {
            return 0;
        }
        return (System.currentTimeMillis() - date.getTime()) / 1000;
    }

    /**
     * A list time: "14:05" today, "昨天 14:05" yesterday, "03-09 14:05" earlier this year and
     * "2020-03-09" before that. Text that cannot be read is shown as it is.
     */
    public static String formatTime(Object time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time.toString();
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, now)) {
            pattern = "HH:mm";
        } else if (sameDay(then, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
