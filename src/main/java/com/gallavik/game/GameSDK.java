package com.gallavik.game;

import android.content.Context;

import com.gallavik.utils.LogUtils;
import com.gallavik.utils.Utils;

import java.io.File;

/**
 * The game's data: an OBB file in the app's OBB folder, when the game ships one.
 */
public class GameSDK {
    private static final String TAG = "GameSDK.";

    public static void init(Context context) {
        LogUtils.d(TAG + "init,obb=" + checkObb());
    }

    public static boolean checkObb() {
        return obbFile() != null;
    }

    /**
     * The OBB file is there and can be read.
     */
    public static boolean checkObbEnd() {
        File obb = obbFile();
        return obb != null && obb.canRead() && obb.length() > 0;
    }

    private static File obbFile() {
        File obbDir = Utils.getApp().getObbDir();
        File[] files = obbDir == null ? null : obbDir.listFiles((dir, name) -> name.endsWith(".obb"));
        return files == null || files.length == 0 ? null : files[0];
    }
}
