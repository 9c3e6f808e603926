package com.gallavik.backstage;

import com.gallavik.utils.LogUtils;

/**
 * Remote switches stored by the back end.
 */
public class backstageControlMean {
    public static void ControlMean(String key, String value, int state) {
        LogUtils.d("backstageControlMean.ControlMean " + key + "=" + value + ",state=" + state);
    }
}
