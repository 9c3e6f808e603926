/*
 * Loads and plays an SDK rewarded video, and passes its ready, show, close, failure and reward
 * events to the caller's listeners. Until AdSDK reports it is initialized, loadAd re-posts itself
 * each second; after that it creates a fresh ad with isLoaded cleared, and onAdReady sets the
 * flag. showAd plays only a loaded ad and stores the show listener first. Each show also calls
 * PromoSDK.onWatchAppAd, and the reward reaches the caller through onRewardVerify as onRewarded.
 * The code-ID showAd and loadAndShowAd only log, so callers load first and then use the
 * three-argument showAd.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.gallavik.promo.PromoSDK;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoAd implements Ad {
    private static final String TAG = "RewardVideoAd.";
    private static int AdLoadCd = 3000;
    private static long AdLoadLastTime;
    private static boolean isFirstLoad = true;
    private static boolean isFirstShowFrequentlyLog = true;
    private UnifiedVivoRewardVideoAd vivoVideoAd;
    private AdParams adParams;
    /**
     * Set only by onAdReady; cleared at load start and on show, click, close and failure.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    /**
     * Stored by showAd just before playback; the show, close and reward callbacks report to it.
     */
    private AdShowListener adShowListener;

    private static boolean isInitLogFirst = true;

    @Override
    public void loadAd(Activity activity, ViewGroup parent, final String codeId, final AdLoadListener adLoadListener) {
        if (!AdSDK.isInit()) {
            if(isInitLogFirst){
                LogUtils.d(TAG + "not init.");
                isInitLogFirst = false;
            }
            // Repeats the same call on the UI thread after 1000 ms, with no retry limit, until the
            // SDK is initialized.
            ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity, parent, codeId, adLoadListener), 1000);
            return;
        }
        isInitLogFirst = true;

        LogUtils.d(TAG + "loadAd");
        adParams = new AdParams.Builder(codeId).build();
        // Cleared before the new ad object replaces the old one, so a ready state from an earlier
        // ad is not counted.
        isLoaded.set(false);
        vivoVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                LogUtils.d(TAG + "onAdReady");
                isLoaded.set(true);
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }

            }

            @Override
            public void onAdShow() {
                LogUtils.d(TAG + "onAdShow");
                isLoaded.set(false);
                if (adShowListener != null) {
                    adShowListener.onShown(null);
                }
                // Runs on every show, after the listener has been told.
                PromoSDK.onWatchAppAd();
            }

            @Override
            public void onAdClick() {
                LogUtils.d(TAG + "onAdClick");
                // A click also marks the ad as used, so showAd will not play it again.
                isLoaded.set(false);
            }

            @Override
            public void onAdClose() {
                LogUtils.d(TAG + "onAdClosed");
                isLoaded.set(false);
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtils.d(TAG + "onAdFailed,vivoAdError=" + vivoAdError.toString());
                isLoaded.set(false);
                if (adLoadListener != null) {
                    adLoadListener.onError(vivoAdError.toString());
                }
            }

            @Override
            public void onRewardVerify() {
                LogUtils.d(TAG + "onRewardVerify");

                // Without a show listener the reward is only logged.
                if (adShowListener != null) {
                    adShowListener.onRewarded();
                }
            }
        });
        vivoVideoAd.loadAd();

    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener) {
        LogUtils.d(TAG + "showAd");
        // An unloaded call returns without storing the listener and without starting a load.
        if (!isLoaded()) {
            LogUtils.d(TAG + "showAd,isLoaded return");
            return;
        }
        this.adShowListener = adShowListener;
        if (vivoVideoAd != null)
        {
            vivoVideoAd.showAd(activity);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, String codeId, AdShowListener adShowListener) {
        LogUtils.d(TAG + "showAd mean null");
    }

    @Override
    public void loadAndShowAd(Activity activity, String codeId, ViewGroup parent, final AdLoadListener adLoadListener, final AdShowListener adShowListener) {
        LogUtils.d(TAG + "loadAndShowAd mean null");
    }

    @Override
    public boolean isLoaded() {
        return vivoVideoAd != null && isLoaded.get();
    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void destroy() {
        // Only logs; vivoVideoAd and isLoaded are left unchanged.
        LogUtils.d(TAG + "destroy");
    }
}
