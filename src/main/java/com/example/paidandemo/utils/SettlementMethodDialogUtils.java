/*
 * One shared instance holds the listener, while displayDialog builds a new bottom dialog on each
 * call and returns it without showing it, so the caller must call show(). A tap reads the listener
 * field at tap time, so a listener set after displayDialog still applies. A listener set by one
 * screen also stays on the shared instance for the next caller.
 */
package com.example.paidandemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SettlementMethodAdapter;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.interfaces.ReceiveOnClickListeners;

import java.util.List;

/**
 * The settle-ratio choice: a list of ratios at the bottom of the screen. The one tapped goes to
 * the listener as ("settle_type", its name) and the dialog closes.
 */
public class SettlementMethodDialogUtils {
    private static SettlementMethodDialogUtils instance;
    private ReceiveOnClickListeners listener;

    /**
     * The constructor is public, so separate instances with their own listener can exist beside
     * getInstance's.
     */
    public SettlementMethodDialogUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized SettlementMethodDialogUtils getInstance() {
        if (instance == null) {
            instance = new SettlementMethodDialogUtils();
        }
        return instance;
    }

    public void setOnClickListeners(ReceiveOnClickListeners listener) {
        this.listener = listener;
    }

    public Dialog displayDialog(Context context, final List<SettlementMethodBean.SettleTypeBean> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settlement_method, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SettlementMethodAdapter adapter = new SettlementMethodAdapter(R.layout.item_settlement_method, list);
        recyclerView.setAdapter(adapter);
        // position indexes the same list the adapter was given, which is captured here.
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                // String.valueOf turns a null name into the text "null".
                listener.onClickListener("settle_type", String.valueOf(list.get(position).getName()));
            }
            // The dialog closes after a tap whether or not a listener is set.
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // The window is set up after setContentView and before the dialog is shown.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A tap outside closes the dialog like the cancel button, without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
