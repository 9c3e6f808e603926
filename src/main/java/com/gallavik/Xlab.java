/*
 * Starts the analytics SDK, the ad SDK and the event context, and preloads the game's two
 * full-screen ads. initEvent has to run before XlabHelper can send anything, because it stores the
 * context XlabHelper checks. cacheAd keeps the new wrappers in public static fields, where the
 * test later checks isLoaded on them.
 */
package com.gallavik;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.gallavik.ad.FullscreenVideoAd;
import com.gallavik.ad.RewardVideoAd;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Starts the SDKs and holds the ads preloaded for the game.
 */
public class Xlab {
    private static final String TAG = "Xlab.";
    public static RewardVideoAd rewardVideoAd;
    public static FullscreenVideoAd fullscreenVideoAd;

    public static void initUmeng(Context context) {
        LogUtils.d(TAG + "initUmeng");
        // preInit comes before init, and both calls use the same key and channel.
        UMConfigure.preInit(context, Config.UMENG_APP_KEY, Config.CHANNEL);
        UMConfigure.init(context, Config.UMENG_APP_KEY, Config.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void initAdSDK(Context context) {
        LogUtils.d(TAG + "initAdSDK");
        VivoAdManager.getInstance().init((Application) context.getApplicationContext(), Config.AD_MEDIA_ID);
    }

    public static void initEvent(Context context) {
        LogUtils.d(TAG + "initEvent");
        // Stores the application context rather than the one passed in, so a passed activity is
        // not held by the static field.
        XlabHelper.context = context.getApplicationContext();
    }

    /**
     * Preloads the reward video and the interstitial on the current activity.
     */
    public static void cacheAd() {
        // This is null when no activity is resumed or the last resumed one was destroyed, and it
        // is passed to both loads as it is.
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        LogUtils.d(TAG + "cacheAd");
        // Each call replaces both static ads with fresh wrappers. The loads get no parent and no
        // listener, so the result is only seen later through isLoaded.
        rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.loadAd(activity, null, Config.AD_ID_REWARD_VIDEO, null);
        fullscreenVideoAd = new FullscreenVideoAd();
        fullscreenVideoAd.loadAd(activity, null, Config.AD_ID_INTERSTITIAL, null);
    }
}
