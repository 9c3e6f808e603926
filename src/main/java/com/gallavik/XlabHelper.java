/*
 * Sends custom analytics events through Umeng's MobclickAgent, and logs each one first. The
 * package-private context is set by Xlab.initEvent; while it is null, events are only logged.
 */
package com.gallavik;

import android.content.Context;

import com.gallavik.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom analytics events, sent to Umeng once Xlab.initEvent has run and logged always.
 */
public class XlabHelper {
    private static final String TAG = "XlabHelper.";
    static Context context;

    public static void onEventCustom(String event) {
        LogUtils.d(TAG + "onEventCustom " + event);
        if (context != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void onEventCustom(String event, String key, String value) {
        LogUtils.d(TAG + "onEventCustom " + event + "," + key + "=" + value);
        if (context != null) {
            // A map with one entry, so this overload carries a single key-value pair per event.
            Map<String, String> params = new HashMap<>();
            params.put(key, value);
            MobclickAgent.onEvent(context, event, params);
        }
    }
}
