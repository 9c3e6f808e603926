/*
 * Tests the native express ad. A shown ad replaces whatever the parent held with one centred
 * express view. Either its close button or a click on the ad closes it and empties the parent. A
 * load that fails reports the error code and message together.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavik.Host;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest extends AdTestBase {
    @Test
    public void expressViewIsCentredInTheParentAndItsCloseEmptiesIt() {
        // The view added beforehand is expected to be gone once the ad is shown.
        parent.addView(new View(activity));
        NativeAd ad = new NativeAd();
        ad.loadAd(activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, recorder);
        Host.idle(0.1);
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) parent.getChildAt(0).getLayoutParams()).gravity);
        click("close");
        Host.idle(0.1);
        assertEquals(Arrays.asList("loaded", "shown", "close"), recorder.events);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void clickClosesAndFailedLoadReportsCodeAndMessage() {
        NativeAd ad = new NativeAd();
        ad.loadAndShowAd(activity, CODE_ID, parent, recorder, recorder);
        Host.idle(0.2);
        // A click on the ad's own text closes it, just as the close button does.
        click("原生模板广告");
        Host.idle(0.1);
        assertEquals(Arrays.asList("loaded", "shown", "close"), recorder.events);
        assertEquals(0, parent.getChildCount());

        Recorder failed = new Recorder();
        ad.loadAd(activity, parent, "", failed);
        Host.idle(0.2);
        // The message joins the error code and text with a comma.
        assertEquals(Collections.singletonList("error:40210,code id is empty"), failed.events);
    }
}
