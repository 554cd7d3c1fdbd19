/*
 * Binds IMchatActivity's three annotated fields to views found by id under a source view, which
 * defaults to the activity's decor view. unbind nulls those same fields. findRequiredViewAsType
 * throws when a view is missing or of another type, naming the quoted field in its message.
 */
package com.example.paidandemo.imchat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class IMchatActivity_ViewBinding implements Unbinder {
    private IMchatActivity target;

    public IMchatActivity_ViewBinding(IMchatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IMchatActivity_ViewBinding(IMchatActivity target, View source) {
        this.target = target;

        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
        target.IvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'IvReturn'", ImageButton.class);
        target.tvGroupOrContactName = Utils.findRequiredViewAsType(source, R.id.tv_groupOrContactName, "field 'tvGroupOrContactName'", TextView.class);
    }

    @Override
    public void unbind() {
        IMchatActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_send = null;
        target.IvReturn = null;
        target.tvGroupOrContactName = null;
    }
}
