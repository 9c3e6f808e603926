/*
 * Robolectric tests of the start flow from the launcher activity to the game activity: the privacy
 * dialog, the storage request when an OBB is present, the splash ad with its retry and per-channel
 * timeouts, the feed splash, and the offline tips. Each test resets the shared static state, then
 * picks a path by changing Config, Constants or stored preferences. It drives the main looper
 * through Host and checks the logs, dialogs, started activities and SDK state.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavik.ad.AdSDK;
import com.gallavik.ad.SplashAd;
import com.gallavik.ui.SplashActivity;
import com.gallavik.utils.SPUtils;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Several tests reassign Config and Constants, and these statics outlive a test, so the
        // shared state is reset before each one.
        StaticState.reset();
    }

    /**
     * Clicks a button on the latest dialog, here the privacy agreement, then runs the queued
     * main-thread work so its effects can be checked.
     */
    private static void tapAgreement(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        // Removes the active network, so NetCheckUtil.checkNet returns false; the offline tests
        // expect splash loads to fail and the network tips to appear.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherShowsPrivacyAgreement() {
        Host.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.privacy_title), shadowOf(dialog).getTitle());
    }

    @Test
    public void firstStartGoesFromAgreementThroughSplashAdAndSignInToTheGame() throws Exception {
        // Follows a whole first start: agreement, SDK start, the splash ad shown with no activity
        // started, then sign-in and the game launch once the ad closes.
        SplashActivity splash = Host.launch().get();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        // Agreeing marks later starts as no longer the first.
        assertFalse(SPUtils.getBoolean("is_first", true));
        assertTrue(AdSDK.isInit());
        Host.idle(1);
        assertTrue(Host.logged("AD_SPLASH_07_LOAD_SUCCESS"));
        assertTrue(Host.logged("Splash AD shown"));
        // While the splash ad is up nothing has been started, so the game waits for the ad.
        assertNull(shadowOf(app).peekNextStartedActivity());

        UnityPlayerActivity game = Host.runUntil(UnityPlayerActivity.class, 10);
        assertNotNull(game);
        assertTrue(Host.logged("Splash AD close"));
        assertTrue(Constants.PREF_IS_LOGIN_END);
        // The splash finished after PREF_IS_GOTO_GAME was set, which is why SplashActivity.finish
        // raised the game-over flag.
        assertTrue(splash.isFinishing());
        assertTrue(SplashActivity.SPLASH_ACTIVITY_IS_GAMEOVER);

        // the game's first resume reports it and preloads a reward video and an interstitial
        Host.idle(3);
        assertTrue(Host.logged("SDK_ENTER_GAME"));
        assertTrue(Xlab.rewardVideoAd.isLoaded());
        assertTrue(Xlab.fullscreenVideoAd.isLoaded());
        // Counts the activity-name reports so far, to compare after a second start.
        long names = ShadowLog.getLogs().stream().filter(log -> log.msg.contains("SDK_ACTIVITY_NAME")).count();

        // a later start (a new process) does not ask again
        StaticState.reset();
        // An unchanged dialog count shows the stored agreement skipped the dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Host.launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 10));
        // The second start must add at least two more activity-name reports.
        assertTrue(ShadowLog.getLogs().stream().filter(log -> log.msg.contains("SDK_ACTIVITY_NAME")).count() >= names + 2);
    }

    @Test
    public void gameWithObbAsksForStorageBeforeStartingTheSdks() throws Exception {
        // Gives the emulated device external storage, so getObbDir returns a folder.
        ShadowEnvironment.addExternalDir("sdcard");
        File obbDir = app.getObbDir();
        obbDir.mkdirs();
        // One byte is enough: checkObb needs any .obb file, and checkObbEnd needs a readable file
        // longer than zero.
        Files.write(new File(obbDir, "main.1.jalnera.demo.obb").toPath(), new byte[]{1});
        SplashActivity splash = Host.launch().get();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        // Index 1: storage is the second permission in the request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[1]);
        // The ad SDK does not start until the permission answer arrives.
        assertFalse(AdSDK.isInit());
        // The answer is delivered by hand through the activity, which forwards it to
        // PermissionUtils; both permissions are granted.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[0], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AdSDK.isInit());
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 10));
    }

    @Test
    public void disagreeingQuitsWithoutStartingAnything() throws Exception {
        SplashActivity splash = Host.launch().get();
        tapAgreement(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        // Runs longer than the splash timeouts used in the other tests, so no delayed path opens
        // the game.
        assertNull(Host.runUntil(UnityPlayerActivity.class, 20));
        assertFalse(AdSDK.isInit());
        // The channel SDK does not start without consent.
        assertFalse(Host.logged("PromoSDK.init"));
    }

    @Test
    public void withoutSplashIdTheGameStartsAfterTwoSeconds() throws Exception {
        // An unusable splash ID takes the no-ad path, which waits a fixed two seconds.
        Config.AD_ID_SPLASH = "x";
        Host.launch();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        // At 1.9 seconds the wait has not ended, so sign-in has not been checked yet.
        Host.idle(1.9);
        assertFalse(Host.logged("checkLogin"));
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 3));
        assertFalse(Host.logged("SplashAd.loadAndShowAd"));
    }

    @Test
    public void openTypeOneGoesToTheGameWithoutLoadingASplash() throws Exception {
        // Open type 1 skips the splash ad entirely.
        Constants.APP_OPEN_TYPE = 1;
        Host.launch();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 3));
        assertFalse(Host.logged("SplashAd.loadAndShowAd"));
    }

    @Test
    public void failedSplashLoadIsRetriedOnceThenTheGameStarts() throws Exception {
        // With no network both splash loads fail, the first one and its single retry.
        offline();
        Host.launch();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 10));
        // The retry flag has been used up, and the two failure logs show exactly one retry.
        assertFalse(SplashAd.isFirst);
        assertEquals(2, ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("SplashAd.onAdFailed")).count());
        assertTrue(Host.logged("AD_SPLASH_08_LOAD_FAIL"));
    }

    @Test
    public void otherChannelGoesToTheGameWhenTheSplashTimesOut() throws Exception {
        // Another channel with an empty media ID. The agreement is stored in advance, so no dialog
        // appears.
        Config.CHANNEL = "oppo_oppo";
        Config.AD_CHANNEL = "oppo";
        Config.AD_MEDIA_ID = "";
        SPUtils.put("privacy_agreed", true);
        Host.launch();
        // At 11.9 seconds nothing has been started yet; the game has to follow within the next
        // second.
        Host.idle(11.9);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(Host.logged("SDK_ENTER_TIME,AD_PARA_MSG=10"));
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 1));
        assertTrue(Host.logged("Splash timeout"));
        assertFalse(Host.logged("checkLogin"));
    }

    @Test
    public void toponGoesToTheGameOnceTheSplashCounterPassesThirteen() throws Exception {
        // On this channel the start waits on a splash counter, and the game name first points at a
        // missing class.
        Config.CHANNEL = "topon_oppo";
        Config.AD_CHANNEL = "topon";
        Config.AD_MEDIA_ID = "";
        Config.UNITY_ACTIVITY_NAME = "com.unity3d.player.Missing";
        SPUtils.put("privacy_agreed", true);
        Host.launch();
        // After 13 seconds the launch attempt has failed on the missing class and logged it.
        Host.idle(13);
        // the timeout's launch found no game; by the next tick it is there
        assertTrue(Host.logged("gotoGame error"));
        // Restoring the real name lets the next counter tick, 14, open the game.
        Config.UNITY_ACTIVITY_NAME = UnityPlayerActivity.class.getName();
        assertNotNull(Host.runUntil(UnityPlayerActivity.class, 2));
        assertTrue(Host.logged("topon timeout goto game,14"));
    }

    @Test
    public void feedSplashShowsAFeedAdOverTheGame() throws Exception {
        // Written straight into the "xlab" file that SPUtils reads; a value of 1 turns the feed
        // splash on.
        app.getSharedPreferences("xlab", Context.MODE_PRIVATE).edit().putInt("is_show_feed_splash", 1).commit();
        SplashActivity splash = Host.launch().get();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        UnityPlayerActivity game = Host.runUntil(UnityPlayerActivity.class, 2);
        assertNotNull(game);
        assertTrue(splash.isFinishing());
        Host.idle(1);
        FrameLayout content = game.findViewById(android.R.id.content);
        // Two children: the game's own view plus the layer added by FeedSplashAdHelper.
        assertEquals(2, content.getChildCount());
        FrameLayout layer = (FrameLayout) content.getChildAt(1);
        View container = layer.getChildAt(0);
        // The feed splash container sits at the bottom, centred horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // The container holds the ad SDK's native ad view.
        assertTrue(((FrameLayout) container).getChildAt(0) instanceof VivoNativeAdContainer);
        // Tapping the close icon removes the layer, leaving one child.
        container.findViewById(R.id.closeIv).performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void offlineGameShowsTheNetworkTipsWithoutStacking() throws Exception {
        // An empty splash ID on the other channel while offline, so the game opens quickly and
        // then checks the network.
        Config.CHANNEL = "oppo_oppo";
        Config.AD_CHANNEL = "oppo";
        Config.AD_ID_SPLASH = "";
        offline();
        Host.launch();
        tapAgreement(DialogInterface.BUTTON_POSITIVE);
        UnityPlayerActivity game = Host.runUntil(UnityPlayerActivity.class, 3);
        // Dialog count before the tips; it must grow by exactly one, even across ten more seconds
        // of checks.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Host.idle(5);
        assertEquals("网络异常，请重新检查网络！", ShadowToast.getTextOfLatestToast());
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示：", shadowOf(tips).getTitle());
        Host.idle(10);
        // Repeated network checks do not stack a second tips dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // The positive button opens a second dialog, whose negative button finishes the game
        // activity.
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0.1);
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0.1);
        assertTrue(game.isFinishing());
    }
}
