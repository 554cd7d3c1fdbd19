/*
 * Binds MyCompanyOrderFragment's view fields to the views found by id in the given root view, and
 * clears them again in unbind.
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

public class MyCompanyOrderFragment_ViewBinding implements Unbinder {
  private MyCompanyOrderFragment target;

  public MyCompanyOrderFragment_ViewBinding(MyCompanyOrderFragment target, View source) {
    this.target = target;

    // The recyclerView field is bound to the rl_goods id, not to an id named recyclerView, so
    // renaming either side must keep this pairing intact.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.ll_emtny_no_1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'll_emtny_no_1'", LinearLayout.class);
    target.ll_emtny_no_3 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_3, "field 'll_emtny_no_3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCompanyOrderFragment target = this.target;
    // Unbinding twice throws because target is set to null on the first call. Each lookup above
    // likewise throws if its id is missing or has another view type.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.ll_emtny_no_1 = null;
    target.ll_emtny_no_3 = null;
  }
}
