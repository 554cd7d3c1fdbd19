/*
 * Fills PayOrderFragment's six annotated view fields from views found by id under the given root,
 * and clears them on unbind.
 */
package com.example.paidandemo.fragment.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayOrderFragment_ViewBinding implements Unbinder {
  private PayOrderFragment target;

  public PayOrderFragment_ViewBinding(PayOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or the view has the wrong
    // class; the description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.my_bianmin_head = Utils.findRequiredView(source, R.id.my_bianmin_head, "field 'my_bianmin_head'");
    target.llEmtnyNo3 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_3, "field 'llEmtnyNo3'", LinearLayout.class);
    target.llEmtnyNo1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'llEmtnyNo1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayOrderFragment target = this.target;
    // Unbind may run only once: the first call nulls target, so a second call throws instead of
    // clearing fields again.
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
