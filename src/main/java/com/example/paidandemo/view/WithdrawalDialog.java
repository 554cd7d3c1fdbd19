/*
 * A plain Dialog on the given context, with no content view or behaviour of its own.
 */
package com.example.paidandemo.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 提现对话框。WithdrawalActivity 只声明了这个类型的字段，没有创建它。
 */
public class WithdrawalDialog extends Dialog {
    public WithdrawalDialog(Context context) {
        super(context);
    }
}
