/*
 * Tests how a feed ad builds and lays out its view for each kind of response the native ad SDK
 * serves. Each test loads an ad, waits, shows it into the parent and then reads the view added
 * last. VivoNativeAd.setServedAds decides which response the next load receives. Without a call to
 * it, the default response is titled from the code id. Recorder events check which listener calls
 * happen and in what order.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavik.R;
import com.gallavik.Host;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest extends AdTestBase {

    /**
     * Loads and shows the ad, waiting after each step so the callbacks run. It returns the
     * parent's last child, which is the view the show added.
     */
    private View loadAndShow(FeedAd feedAd) {
        feedAd.loadAd(activity, parent, CODE_ID, recorder);
        Host.idle(0.2);
        feedAd.showAd(activity, parent, recorder);
        Host.idle(0.2);
        return parent.getChildAt(parent.getChildCount() - 1);
    }

    /**
     * Makes the given response the only one served, then loads and shows a new feed ad with it.
     */
    private View show(NativeResponse response) {
        VivoNativeAd.setServedAds(Collections.singletonList(response));
        return loadAndShow(new FeedAd());
    }

    /**
     * Builds a response with the given material mode and ad type, titled by its type. Its image is
     * 1280 by 720.
     */
    private static NativeResponse ad(int materialMode, int adType) {
        NativeResponse response = new NativeResponse();
        response.materialMode = materialMode;
        response.adType = adType;
        response.title = "title " + adType;
        response.imgDimensions = new int[]{1280, 720};
        return response;
    }

    private static String text(View adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }

    @Test
    public void largeImageAdIsShownInTheParentAndReportsShownAndClose() {
        FeedAd feedAd = new FeedAd();
        View adView = loadAndShow(feedAd);
        assertTrue(adView instanceof VivoNativeAdContainer);
        // The default served response takes its title from the code id and a counter. This is the
        // first ad loaded in this test.
        assertEquals("Ad code-id #1", text(adView, R.id.tv_app_title));
        assertEquals(View.GONE, adView.findViewById(R.id.tv_title).getVisibility());
        assertEquals("点击安装", text(adView, R.id.btn_install));
        assertEquals("广告", text(adView, R.id.tv_ad_mark_text));
        // 360 is the parent's 640 width scaled by 720/1280, the image's height-to-width ratio.
        assertEquals(360, adView.findViewById(R.id.iv_image).getLayoutParams().height);
        // a download ad: its publisher block over the image
        ViewGroup image = adView.findViewById(R.id.iv_Container);
        // The second child of the image container holds the download publisher line, made of name,
        // version and size.
        assertEquals("Ad code-id #1 V1.0 20MB", ((TextView) ((ViewGroup) image.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("loaded", "shown"), recorder.events);
        // Showing consumes the loaded ad.
        assertFalse(feedAd.isLoaded());

        adView.findViewById(R.id.closeIv).performClick();
        assertEquals(Arrays.asList("loaded", "shown", "close"), recorder.events);
        adView.findViewById(R.id.btn_install).performClick();
        // After the close, a click on the install button is expected to add a fourth event,
        // another close.
        assertEquals("close", recorder.events.get(3));
    }

    @Test
    public void titleButtonAndMarkFollowTheAd() {
        // Material mode 2 with ad type 1 shows the title and hides the app info block.
        View page = show(ad(2, 1));
        assertEquals("title 1", text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.ll_app_info).getVisibility());

        // Material mode 6 with ad type 8 hides the install button.
        assertEquals(View.GONE, show(ad(6, 8)).findViewById(R.id.btn_install).getVisibility());

        NativeResponse installed = ad(2, 3);
        // An app status of 1 changes the button text, and the ad tag fills the mark text.
        installed.appStatus = 1;
        installed.adTag = "tag";
        View installedView = show(installed);
        assertEquals("立即打开", text(installedView, R.id.btn_install));
        assertEquals("tag", text(installedView, R.id.tv_ad_mark_text));

        NativeResponse other = ad(2, 3);
        // An app status of 4 gives a third button text. Without a tag, the mark text falls back to
        // adMarkText.
        other.appStatus = 4;
        other.adMarkText = "mark";
        View otherView = show(other);
        assertEquals("查看详情", text(otherView, R.id.btn_install));
        assertEquals("mark", text(otherView, R.id.tv_ad_mark_text));

        NativeResponse logo = ad(2, 3);
        // A logo bitmap replaces the text mark: the logo image is shown and the mark text is
        // hidden.
        logo.adLogo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        View logoView = show(logo);
        assertEquals(View.VISIBLE, logoView.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, logoView.findViewById(R.id.tv_ad_mark_text).getVisibility());
    }

    @Test
    public void closeIconDoesNotCloseWhenTheSwitchIsOn() {
        // With this preference set, the close icon must not report a close.
        com.gallavik.utils.SPUtils.put("is_close_to_down_5", true);
        View adView = loadAndShow(new FeedAd());
        adView.findViewById(R.id.closeIv).performClick();
        assertFalse(recorder.events.contains("close"));
    }

    @Test
    public void planCUsesTheBannerLayoutAndPlanDTheInterstitialOne() {
        FeedAd feedAd = new FeedAd();
        feedAd.setType(FeedAd.TYPE_FEED_SPECIAL_AD_PLAN_C);
        View banner = loadAndShow(feedAd);
        // Plan C uses a fixed, positive width for the image container. Plan D, on the same
        // instance, uses MATCH_PARENT.
        assertTrue(banner.findViewById(R.id.iv_Container).getLayoutParams().width > 0);
        feedAd.setType(FeedAd.TYPE_FEED_SPECIAL_AD_PLAN_D);
        View interstitial = loadAndShow(feedAd);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, interstitial.findViewById(R.id.iv_Container).getLayoutParams().width);
    }

    @Test
    public void videoAdsPlayInTheViewOfTheirOrientation() {
        // Material mode 4 plays in the landscape video view, while mode 5 plays in the vertical
        // one.
        View landscape = show(ad(4, 2));
        assertEquals(View.VISIBLE, landscape.findViewById(R.id.nvv_video).getVisibility());
        assertEquals(View.GONE, landscape.findViewById(R.id.nvv_video_vertical).getVisibility());
        assertEquals("title 2", text(landscape, R.id.tv_title));
        assertTrue(Host.logged("FeedAd.onVideoPlay"));
        assertTrue(recorder.events.contains("shown"));
        // For a video ad, the install button also reports a close.
        landscape.findViewById(R.id.btn_install).performClick();
        assertTrue(recorder.events.contains("close"));

        View vertical = show(ad(5, 2));
        assertEquals(View.VISIBLE, vertical.findViewById(R.id.nvv_video_vertical).getVisibility());
    }

    @Test
    public void otherMaterialModeIsAnError() {
        FeedAd feedAd = new FeedAd();
        // Material mode 3 has no layout. The load still reports "loaded", but the show reports an
        // error and adds nothing to the parent.
        VivoNativeAd.setServedAds(Collections.singletonList(ad(3, 2)));
        loadAndShow(feedAd);
        assertEquals(Arrays.asList("loaded", "error:not have type"), recorder.events);
        assertFalse(feedAd.isLoaded());
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void planBShowsTheFloatIconAndLeavesOtherFeedAdsAlone() {
        FeedAd feed = new FeedAd();
        // This ad is loaded with no listener and is not shown until later. That lets the test
        // check that showing plan B leaves it usable.
        feed.loadAd(activity, parent, CODE_ID, null);
        FeedAd feedAd = new FeedAd();
        feedAd.setType(FeedAd.TYPE_FEED_SPECIAL_AD_PLAN_B);
        loadAndShow(feedAd);
        assertEquals(Arrays.asList("loaded", "shown"), recorder.events);
        // Plan B adds its float icon to content beside the parent, giving two children.
        assertEquals(2, content().getChildCount());

        feed.showAd(activity, parent, recorder);
        assertTrue(parent.getChildAt(0) instanceof VivoNativeAdContainer);
    }

    @Test
    public void errorsReachTheListeners() {
        FeedAd feedAd = new FeedAd();
        // Showing before any load reports an error.
        feedAd.showAd(activity, parent, recorder);
        assertTrue(recorder.events.get(0).startsWith("error:"));

        feedAd.loadAd(activity, parent, "", recorder);
        Host.idle(0.2);
        assertEquals("error:40210,code id is empty", recorder.events.get(1));

        Recorder both = new Recorder();
        // Even though the same recorder serves as both listeners, the empty code id is reported
        // only once.
        feedAd.loadAndShowAd(activity, "", parent, both, both);
        Host.idle(0.2);
        assertEquals(Collections.singletonList("error:40210,code id is empty"), both.events);

        feedAd.loadAndShowAd(activity, CODE_ID, parent, both, both);
        Host.idle(0.2);
        // The failed call added the first event, so this call's events start at index 1.
        assertEquals(Arrays.asList("loaded", "shown"), both.events.subList(1, 3));
        assertNotNull(parent.getChildAt(0));

        // Once the activity is finishing, a show reports an error instead of adding a view.
        activity.finish();
        feedAd.showAd(activity, parent, recorder);
        assertEquals("error:activity is finishing", recorder.events.get(2));
    }
}
