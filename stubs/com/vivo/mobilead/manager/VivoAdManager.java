package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

/**
 * Stand-in for the vivo ad SDK (an ad service that can't be had here): its manager, which the app
 * starts with its media id, and what the stand-in's ad classes share: loads that answer on the main
 * looper, and the plain views of shown ads.
 */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static final long LOAD_TIME = 100;
    private static String mediaId = "";

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        VivoAdManager.mediaId = mediaId == null ? "" : mediaId;
    }

    public boolean isInit() {
        return !mediaId.isEmpty();
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * A load: fails with a code and a message when the code id is empty or no network is
     * connected; otherwise the ad is ready.
     */
    public static void load(Context context, String codeId, BiConsumer<Integer, String> onFailed, Runnable onReady) {
        post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (codeId == null || codeId.isEmpty()) {
                onFailed.accept(40210, "code id is empty");
            } else if (network == null || !network.isConnected()) {
                onFailed.accept(40211, "network is not connected");
            } else {
                onReady.run();
            }
        }, LOAD_TIME);
    }

    /**
     * A shown ad: a click area with its text, and a close control (child 1, described "close").
     */
    public static FrameLayout adView(Context context, String text, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText(text);
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(0xFF1565C0);
        body.setOnClickListener(v -> onClick.run());
        ad.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFF424242);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> onClose.run());
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }

    /**
     * A shown ad over the whole activity; its close control removes it.
     */
    public static FrameLayout showOver(Activity activity, String text, Runnable onClick, Runnable onClose) {
        FrameLayout[] ad = new FrameLayout[1];
        ad[0] = adView(activity, text, onClick, () -> {
            remove(ad[0]);
            onClose.run();
        });
        activity.addContentView(ad[0], new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ad[0];
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
