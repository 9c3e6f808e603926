package com.gallavik.promo;

import android.app.Activity;
import android.content.Context;

import com.gallavik.Config;
import com.gallavik.Constants;
import com.gallavik.XlabHelper;
import com.gallavik.utils.LogUtils;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The channel's SDK: start, sign-in and its reports.
 */
public class PromoSDK {
    private static final String TAG = "PromoSDK.";

    public static void init(Context context) {
        LogUtils.d(TAG + "init");
        VivoUnionSDK.initSdk(context, Config.PROMO_APP_ID);
    }

    /**
     * Signs the player in; on success PREF_IS_LOGIN_END is set and onLogin, if given, runs.
     */
    public static void login(Activity activity, Runnable onLogin) {
        VivoUnionSDK.login(activity, new VivoUnionSDK.LoginCallback() {
            @Override
            public void onSuccess(String openId) {
                LogUtils.d(TAG + "login success,openId=" + openId);
                Constants.PREF_IS_LOGIN_END = true;
                if (onLogin != null) {
                    onLogin.run();
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.d(TAG + "login failed,e=" + msg);
            }
        });
    }

    public static void onWatchAppAd() {
        XlabHelper.onEventCustom("SDK_WATCH_APP_AD");
    }

    /**
     * This channel's SDK asks for no location permission of its own.
     */
    public static boolean doNotRequestLocationPermission() {
        return true;
    }
}
