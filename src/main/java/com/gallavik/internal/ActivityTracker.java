/*
 * Drives app start-up from the splash screen to the game activity. onActivityResumed catches the
 * first resume of the splash activity and shows the privacy agreement. Only after its permission
 * callback does the code initialise the SDKs and call loadAd, which waits for OBB data and then
 * runs loadSplashAd. Every ad outcome, the adTimeOut fallback in checkIsGoEnd and the no-ad paths
 * lead to launch, which waits on login, schedules the recurring network check and hands off to
 * gotoGame. All state is static and shared across these steps, and isGOEnd and enterGameFirst
 * record that the hand-off has happened.
 */
package com.gallavik.internal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gallavik.Config;
import com.gallavik.Constants;
import com.gallavik.Xlab;
import com.gallavik.XlabHelper;
import com.gallavik.ad.AdLoadListener;
import com.gallavik.ad.AdShowListener;
import com.gallavik.ad.AdUtils;
import com.gallavik.ad.FeedSplashAdHelper;
import com.gallavik.ad.SplashAd;
import com.gallavik.auth.Auth;
import com.gallavik.backstage.backstageControlMean;
import com.gallavik.game.GameSDK;
import com.gallavik.promo.PromoSDK;
import com.gallavik.ui.SplashActivity;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.NetCheckUtil;
import com.gallavik.utils.PermissionUtils;
import com.gallavik.utils.SPUtils;
import com.gallavik.utils.ThreadUtils;
import com.gallavik.utils.TimeUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 管理第一个SplashActivity
 */
public class ActivityTracker {
    private static final String TAG = "ActivityTracker.";
    private static Activity mActivity;
    /**
     * True from the splash load call until onLoaded, onError or onTimeout, so a second
     * loadSplashAd during a pending load returns early.
     */
    private static final AtomicBoolean mAdLoading = new AtomicBoolean();
    /**
     * Hash of the splash instance last handled; a repeated resume of that same instance, for
     * example after a system dialog closes, returns before the agreement is shown again.
     */
    private static final AtomicLong currentActivityHashCode = new AtomicLong(0);

    /**
     * Set only in the permission result callback; checkIsInSplash does nothing while it is false.
     */
    public static boolean isHavePrivacy = false;
    private static boolean isInit = false;
    private static boolean isLogin = false;
    /**
     * Cleared on the first resume of the game activity; clearing it also stops the checkIsInSplash
     * polling chain.
     */
    public static boolean enterGameFirst = true;

    private static long SplashActivityFirstTime = 0;
    private static long GameActivityFirstTime = 0;

    /**
     * Starts at -2 so the first counted pass of checkIsInSplash reports 0, and each later pass
     * adds 2, matching the 2000 ms poll interval in seconds.
     */
    private static int checkIsInSplashNum = -2;
    /**
     * One-shot guard so the polling timeout path in checkIsInSplash tries to enter the game at
     * most once.
     */
    private static boolean timeoutGotoGame = false;

    /**
     * Milliseconds; used as the delay of the checkIsGoEnd fallback and, divided by 1000, as the
     * seconds threshold in checkIsInSplash.
     */
    private static long adTimeOut = 12000;
    private static boolean isFirstLogin = true;
    private static int checkLoginMax = 5;
    private static int checkLoginNum = 0;

    /**
     * Becomes true once launch, the ad-network splash activity or the feed splash has taken over,
     * which turns the checkIsGoEnd fallback into a log-only call.
     */
    private static boolean isGOEnd = false;

    /**
     * Keeps network dialogs from stacking; reset when the user answers the dialog or when
     * checkNetAlways sees a different foreground activity.
     */
    private static boolean isShowingDialog = false;
    /**
     * Last activity name seen by checkNetAlways; a change resets isShowingDialog.
     */
    private static String netCheckActivityName = "xxx";
    private static boolean isFirstGotoGame = true;

    public static void onActivityResumed(Activity activity) {
        String launcherActivityName = "com.gallavik.ui.SplashActivity";
        String nowActivityName = activity.getClass().getName();
        String gameName = AppUtils.getUnityActivityName();
        boolean isGameActivity = false;
        // Only the splash activity class starts the privacy and ad flow; any other activity falls
        // through to the game check and the name event.
        if (nowActivityName.equals(launcherActivityName)) {
            if (currentActivityHashCode.get() == activity.hashCode()) {
                return;
            }
            LogUtils.d(TAG + "Show agreement");
            currentActivityHashCode.set(activity.hashCode());

            SplashActivityFirstTime = System.currentTimeMillis();

            ThreadUtils.runOnUiThreadDelayed(() -> XlabHelper.onEventCustom("SDK_ENTER_SPLASH", "AD_PARA_MSG", gameName), 2100);

            //显示协议
            showPrivacyAgreement(activity);
            checkIsInSplash(activity);
        }
        if (nowActivityName.equals(gameName)) {
            isGameActivity = true;
        }
        // The time from splash to game, in whole seconds, picks the delay of the enter-game event:
        // a game resume 5.4 s after the splash gives iTime 5 and a 1 ms delay, while 1.8 s gives
        // iTime 1 and 2100 ms; with no recorded splash, iTime is 0.
        if (isGameActivity && enterGameFirst) {
            enterGameFirst = false;
            GameActivityFirstTime = System.currentTimeMillis();
            int iTime = SplashActivityFirstTime == 0 ? 0 : (int) ((GameActivityFirstTime - SplashActivityFirstTime) / 1000);
            int dTime = iTime > 2 ? 1 : 2100;
            LogUtils.d(TAG + "iTime=" + iTime + ",dTime=" + dTime);
            ThreadUtils.runOnUiThreadDelayed(() -> XlabHelper.onEventCustom("SDK_ENTER_GAME", "AD_PARA_MSG", iTime+""), dTime);

            // Xlab.cacheAd runs once, on that first game resume.
            Xlab.cacheAd();
        }
        // Reached on every resume except the early return for a repeated splash instance.
        XlabHelper.onEventCustom("SDK_ACTIVITY_NAME", "AD_PARA_MSG", nowActivityName);
    }

    /**
     * Polling watchdog that reschedules itself every 2000 ms while the game is not yet entered,
     * the privacy callback has run and the counter is below 60, giving at most 31 passes. If
     * isHavePrivacy is false when it is called, the chain ends without rescheduling. With
     * adTimeOut at 12000 the threshold is 12 + 1 = 13, so the pass that reaches 14 (the eighth,
     * about 14 s in) may force gotoGame, but only for the ad channel checked below.
     */
    private static void checkIsInSplash(Activity activity) {
        if (enterGameFirst && checkIsInSplashNum < 60 && isHavePrivacy) {
            // Channels whose name contains this value skip the watchdog; the same check excludes
            // them from checkIsGoEnd and sends them through checkLogin.
            if (Config.CHANNEL.contains("vivo")) {
                return;
            }
            checkIsInSplashNum += 2;
            XlabHelper.onEventCustom("SDK_ENTER_TIME", "AD_PARA_MSG", checkIsInSplashNum + "");
            ThreadUtils.runOnUiThreadDelayed(() -> {
                checkIsInSplash(activity);
            }, 2000);
            LogUtils.d(TAG + "checkIsInSplash " + checkIsInSplashNum);
            if (checkIsInSplashNum > adTimeOut / 1000 + 1) {
                if (!timeoutGotoGame) {
                    timeoutGotoGame = true;
                    if (AppUtils.isThisAdChannel("topon")) {
                        if (enterGameFirst && !SplashActivity.SPLASH_ACTIVITY_IS_GAMEOVER) {
                            XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "topon timeout goto game," + checkIsInSplashNum);
                            gotoGame(activity, AppUtils.getUnityActivityName());
                        }
                    }
                }
            }
        }
    }

    /**
     * The agreement callback chooses permissions, and all initialisation then runs inside the
     * permission result callback.
     */
    private static void showPrivacyAgreement(Activity activity) {
        PrivacyAgreement.showPrivacyAgreement(() -> {
            LogUtils.d(TAG + "Agreement privacy");
            ThreadUtils.runOnUiThreadDelayed(() -> XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "Agreement privacy"), 2100);
            //申请权限
            String[] permissions = new String[]{};
            // Permissions are chosen only on the very first run, and the flag is written before
            // the request. Later runs pass an empty array but still go through the same request
            // and callback.
            boolean isFirst = SPUtils.getBoolean("is_first", true);
            LogUtils.d(TAG + "Show Permission is " + isFirst);
            if (isFirst) {
                SPUtils.put("is_first", false);
                // When doNotRequestLocationPermission holds, an OBB build asks for the two storage
                // permissions and otherwise isOpenHuiFeng selects a five-entry list; every other
                // case asks for nothing.
                if (PromoSDK.doNotRequestLocationPermission()) {
                    if (GameSDK.checkObb()) {
                        LogUtils.d(TAG + "Request permission");
                        permissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        };
                    } else {
                        LogUtils.d(TAG + "Permission is null");
                        if (Constants.isOpenHuiFeng) {
                            permissions = new String[]{
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.ACCESS_WIFI_STATE,
                                    Manifest.permission.INTERNET,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            };
                        } else {
                            permissions = new String[]{};
                        }
                    }
                } else {
                    permissions = new String[]{};
                }
                LogUtils.d(TAG + "permissions=" + permissions.toString());

            }
            PermissionUtils.request(activity, permissions, result -> {
                LogUtils.d(TAG + "onRequestPermissionsResult");
                // Order matters: isHavePrivacy enables the splash watchdog, the SDKs are
                // initialised before loadAd, and isInit is set last.
                isHavePrivacy = true;
                //初始化
                PromoSDK.init(activity.getApplicationContext());
                Xlab.initUmeng(activity.getApplicationContext());
                Xlab.initAdSDK(activity.getApplicationContext());
                Xlab.initEvent(activity.getApplicationContext());

                Auth.init(activity.getApplicationContext());

                saveDebugId(activity);

                GameSDK.init(activity.getApplicationContext());

                //加载广告
                loadAd(activity);

                isInit = true;
            });
        });
    }

    private static void saveDebugId(Activity activity) {
        String ANDROID_ID = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        SPUtils.put("debugId", ANDROID_ID);
        LogUtils.d(true, TAG + "androidId=" + ANDROID_ID);
    }

    /**
     * When OBB data is in use, either reported by GameSDK.checkObb or forced by Config.USE_OBB,
     * the splash waits. Each call that finds checkObbEnd false reschedules itself one second
     * later, and the first call that finds it ready goes on to loadSplashAd.
     */
    private static void loadAd(Activity activity) {
        boolean isObbEnd = false;
        if (GameSDK.checkObb() || Config.USE_OBB.contains("true")) {
            if (GameSDK.checkObbEnd()) {
                isObbEnd = true;
            } else {
                // OBB 未就绪，1秒后重试
                LogUtils.d(TAG + "Obb is not ready");
                ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity), 1000);
            }
        } else {
            isObbEnd = true;
        }
        if (isObbEnd) {
            loadSplashAd(activity);
        }
    }

    /**
     * Routes are tried in order: no splash at all, no splash ad, the ad-network splash activity,
     * the feed splash, and then the ordinary splash ad, whose load failure, timeout, show error or
     * close each call launch.
     */
    private static void loadSplashAd(Activity activity) {
        LogUtils.d(TAG + "Show splash AD");
        try {
            // APP_OPEN_TYPE 1 skips every splash and launches on the next UI-thread turn.
            if (Constants.APP_OPEN_TYPE == 1) {
                LogUtils.d(TAG + "不需要开屏，直接进入游戏");
                ThreadUtils.runOnUiThreadDelayed(() -> launch(activity), 1);
                return;
            }
            boolean isNeedSplash = canShowSplashAd();
            // An ad id of zero or one character counts as unset, so the splash is skipped even
            // when canShowSplashAd allows it.
            if (Config.AD_ID_SPLASH.length() <= 1) {
                isNeedSplash = false;
            }
            if (!isNeedSplash) {
                LogUtils.d(TAG + "不需要开屏，2秒后进入游戏");
                ThreadUtils.runOnUiThreadDelayed(() -> XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "Not splash ad"), 2100);
                // Launch is deferred 2000 ms, and the event is sent 100 ms after it.
                ThreadUtils.runOnUiThreadDelayed(() -> launch(activity), 2000);
                return;
            }
            LogUtils.d(TAG + "Splash count down " + adTimeOut);
            //超时兜底机制
            ThreadUtils.runOnUiThreadDelayed(() -> checkIsGoEnd(activity), adTimeOut);

            boolean isGotoAdSplash = isGotoAdActivity(activity);
            if (isGotoAdSplash) {
                LogUtils.d(TAG + "goto ad splash activity");
                XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "Use ad splash activity");
                isGOEnd = true;
                activity.finish();
                return;
            }

            // A stored value of 1 replaces the ordinary splash with a feed ad shown at the bottom
            // centre 100 ms later, targeting the game activity.
            int isNeedFeedSplash = SPUtils.getInt("is_show_feed_splash", 0);
            if (isNeedFeedSplash == 1) {
                LogUtils.d(TAG + "Launch.goto feed splash");
                FeedSplashAdHelper.setGotoActivity(AppUtils.getUnityActivityName());
                ThreadUtils.runOnUiThreadDelayed(() -> FeedSplashAdHelper.showAd(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0), 100);
                XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "Use feed splash activity");
                isGOEnd = true;
                activity.finish();
                return;
            }

            if (mAdLoading.get()) {
                LogUtils.d(TAG + "Splash is showing");
                return;
            }

            mAdLoading.set(true);

            XlabHelper.onEventCustom("AD_SPLASH_01_CALL");

            final long callTime = System.currentTimeMillis();

            // A full-screen container is added over the splash layout and passed to SplashAd to
            // draw the ad into.
            final FrameLayout splashContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            activity.addContentView(splashContainer,layoutParams);
            SplashAd splashAd = new SplashAd();

            splashAd.loadAndShowAd(activity, Config.AD_ID_SPLASH, splashContainer,new AdLoadListener() {
               @Override
                public void onLoaded(){
                    LogUtils.d(TAG + "Splash AD loaded");
                    mAdLoading.set(false);

                    // elapsedSeconds truncates: a load 3.9 s after callTime reports 3.
                    long loadedTime = System.currentTimeMillis();
                    int elapsedSeconds = (int)((loadedTime - callTime) / 1000);

                    XlabHelper.onEventCustom("AD_SPLASH_07_LOAD_SUCCESS", "AD_PARA_MSG", elapsedSeconds+"");

                }

                @Override
                public void onError(String msg) {
                    LogUtils.d(TAG + "Splash AD error,e=" + msg);
                    mAdLoading.set(false);

                    XlabHelper.onEventCustom("AD_SPLASH_08_LOAD_FAIL", "AD_PARA_MSG",msg);
                    launch(activity);
                }

                @Override
                public void onTimeout() {
                    LogUtils.d(TAG + "Splash AD timeout");
                    mAdLoading.set(false);
                    long timeoutTime = System.currentTimeMillis();
                    int elapsedSeconds = (int)((timeoutTime - callTime) / 1000);

                    XlabHelper.onEventCustom("AD_SPLASH_05_LOAD_EXE_FAIL", "AD_PARA_MSG","timeout:" + elapsedSeconds);
                    launch(activity);
                }
            },new AdShowListener() {
                @Override
                public void onShown(JSONObject msg) {
                    LogUtils.d(TAG + "Splash AD shown");
                    long showTime = System.currentTimeMillis();
                    int elapsedSeconds = (int)((showTime - callTime) / 1000);
                    XlabHelper.onEventCustom("AD_SPLASH_13_SHOW_SUCCESS", "AD_PARA_MSG", "time:"+ elapsedSeconds);
                }

                @Override
                public void onClose() {
                    LogUtils.d(TAG + "Splash AD close");
                    long closeTime = System.currentTimeMillis();
                    int elapsedSeconds = (int)((closeTime - callTime) / 1000);
                    XlabHelper.onEventCustom("AD_SPLASH_15_SHOW_CLOSE", "AD_PARA_MSG", "time"+ elapsedSeconds);
                    // Closing the ad is the normal route into the game.
                    launch(activity);
                }

                @Override
                public void onRewarded() {
                    LogUtils.d(TAG + "Splash AD rewarded");
                    long rewardedTime = System.currentTimeMillis();
                    int elapsedSeconds = (int)((rewardedTime - callTime) / 1000);
                    XlabHelper.onEventCustom("AD_SPLASH_16_SHOW_REWARDED", "AD_PARA_MSG", "time:"+ elapsedSeconds);
                }

                @Override
                public void onError(String msg) {
                    LogUtils.d(TAG + "Splash AD error,e=" + msg);
                    XlabHelper.onEventCustom("AD_SPLASH_14_SHOW_FAIL", "AD_PARA_MSG",msg);
                    launch(activity);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while this method runs are caught here; outcomes reported
            // later through the listeners take their own launch paths.
            LogUtils.e(TAG + "Show splash AD error,e=" + e);
            XlabHelper.onEventCustom("AD_SPLASH_14_SHOW_FAIL", "AD_PARA_MSG",e.getMessage());
            launch(activity);
        }
    }

    /**
     * The stored kaiping_key flag defaults to true. For one exact channel it defaults to false and
     * is forced false in portrait, and two other exact channels always turn the splash ad off.
     */
    private static boolean canShowSplashAd() {
        boolean kaiping_key = SPUtils.getBoolean("kaiping_key", true);
        if (Config.CHANNEL.equals("xiaomi_xiaomi")) {
            kaiping_key = SPUtils.getBoolean("kaiping_key", false);
            if(AdUtils.isPortrait()){
                LogUtils.d(TAG + "Splash kaiping_key always is false");
                kaiping_key = false;
            }
        } else if (Config.CHANNEL.equals("bytedance_233")) {
            kaiping_key = false;
        } else if (Config.CHANNEL.equals("huawei_huawei")) {
            kaiping_key = false;
        }
        return kaiping_key;
    }

    /**
     * 开屏超时，进入游戏
     */
    private static void checkIsGoEnd(Activity activity) {
        // Runs adTimeOut after the splash ad was requested; if nothing has launched yet and the
        // channel does not contain the login-gated value, launch is posted 1 ms later.
        if (!isGOEnd && !Config.CHANNEL.contains("vivo")) {
            LogUtils.d(TAG + "Splash timeout");
            XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "Splash timeout");
            LogUtils.d(TAG + "Splash timeout and goto launch");
            ThreadUtils.runOnUiThreadDelayed(() -> {
                LogUtils.d(TAG + "Splash timeout and delayed goto launch");
                launch(activity);
            }, 1);

        } else {
            LogUtils.d(TAG + "Splash is launched");
        }
    }

    /**
     * For channels containing that value, launch is held until Constants.PREF_IS_LOGIN_END is set.
     * Login is started once through isFirstLogin, and launch is retried every 1000 ms while
     * checkLoginNum does not exceed checkLoginMax. Every other channel passes straight through.
     */
    private static boolean checkLogin(Activity activity) {
        if (Config.CHANNEL.contains("vivo")) {
            boolean isLogined = Constants.PREF_IS_LOGIN_END;
            LogUtils.d(TAG + "checkLogin is " + isLogined);
            if (!isLogined) {
                LogUtils.d(TAG + "goto login");
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (isFirstLogin) {
                        isFirstLogin = false;
                        PromoSDK.login(activity, null);
                    }
                }, 5);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (checkLoginNum <= checkLoginMax) {
                        launch(activity);
                    }
                }, 1000);
                return false;
            }
        }
        return true;
    }

    /**
     * Several paths call this. The login gate returns first, and a finished or destroyed activity
     * is swapped for the stored splash activity unless that activity is missing or flagged
     * game-over.
     */
    public static void launch(Activity activity) {

        if (!checkLogin(activity)) {
            LogUtils.d(TAG + "等待登录完成后 进入游戏");
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.d(TAG + "Launch.Activity is finishing or destroyed");
            if(SplashActivity.getSplashActivity()==null || SplashActivity.SPLASH_ACTIVITY_IS_GAMEOVER){
                XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "splashIsGameOver");
                LogUtils.d(TAG + "Launch.SplashActivity is null");
                return;
            }
            LogUtils.d(TAG + "Launch.User splashActivity");
            activity = SplashActivity.getSplashActivity();
        }

        // Five seconds after entering the game, the recurring network check starts unless
        // not_net_can_play is non-zero. That preference defaults to 1 for two promo channels and 0
        // for all others. Each launch that gets this far schedules its own check.
        ThreadUtils.runOnUiThreadDelayed(()->{
            int isCheckNet = 0;
            if (AppUtils.getPromoChannel().equals("xiaomi") ||
                    AppUtils.getPromoChannel().equals("vivo")) {
                isCheckNet = 1;
            }
            isCheckNet = SPUtils.getInt("not_net_can_play", isCheckNet);
            if (isCheckNet == 0) {
                LogUtils.d(TAG + "checkNetAlways");
                checkNetAlways();
            } else {
                LogUtils.d(TAG + "notCheckNetAlways");
            }
        },5000);

        Constants.PREF_IS_GOTO_GAME = true;
        LogUtils.d(TAG + "Launch.goto " + AppUtils.getUnityActivityName());
        String className = AppUtils.getUnityActivityName();
        // An empty configured name falls back to the default player activity class.
        if (className.isEmpty()) {
            className = "com.unity3d.player.UnityPlayerActivity";
        }
        isGOEnd = true;
        LogUtils.d(TAG + "Launch.goto " + className);
        gotoGame(activity, className);
    }

    /**
     * Once started it never stops, rescheduling itself every 10 s before checking. When the
     * foreground activity changes, isShowingDialog is reset so the dialog can appear over the new
     * activity; while offline and not in the background, it calls showNetTipsDialog.
     */
    private static void checkNetAlways() {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if(activity!=null){
            if(!activity.getLocalClassName().equals(netCheckActivityName)){
                netCheckActivityName = activity.getLocalClassName();
                isShowingDialog = false;
            }
        }
        ThreadUtils.runOnUiThreadDelayed(()->{
            checkNetAlways();
        }, 10 * 1000);

        boolean isConnectionNet = NetCheckUtil.checkNet(activity);
        if (!isConnectionNet) {
            boolean isBackstage = ActivityLifecycleTracker.isInBackground();
            if (!isBackstage) {
                LogUtils.d(TAG + "checkNetAlways is false");
                showNetTipsDialog();
            }
        }
    }

    private static void showNetTipsDialog() {
        String tipsContent = "网络异常，请重新检查网络！";
        try {
            // Keeps the ten-second checks from stacking dialogs; the flag is set just before show,
            // so an exception earlier leaves it false.
            if(isShowingDialog){
                LogUtils.d(TAG + "isShowingDialog is " + isShowingDialog);
                return;
            }
            String tipsToast = "网络异常，请重新检查网络！";
            String tipsTitle = "温馨提示：";
            String tipsOk = "我知道了";
            String tipsCancel = "退出游戏";
            // Out-of-channel builds, as reported by AdUtils.isOutChannel, switch every text to
            // English.
            if(AdUtils.isOutChannel()) {
                tipsToast = "Network abnormality, please recheck the network!";
                tipsTitle = "reminder:";
                tipsContent = "Network abnormality, please recheck the network!";
                tipsOk = "I Know";
                tipsCancel = "Exit the game";
            }
            Activity activity = ActivityLifecycleTracker.getCurrentActivity();
            Toast.makeText(activity, tipsToast, Toast.LENGTH_LONG).show();
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
            normalDialog.setTitle(tipsTitle);
            normalDialog.setMessage(tipsContent);
            // The dialog is not cancelable, so the user must pick a button. The positive button
            // re-checks and shows the dialog again while still offline; the negative button
            // finishes the current activity.
            normalDialog.setCancelable(false);
            normalDialog.setPositiveButton(tipsOk,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isShowingDialog = false;
                            if (!NetCheckUtil.checkNet(activity)) {
                                showNetTipsDialog();
                            }
                        }
                    });
            normalDialog.setNegativeButton(tipsCancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isShowingDialog = false;
                            activity.finish();
                        }
                    });
            isShowingDialog = true;
            normalDialog.show();
        } catch (Exception e) {
            // Any failure building or showing the dialog is only logged.
            LogUtils.d(TAG + "showNetTipsDialog is error = " + e);
        }
    }

    /**
     * Reports the hand-off with the source activity and isFirstGotoGame, which is cleared right
     * after so later calls report false. When APP_LOGIN_TYPE is 0, login is posted 1500 ms later.
     * The target class is loaded by name; a missing class is reported and leaves the current
     * activity open, and otherwise the current activity is finished after startActivity.
     */
    public static void gotoGame(Activity activity, String className) {
        try {
            String activityName = activity.getClass().getName();
            LogUtils.d(TAG + "gotoGame,activity is " + activityName);
            LogUtils.d(TAG + "gotoGame,className is " + className+",isFirstGotoGame="+isFirstGotoGame);
            XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "gotoGame:" + className+",splash:"+activityName+",isFirstGotoGame="+isFirstGotoGame);
            isFirstGotoGame = false;
            TimeUtils.setFirstOpenTime();
            if (Constants.APP_LOGIN_TYPE == 0) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    PromoSDK.login(activity, null);
                }, 1500);
            }
            activity.startActivity(new Intent(activity, Class.forName(className)));
            backstageControlMean.ControlMean("show_text_but","",SPUtils.getInt("show_text_but"));
            activity.finish();
        } catch (ClassNotFoundException e) {
            XlabHelper.onEventCustom("SDK_ENTER_MSG", "AD_PARA_MSG", "gotoGame,error="+e.getMessage());
            LogUtils.e(TAG + "gotoGame error,e=" + e);
        }
    }

    /**
     * 是否跳转 广告LOGO
     */
    private static boolean isGotoAdActivity(Activity activity) {
        // Config.AD_CHANNEL is matched case-insensitively against the single entry in AdArr. A
        // match starts that ad network's own splash activity by class name; if that class is
        // absent, the method returns false so loadSplashAd continues with its other routes.
        boolean back = false;
        final String[] AdArr = new String[]{"sigmob"};
        String nowAd = Config.AD_CHANNEL;
        for (int i = 0; i < AdArr.length; i++) {
            if (AdArr[i].equalsIgnoreCase(nowAd)) {
                back = true;
            }
        }
        if (back) {
            try {
                LogUtils.d(TAG + "goto ad splash activity");
                String className = "com.gallavik.ad.SplashActivity";
                activity.startActivity(new Intent(activity, Class.forName(className)));
            } catch (ClassNotFoundException e) {
                LogUtils.d(TAG + "goto ad splash activity error,e=" + e);
                back = false;
            }
        }
        return back;
    }

}
