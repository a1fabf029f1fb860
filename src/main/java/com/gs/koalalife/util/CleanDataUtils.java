package com.gs.koalalife.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size as the settings show it, and clearing it.
 */
public class CleanDataUtils {

    /**
     * Size of the internal and the external cache, e.g. "0KB", "12.5KB", "3.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes what the internal and the external cache hold.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes in the largest unit (KB, MB, GB, TB) that keeps the number at 1 or more, at most two
     * decimals, trailing zeros dropped; below 1 KB "0KB".
     */
    static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString() + units[unit];
    }
}
