/*
 * Binds CustomerServiceListFragment's recyclerView, refreshLayout and stateView to views looked up
 * by id under the source view. unbind clears those fields and refuses to run twice.
 */
package com.example.paidandemo.fragment.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerServiceListFragment_ViewBinding implements Unbinder {
  private CustomerServiceListFragment target;

  public CustomerServiceListFragment_ViewBinding(CustomerServiceListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the view is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call hits the
    // IllegalStateException above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
