package com.gallavik.utils;

import com.gallavik.Config;

public class AppUtils {
    public static String getAppName() {
        return Utils.getApp().getApplicationInfo().loadLabel(Utils.getApp().getPackageManager()).toString();
    }

    /**
     * The class name of the game activity.
     */
    public static String getUnityActivityName() {
        return Config.UNITY_ACTIVITY_NAME;
    }

    public static boolean isThisAdChannel(String adChannel) {
        return Config.AD_CHANNEL.equals(adChannel);
    }

    /**
     * The store part of Config.CHANNEL, which reads "adChannel_store".
     */
    public static String getPromoChannel() {
        return Config.CHANNEL.substring(Config.CHANNEL.indexOf('_') + 1);
    }
}
