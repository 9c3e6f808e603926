/*
 * Checks that ad requests made before the ad SDK has started are held back until it starts. With
 * an empty media id, initAdSDK leaves the SDK unstarted. The test then queues loads for five ad
 * types, a splash load-and-show and a fullscreen load with show, and expects no reports. Once the
 * SDK is started with a media id, all queued requests are expected to finish.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallavik.Config;
import com.gallavik.Host;
import com.gallavik.Xlab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdLoadWaitTest extends AdTestBase {
    @Test
    public void loadsWaitUntilTheAdSdkIsStarted() {
        // An empty media id keeps the SDK from starting, as the next assertion checks.
        Config.AD_MEDIA_ID = "";
        Xlab.initAdSDK(RuntimeEnvironment.getApplication());
        assertFalse(AdSDK.isInit());
        Ad[] ads = {new FullscreenVideoAd(), new IconAd(), new NativeAd(), new RewardVideoAd(), new FeedAd()};
        for (Ad ad : ads) {
            ad.loadAd(activity, parent, CODE_ID, recorder);
        }
        new SplashAd().loadAndShowAd(activity, CODE_ID, parent, recorder, recorder);
        // The true flag asks for a show once the load finishes. With a null listener, this request
        // adds no events.
        new FullscreenVideoAd().loadAd(true, activity, parent, CODE_ID, null);
        Host.idle(3);
        assertTrue(recorder.events.isEmpty());

        Config.AD_MEDIA_ID = "media-id";
        Xlab.initAdSDK(RuntimeEnvironment.getApplication());
        Host.idle(1.3);
        // Six "loaded" events: one from each of the five ads in the array and one from the splash.
        // The fullscreen request has no listener, so it adds none.
        assertEquals(6, Collections.frequency(recorder.events, "loaded"));
        assertTrue(recorder.events.contains("shown"));
        // Three children of content: the activity's parent, the splash view and the shown
        // fullscreen ad.
        assertEquals(3, content().getChildCount());
    }
}
