/*
 * Rounds dp times density to pixels: 10 dp at density 2.75 gives 28.
 */
package com.gallavik.utils;

public class SizeUtils {
    public static int dp2px(float dp) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
