/*
 * Small queries for ad layout: the screen orientation from the app's current configuration, and
 * the overseas flag from Config.
 */
package com.gallavik.ad;

import android.content.res.Configuration;

import com.gallavik.Config;
import com.gallavik.utils.Utils;

public class AdUtils {
    public static boolean isPortrait() {
        // Reads the resources through Utils.getApp, so Utils.init must have run.
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * An overseas build.
     */
    public static boolean isOutChannel() {
        return Config.IS_OUT_CHANNEL;
    }
}
