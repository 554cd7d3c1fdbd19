/*
 * Connects a ListHelpActivity to its layout. The constructor looks up five required views from
 * `source` and stores them in the activity's fields. It then finds seven help entries, `ll_help_1`
 * to `ll_help_7`, and gives each a debouncing click listener that passes the clicked view to
 * `target.onViewClicked`. Each of those seven views is also kept in its own field so that `unbind`
 * can detach its listener. `unbind` clears the activity's fields and these listeners, and works
 * only once.
 */
package com.example.paidandemo.activity.other.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListHelpActivity_ViewBinding implements Unbinder {
  private ListHelpActivity target;

  private View view2131231551;

  private View view2131231552;

  private View view2131231553;

  private View view2131231554;

  private View view2131231555;

  private View view2131231556;

  private View view2131231557;

  public ListHelpActivity_ViewBinding(ListHelpActivity target) {
    // Searches from the window's decor view, so every lookup covers the whole activity layout; the
    // content view must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ListHelpActivity_ViewBinding(final ListHelpActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has a different class; the
    // quoted description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    // The one local `view` is reused for all seven entries, so each found view is copied into its
    // own field right away; otherwise `unbind` could not reach it.
    view = Utils.findRequiredView(source, R.id.ll_help_1, "method 'onViewClicked'");
    view2131231551 = view;
    // All seven entries route to the same `onViewClicked`, which must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_2, "method 'onViewClicked'");
    view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_3, "method 'onViewClicked'");
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_4, "method 'onViewClicked'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_5, "method 'onViewClicked'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_6, "method 'onViewClicked'");
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_7, "method 'onViewClicked'");
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ListHelpActivity target = this.target;
    // A null `target` means `unbind` has already run, so a second call throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures `target` and would otherwise keep the activity reachable from its view.
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
  }
}
