/*
 * Binds NewsListActivity's ten view fields by ID and routes clicks on the rl_sys_news view to
 * OnClicked; unbind reverses both. Each lookup throws if its view is missing or has another type,
 * so the layout must contain every listed ID.
 */
package com.example.paidandemo.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    /**
     * Holds the clickable rl_sys_news view so that unbind can detach its listener.
     */
    private View view7f0903bc;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
        target.llEmtnyNo2 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_2, "field 'llEmtnyNo2'", LinearLayout.class);
        target.llEmtnyNo1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'llEmtnyNo1'", LinearLayout.class);
        target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'tvSysTime'", TextView.class);
        target.tvSysNews = Utils.findRequiredViewAsType(source, R.id.tv_sys_news, "field 'tvSysNews'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view7f0903bc = Utils.findRequiredView(source, R.id.rl_sys_news, "method 'OnClicked'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls OnClicked once.
        view7f0903bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        // Nulling target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateView = null;
        target.llEmtnyNo2 = null;
        target.llEmtnyNo1 = null;
        target.tvSysTime = null;
        target.tvSysNews = null;
        target.ivLogo = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which
        // itself references the activity.
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
    }
}
