// Stand-in for Android-PickerView 2.x TimePickerView: a dialog of year, month and day wheels that hands back the date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Years 1900 to 2100; it opens on today, later on the date last chosen. 确定 hands the listener set at that time
 * the chosen day at 00:00:00 local time; 取消 closes it without a choice.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private String title;
    private OnTimeSelectListener listener;
    private final Calendar selected = Calendar.getInstance();
    private NumberPicker year, month, day;

    /**
     * The type is ignored; only YEAR_MONTH_DAY exists here, so the wheels are always year, month
     * and day, as the library shows for that type.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        year = addWheel(row, 1900, 2100, selected.get(Calendar.YEAR));
        month = addWheel(row, 1, 12, selected.get(Calendar.MONTH) + 1);
        day = addWheel(row, 1, 31, 1);
        fitDays(selected.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays(day.getValue());
            }
        };
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        // An AlertDialog of platform NumberPickers, not the library's bottom popup of wheel views.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected.clear();
                        selected.set(year.getValue(), month.getValue() - 1, day.getValue());
                        if (listener != null) {
                            listener.onTimeSelect(selected.getTime());
                        }
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void fitDays(int wanted) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMaxValue(days);
        day.setValue(Math.min(wanted, days));
    }
}
