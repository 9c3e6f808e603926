/*
 * The common contract for the ad wrappers: load by slot ID into an optional parent view, show with
 * listeners, or do both in one call, then destroy. isLoaded lets a caller check whether a preload
 * has finished.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The surface every ad wrapper offers the game.
 */
public interface Ad {
    void loadAd(Activity activity, ViewGroup parent, String codeId, AdLoadListener adLoadListener);

    void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener);

    void showAd(Activity activity, ViewGroup parent, String codeId, AdShowListener adShowListener);

    void loadAndShowAd(Activity activity, String codeId, ViewGroup parent, AdLoadListener adLoadListener, AdShowListener adShowListener);

    void destroy();

    boolean isLoaded();

    void bindLoadListener(Activity activity, AdLoadListener adLoadListener);

    void bindShowListener(Activity activity, AdShowListener adShowListener);

    void bindDislikeListener(Activity activity, AdShowListener adShowListener);
}
