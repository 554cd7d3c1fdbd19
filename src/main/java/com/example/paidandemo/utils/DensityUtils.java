package com.example.paidandemo.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels, rounded, e.g. 8dp at density 3 gives 24.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
