/*
 * Wraps the SDK floating-icon ad behind the Ad interface and forwards its callbacks to the
 * caller's load and show listeners. Until AdSDK reports it is initialized, loadAd re-posts itself;
 * after that it builds a fresh icon ad and starts the load. The isLoaded flag turns true on ready
 * and false on show. A showAd on an unloaded ad starts one load with the last code ID and sets
 * needShow, so onAdReady shows the ad later with the parent and listener that showAd stored. A
 * click or a close destroys the ad, clears the saved parent and then reports onClose.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class IconAd implements Ad {
    private static final String TAG = "IconAd.";
    private AdParams adParams;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * Cleared at the start of each load and when the ad shows, and set only by onAdReady;
     * isLoaded() also needs vivoFloatIconAd to be non-null.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    private AdShowListener adShowListener;
    /**
     * Container from the most recent showAd; destroy() removes all of its children, even though
     * the icon itself is shown through the activity.
     */
    private ViewGroup mParent;

    /**
     * Static, so the "not init." message is logged once for all instances while they wait, until
     * some load gets past the check and re-arms it.
     */
    private static boolean isInitLogFirst = true;

    @Override
    public void loadAd(Activity activity, ViewGroup parent, final String codeId, final AdLoadListener adLoadListener) {
        try {
            // Saved in the static mCodeId before the init check, so a later unloaded showAd on any
            // instance reloads with the most recent code ID.
            mCodeId = codeId;
            if (!AdSDK.isInit()) {
                if(isInitLogFirst){
                    LogUtils.d(TAG + "not init.");
                    isInitLogFirst = false;
                }
                // Repeats the same call on the UI thread after 1000 ms, with no retry limit, until
                // the SDK is initialized.
                ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity, parent, codeId, adLoadListener), 1000);
                return;
            }
            isInitLogFirst = true;

            LogUtils.d(TAG + "load ad." + codeId);
            adParams = new AdParams.Builder(codeId).build();

            // Cleared before the new ad is created, so isLoaded() reports false for the whole load
            // even if an earlier ad was ready.
            isLoaded.set(false);
            vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, new UnifiedVivoFloatIconAdListener() {
                @Override
                public void onAdReady() {
                    LogUtils.d(TAG + "onAdReady");
                    // Set before onLoaded runs, so a listener that calls showAd from onLoaded, as
                    // loadAndShowAd does, finds the ad loaded and shows it at once.
                    isLoaded.set(true);
                    if (adLoadListener != null) {
                        adLoadListener.onLoaded();
                    }
                    // a show requested before loading finished is carried out now
                    if (needShow) {
                        needShow = false;
                        // Passes the adShowListener and mParent stored by that showAd.
                        showAd(activity, mParent, adShowListener);
                    }
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    LogUtils.d(TAG + "onAdFailed=" + vivoAdError.getMsg());
                    // lets the next unloaded showAd load again
                    loadFlag = true;
                    if (adLoadListener != null) {
                        adLoadListener.onError(vivoAdError.getMsg());
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.d(TAG + "onAdShow");
                    // A shown icon counts as used up; after this, showAd takes the reload path
                    // until another load completes.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onShown(null);
                    }

                }

                @Override
                public void onAdClick() {
                    LogUtils.d(TAG + "onAdClick");
                    // A click is handled like a close: the icon is destroyed and the parent is
                    // cleared before onClose reaches the listener.
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdClose() {
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }

                }

            });
            vivoFloatIconAd.loadAd();

        } catch (Exception e) {
            LogUtils.d(TAG + "loadAd error,e=" + e);
            // An exception re-arms the deferred load for the next unloaded showAd; the load
            // listener gets no error callback on this path.
            loadFlag = true;
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, final String codeId, final AdShowListener adShowListener) {

    }

    /**
     * Code ID from the latest loadAd, shared by all instances; the unloaded branch of showAd
     * reloads with it.
     */
    private static String mCodeId = "";
    /**
     * Static and shared across instances. It is set back to true by a showAd that finds an ad
     * loaded, or by a failed load.
     */
    private static boolean loadFlag = true;
    /**
     * Set by the unloaded branch of showAd, then cleared by onAdReady, which shows the ad in its
     * place.
     */
    private static boolean needShow = false;

    @Override
    public void showAd(Activity activity, ViewGroup parent, final AdShowListener adShowListener) {
        try {
            LogUtils.d(TAG + "showAd");
            // Parent and listener are stored before the loaded check, so a show deferred to
            // onAdReady uses the values from this call.
            mParent = parent;
            this.adShowListener = adShowListener;
            if (!isLoaded()) {
                LogUtils.d(TAG + "is unloaded");
                // Only the first unloaded showAd starts a deferred load. Later calls just return
                // until that load ends.
                if (loadFlag) {
                    loadFlag = false;
                    needShow = true;
                    loadAd(activity, parent, mCodeId, null);
                }
                return;
            } else {
                // Finding an ad loaded re-arms the deferred load for a later unloaded call.
                loadFlag = true;
            }

            // A loaded ad stays loaded and is not shown while the activity is finishing or
            // destroyed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d(TAG + "is finishing or destroyed");
                return;
            }
            LogUtils.d(TAG + "start showAd");
            if (vivoFloatIconAd != null) {
                // The SDK displays the icon on the activity; the parent is not passed to it.
                vivoFloatIconAd.showAd(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "ad show error:" + e);
        }
    }


    @Override
    public void loadAndShowAd(Activity activity, String codeId, ViewGroup parent, final AdLoadListener adLoadListener, final AdShowListener adShowListener) {
        // The wrapper forwards onLoaded and then calls showAd, which displays at once because
        // isLoaded is already true; onTimeout is dropped.
        loadAd(activity, parent, codeId, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
                showAd(activity, parent, adShowListener);
            }

            @Override
            public void onError(String error) {
                if (adLoadListener != null) {
                    adLoadListener.onError(error);
                }
            }

            @Override
            public void onTimeout() {

            }
        });
    }

    @Override
    public boolean isLoaded() {
        return vivoFloatIconAd != null && isLoaded.get();
    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void destroy() {
        // Each step is skipped when its field is null; the isLoaded flag is left unchanged.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
        if (mParent != null) {
            mParent.removeAllViews();
        }
    }
}
