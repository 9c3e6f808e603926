/*
 * Loads and renders a single vivo native ad into a caller-supplied container, reporting progress
 * through AdLoadListener and AdShowListener. Loading waits until AdSDK reports init, retrying each
 * second. It then requests one response, and that request's listener stores the list and sets the
 * isLoaded flag. showAd needs a prior successful load: it takes the first stored response, and
 * doShowAd routes it by material mode to the video or the large-image renderer. Both renderers
 * inflate a layout, fill the title, logo and button, attach it to the container and register it
 * with the response.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.gallavik.R;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SizeUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Wraps a vivo native feed ad. The instance's type picks the path: TYPE_FEED_SPECIAL_AD_PLAN_B
 * hands load and show to IconAd, and every other type goes through VivoNativeAd. Large-image ads
 * then choose their layout from that same type.
 */
public class FeedAd implements Ad {

    private final static String
            TAG = "FeedAd.";
    public static final int TYPE_FEED_AD = 0;       // 原生广告
    public static final int TYPE_FEED_INTERSTITIAL_AD = 1;   // 插屏广告
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_A = 2;    // 引导下载广告
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_B = 3;    // 图标广告
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_C = 4;   // 插屏广告三方横幅
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_D = 5;    // 插屏广告三方弹窗
    /**
     * Set by showAd and read by the SDK callbacks registered at load time, so click and show
     * events that arrive before any showAd call reach no listener.
     */
    private AdShowListener adShowListener;
    /**
     * Set true only by a non-empty onADLoaded; cleared by onNoAD, a click, a show, and an unknown
     * material mode in doShowAd.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    /**
     * Static and shared by every FeedAd, so the not-init message is logged once per waiting period
     * rather than on each one-second retry.
     */
    private static boolean isInitLogFirst = true;
    /**
     * Created only by a plan-B loadAd, so a plan-B showAd needs that load to have run first on the
     * same instance.
     */
    IconAd iconAd;
    private VivoNativeAd mVivoNativeAd;
    /**
     * Holds the list from the last successful onADLoaded; only element 0 is ever shown.
     */
    private List<NativeResponse> nativeResponseList;

    /**
     * Kept after showVideo picks the horizontal or vertical player from the inflated layout.
     */
    private NativeVideoView videoView;
    /**
     * Each FeedAd instance keeps its own type, so setType on one instance leaves the others' loads
     * and shows alone.
     */
    private int mType;

    private ViewGroup mParent;
    private static int AdLoadCd = 30000;
    private static boolean isFirstLoad = true;
    private static long AdLoadLastTime;

    private FrameLayout.LayoutParams mLogoLayout = null;
    /**
     * Last app-info block built by addFiveElement; replaced on each download-type large-image
     * show.
     */
    private LinearLayout mFiveLayout = null;

    private static boolean isFirstShowFrequentlyLog = true;


    /**
     * @param type 广告类型，见 TYPE_FEED_* 常量
     */
    public void setType(int type) {
        LogUtils.d(TAG+ "setType=" + type);
        // The type must be set before loadAd and kept until showAd, because both branch on it
        // separately.
        mType = type;
        LogUtils.d(TAG + "setType2=" + mType);
    }

    @Override
    public void loadAd(Activity activity, ViewGroup parent, String adCode, AdLoadListener adLoadListener) {
        loadAd(false, activity, parent, adCode, "", adLoadListener);
    }

    /**
     * Each call replaces any VivoNativeAd or IconAd this instance held before, so only the latest
     * load's callbacks matter to showAd.
     */
    public void loadAd(boolean showAfterLoaded, Activity activity, ViewGroup parent, String adCode, String activityName,
                       AdLoadListener adLoadListener) {


        if (!AdSDK.isInit()) {
            if (isInitLogFirst) {
                LogUtils.d(TAG + "not init.");
                isInitLogFirst = false;
            }
            // The retry re-enters through the four-argument overload after 1000 ms, and
            // isInitLogFirst keeps the repeated retries from logging again.
            ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity, parent, adCode, adLoadListener), 1000);
            return;
        }
        // Resetting the flag lets the next uninitialised wait log once more.
        isInitLogFirst = true;
        LogUtils.d(TAG + "loadAd,type=" + mType);
        if (mType == TYPE_FEED_SPECIAL_AD_PLAN_B) {
            LogUtils.d(TAG + "is icon ad");
            iconAd = new IconAd();
            iconAd.loadAd(activity, parent, adCode,
                    adLoadListener);
        } else {
            LogUtils.d(TAG + "is feed ad");
            NativeAdParams.Builder builder = new NativeAdParams.Builder(adCode);
            // Only one response is requested, matching showAd's use of element 0.
            int adCount = 1;
            builder.setAdCount(adCount);
            builder.setUsePrivacyAndPermission(false);
            // The listener closes over adLoadListener for load results but reads the
            // adShowListener field at callback time for click and show.
            mVivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeResponse> nativeResponses) {
                    LogUtils.d(TAG + "onADLoaded");
                    // A non-null, non-empty list with a non-null first element counts as loaded;
                    // null, empty, or a null head reports onError instead.
                    if (nativeResponses != null && nativeResponses.size() > 0 && nativeResponses.get(0) != null) {
                        LogUtils.d(TAG + "onADLoaded，size:" + nativeResponses.size());
                        nativeResponseList = nativeResponses;
                        isLoaded.set(true);
                        if (adLoadListener != null) {
                            adLoadListener.onLoaded();
                        }
                    } else {
                        isLoaded.set(false);
                        if (adLoadListener != null) {
                            adLoadListener.onError("nativeResponses is null");
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {

                    // Error text is the code and message joined by a comma, e.g. code 1 with
                    // message "x" yields "1,x".
                    String des = error.getErrorCode() + "," + error.getErrorMsg();
                    LogUtils.d(TAG + "onNoAD，code=" + des);
                    isLoaded.set(false);
                    if (adLoadListener != null) {
                        adLoadListener.onError(des);
                    }
                }

                @Override
                public void onClick(NativeResponse nativeResponse) {
                    LogUtils.d(TAG + "onAdClick");
                    // A click clears the loaded flag and reaches the show listener as onClose, not
                    // as a separate click event.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdShow(NativeResponse nativeResponse) {
                    LogUtils.d(TAG + "onAdShow");
                    // Showing consumes the loaded ad, so isLoaded reads false afterwards until
                    // another load succeeds.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onShown(null);
                    }
                }
            });
            mVivoNativeAd.loadAd();
        }
    }


    @Override
    public void showAd(Activity activity, ViewGroup parent, AdShowListener adShowListener) {
        showAd(activity, parent, "_default_", adShowListener);
    }

    @Override
    public void showAd(Activity activity, ViewGroup parent, String activityName, AdShowListener adShowListener) {
        showAd(activity, parent, activityName, null, adShowListener);
    }

    /**
     * Stores the listener first so SDK callbacks from the earlier load can report to it, then
     * checks the activity before any view work.
     */
    public void showAd(Activity activity, ViewGroup parent, String activityName, JSONObject params,
                       AdShowListener adShowListener) {
        this.adShowListener = adShowListener;
        LogUtils.d(TAG +  "exe show ad");
        if (activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.d(TAG + "show.activity is finishing");
            if (adShowListener != null) {
                adShowListener.onError("activity is finishing");
            }
            return;
        }

        if (mType == TYPE_FEED_SPECIAL_AD_PLAN_B) {
            LogUtils.d(TAG + "Show feed plan B");
            // Plan B delegates to the IconAd built by the plan-B loadAd.
            iconAd.showAd(activity, parent, adShowListener);
        } else {
            LogUtils.d(TAG + "exe feed");

            LogUtils.d(TAG + "exe doShowAd");
            // A missing list (no load yet) or an empty list throws from get(0); the catch turns
            // that into onError carrying the exception message.
            try {
                NativeResponse nativeResponse = nativeResponseList.get(0);
                // A null head reports onError here, and doShowAd then only logs for the null
                // response.
                if (nativeResponse == null) {
                    LogUtils.d(TAG+"show error,nativeResponse is null");
                    adShowListener.onError("show error,nativeResponse is null");
                }
                doShowAd(activity, nativeResponse, parent);

            } catch (Exception e) {
                LogUtils.d(TAG + "show error,exception=" + e);

                adShowListener.onError(e.getMessage());
            }

        }
    }


    @Override
    public void loadAndShowAd(Activity activity, String adCode, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {

        // Chains the two steps: the wrapper forwards onLoaded and then calls showAd on the same
        // parent; load errors are forwarded and timeouts are ignored.
        loadAd(activity, parent, adCode, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null)
                    adLoadListener.onLoaded();
                showAd(activity, parent, adShowListener);
            }

            @Override
            public void onError(String msg) {
                if (adLoadListener != null)
                    adLoadListener.onError(msg);
            }

            @Override
            public void onTimeout() {

            }
        });

    }

    @Override
    public boolean isLoaded() {

        // Once a list is stored, both the flag and a non-empty list are needed; before any
        // successful feed load the flag alone decides.
        if (nativeResponseList != null)
            return (isLoaded.get() && !nativeResponseList.isEmpty());
        else
            return isLoaded.get();
    }

    @Override
    public void destroy() {
        // Only logs; the VivoNativeAd, the stored responses and any added views stay as they are.
        LogUtils.d(TAG+"destroy");

    }


    /**
     * Dispatches on material mode: 4 and 5 go to showVideo, 2 and 6 to showLargeImageAd, and any
     * other value clears isLoaded and reports an error, so mode 6 renders the large-image layout.
     */
    private void doShowAd(Activity activity, NativeResponse nativeResponse, ViewGroup container) {
        if (nativeResponse != null) {
            int type = nativeResponse.getMaterialMode();
            if (type == 4 || type == 5) {//原生视频，可自行控制是否自动播放
                LogUtils.d(TAG + "原生视频，可自行控制是否自动播放");
                showVideo(activity, nativeResponse, container);
            } else if (type == 2 || type == 6) {//大图样式
                LogUtils.d(TAG + "大图样式");
                showLargeImageAd(activity, nativeResponse, container);
            } else {
                LogUtils.d(TAG + "默认样式");
                LogUtils.e(TAG + "还没有此样式" + type);
                isLoaded.set(false);
                if (adShowListener != null) {
                    adShowListener.onError("not have type");
                }
            }
        } else {
            LogUtils.d(TAG + "nativeResponse is null");
        }
    }




    private void showVideo(Activity activity, NativeResponse nativeResponse, final ViewGroup container) {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(R.layout.layout_stream_video, null);
        TextView titleView;
        Button button;
        // Mode 5 takes the vertical player and every other mode reaching here takes the default
        // one; the chosen player is shown, registered with the install button, and started.
        if (nativeResponse.getMaterialMode() == 5) {
            videoView = adView.findViewById(R.id.nvv_video_vertical);
        } else {
            videoView = adView.findViewById(R.id.nvv_video);
        }
        videoView.setVisibility(View.VISIBLE);
        button = adView.findViewById(R.id.btn_install);
        titleView = adView.findViewById(R.id.tv_title);
        titleView.setText(nativeResponse.getTitle());

        renderAdLogoAndTag(activity, nativeResponse, adView);

        // The view enters the container before the privacy and logo bindings and registerView, and
        // playback starts only after registration.
        container.addView(adView);
        nativeResponse.bindPrivacyView(createPrivacyLayout());
        nativeResponse.bindLogoView(createLogoLayout());
        nativeResponse.registerView(adView, button, videoView);
        videoView.start();
        // The media listener only logs, so playback events reach neither the load nor the show
        // listener.
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                LogUtils.d(TAG +"onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtils.d(TAG+"onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                LogUtils.d(TAG +"onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                LogUtils.d(TAG +"onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                LogUtils.d(TAG +"onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                LogUtils.d(TAG +"onVideoCached");
            }
        });
    }

    /**
     * Picks one ad mark in order: the bitmap logo, then the mark URL loaded by Picasso, then text
     * from mark text, ad tag, or a fixed fallback label. The image paths hide the text view and
     * the text path hides the image, so exactly one of them is visible.
     */
    private void renderAdLogoAndTag(Activity activity, NativeResponse nativeResponse, View adView) {
        ImageView logoImg = adView.findViewById(R.id.iv_ad_mark_logo);
        TextView tagView = adView.findViewById(R.id.tv_ad_mark_text);
        if (nativeResponse.getAdLogo() != null) {
            logoImg.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            logoImg.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
            logoImg.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.GONE);
            Picasso.with(activity).load(nativeResponse.getAdMarkUrl()).into(logoImg);
        } else {
            String markText;
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                markText = nativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                markText = nativeResponse.getAdTag();
            } else {
                markText = "广告";
            }
            tagView.setVisibility(View.VISIBLE);
            logoImg.setVisibility(View.GONE);
            tagView.setText(markText);
        }
    }


    private void showLargeImageAd(Activity activity, NativeResponse nativeResponse, ViewGroup container) {
        // The try/catch only logs, so a failure anywhere in this renderer reaches no listener.
        try {
            // 插屏广告
            int layoutType = TYPE_FEED_AD; //插屏1的默认样式
            // Only plan C and plan D keep their own layoutType; every other type, plan A included,
            // falls back to TYPE_FEED_AD.
            if (mType == TYPE_FEED_SPECIAL_AD_PLAN_C) {
                layoutType = TYPE_FEED_SPECIAL_AD_PLAN_C; // 三方横幅
            } else if (mType == TYPE_FEED_SPECIAL_AD_PLAN_D) {
                layoutType = TYPE_FEED_SPECIAL_AD_PLAN_D; // 三方弹窗
            }


            // Plan C gets the banner layout, while TYPE_FEED_AD and plan D both end on the same
            // interstitial layout.
            int layoutId = R.layout.layout_feed_ad_inster_03;
            if (layoutType == TYPE_FEED_SPECIAL_AD_PLAN_C) layoutId = R.layout.layout_feed_ad_banner_01;
            else if (layoutType == TYPE_FEED_SPECIAL_AD_PLAN_D)
                layoutId = R.layout.layout_feed_ad_inster_03;


            VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(layoutId, null);

            ImageView imageView, iconView;
            LinearLayout mAppInfo;
            TextView appTitle, button, titleView;
            RelativeLayout mIvContainer;

            ImageView closeIv = adView.findViewById(R.id.closeIv);
            imageView = adView.findViewById(R.id.iv_image);
            iconView = adView.findViewById(R.id.iv_icon);
            mAppInfo = adView.findViewById(R.id.ll_app_info);
            appTitle = adView.findViewById(R.id.tv_app_title);
            button = adView.findViewById(R.id.btn_install);
            titleView = adView.findViewById(R.id.tv_title);
            mIvContainer = adView.findViewById(R.id.iv_Container);


            // The image height is set after layout, once the image view has a measured width to
            // scale from.
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this body run once; otherwise each later
                    // layout pass would resize and reload the image again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // The height keeps the creative's aspect ratio at the measured width: a
                    // 1280x720 image in a 1080px-wide view gives 1080/1280*720 = 607.5, rounded to
                    // 608.
                    int width = nativeResponse.getImgDimensions()[0];
                    int height = nativeResponse.getImgDimensions()[1];
                    int realHeight = Math.round((float) imageView.getMeasuredWidth() / width * height);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = realHeight;
                    imageView.setLayoutParams(layoutParams);

                    try {
                        // Only the first image URL is loaded, with noFade skipping Picasso's
                        // fade-in; a null URL list throws here and is only logged.
                        if (!nativeResponse.getImgUrl().isEmpty()) {
                            Picasso.with(activity).load(nativeResponse.getImgUrl().get(0)).noFade().into(imageView);
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG + "getImgUrl is null");
                    }
                }
            });


            if (!TextUtils.isEmpty(nativeResponse.getIconUrl()))
                Picasso.with(activity).load(nativeResponse.getIconUrl()).into(iconView);
            // Ad type 1 hides the app-info row and shows the plain title; every other type hides
            // the plain title and puts it in the app-info row, and type 8 also hides the button.
            if (nativeResponse.getAdType() == 1) {//网页，没有下载信息
                mAppInfo.setVisibility(View.GONE);
                titleView.setText(nativeResponse.getTitle());
            } else {// APP信息
                titleView.setVisibility(View.GONE);
                appTitle.setText(nativeResponse.getTitle());
                if (nativeResponse.getAdType() == 8) {
                    button.setVisibility(View.GONE);
                } else {
                    setButton(nativeResponse, button);
                }

            }
            // Type 2 also binds privacy view params and overlays the app-info text block on the
            // image container.
            if (nativeResponse.getAdType() == 2) {//下载
                nativeResponse.bindPrivacyView(createPrivacyLayout());
                addFiveElement(activity, nativeResponse, mIvContainer);
            }


            // When FeedUtils.isCloseToDown(5) is true the close icon is made unclickable and gets
            // no listener; otherwise a tap reports onClose.
            if (FeedUtils.isCloseToDown(5)) {
                closeIv.setClickable(false);
            } else {
                closeIv.setOnClickListener(v -> {

                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                });
            }
            // The close icon's background comes from FeedUtils.getCloseSize in both cases.
            closeIv.setBackgroundResource(FeedUtils.getCloseSize());

            renderAdLogoAndTag(activity, nativeResponse,adView);

            // As in showVideo, the view is attached before the logo binding and registerView,
            // which here receives the container and the button.
            container.addView(adView);
            nativeResponse.bindLogoView(createLogoLayout());
            nativeResponse.registerView(adView, button);
        } catch (Exception e) {
            LogUtils.e(TAG+"showLargeImageAd error=" + e.getMessage());
        }
    }


    private void setButton(NativeResponse nativeResponse, TextView button) {
        // Labels the action button by app status: 0 and 1 each get their own label, and any other
        // value falls to the default label.
        switch (nativeResponse.getAPPStatus()) {
            case 0:
                button.setText("点击安装");
                break;
            case 1:
                button.setText("立即打开");
                break;
            default:
                button.setText("查看详情");
                break;
        }
    }

    private void addFiveElement(Activity activity, NativeResponse nativeResponse, ViewGroup mContainer) {
        // Builds two white text lines, a publisher summary and then the developer, and adds them
        // over the container; without app info both lines stay empty but the block is still added.
        mFiveLayout = new LinearLayout(activity);
        mFiveLayout.setOrientation(LinearLayout.VERTICAL);
        TextView publisher = new TextView(activity);
        publisher.setTextColor(Color.WHITE);
        TextView author = new TextView(activity);
        author.setTextColor(Color.WHITE);
        mFiveLayout.addView(publisher);
        mFiveLayout.addView(author);
        if (nativeResponse != null && nativeResponse.getAppMiitInfo() != null) {
            AppElement appElement = nativeResponse.getAppMiitInfo();
            // First line is the name, " V" plus the version, then the size divided by 1024 with an
            // MB suffix.
            publisher.setText(appElement.getName() + " V" + appElement.getVersionName() + " " + appElement.getSize() / 1024 + "MB");
            author.setText(appElement.getDeveloper());
        }
        // The block sits 35dp from the top and 10dp from the left.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(35);
        layoutParams.leftMargin = SizeUtils.dp2px(10);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mContainer.addView(mFiveLayout, layoutParams);
    }

    private FrameLayout.LayoutParams createPrivacyLayout() {

        // Each call builds fresh top-left params 75dp down with no left margin for the privacy
        // view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(75);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        return layoutParams;
    }

    private FrameLayout.LayoutParams createLogoLayout() {
        // Each call replaces the mLogoLayout field with new top-left params using 10dp margins,
        // and returns that same object.
        mLogoLayout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLogoLayout.topMargin = SizeUtils.dp2px(10);
        mLogoLayout.leftMargin = SizeUtils.dp2px(10);
        mLogoLayout.gravity = Gravity.LEFT | Gravity.TOP;
        return mLogoLayout;
    }

    @Override
    public void bindLoadListener(Activity act, AdLoadListener adLoadListener) {

    }

    @Override
    public void bindShowListener(Activity act, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity act, AdShowListener adShowListener){

    }
}
