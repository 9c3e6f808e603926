/*
 * Asks for privacy consent once and remembers the answer. If the stored flag is set, the callback
 * runs at once. Otherwise a dialog that cannot be cancelled opens on the current activity: agree
 * stores the flag and runs the callback, and disagree finishes that activity without running it.
 */
package com.gallavik.internal;

import android.app.Activity;
import android.app.AlertDialog;

import com.gallavik.R;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;

/**
 * The privacy agreement: asked once, on the current activity; disagreeing quits.
 */
public class PrivacyAgreement {
    private static final String TAG = "PrivacyAgreement.";
    private static final String KEY_AGREED = "privacy_agreed";

    public static void showPrivacyAgreement(Runnable onAgreed) {
        if (SPUtils.getBoolean(KEY_AGREED, false)) {
            onAgreed.run();
            return;
        }
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        // Builds the dialog on whatever activity is current, so a resumed activity is needed at
        // this point.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_content)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    LogUtils.d(TAG + "agree");
                    SPUtils.put(KEY_AGREED, true);
                    onAgreed.run();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> {
                    LogUtils.d(TAG + "disagree, quit");
                    activity.finish();
                })
                .show();
    }
}
