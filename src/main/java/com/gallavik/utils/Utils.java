package com.gallavik.utils;

import android.app.Application;

/**
 * Holds the application context for the utils; set by the app's start.
 */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
