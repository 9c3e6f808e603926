/*
 * Holds an ad's data only as assigned to its public fields by VivoNativeAd or a test, with no
 * request to the ad service; registerView adds plain text labels for the bound privacy and logo
 * positions.
 */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AppElement;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one ad of the vivo ad SDK's native (feed) load (the ad service can't be had here).
 * Its fields are what it serves; registerView makes the container and the button report the click,
 * and the container its impression once attached.
 */
public class NativeResponse {
    /** 2, 6 large image; 4 video, 5 vertical video */
    public int materialMode;
    /** 1 web page, 2 download, 8 no button */
    public int adType;
    public String title;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = {0, 0};
    public String iconUrl;
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    /** 0 not installed, 1 installed */
    public int appStatus;
    public AppElement appMiitInfo;
    /** Set by the load that serves it. */
    public NativeAdListener listener;
    private FrameLayout.LayoutParams privacyParams;
    private FrameLayout.LayoutParams logoParams;
    private boolean shown;

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public AppElement getAppMiitInfo() {
        return appMiitInfo;
    }

    public void bindPrivacyView(FrameLayout.LayoutParams params) {
        privacyParams = params;
    }

    public void bindLogoView(FrameLayout.LayoutParams params) {
        logoParams = params;
    }

    public void registerView(VivoNativeAdContainer container, View button) {
        if (privacyParams != null) {
            container.addView(label(container, "隐私与权限"), privacyParams);
        }
        if (logoParams != null) {
            container.addView(label(container, "vivo广告"), logoParams);
        }
        View.OnClickListener click = v -> listener.onClick(this);
        container.setOnClickListener(click);
        if (button != null) {
            button.setOnClickListener(click);
        }
        if (container.isAttachedToWindow()) {
            impression();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    impression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * The video view is ignored here: nothing plays in it and no video callbacks come from it.
     */
    public void registerView(VivoNativeAdContainer container, View button, NativeVideoView videoView) {
        registerView(container, button);
    }

    private void impression() {
        if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    private static TextView label(View container, String text) {
        TextView label = new TextView(container.getContext());
        label.setText(text);
        return label;
    }
}
