package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK's app details of a download ad (the ad service can't be had here).
 */
public class AppElement {
    private final String name;
    private final String versionName;
    private final long size;
    private final String developer;

    /**
     * @param size in KB
     */
    public AppElement(String name, String versionName, long size, String developer) {
        this.name = name;
        this.versionName = versionName;
        this.size = size;
        this.developer = developer;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getSize() {
        return size;
    }

    public String getDeveloper() {
        return developer;
    }
}
