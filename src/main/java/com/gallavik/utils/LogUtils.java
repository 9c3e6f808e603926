/*
 * Thin wrappers over android.util.Log that put each line under one shared tag, plus a debug
 * variant gated by a flag.
 */
package com.gallavik.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Xlab";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs only when show is true.
     */
    public static void d(boolean show, String msg) {
        if (show) {
            d(msg);
        }
    }
}
