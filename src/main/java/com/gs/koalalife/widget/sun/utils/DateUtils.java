/*
 * Static helpers that turn Dates or epoch-second text into text with a SimpleDateFormat pattern,
 * and parse text back to epoch milliseconds. They use the device's default locale and time zone.
 */
package com.gs.koalalife.widget.sun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the pickers and filters. Server times arrive as epoch seconds in text; the pickers
 * give Dates.
 */
public class DateUtils {

    public static final String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_ONE = "yyyy-MM-dd";
    public static final String FORMAT_FIVE = "HH:mm:ss";
    public static final String FORMAT_HH = "HH";
    public static final String FORMAT_mm = "mm";

    public static String getTime(Date date, String pattern) {
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats epoch seconds given as text, e.g. "0" in FORMAT_ONE is 1970-01-01 in UTC. Text that is
     * not a number throws NumberFormatException.
     */
    public static String getTime(String seconds, String pattern) {
        // trim() lets surrounding spaces through, and the seconds are multiplied by 1000 to get
        // milliseconds. Null text throws NullPointerException.
        return getTime(new Date(Long.parseLong(seconds.trim()) * 1000L), pattern);
    }

    /** Milliseconds of the date written in pattern; 0 when the text does not fit the pattern. */
    public static long getDate(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
