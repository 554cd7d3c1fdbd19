/*
 * Looks up the order fragment's views in the inflated layout and stores them in its fields, then
 * clears those fields on unbind. Every lookup is required, so a missing id or a view of the wrong
 * type fails at binding time rather than leaving a null field behind.
 */
package com.example.paidandemo.fragment.project;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.my_bianmin_head = Utils.findRequiredView(source, R.id.my_bianmin_head, "field 'my_bianmin_head'");
    target.llEmtnyNo3 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_3, "field 'llEmtnyNo3'", LinearLayout.class);
    target.llEmtnyNo1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'llEmtnyNo1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.my_bianmin_head = null;
    target.llEmtnyNo3 = null;
    target.llEmtnyNo1 = null;
  }
}
