/*
 * Robolectric keeps classes loaded between tests, so their static fields would carry values from
 * one test into the next. reset() is meant to run before each test. Its first call records the
 * static fields of the listed classes. Each later call writes those recorded values back.
 */
package com.gallavik;

import com.gallavik.ad.FeedAd;
import com.gallavik.ad.FeedSplashAdHelper;
import com.gallavik.ad.IconAd;
import com.gallavik.ad.SplashAd;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.internal.ActivityTracker;
import com.gallavik.ui.SplashActivity;
import com.gallavik.utils.PermissionUtils;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Robolectric keeps classes loaded from test to test: this puts their static state back as it was
 * when first seen, so that each test starts the app afresh.
 */
public final class StaticState {
    /**
     * The classes whose static fields are recorded and put back. A class left out keeps whatever
     * values the previous test left in it.
     */
    private static final Class<?>[] CLASSES = {ActivityTracker.class, ActivityLifecycleTracker.class,
            SplashActivity.class, SplashAd.class, IconAd.class, FeedAd.class, FeedSplashAdHelper.class,
            Config.class, Constants.class, Xlab.class, XlabHelper.class, PermissionUtils.class,
            VivoAdManager.class, VivoNativeAd.class, VivoUnionSDK.class};
    /**
     * Holds each static field and its first recorded value. For an atomic field, the value stored
     * here is the Boolean or Long inside the atomic, not the atomic object itself.
     */
    private static final Map<Field, Object> FIRST = new HashMap<>();

    public static void reset() throws IllegalAccessException {
        // An empty map means this is the first call, so the fields are recorded rather than
        // restored.
        if (FIRST.isEmpty()) {
            for (Class<?> type : CLASSES) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        Object value = field.get(null);
                        // An atomic's inner value is copied out here. Storing the atomic itself
                        // would store a reference that later tests change. For example, an
                        // AtomicBoolean holding false is recorded as false, so after a test sets
                        // it to true, the next reset sets it back to false.
                        FIRST.put(field, value instanceof AtomicBoolean ? (Object) ((AtomicBoolean) value).get()
                                : value instanceof AtomicLong ? (Object) ((AtomicLong) value).get() : value);
                    }
                }
            }
            // On the first call the fields already hold their first values, so nothing needs to be
            // written back.
            return;
        }
        for (Map.Entry<Field, Object> entry : FIRST.entrySet()) {
            Field field = entry.getKey();
            Object value = field.get(null);
            // An atomic field is restored through its own set(). The field keeps the same atomic
            // object, so code holding a reference to that object sees the reset value.
            if (value instanceof AtomicBoolean) {
                ((AtomicBoolean) value).set((Boolean) entry.getValue());
            } else if (value instanceof AtomicLong) {
                ((AtomicLong) value).set((Long) entry.getValue());
            } else if (!Modifier.isFinal(field.getModifiers())) {
                // Only a non-final, non-atomic field is reassigned; any other final field keeps
                // its value.
                field.set(null, entry.getValue());
            }
        }
    }
}
