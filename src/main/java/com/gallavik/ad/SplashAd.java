/*
 * Starts an SDK splash ad after a short delay on the UI thread, with FETCH_TIME_OUT as the fetch
 * timeout. Until AdSDK reports it is initialized, the delayed task posts the whole call again each
 * second. After that it creates the ad with a SplashAdListener that holds this object and the
 * caller's arguments, and that listener sets isLoaded, attaches the view and reports to the
 * listeners. loadAd and both showAd overloads are empty, so loadAndShowAd is the entry point.
 * vivoSplashAd, isLoaded, mContainer and layoutParams are package-visible so SplashAdListener can
 * set them.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAd implements Ad {
    private static final String TAG = "SplashAd.";
    UnifiedVivoSplashAd vivoSplashAd;
    final AtomicBoolean isLoaded = new AtomicBoolean();
    private AdParams adParams;

    private static final int FETCH_TIME_OUT = 3000;

    /**
     * Static and public; SplashAdListener clears it on the first failure, so across all instances
     * only one failure gets a retry.
     */
    public static boolean isFirst = true;
    private static String APP_TITLE = "HEYTAP广告联盟";
    private static String APP_DESC = "让天下没有难做的广告";

    @Override
    public void loadAd(Activity activity, ViewGroup parent, String codeId, AdLoadListener adLoadListener) {
    }

    View mContainer;
    FrameLayout.LayoutParams layoutParams;

    @Override
    public void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener) {
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, final String codeId, final AdShowListener adShowListener) {
    }

    @Override
    public void loadAndShowAd(final Activity activity, final String codeId, final ViewGroup parent, final AdLoadListener adLoadListener, final AdShowListener adShowListener) {
        // The delay is 50 ms without a show listener and 100 ms with one; it changes only when the
        // task runs.
        int delay = 50;
        if (adShowListener == null) {
            delay = 50;
        } else {
            delay = 100;
        }
        ThreadUtils.runOnUiThreadDelayed(() -> {
            try {
                LogUtils.d(TAG + "loadAndShowAd");
                if (!AdSDK.isInit()) {
                    LogUtils.d(TAG + "is not init");
                    // The retry runs all of loadAndShowAd again, so each attempt waits its own
                    // delay too: about 1050 ms between checks without a show listener, or 1100 ms
                    // with one.
                    ThreadUtils.runOnUiThreadDelayed(() -> loadAndShowAd(activity, codeId, parent, adLoadListener, adShowListener), 1000);
                    return;
                }
                APP_TITLE = AppUtils.getAppName();
                APP_DESC = AppUtils.getAppName();
                AdParams.Builder adParamsBuilder = new AdParams.Builder(codeId);
                adParamsBuilder.setFetchTimeout(FETCH_TIME_OUT);
                adParamsBuilder.setSplashOrientation(1);
                adParams = adParamsBuilder.build();
                // A new listener for each attempt, holding these arguments so that its failure
                // retry can pass them on unchanged.
                final SplashAdListener splashAdListener = new SplashAdListener(SplashAd.this, adShowListener, codeId, parent, adLoadListener, activity);
                vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
                vivoSplashAd.loadAd();
            }catch (final Exception e){
                LogUtils.d(TAG + "error,e=" + e);
                if(adLoadListener!=null){
                    adLoadListener.onError(e.toString());
                }
            }
        }, delay);

    }

    @Override
    public void destroy() {
        // Releases only the SDK ad; mContainer stays in the activity content.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
    }

    @Override
    public boolean isLoaded() {
        // True from onAdReady until onAdShow or onAdClick clears the flag.
        return vivoSplashAd != null && isLoaded.get();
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
}
