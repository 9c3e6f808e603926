package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK's native express view (the ad service can't be had here): reports
 * its show when attached, and its click and close, until destroyed.
 */
public class VivoNativeExpressView extends FrameLayout {
    private UnifiedVivoNativeExpressAdListener listener;
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context, int widthDp, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        int width = (int) (widthDp * context.getResources().getDisplayMetrics().density);
        addView(VivoAdManager.adView(context, "原生模板广告", () -> {
            if (this.listener != null) {
                this.listener.onAdClick(this);
            }
        }, () -> {
            if (this.listener != null) {
                this.listener.onAdClose(this);
            }
        }), new LayoutParams(width, width / 2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    /**
     * Stored but never called here, so no video events come from this view.
     */
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
        removeAllViews();
    }
}
