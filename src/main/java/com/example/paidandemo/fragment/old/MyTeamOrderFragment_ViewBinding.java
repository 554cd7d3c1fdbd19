/*
 * Looks up by id, in the fragment's root view, the five views that this order list uses, assigns
 * them to its fields, and sets them all to null on unbind.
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

public class MyTeamOrderFragment_ViewBinding implements Unbinder {
  private MyTeamOrderFragment target;

  public MyTeamOrderFragment_ViewBinding(MyTeamOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view is
    // not of the expected type. A layout without any of these five views therefore fails here and
    // not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.ll_emtny_no_1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'll_emtny_no_1'", LinearLayout.class);
    target.ll_emtny_no_3 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_3, "field 'll_emtny_no_3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamOrderFragment target = this.target;
    // Because target is set to null before the fields, a repeated unbind throws "Bindings already
    // cleared." instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.ll_emtny_no_1 = null;
    target.ll_emtny_no_3 = null;
  }
}
