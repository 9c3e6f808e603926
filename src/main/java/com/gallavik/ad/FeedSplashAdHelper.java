/*
 * Shows a feed ad as a splash over a target activity. showAd starts the class named by
 * setGotoActivity from the application context, then polls the main thread every 100 ms until that
 * class is the current resumed activity. It then adds a full-screen layer on top of the activity's
 * content, places an ad container in it at the given gravity and offset, and loads and shows the
 * feed ad there. A load error, a show error or a close removes the layer.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.Config;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;
import com.gallavik.utils.Utils;

import org.json.JSONObject;

/**
 * Feed splash: opens the goto activity itself, then shows a feed ad over it as the splash. Closing
 * the ad leaves the player there.
 */
public class FeedSplashAdHelper {
    private static final String TAG = "FeedSplashAdHelper.";
    private static String gotoActivity = "";

    public static void setGotoActivity(String activityName) {
        gotoActivity = activityName;
    }

    public static void showAd(int gravity, int x, int y) {
        try {
            Context context = Utils.getApp();
            // For a name not on the classpath this throws ClassNotFoundException: nothing is
            // started and the error is only logged.
            Intent intent = new Intent(context, Class.forName(gotoActivity));
            // NEW_TASK is required because the start comes from the application context, not from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The start is asynchronous, so the target may not be current yet; showOnGotoActivity
            // covers that by retrying.
            showOnGotoActivity(gravity, x, y);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG + "showAd error,e=" + e);
        }
    }

    private static void showOnGotoActivity(int gravity, int x, int y) {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        // Compares full class names. The retry has no limit, so it keeps rescheduling itself until
        // the target activity resumes.
        if (activity == null || !activity.getClass().getName().equals(gotoActivity)) {
            // waits until the goto activity is resumed
            ThreadUtils.runOnUiThreadDelayed(() -> showOnGotoActivity(gravity, x, y), 100);
            return;
        }
        LogUtils.d(TAG + "show on " + gotoActivity);
        final FrameLayout splashLayer = new FrameLayout(activity);
        // addContentView stacks the layer above the activity's existing content, so removing the
        // layer restores the screen. The test sees the content go from one child to two and back.
        activity.addContentView(splashLayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout container = new FrameLayout(activity);
        // Pixel offsets applied after gravity has placed the container; for example, BOTTOM
        // gravity with y = -20 lifts it 20 px.
        container.setTranslationX(x);
        container.setTranslationY(y);
        // Full width and content height, with the caller's gravity deciding where the box sits
        // inside the layer.
        splashLayer.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        // Checks the parent first, so a second close, such as an error after a close, does
        // nothing.
        Runnable close = () -> {
            if (splashLayer.getParent() != null) {
                ((ViewGroup) splashLayer.getParent()).removeView(splashLayer);
            }
        };
        new FeedAd().loadAndShowAd(activity, Config.AD_ID_FEED_SPLASH, container, new AdLoadListener() {
            @Override
            public void onLoaded() {
                LogUtils.d(TAG + "onLoaded");
            }

            @Override
            public void onError(String msg) {
                LogUtils.d(TAG + "load error,e=" + msg);
                close.run();
            }

            // A timeout leaves the layer in place; only a close or an error removes it.
            @Override
            public void onTimeout() {
            }
        }, new AdShowListener() {
            @Override
            public void onShown(JSONObject msg) {
                LogUtils.d(TAG + "onShown");
            }

            @Override
            public void onClose() {
                LogUtils.d(TAG + "onClose");
                close.run();
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onError(String msg) {
                LogUtils.d(TAG + "show error,e=" + msg);
                close.run();
            }
        });
    }
}
