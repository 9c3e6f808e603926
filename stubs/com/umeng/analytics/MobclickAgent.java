package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics events (its AAR is served, but its classes fail the JVM's
 * verifier): an event of a started analytics is written to the log, where the real one sends it.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, (Map<String, String>) null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        if (UMConfigure.isInit()) {
            Log.i("MobclickAgent", "event " + eventId + (params == null ? "" : " " + params));
        }
    }
}
