package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK's back-link settings (the ad service can't be had here).
 */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
