/*
 * Butter Knife binding for ReleaseBianminActivity. The constructor looks up each view by id in the
 * source view and stores it in the activity's fields. It also attaches debouncing click listeners
 * to iv_image, img_select and submit_tv, and all three forward to onViewClicked. unbind clears
 * those fields and listeners and may run only once.
 */
package com.example.paidandemo.activity.taohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ReleaseBianminActivity_ViewBinding implements Unbinder {
  private ReleaseBianminActivity target;

  /**
   * Held so unbind can detach the listener: this one is iv_image, and the next two are img_select
   * and submit_tv.
   */
  private View view7f090206;

  private View view7f0901c3;

  private View view7f090420;

  public ReleaseBianminActivity_ViewBinding(ReleaseBianminActivity target) {
    // The window's decor view is the default source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseBianminActivity_ViewBinding(final ReleaseBianminActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the expected type, naming the
    // field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.maxMoney = Utils.findRequiredViewAsType(source, R.id.max_money, "field 'maxMoney'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // Looked up and cast in two steps because the same view also keeps a reference and gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f090206 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseBianminActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.maxMoney = null;
    target.mobileEt = null;
    target.titleEt = null;
    target.contentEt = null;
    target.ivImage = null;
    target.imgSelect = null;
    target.llBg = null;
    target.submitTv = null;
    target.rbBuy = null;
    target.rbSell = null;
    target.radio = null;
    target.rvTeam = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}
