package com.gs.koalalife.util;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * The items' texts with the separator between them: {"1", "2"} and "," give "1,2".
     */
    public static String join(Object[] array, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(array[i]);
        }
        return builder.toString();
    }
}
