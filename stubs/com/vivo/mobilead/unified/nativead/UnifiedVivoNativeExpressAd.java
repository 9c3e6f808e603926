package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's native express ad (the ad service can't be had here): a load
 * hands over a ready VivoNativeExpressView.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, adParams.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)),
                () -> listener.onAdReady(new VivoNativeExpressView(activity, adParams.getNativeExpressWidth(), listener)));
    }
}
