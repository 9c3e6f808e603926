/*
 * Tests the float icon ad, which is shown as an extra child of content. Closing the icon removes
 * it and also empties the parent. A show made before the ad has loaded starts a load with the last
 * code id and shows the icon when that load ends. After a failed load, a later show starts a new
 * load.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.gallavik.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IconAdTest extends AdTestBase {
    @Test
    public void floatIconIsShownAndItsCloseEmptiesTheParent() {
        // A child is put in the parent beforehand so the test can check that the close empties the
        // parent.
        parent.addView(new View(activity));
        IconAd ad = new IconAd();
        ad.loadAd(activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, recorder);
        assertEquals(2, content().getChildCount());
        click("close");
        assertEquals(Arrays.asList("loaded", "shown", "close"), recorder.events);
        assertEquals(1, content().getChildCount());
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void clickClosesAndShowingUnloadedLoadsOnceWithTheLastCodeId() {
        IconAd ad = new IconAd();
        ad.loadAndShowAd(activity, CODE_ID, parent, recorder, recorder);
        Host.idle(0.2);
        ad.showAd(activity, parent, recorder);
        // Two shows on the consumed ad are expected to start one load and show a single further
        // icon. That gives one more "shown" event and three children in content.
        ad.showAd(activity, parent, recorder);
        Host.idle(0.2);
        assertEquals(Arrays.asList("loaded", "shown", "shown"), recorder.events);
        assertEquals(3, content().getChildCount());

        // Clicking an icon by its text closes it, taking one child out of content.
        click("图标");
        assertEquals("close", recorder.events.get(3));
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void showingUnloadedReportsToItsListenerAndLoadsAgainAfterAFailedLoad() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Removing the active network makes the following load fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        IconAd ad = new IconAd();
        ad.loadAd(activity, parent, CODE_ID, null);
        Host.idle(0.2);
        // This show, made while offline after the failed load, reports nothing. The show made
        // after the network returns loads again and reports a single "shown".
        ad.showAd(activity, parent, recorder);
        Host.idle(0.2);
        shadowOf(cm).setActiveNetworkInfo(online);
        ad.showAd(activity, parent, recorder);
        Host.idle(0.2);
        assertEquals(Collections.singletonList("shown"), recorder.events);
    }
}
