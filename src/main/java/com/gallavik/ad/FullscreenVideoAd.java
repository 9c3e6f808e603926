/*
 * Loads and shows a vivo unified interstitial ad through the AdLoadListener and AdShowListener
 * callbacks. loadAd waits for AdSDK init, clears isLoaded, and builds a new
 * UnifiedVivoInterstitialAd. That ad's listener marks it ready, can show it at once, and clears
 * the flag when it is shown. showAd works only after that ready callback: it checks isLoaded and
 * then the activity's state before asking the SDK to show. A close from the SDK runs destroy and
 * then the show listener's onClose.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class FullscreenVideoAd implements Ad {

    /**
     * Stored by showAd and read by the SDK callbacks, so show and close events that arrive before
     * any showAd call go nowhere.
     */
    private AdShowListener adShowListener;
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    private UnifiedVivoInterstitialAd mInterstitialVideoAd;
    private final static String
            TAG = "FullscreenVideoAd.";
    /**
     * Static and shared by every instance; it limits the not-init log to once per waiting period.
     */
    private static boolean isInitLogFirst = true;

    @Override
    public void loadAd(Activity activity, ViewGroup parent, String adCode, AdLoadListener adLoadListener) {
        loadAd(false, activity, parent, adCode, adLoadListener);
    }

    /**
     * Each call replaces the held ad object; any exception while building or loading is only
     * logged, and no listener hears of it.
     */
    public void loadAd(boolean showAfterLoaded, Activity activity, ViewGroup parent, String adCode, AdLoadListener adLoadListener) {
        try {
            if (!AdSDK.isInit()) {
                if (isInitLogFirst) {
                    LogUtils.d(TAG + "not init.");
                    isInitLogFirst = false;
                }
                // Retries every 1000 ms until AdSDK reports init, keeping showAfterLoaded.
                ThreadUtils.runOnUiThreadDelayed(() -> loadAd(showAfterLoaded, activity, parent, adCode, adLoadListener), 1000);
                return;
            }
            isInitLogFirst = true;
            LogUtils.d(TAG + "start load ad." + adCode);
            AdParams.Builder builder = new AdParams.Builder(adCode);
            BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");//设置浅跳回信息
            builder.setBackUrlInfo(info);
            adParams = builder.build();
            // Cleared before the new request, so isLoaded stays false until this ad reports ready.
            isLoaded.set(false);
            mInterstitialVideoAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    LogUtils.d(TAG + "onAdReady");
                    isLoaded.set(true);
                    if (adLoadListener != null) {
                        adLoadListener.onLoaded();
                    }
                    // With showAfterLoaded the ad shows straight from the ready callback, skipping
                    // showAd's checks and its listener assignment.
                    if (showAfterLoaded)
                        mInterstitialVideoAd.showAd();
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // A failed load leaves isLoaded false, as the load set it.
                    LogUtils.d(TAG + "onAdFailed,e=" + vivoAdError.toString());
                    if (adLoadListener != null) {
                        adLoadListener.onError(vivoAdError.getMsg());
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.d(TAG + "onAdShow");
                    // Showing consumes the ad, so a second showAd reports "is unloaded" until the
                    // next load.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onShown(null);
                    }
                }

                @Override
                public void onAdClose() {
                    LogUtils.d(TAG + "onAdClose");
                    // destroy only logs, so the ad object remains, and onClose still follows.
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtils.d(TAG + "onAdClick");
                }
            });
            mInterstitialVideoAd.loadAd();
        } catch (Exception e) {
            LogUtils.d(TAG + "loadAd error,e=" + e);
        }
    }

    /**
     * Keeps the params built by the most recent load.
     */
    private AdParams adParams;


    @Override
    public void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener) {
        showAd(activity, parent, "", adShowListener);
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, String activityName, AdShowListener adShowListener) {
        try {
            LogUtils.d(TAG + "showAd");
            this.adShowListener = adShowListener;

            // Load state is checked before activity state, so an unloaded ad on a finishing
            // activity reports "is unloaded".
            if (!isLoaded()) {
                LogUtils.d(TAG + "is unloaded");
                adShowListener.onError("is unloaded");
                return;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d(TAG + "is finishing or destroyed");
                adShowListener.onError("is finishing or destroyed");
                return;
            }

            LogUtils.d(TAG + "start showAd");
            if (mInterstitialVideoAd != null)
                mInterstitialVideoAd.showAd();
            else {
                LogUtils.d(TAG + "ad is null");
                adShowListener.onError("ad is null");
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "ad show error:" + e);
            adShowListener.onError("ad show error," + e.getMessage());
        }
    }


    @Override
    public void loadAndShowAd(Activity activity, String adCode, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Loads without auto-show and calls showAd from the wrapper's onLoaded; onTimeout is
        // ignored.
        loadAd(activity, parent, adCode, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null)
                    adLoadListener.onLoaded();
                showAd(activity, parent, adShowListener);
            }

            @Override
            public void onError(String msg) {
                if (adLoadListener != null)
                    adLoadListener.onError(msg);
            }

            @Override
            public void onTimeout() {

            }
        });
    }

    @Override
    public boolean isLoaded() {

        // Needs both an ad object and the ready flag, so it reads false before the first load and
        // after each show.
        return mInterstitialVideoAd != null && isLoaded.get();
    }


    @Override
    public void destroy() {
        LogUtils.e(TAG + "destroy");
    }


    @Override
    public void bindLoadListener(Activity act, AdLoadListener adLoadListener) {


    }

    @Override
    public void bindShowListener(Activity act, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity act, AdShowListener adShowListener){

    }

    public static void adEvent(String name){}
}
