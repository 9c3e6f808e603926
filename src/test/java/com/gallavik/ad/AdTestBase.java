package com.gallavik.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.StaticState;
import com.gallavik.Xlab;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * An activity with a parent for the ad, the ad SDK started, and a recorder of what the ad reports.
 */
public abstract class AdTestBase {
    static final String CODE_ID = "code-id";
    Activity activity;
    FrameLayout parent;
    final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        StaticState.reset();
        Xlab.initAdSDK(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent, new ViewGroup.LayoutParams(640, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Clicks the last shown view with that text or description ("close").
     */
    void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(found.size() - 1).performClick();
    }
}
