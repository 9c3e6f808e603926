package com.gallavik.ad;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Whether the ad SDK has been started (see Xlab.initAdSDK). Every load waits for it.
 */
public class AdSDK {
    public static boolean isInit() {
        return VivoAdManager.getInstance().isInit();
    }
}
