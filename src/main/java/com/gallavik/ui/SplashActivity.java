package com.gallavik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.gallavik.Constants;
import com.gallavik.utils.PermissionUtils;

/**
 * The launcher screen. Its resume starts the start-up (see ActivityTracker).
 */
public class SplashActivity extends Activity {
    /** True once the splash has handed over to the game for good. */
    public static boolean SPLASH_ACTIVITY_IS_GAMEOVER = false;
    private static SplashActivity instance;

    /**
     * The live splash activity, or null.
     */
    public static SplashActivity getSplashActivity() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(new FrameLayout(this));
    }

    @Override
    public void finish() {
        if (Constants.PREF_IS_GOTO_GAME) {
            SPLASH_ACTIVITY_IS_GAMEOVER = true;
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
