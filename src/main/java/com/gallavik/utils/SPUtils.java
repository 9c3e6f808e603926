/*
 * Reads and writes one private preferences file named "xlab", opened through Utils.getApp on each
 * call, so Utils.init must have run first.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file.
 */
public class SPUtils {
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("xlab", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * -1 when nothing is stored.
     */
    public static int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return getInt(key, -1);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        // apply writes to disk in the background, but reads see the new value at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
