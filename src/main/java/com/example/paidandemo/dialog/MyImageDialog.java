/*
 * A dialog that shows one bitmap at a chosen offset on screen. The five-argument constructor
 * positions and styles the window right away through windowDeploy and keeps the bitmap. onCreate
 * later puts that bitmap into the inflated image view, and show lets a touch outside the dialog
 * close it.
 */
package com.example.paidandemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.paidandemo.R;

/*
 * 在指定位置弹出显示大图的对话框
 **/
public class MyImageDialog extends Dialog{
    private Window window = null;
    private ImageView iv;
    private Bitmap bms;

    public MyImageDialog(Context context) {
        super(context);
    }

    /**
     * The window is set up here, before show, so the offset, animation and transparent background
     * apply from the first display; bms is read only in onCreate.
     */
    public MyImageDialog(Context context, int themeResId, int x, int y, Bitmap bms) {
        super(context, themeResId);
        windowDeploy(x, y);

        this.bms = bms;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle save) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        iv = view.findViewById(R.id.imageview_head_big);

        iv.setImageBitmap(bms);
        setContentView(view);
        super.onCreate(save);
    }

    public void windowDeploy(int x, int y){
        window = getWindow();

        window.setWindowAnimations(R.style.main_publishdialog_style);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();

        // x and y are offsets from the position given by the window's gravity, as
        // WindowManager.LayoutParams defines them.
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

    @Override
    public void show(){
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

}
