/*
 * Tests the fullscreen video ad. A loaded ad is shown as an extra child of the activity's content,
 * and its close button takes that child away again. Shows are refused without a load or a live
 * activity. Loading with the show flag displays the ad once it has loaded.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallavik.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoAdTest extends AdTestBase {
    @Test
    public void interstitialIsShownOverTheActivityAndCloses() {
        FullscreenVideoAd ad = new FullscreenVideoAd();
        ad.loadAd(activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        assertTrue(ad.isLoaded());
        ad.showAd(activity, parent, recorder);
        // The ad view goes into content beside the parent, not inside the parent.
        assertEquals(2, content().getChildCount());
        assertFalse(ad.isLoaded());
        click("close");
        assertEquals(Arrays.asList("loaded", "shown", "close"), recorder.events);
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void showingNeedsALoadAndALiveActivity() {
        FullscreenVideoAd ad = new FullscreenVideoAd();
        // Three refusals in order: a show before any load, a load with an empty code id, and a
        // show after that failed load. The earlier load with a null listener succeeded, but the
        // failed load leaves the ad unloaded again.
        ad.showAd(activity, parent, recorder);
        ad.loadAd(activity, parent, CODE_ID, null);
        Host.idle(0.2);
        ad.loadAd(activity, parent, "", recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, recorder);
        assertEquals(Arrays.asList("error:is unloaded", "error:code id is empty", "error:is unloaded"), recorder.events);

        ad.loadAd(activity, parent, CODE_ID, null);
        Host.idle(0.2);
        // Even with a completed load, a finishing activity refuses the show.
        activity.finish();
        ad.showAd(activity, parent, recorder);
        assertEquals("error:is finishing or destroyed", recorder.events.get(3));
    }

    @Test
    public void loadCanShowOnceLoaded() {
        // With the show flag but no show listener, only "loaded" reaches the recorder. The ad is
        // still shown.
        new FullscreenVideoAd().loadAd(true, activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        Recorder loadAndShow = new Recorder();
        new FullscreenVideoAd().loadAndShowAd(activity, CODE_ID, parent, loadAndShow, loadAndShow);
        Host.idle(0.2);
        assertEquals(Collections.singletonList("loaded"), recorder.events);
        assertEquals(Arrays.asList("loaded", "shown"), loadAndShow.events);
        // Content holds the parent plus one view from each of the two shown ads.
        assertEquals(3, content().getChildCount());
    }
}
