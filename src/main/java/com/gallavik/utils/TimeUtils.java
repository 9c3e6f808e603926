package com.gallavik.utils;

public class TimeUtils {
    private static final String KEY_FIRST_OPEN_TIME = "first_open_time";

    /**
     * Stores the time the game was first opened; later calls keep it.
     */
    public static void setFirstOpenTime() {
        if (SPUtils.getString(KEY_FIRST_OPEN_TIME, "").isEmpty()) {
            SPUtils.put(KEY_FIRST_OPEN_TIME, String.valueOf(System.currentTimeMillis()));
        }
    }
}
