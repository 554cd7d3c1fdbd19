/*
 * Connects PublishRecruitmentActivity's annotated view fields to views found under a root view,
 * and routes taps on the address row and the publish button to onViewClicked. All lookups happen
 * once, in the constructor. unbind clears every field and listener and may be called only once per
 * binding.
 */
package com.example.paidandemo.activity.recruitment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.example.paidandemo.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishRecruitmentActivity_ViewBinding implements Unbinder {
  private PublishRecruitmentActivity target;

  private View viewRlAdress;

  private View viewPulishTv;

  public PublishRecruitmentActivity_ViewBinding(PublishRecruitmentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishRecruitmentActivity_ViewBinding(final PublishRecruitmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etWage = Utils.findRequiredViewAsType(source, R.id.et_wage, "field 'etWage'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    // The two clickable views are kept in fields so that unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_adress, "method 'onViewClicked'");
    viewRlAdress = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap on publish calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pulish_tv, "method 'onViewClicked'");
    viewPulishTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishRecruitmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView1 = null;
    target.refreshLayout1 = null;
    target.recyclerView2 = null;
    target.refreshLayout2 = null;
    target.tvCity = null;
    target.etWage = null;
    target.etContent = null;
    target.etName = null;
    target.etMobile = null;
    target.headIv = null;

    viewRlAdress.setOnClickListener(null);
    viewRlAdress = null;
    viewPulishTv.setOnClickListener(null);
    viewPulishTv = null;
  }
}
