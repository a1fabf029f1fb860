package com.gs.koalalife.util;

import android.util.Log;

/**
 * Logcat under one tag. The one-argument forms take any object (strings, request maps,
 * exceptions); a Throwable is logged with its stack trace.
 */
public class LogUtils {

    private static final String TAG = "KoalaLife";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
