/*
 * Fills the three view fields of BaoxianListFragment from a root view and clears them again. The
 * constructor looks each id up with Utils.findRequiredViewAsType, which fails when a view is
 * missing or of another type. unbind nulls the fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.example.paidandemo.fragment.insurance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoxianListFragment_ViewBinding implements Unbinder {
  private BaoxianListFragment target;

  public BaoxianListFragment_ViewBinding(BaoxianListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    BaoxianListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
