/*
 * Binds UserDataActivity's annotated fields to views found under a root view and wires the avatar
 * row, submit button and birthday row to onViewClicked through debouncing click listeners. The
 * three clickable views are kept in fields so unbind can detach their listeners; unbind clears
 * every binding and the target, and a second call throws.
 */
package com.example.paidandemo.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * Held only so unbind can remove the listeners attached in the constructor.
   */
  private View view7f090285;

  private View view7f090420;

  private View view7f090262;

  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout
    // or the view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'ivImage'", ImageView.class);
    target.sexYesCk = Utils.findRequiredViewAsType(source, R.id.sex_yes_ck, "field 'sexYesCk'", CheckBox.class);
    target.sexNoCk = Utils.findRequiredViewAsType(source, R.id.sex_no_ck, "field 'sexNoCk'", CheckBox.class);
    target.tv_chny_time = Utils.findRequiredViewAsType(source, R.id.tv_chny_time, "field 'tv_chny_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_image, "method 'onViewClicked'");
    view7f090285 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chny_time, "method 'onViewClicked'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDataActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mobileEt = null;
    target.etName = null;
    target.et_card = null;
    target.ivImage = null;
    target.sexYesCk = null;
    target.sexNoCk = null;
    target.tv_chny_time = null;

    // Removing the listeners releases the anonymous classes that still capture target.
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}
