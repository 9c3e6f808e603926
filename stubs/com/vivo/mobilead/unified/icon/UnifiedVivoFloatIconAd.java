package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's float icon (the ad service can't be had here): an icon over the
 * activity with a close control; destroy removes it.
 */
public class UnifiedVivoFloatIconAd {
    private static final int ICON_SIZE = 160;
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean ready;
    private FrameLayout icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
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
        icon = VivoAdManager.adView(activity, "图标", listener::onAdClick, listener::onAdClose);
        // No icon image is fetched: the icon is a 160-pixel square text panel at the right edge of
        // the activity.
        activity.addContentView(icon, new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        VivoAdManager.remove(icon);
        icon = null;
    }
}
