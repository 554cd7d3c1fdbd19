/*
 * Connects AddAddressActivity's annotated fields and click handler to the views of a layout. The
 * one-argument constructor uses the activity window's decor view as the root, and the two-argument
 * one looks up each id under that root. It assigns each view to its field and gives the save and
 * region views debouncing listeners that call onViewClicked. unbind clears the fields and both
 * listeners once, and a second call throws IllegalStateException.
 */
package com.example.paidandemo.activity.adress;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The save view is kept here so unbind can remove its listener after the activity field has been
   * cleared.
   */
  private View tvBaocunView;

  private View llProjectAreaView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binding against the decor view means the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field it was
    // looking up.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap cannot send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    // Both clickable views go to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_project_area, "field 'llProjectArea' and method 'onViewClicked'");
    target.llProjectArea = Utils.castView(view, R.id.ll_project_area, "field 'llProjectArea'", LinearLayout.class);
    llProjectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edDetails = Utils.findRequiredViewAsType(source, R.id.ed_details, "field 'edDetails'", EditText.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.tvBaocun = null;
    target.toolbar = null;
    target.edName = null;
    target.edPhone = null;
    target.tvProjectArea = null;
    target.llProjectArea = null;
    target.edDetails = null;
    target.llBg = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
    llProjectAreaView.setOnClickListener(null);
    llProjectAreaView = null;
  }
}
