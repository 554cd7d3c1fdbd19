/*
 * Binds MessageFragment's view fields to the views with matching ids in the given root view, and
 * clears those fields again in unbind.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or has a different view type. All five views must therefore exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.ll_emtny_no_1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'll_emtny_no_1'", LinearLayout.class);
    target.ll_emtny_no_2 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_2, "field 'll_emtny_no_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.ll_emtny_no_1 = null;
    target.ll_emtny_no_2 = null;
  }
}
