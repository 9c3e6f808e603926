package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's interstitial (the ad service can't be had here): shown over the
 * activity it was made for, with a close control.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, adParams.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)),
                () -> {
                    ready = true;
                    listener.onAdReady();
                });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        VivoAdManager.showOver(activity, "插屏广告", listener::onAdClick, listener::onAdClose);
        listener.onAdShow();
    }
}
