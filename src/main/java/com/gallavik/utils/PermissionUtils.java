/*
 * Runtime permission requests with a single pending callback. request asks only for permissions
 * not yet granted, under a fixed request code. The asking activity must forward
 * onRequestPermissionsResult here, as SplashActivity does, or the callback never fires. A new
 * request replaces an unanswered callback.
 */
package com.gallavik.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static final int REQUEST_CODE = 1001;
    /**
     * Set by request and cleared once the answer arrives.
     */
    private static Callback pendingCallback;

    public interface Callback {
        void onResult(boolean granted);
    }

    /**
     * Asks for the permissions not yet granted; with none to ask, calls back at once.
     */
    public static void request(Activity activity, String[] permissions, Callback callback) {
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            callback.onResult(true);
            return;
        }
        pendingCallback = callback;
        activity.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * The user's answer, handed on by the asking activity's onRequestPermissionsResult.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Ignores other request codes and any answer that arrives with no request pending, so a
        // repeated delivery does nothing.
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        // Every result must be granted; an empty array yields true.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Cleared before the call, so the callback can start a new request.
        Callback callback = pendingCallback;
        pendingCallback = null;
        callback.onResult(granted);
    }
}
