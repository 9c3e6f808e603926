package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Stand-in for the channel's sign-in service (vivo's; it can't be had here): once started with an
 * app id, a login signs the player in on the main looper with an open id of this app and device.
 */
public class VivoUnionSDK {
    private static String appId = "";

    public interface LoginCallback {
        void onSuccess(String openId);

        void onFailed(String msg);
    }

    public static void initSdk(Context context, String id) {
        appId = id == null ? "" : id;
    }

    public static void login(Activity activity, LoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId.isEmpty()) {
                callback.onFailed("sdk is not initialised");
                return;
            }
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            callback.onSuccess(appId + "_" + deviceId);
        });
    }
}
