package com.gallavik.ad;

import com.gallavik.R;
import com.gallavik.utils.SPUtils;

public class FeedUtils {
    /**
     * The stored switch of a feed position: when on, its close icon does not close the ad.
     */
    public static boolean isCloseToDown(int position) {
        return SPUtils.getBoolean("is_close_to_down_" + position, false);
    }

    /**
     * The drawable of the feed ads' close icon.
     */
    public static int getCloseSize() {
        return R.drawable.feed_ad_close;
    }
}
