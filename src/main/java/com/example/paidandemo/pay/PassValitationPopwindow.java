/*
 * Bottom popup asking for a six-digit payment password. The constructor inflates the layout, shows
 * or hides the amount, and wires the close button and the input watcher. It then shows itself at
 * the bottom of the anchor's window and raises the keyboard. The only result is the callback,
 * fired when the field reaches six characters; closing the popup instead reports nothing.
 */
package com.example.paidandemo.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.paidandemo.R;

/**
 * 支付密码弹窗：创建即从底部弹出，显示金额（money 为 null 时不显示），
 * 输满 6 位数字密码后关闭并把密码交给 OnInputNumberCodeCallback.onSuccess。
 */
public class PassValitationPopwindow extends PopupWindow {
    /**
     * Field length that triggers submission.
     */
    private static final int PASS_LENGTH = 6;

    public interface OnInputNumberCodeCallback {
        void onSuccess(String number);
    }

    public PassValitationPopwindow(Activity activity, View anchor, String money, OnInputNumberCodeCallback callback) {
        // The last argument, focusable true, lets the EditText inside the popup receive keyboard
        // input.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_pass_validation, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        TextView tvMoney = view.findViewById(R.id.tv_pass_money);
        if (money == null) {
            tvMoney.setVisibility(View.GONE);
        } else {
            // The amount is shown exactly as passed: "25.00" becomes ￥25.00, with no formatting.
            tvMoney.setText("￥" + money);
        }
        view.findViewById(R.id.iv_pass_close).setOnClickListener(v -> dismiss());
        EditText etPass = view.findViewById(R.id.et_pass);
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the text reaches exactly six characters; the text is copied before
                // dismissing so the value handed on is the one typed.
                if (s.length() == PASS_LENGTH) {
                    String number = s.toString();
                    // Dismissing comes before the callback, so the popup is already gone when the
                    // caller acts on the password.
                    dismiss();
                    callback.onSuccess(number);
                }
            }
        });

        // A background drawable is set because setOutsideTouchable closes the popup on outside
        // taps only when one is present on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        etPass.requestFocus();
        // The keyboard request is posted so it runs after the popup window is attached and the
        // field has focus.
        etPass.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etPass, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
