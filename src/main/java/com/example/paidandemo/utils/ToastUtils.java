package com.example.paidandemo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;

    private static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Like showToast, but stays up longer.
     */
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }
}
