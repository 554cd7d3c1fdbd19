package com.example.paidandemo;

import android.content.Context;

/**
 * 应用工具
 */
public class AppUtils {

    /**
     * dp 转 px，四舍五入。例如密度为 3 时 19dp 为 57px。
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
