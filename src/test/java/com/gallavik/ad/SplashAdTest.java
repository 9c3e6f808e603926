/*
 * A splash shown without a show listener is still removed from content when its skip button is
 * clicked.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;

import com.gallavik.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends AdTestBase {
    @Test
    public void splashWithoutShowListenerTakesItsViewAwayWhenSkipped() {
        new SplashAd().loadAndShowAd(activity, CODE_ID, parent, recorder, null);
        Host.idle(0.3);
        assertEquals(2, content().getChildCount());
        click("skip");
        assertEquals(1, content().getChildCount());
    }
}
