package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native (feed) callbacks (the ad service can't be had here).
 */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> nativeResponses);

    void onNoAD(AdError error);

    void onClick(NativeResponse nativeResponse);

    void onAdShow(NativeResponse nativeResponse);
}
