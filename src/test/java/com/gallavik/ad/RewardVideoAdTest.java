/*
 * Tests the reward video ad. Showing it adds a view to content and logs a watch event. The reward
 * is reported only once enough idle time has passed, and closing the ad removes its view.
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

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest extends AdTestBase {
    @Test
    public void rewardVideoRewardsWhenItsPlayTimeEnds() {
        RewardVideoAd ad = new RewardVideoAd();
        ad.loadAd(activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, recorder);
        assertEquals(2, content().getChildCount());
        // Showing writes this event to the log.
        assertTrue(Host.logged("SDK_WATCH_APP_AD"));
        click("激励视频");
        // After 14.9 of idle time there is still no reward. The next 0.1, bringing the total to
        // 15, triggers it, reported before the close.
        Host.idle(14.9);
        assertEquals(Arrays.asList("loaded", "shown"), recorder.events);
        Host.idle(0.1);
        click("close");
        assertEquals(Arrays.asList("loaded", "shown", "rewarded", "close"), recorder.events);
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void onlyLoadAndTheThreeArgumentShowDoAnythingAndEachLoadStartsUnready() {
        RewardVideoAd ad = new RewardVideoAd();
        // None of these three calls reports anything to the recorder: a show before any load, a
        // load-and-show, and the four-argument show.
        ad.showAd(activity, parent, recorder);
        ad.loadAndShowAd(activity, CODE_ID, parent, recorder, recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, CODE_ID, recorder);
        assertTrue(recorder.events.isEmpty());

        ad.loadAd(activity, parent, CODE_ID, null);
        Host.idle(0.2);
        // A second load right after the first leaves the ad not loaded, and nothing is shown into
        // content.
        ad.loadAd(activity, parent, CODE_ID, null);
        assertFalse(ad.isLoaded());
        assertEquals(1, content().getChildCount());
    }
}
