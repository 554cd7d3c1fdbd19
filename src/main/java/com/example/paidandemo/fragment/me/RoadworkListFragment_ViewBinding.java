/*
 * Binds the recycler, refresh layout, state view and header of RoadworkListFragment from its
 * inflated root view, and nulls those fields again in unbind. Every lookup here is required, so
 * ButterKnife fails binding with an error naming the field when an id is absent from the layout.
 */
package com.example.paidandemo.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoadworkListFragment_ViewBinding implements Unbinder {
  private RoadworkListFragment target;

  public RoadworkListFragment_ViewBinding(RoadworkListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.my_bianmin_head = Utils.findRequiredView(source, R.id.my_bianmin_head, "field 'my_bianmin_head'");
  }

  @Override
  public void unbind() {
    RoadworkListFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.my_bianmin_head = null;
  }
}
