package com.example.paidandemo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.paidandemo.R;

/**
 * The loading dialog shown while a request runs. One is shown at a time; the back key closes it.
 */
public class ProgressDialogUtils {
    private static Dialog loadingDialog;

    public static void createLoadingDialog(Context context) {
        cancelLoadingDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        loadingDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // its screen is already gone
        }
        loadingDialog = null;
    }
}
