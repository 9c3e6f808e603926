/*
 * Loads an SDK native express ad and places the returned view, centered, in a container that the
 * caller supplies. Until AdSDK reports it is initialized, loadAd re-posts itself every second;
 * after that it creates the ad, and onAdReady stores the view and marks it loaded. showAd acts
 * only on a loaded ad: it attaches a media listener, empties the parent and adds the view with
 * WRAP_CONTENT size and center gravity. Showing marks the ad as used. A click or a close destroys
 * the view and empties the parent on the UI thread, then reports onClose. loadAndShowAd shows the
 * ad from inside its load callback.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeAd implements Ad {
    private static final String TAG = "NativeAd.";
    private UnifiedVivoNativeExpressAd mNativeExpressAd;
    /**
     * View delivered by the latest onAdReady; showAd adds it to the parent and destroy() destroys
     * it.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Set true by onAdReady and false by onAdShow; loadAd leaves it unchanged.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    private AdShowListener adShowListener;
    /**
     * Container from the latest showAd, stored even when nothing gets shown, so destroy() clears
     * the most recent one.
     */
    private ViewGroup mParent;
    /**
     * Static, so all instances share the one-time "not init." log until some load gets past the
     * check.
     */
    private static boolean isInitLogFirst = true;
    /**
     * Written only by mediaListener: true on play, false on pause.
     */
    private boolean isPlaying = false;

    @Override
    public void loadAd(Activity activity, ViewGroup parent, final String codeId, final AdLoadListener adLoadListener) {
        try {
            if (!AdSDK.isInit()) {
                if(isInitLogFirst){
                    LogUtils.d(TAG + "not init.");
                    isInitLogFirst = false;
                }
                // Posts the same call again after 1000 ms, with no retry limit, until the SDK is
                // initialized.
                ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity, parent, codeId, adLoadListener), 1000);
                return;
            }
            isInitLogFirst = true;

            LogUtils.d(TAG + "load ad." + codeId);
            AdParams.Builder adParamsBuilder = new AdParams.Builder(codeId);
            adParamsBuilder.setNativeExpressWidth(320);
            mNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParamsBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
                @Override
                public void onAdReady(VivoNativeExpressView view) {
                    LogUtils.d(TAG + "onAdReady");
                    // The view is stored before the flag and onLoaded, so a showAd made from
                    // onLoaded finds both.
                    nativeExpressView = view;
                    isLoaded.set(true);
                    if (adLoadListener != null) {
                        adLoadListener.onLoaded();
                    }
                }

                @Override
                public void onAdClick(VivoNativeExpressView view) {
                    LogUtils.d(TAG + "onAdClick");
                    // A click is handled like a close: the view is destroyed and the parent
                    // emptied before onClose.
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdShow(VivoNativeExpressView view) {
                    LogUtils.d(TAG + "onAdShow");
                    // Marks the ad as used, so isLoaded() returns false and showAd does nothing
                    // until another onAdReady.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onShown(null);
                    }

                }

                 @Override
                public void onAdClose(VivoNativeExpressView view) {
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    LogUtils.d(TAG + "onAdFailed=" + vivoAdError.getCode() + "," + vivoAdError.getMsg());
                    if (adLoadListener != null) {
                        // The error text reaches the listener as code and message joined by a
                        // comma.
                        adLoadListener.onError(vivoAdError.getCode() + "," + vivoAdError.getMsg());
                    }
                }
            });
            mNativeExpressAd.loadAd();

        } catch (Exception e) {
            // Exceptions are only logged; the load listener gets no onError here.
            LogUtils.d(TAG + "loadAd error,e=" + e);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener) {
        // The four-argument showAd does not use its code ID, so the value passed here has no
        // effect.
        showAd(activity, parent, "", adShowListener);
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, String codeId, AdShowListener adShowListener) {
        try {
            LogUtils.d(TAG + "showAd");
            // The parent is stored before the loaded check; an unloaded call still changes which
            // container destroy() later empties.
            mParent = parent;
            if (!isLoaded()) {
                LogUtils.d(TAG + "is unloaded");
                return;
            }

            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d(TAG + "is finishing or destroyed");
                return;
            }
            LogUtils.d(TAG + "start showAd");
            // The listener is replaced only when the ad is about to show, so an unloaded call
            // keeps the earlier listener.
            this.adShowListener = adShowListener;
            if (nativeExpressView != null) {
                // The playback callbacks are what keep isPlaying up to date.
                nativeExpressView.setMediaListener(mediaListener);
                // The parent is emptied first so the ad view is its only child.
                mParent.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                mParent.addView(nativeExpressView, layoutParams);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "ad show error:" + e);
        }
    }

    /**
     * One listener per NativeAd, attached again on each show; only pause and play change state,
     * and the other callbacks just log.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            LogUtils.d(TAG+"onVideoStart");
        }

        @Override
        public void onVideoPause() {
            LogUtils.d(TAG+"onVideoPause");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            LogUtils.d(TAG+"onVideoPlay");
            isPlaying = true;
        }

        @Override
        public void onVideoCompletion() {
            LogUtils.d(TAG+"onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            LogUtils.d(TAG+"onVideoError");
        }

        @Override
        public void onVideoCached() {
            LogUtils.d(TAG+"onVideoCached");
        }
    };

    @Override
    public void loadAndShowAd(Activity activity, String codeId, ViewGroup parent, final AdLoadListener adLoadListener, final AdShowListener adShowListener) {
            // Wrapping the listener lets a successful load go straight to showAd, which finds
            // isLoaded already true; onTimeout is dropped.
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
        // True only after loadAd has created an ad and between that ad's onAdReady and onAdShow.
        return mNativeExpressAd != null && isLoaded.get();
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
        // Runs through ThreadUtils.runOnUiThread because it touches views. Each step has its own
        // try, so an exception while destroying the view still lets the parent be emptied.
        ThreadUtils.runOnUiThread(() -> {
            try{
            if (nativeExpressView != null){
                nativeExpressView.destroy();
            }
            }catch (Exception e){
                LogUtils.d(TAG + "destroy,nativeExpressView.exception=" + e);
            }
            try {
                if (mParent != null) {
                    mParent.removeAllViews();
                }
            }catch (Exception e){
                LogUtils.d(TAG + "destroy,mParent.exception=" + e);
            }
        });
    }
}
