package com.gallavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gallavik.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Robolectric as the app's host: opens the launcher activity and, while the looper runs, each
 * activity the app starts, as Android would.
 */
public final class Host {
    public static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    public static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * Whether the app logged a line with the text.
     */
    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * Runs the main looper second by second until an activity of the given class is opened, at
     * most the given seconds; returns it, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T runUntil(Class<T> type, int seconds) throws ClassNotFoundException {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> opened = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(opened, started).setup().get();
                if (type.isInstance(activity)) {
                    return (T) activity;
                }
            }
        }
        return null;
    }
}
