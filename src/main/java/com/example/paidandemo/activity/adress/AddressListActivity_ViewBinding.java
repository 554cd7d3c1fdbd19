/*
 * Connects AddressListActivity's annotated fields and click handler to the views of a layout. The
 * one-argument constructor roots the lookups at the window's decor view, and each required lookup
 * throws if its id is missing. The add icon and the toolbar both get debouncing listeners that
 * forward to onViewClicked, and their views are kept so unbind can detach them. unbind clears
 * every field and both listeners, and throws IllegalStateException if bindings were already
 * cleared.
 */
package com.example.paidandemo.activity.adress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View imgAddView;

  /**
   * The toolbar view is kept so unbind can remove its listener after the activity field has been
   * nulled.
   */
  private View toolbarView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the img_add field and the click route, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // Clicks on the toolbar reach onViewClicked, which has no branch for the toolbar id and
    // ignores them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing view of any of these four ids makes binding throw, so the layout must contain all
    // of them.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.llEmtnyNo4 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_4, "field 'llEmtnyNo4'", LinearLayout.class);
    target.llEmtnyNo1 = Utils.findRequiredViewAsType(source, R.id.ll_emtny_no_1, "field 'llEmtnyNo1'", LinearLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.img_add = null;
    target.toolbar = null;
    target.stateView = null;
    target.llEmtnyNo4 = null;
    target.llEmtnyNo1 = null;
    target.rvAddress = null;

    // Listener removal happens after the fields are cleared, using the views kept in this class.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
