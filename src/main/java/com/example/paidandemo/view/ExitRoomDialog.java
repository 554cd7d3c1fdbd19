/*
 * Inflates its own layout in the constructor, sets the message, and exposes the two button views
 * as public fields so the caller can attach click listeners; neither button dismisses the dialog
 * by itself.
 */
package com.example.paidandemo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.paidandemo.R;

/**
 * 确认对话框：显示 message，底部“取消”（mDenyBT）和“确定”（mConfirmBT），按钮的点击由调用方设置。
 */
public class ExitRoomDialog extends Dialog {
    public TextView mDenyBT;
    public TextView mConfirmBT;

    public ExitRoomDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exit_room);
        ((TextView) findViewById(R.id.tv_exit_message)).setText(message);
        mDenyBT = findViewById(R.id.tv_exit_deny);
        mConfirmBT = findViewById(R.id.tv_exit_confirm);
    }
}
