package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's splash ad (the ad service can't be had here). The ready view
 * reports its show once attached, counts down from 5 s to time-over, and has a skip control.
 */
public class UnifiedVivoSplashAd {
    private static final int COUNT_DOWN = 5;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private boolean destroyed;
    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void loadAd() {
        VivoAdManager.load(activity, adParams.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)),
                () -> {
                    if (!destroyed) {
                        listener.onAdReady(splashView());
                    }
                });
    }

    private View splashView() {
        FrameLayout view = VivoAdManager.adView(activity, "开屏广告", listener::onAdClick, () -> end(true));
        TextView skip = (TextView) view.getChildAt(1);
        skip.setContentDescription("skip");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow();
                countDown(skip, COUNT_DOWN);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private void countDown(TextView skip, int seconds) {
        if (ended || destroyed) {
            return;
        }
        if (seconds == 0) {
            end(false);
            return;
        }
        skip.setText("跳过 " + seconds);
        VivoAdManager.post(() -> countDown(skip, seconds - 1), 1000);
    }

    private void end(boolean skipped) {
        if (ended || destroyed) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    /**
     * Only sets a flag here: later ready callbacks and the countdown stop, but a view already
     * shown stays where the app placed it.
     */
    public void destroy() {
        destroyed = true;
    }
}
