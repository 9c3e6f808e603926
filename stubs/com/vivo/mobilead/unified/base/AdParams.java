package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's load parameters (the ad service can't be had here).
 */
public class AdParams {
    private final String positionId;
    /**
     * Fetch timeout, splash orientation and back-link info are stored but never read here, so they
     * change no load.
     */
    private int fetchTimeout;
    private int splashOrientation;
    private int nativeExpressWidth;
    private BackUrlInfo backUrlInfo;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public Builder setNativeExpressWidth(int nativeExpressWidth) {
            params.nativeExpressWidth = nativeExpressWidth;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
