// Stand-in for Android-PickerView 2.x OptionsPickerView: a dialog of up to three linked option wheels.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel 2 shows options2.get(wheel 1) and wheel 3 options3.get(wheel 1).get(wheel 2); a null list hides its wheel.
 * Items show their toString(). 确定 hands the three positions to the listener and keeps them as the selection the
 * next show() opens on; 取消 (or, when cancelable, back or a tap outside) closes the dialog without a choice.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private boolean cancelable = true;
    private String title;
    private ArrayList<?> options1;
    private ArrayList<? extends ArrayList<?>> options2;
    private ArrayList<? extends ArrayList<? extends ArrayList<?>>> options3;
    private final boolean[] cyclic = new boolean[3];
    private int select1, select2, select3;
    private OnOptionsSelectListener listener;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** The wheels are always linked (linkage is taken as true). */
    public void setPicker(ArrayList<?> options1, ArrayList<? extends ArrayList<?>> options2,
                          ArrayList<? extends ArrayList<? extends ArrayList<?>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shown as an AlertDialog of platform NumberPicker wheels, rebuilt on each call, rather than
     * the library's own bottom popup of wheel views.
     */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        wheel3 = addWheel(row);
        wheel2.setVisibility(options2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        wheel3.setVisibility(options3 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        fill(wheel1, options1, select1, cyclic[0]);
        fillSecond(select2, select3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0, 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        select1 = wheel1.getValue();
                        select2 = wheel2.getValue();
                        select3 = wheel3.getValue();
                        if (listener != null) {
                            listener.onOptionsSelect(select1, select2, select3);
                        }
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void fillSecond(int selected2, int selected3) {
        int p1 = wheel1.getValue();
        fill(wheel2, options2 != null && p1 < options2.size() ? options2.get(p1) : null, selected2, cyclic[1]);
        fillThird(selected3);
    }

    private void fillThird(int selected3) {
        int p1 = wheel1.getValue();
        int p2 = wheel2.getValue();
        List<?> items = null;
        if (options3 != null && p1 < options3.size() && p2 < options3.get(p1).size()) {
            items = options3.get(p1).get(p2);
        }
        fill(wheel3, items, selected3, cyclic[2]);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected, boolean cyclic) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setEnabled(count > 0);
    }
}
