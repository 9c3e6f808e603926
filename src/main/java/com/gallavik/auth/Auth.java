package com.gallavik.auth;

import android.content.Context;

import com.gallavik.utils.LogUtils;

/**
 * The player's authentication: this build has none to start.
 */
public class Auth {
    public static void init(Context context) {
        LogUtils.d("Auth.init");
    }
}
