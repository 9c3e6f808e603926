/*
 * Build-wide settings kept as plain static fields: the channel strings, the game activity's class
 * name, and the keys and ad slot IDs handed to the analytics, channel and ad SDKs. None is final,
 * so the tests reassign them to pick a start path.
 */
package com.gallavik;

/**
 * This build's settings: vivo's channel.
 */
public class Config {
    /** "adChannel_store" */
    public static String CHANNEL = "vivo_vivo";
    public static String AD_CHANNEL = "vivo";
    public static String USE_OBB = "false";
    public static boolean IS_OUT_CHANNEL = false;
    /**
     * Returned by AppUtils.getUnityActivityName; a test points it at a missing class to make the
     * game launch fail once.
     */
    public static String UNITY_ACTIVITY_NAME = "com.unity3d.player.UnityPlayerActivity";

    public static String UMENG_APP_KEY = "653da206b0f6324edeb09041";
    public static String PROMO_APP_ID = "105712345";
    public static String AD_MEDIA_ID = "6f3a2b1c9d8e4f70a1b2c3d4e5f60718";
    public static String AD_ID_SPLASH = "a1b2c3d4e5f6478890abcdef12345601";
    public static String AD_ID_REWARD_VIDEO = "a1b2c3d4e5f6478890abcdef12345602";
    public static String AD_ID_INTERSTITIAL = "a1b2c3d4e5f6478890abcdef12345603";
    public static String AD_ID_FEED_SPLASH = "a1b2c3d4e5f6478890abcdef12345604";
}
