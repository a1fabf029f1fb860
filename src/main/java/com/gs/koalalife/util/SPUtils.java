package com.gs.koalalife.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.quabevo.lmb.provider.AppManager;

/**
 * The app's preferences (one SharedPreferences file). A missing key reads as "" or false unless
 * the caller gives a default; writing a null string removes the key.
 */
public class SPUtils {

    private static final String FILE_NAME = "koalalife_sp";

    private static SharedPreferences sp() {
        return AppManager.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
