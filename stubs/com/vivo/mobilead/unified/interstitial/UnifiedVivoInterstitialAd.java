package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
        FrameLayout[] ad = new FrameLayout[1];
        ad[0] = VivoAdManager.adView(activity, "插屏广告", listener::onAdClick, () -> {
            VivoAdManager.remove(ad[0]);
            listener.onAdClose();
        });
        activity.addContentView(ad[0], new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}
