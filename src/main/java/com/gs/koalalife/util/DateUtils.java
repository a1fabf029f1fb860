package com.gs.koalalife.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the koalalife screens. Server times are Unix seconds; the range pickers give
 * "yyyy-MM-dd" days.
 */
public class DateUtils {

    /**
     * Milliseconds of a "yyyy-MM-dd" day at 00:00 local time; text that is not such a day gives 0.
     */
    public static long getStringToDate(String date) {
        return com.gs.koalalife.widget.sun.utils.DateUtils.getDate(date,
                com.gs.koalalife.widget.sun.utils.DateUtils.FORMAT_ONE);
    }

    /**
     * A time in Unix seconds in the given pattern; null or 0 gives "".
     */
    public static String formatData(String dataFormat, Long timeStamp) {
        if (timeStamp == null || timeStamp == 0) {
            return "";
        }
        return com.gs.koalalife.widget.sun.utils.DateUtils.getTime(new Date(timeStamp * 1000), dataFormat);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The current day of the month.
     */
    public static int getWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static long getCurrentTimeLong() {
        return System.currentTimeMillis();
    }
}
