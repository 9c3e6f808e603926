package com.vivo.mobilead.nativead;

/**
 * Stand-in for the vivo ad SDK's native (feed) load parameters (the ad service can't be had here).
 */
public class NativeAdParams {
    private final String positionId;
    private int adCount = 1;
    /**
     * Stored but never read here, so this setting changes no load.
     */
    private boolean usePrivacyAndPermission;

    private NativeAdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final NativeAdParams params;

        public Builder(String positionId) {
            params = new NativeAdParams(positionId);
        }

        public Builder setAdCount(int adCount) {
            params.adCount = adCount;
            return this;
        }

        public Builder setUsePrivacyAndPermission(boolean usePrivacyAndPermission) {
            params.usePrivacyAndPermission = usePrivacyAndPermission;
            return this;
        }

        public NativeAdParams build() {
            return params;
        }
    }
}
