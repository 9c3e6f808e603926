/*
 * Receives the SDK splash callbacks for one SplashAd attempt and keeps the arguments of that
 * loadAndShowAd call. On ready it marks the ad loaded, notifies the load listener and adds the
 * splash view to the activity with match-parent size, saving the view in mContainer. Show and
 * click clear the loaded flag and report onShown; skip and time-over destroy the ad and report
 * onClose. With no show listener, click, skip and time-over remove mContainer from its parent and
 * destroy the SDK ad themselves. The first failure retries once on the tracked current activity.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

class SplashAdListener implements UnifiedVivoSplashAdListener {
    /**
     * The load arguments are kept so that the onAdFailed retry can pass them on; activity is the
     * one whose content receives the view.
     */
    final SplashAd splashAd;
    final AdShowListener adShowListener;
    final String codeId;
    final ViewGroup parent;
    final AdLoadListener adLoadListener;
    final Activity activity;

    SplashAdListener(SplashAd splashAd, AdShowListener adShowListener, String codeId,
                     ViewGroup parent, AdLoadListener adLoadListener, Activity activity) {
        this.splashAd = splashAd;
        this.adShowListener = adShowListener;
        this.codeId = codeId;
        this.parent = parent;
        this.adLoadListener = adLoadListener;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        LogUtils.d("SplashAd.onAdShow");
        splashAd.isLoaded.set(false);
        if (adShowListener != null) {
            adShowListener.onShown(null);
        }
    }

    @Override
    public void onAdClick() {
        LogUtils.d("SplashAd.onADClicked");
        splashAd.isLoaded.set(false);
        if (adShowListener != null) {
            // With a show listener, a click is reported as onShown and removing the view is left
            // to the caller.
            adShowListener.onShown(null);
        } else {
            ((ViewGroup) splashAd.mContainer.getParent()).removeView(splashAd.mContainer);
            splashAd.vivoSplashAd.destroy();
        }
    }

    @Override
    public void onAdSkip() {
        LogUtils.d("SplashAd.onAdSkip");
        // splashAd.destroy() runs first; in the branch without a listener, vivoSplashAd.destroy()
        // is called a second time once the view is removed.
        splashAd.destroy();
        if (adShowListener != null) {
            adShowListener.onClose();
        } else {
            LogUtils.d("SplashAd.vivoSplashAd.close()");
            ((ViewGroup) splashAd.mContainer.getParent()).removeView(splashAd.mContainer);
            splashAd.vivoSplashAd.destroy();
        }
    }

    @Override
    public void onAdTimeOver() {
        LogUtils.d("SplashAd.onAdTimeOver");
        // Handled the same way as a skip.
        splashAd.destroy();
        if (adShowListener != null) {
            adShowListener.onClose();
        } else {
            LogUtils.d("SplashAd.vivoSplashAd.close()");
            ((ViewGroup) splashAd.mContainer.getParent()).removeView(splashAd.mContainer);
            splashAd.vivoSplashAd.destroy();
        }
    }

    @Override
    public void onAdReady(View view) {
        LogUtils.d("SplashAd.onAdReady");
        // Set before onLoaded so a listener that checks isLoaded() sees true.
        splashAd.isLoaded.set(true);
        if (adLoadListener != null) {
            adLoadListener.onLoaded();
        }
        splashAd.layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The view is added over the whole activity content, not into parent. Without a show
        // listener, the removal paths take mContainer out of the content again.
        splashAd.mContainer = view;
        // Uses the activity captured at load time; parent is not used for the view.
        activity.addContentView(view, splashAd.layoutParams);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtils.d("SplashAd.onAdFailed: " + vivoAdError.toString());
        // the first failure gets one retry on the current activity
        if (SplashAd.isFirst) {
            SplashAd.isFirst = false;
            // The retry targets whichever activity the tracker reports now. It waits 100 ms, then
            // loadAndShowAd adds its own 50 or 100 ms.
            Activity activityCurrent = ActivityLifecycleTracker.getCurrentActivity();
            ThreadUtils.runOnUiThreadDelayed(() -> splashAd.loadAndShowAd(activityCurrent, codeId, parent, adLoadListener, adShowListener), 100);
        } else if (adLoadListener != null) {
            // Failures after the first, including a failed retry, go to onError with the error's
            // text.
            adLoadListener.onError(vivoAdError.toString());
        }
    }
}
