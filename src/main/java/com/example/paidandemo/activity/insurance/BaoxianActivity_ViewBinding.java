/*
 * Fills the BaoxianActivity fields marked with @BindView by finding each view id under a root
 * view, and nulls them again in unbind. The one-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.example.paidandemo.activity.insurance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoxianActivity_ViewBinding implements Unbinder {
  private BaoxianActivity target;

  public BaoxianActivity_ViewBinding(BaoxianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given type, so
   * every listed id must exist in the layout.
   */
  public BaoxianActivity_ViewBinding(BaoxianActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.Re_id_tittle = Utils.findRequiredViewAsType(source, R.id.Re_id_tittle, "field 'Re_id_tittle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaoxianActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references leaves the activity holding no views after unbinding.
    target.viewPager = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.Re_id_tittle = null;
  }
}
