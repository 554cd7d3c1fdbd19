/*
 * Fills the four @BindView fields of RecruitmentListFragment by looking up each id in the given
 * root view, and sets them back to null on unbind.
 */
package com.example.paidandemo.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecruitmentListFragment_ViewBinding implements Unbinder {
  private RecruitmentListFragment target;

  public RecruitmentListFragment_ViewBinding(RecruitmentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.my_bianmin_head = Utils.findRequiredView(source, R.id.my_bianmin_head, "field 'my_bianmin_head'");
  }

  @Override
  public void unbind() {
    RecruitmentListFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views from a layout that is being
    // discarded.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.my_bianmin_head = null;
  }
}
