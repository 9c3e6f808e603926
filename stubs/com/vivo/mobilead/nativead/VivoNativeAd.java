package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native (feed) ad (the ad service can't be had here). A load serves
 * what setServedAds set (a test's call), else large-image download ads made from its parameters.
 */
public class VivoNativeAd {
    private static List<NativeResponse> servedAds;
    private final Activity activity;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public static void setServedAds(List<NativeResponse> ads) {
        servedAds = ads;
    }

    public void loadAd() {
        VivoAdManager.load(activity, params.getPositionId(),
                (code, msg) -> listener.onNoAD(new AdError(code, msg)),
                () -> {
                    // No request reaches the ad service: every load returns the same setServedAds
                    // list, with each ad's listener reassigned, or else freshly made large-image
                    // ads.
                    List<NativeResponse> ads = servedAds != null ? servedAds : largeImageAds();
                    for (NativeResponse ad : ads) {
                        ad.listener = listener;
                    }
                    listener.onADLoaded(ads);
                });
    }

    private List<NativeResponse> largeImageAds() {
        List<NativeResponse> ads = new ArrayList<>();
        for (int i = 0; i < params.getAdCount(); i++) {
            NativeResponse ad = new NativeResponse();
            ad.materialMode = 2;
            ad.adType = 2;
            ad.title = "Ad " + params.getPositionId() + " #" + (i + 1);
            ad.imgUrl.add("android.resource://android/drawable/ic_menu_gallery");
            ad.imgDimensions = new int[]{1280, 720};
            ad.iconUrl = "android.resource://android/drawable/sym_def_app_icon";
            ad.appMiitInfo = new AppElement(ad.title, "1.0", 20480, "Developer of " + params.getPositionId());
            ads.add(ad);
        }
        return ads;
    }
}
