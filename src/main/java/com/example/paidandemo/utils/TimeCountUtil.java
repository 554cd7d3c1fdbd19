package com.example.paidandemo.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.paidandemo.R;

/**
 * The countdown on a "get code" button: while it runs the button shows the seconds left, greyed
 * and not clickable; at the end it offers to send again.
 */
public class TimeCountUtil extends CountDownTimer {
    private final Context context;
    private final TextView textView;
    private final ColorStateList normalColor;

    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.normalColor = textView.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setTextColor(normalColor);
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
