/*
 * Converts with the context's display metrics: screen height in pixels, and dp to pixels.
 */
package com.example.paidandemo.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * The screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 7dp at density 1.5 gives 10.5
     * + 0.5 = 11.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
