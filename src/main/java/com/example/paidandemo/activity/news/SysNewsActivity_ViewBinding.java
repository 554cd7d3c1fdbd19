/*
 * Binds SysNewsActivity's toolbar title, toolbar, list, refresh layout, state view, two
 * alternative layouts and rl by ID on construction, and nulls them on unbind. Each lookup throws
 * if its view is missing or has another type, so the activity's layout must contain all eight IDs.
 */
package com.example.paidandemo.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysNewsActivity_ViewBinding implements Unbinder {
    private SysNewsActivity target;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched.
     */
    public SysNewsActivity_ViewBinding(SysNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SysNewsActivity_ViewBinding(SysNewsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
        target.llEmtnyNo2 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_2, "field 'llEmtnyNo2'", LinearLayout.class);
        target.llEmtnyNo1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'llEmtnyNo1'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SysNewsActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the bound views once bindings
        // are cleared.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateView = null;
        target.llEmtnyNo2 = null;
        target.llEmtnyNo1 = null;
        target.rl = null;
    }
}
