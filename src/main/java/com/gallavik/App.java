package com.gallavik;

import android.app.Application;

import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.Utils;

/**
 * The app: hands its context to the utils and tracks its activities, whose resumes drive the start.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
