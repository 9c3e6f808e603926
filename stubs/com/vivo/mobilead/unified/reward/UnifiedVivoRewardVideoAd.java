package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's reward video (the ad service can't be had here): shown over the
 * activity, it verifies the reward when its play time ends.
 */
public class UnifiedVivoRewardVideoAd {
    private static final long PLAY_TIME = 15000;
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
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

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        FrameLayout video = VivoAdManager.showOver(activity, "激励视频", listener::onAdClick, listener::onAdClose);
        listener.onAdShow();
        // The reward is verified after a fixed 15 s on screen, with no video played, unless the
        // close control removed the view first.
        VivoAdManager.post(() -> {
            if (video.getParent() != null) {
                listener.onRewardVerify();
            }
        }, PLAY_TIME);
    }
}
