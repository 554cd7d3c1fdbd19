/*
 * Connects each @BindView field of BaoxianNewMoreDetailsActivity to its view by id and sends taps
 * on the home, phone and chat views to the activity's onClick. Each lookup is a required lookup,
 * so a missing view or one of the wrong type fails while binding instead of leaving a null field.
 * unbind reverses the work: it clears every field, removes the three click listeners and drops the
 * target, after which a second unbind throws.
 */
package com.example.paidandemo.activity.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class BaoxianNewMoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private BaoxianNewMoreDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View llTeamDetailHomeView;

  private View llTeamDetailPhoneView;

  private View layoutChatView;

  @UiThread
  public BaoxianNewMoreDetailsActivity_ViewBinding(BaoxianNewMoreDetailsActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxianNewMoreDetailsActivity_ViewBinding(final BaoxianNewMoreDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // tvLine is found as a plain View, so no type check is made; the other fields are also checked
    // against their class.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBaoxianDetail1 = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_detail_1, "field 'ivBaoxianDetail1'", ImageView.class);
    target.tvBaoxianDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_1, "field 'tvBaoxianDetail1'", TextView.class);
    target.tvBaoxianDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_2, "field 'tvBaoxianDetail2'", TextView.class);
    target.ivBaoxianDetail2 = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_detail_2, "field 'ivBaoxianDetail2'", ImageView.class);
    target.tvBaoxianDetail5 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_5, "field 'tvBaoxianDetail5'", TextView.class);
    target.llBaoxianDetail4 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_4, "field 'llBaoxianDetail4'", LinearLayout.class);
    target.tvOneDay = Utils.findRequiredViewAsType(source, R.id.tv_one_day, "field 'tvOneDay'", TextView.class);
    target.imgXuxian = Utils.findRequiredViewAsType(source, R.id.img_xuxian, "field 'imgXuxian'", ImageView.class);
    target.tvXiangtan = Utils.findRequiredViewAsType(source, R.id.tv_xiangtan, "field 'tvXiangtan'", TextView.class);
    target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    target.imgXuxian2 = Utils.findRequiredViewAsType(source, R.id.img_xuxian2, "field 'imgXuxian2'", ImageView.class);
    target.tvWushiyuan = Utils.findRequiredViewAsType(source, R.id.tv_wushiyuan, "field 'tvWushiyuan'", TextView.class);
    target.tvThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
    target.imgXuxian3 = Utils.findRequiredViewAsType(source, R.id.img_xuxian3, "field 'imgXuxian3'", ImageView.class);
    target.tvThreeXiangtan = Utils.findRequiredViewAsType(source, R.id.tv_three_xiangtan, "field 'tvThreeXiangtan'", TextView.class);
    target.tvOneYear = Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'tvOneYear'", TextView.class);
    target.imgXuxian4 = Utils.findRequiredViewAsType(source, R.id.img_xuxian4, "field 'imgXuxian4'", ImageView.class);
    target.tvWubaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_wubaiyuan, "field 'tvWubaiyuan'", TextView.class);
    target.llBaoxianDetail1 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_1, "field 'llBaoxianDetail1'", LinearLayout.class);
    target.baoxianCompanyOneTitle = Utils.findRequiredViewAsType(source, R.id.baoxian_company_one_title, "field 'baoxianCompanyOneTitle'", LinearLayout.class);
    target.baoxianCompanyOne = Utils.findRequiredViewAsType(source, R.id.baoxian_company_one, "field 'baoxianCompanyOne'", RelativeLayout.class);
    target.baoxianCompanyTwo = Utils.findRequiredViewAsType(source, R.id.baoxian_company_two, "field 'baoxianCompanyTwo'", RelativeLayout.class);
    target.imgCompanyTwo = Utils.findRequiredViewAsType(source, R.id.img_company_two, "field 'imgCompanyTwo'", ImageView.class);
    target.img_detalis = Utils.findRequiredViewAsType(source, R.id.img_detalis, "field 'img_detalis'", ImageView.class);
    target.tvMintitle = Utils.findRequiredViewAsType(source, R.id.tv_mintitle, "field 'tvMintitle'", TextView.class);
    // The string names the bound member and is used in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_team_detail_home, "method 'onClick'");
    llTeamDetailHomeView = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views send the tapped view itself, and the activity's switch on its id picks
        // the action.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_detail_phone, "method 'onClick'");
    llTeamDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onClick'");
    layoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxianNewMoreDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even while the rest of the
    // teardown runs.
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivBaoxianDetail1 = null;
    target.tvBaoxianDetail1 = null;
    target.tvBaoxianDetail2 = null;
    target.ivBaoxianDetail2 = null;
    target.tvBaoxianDetail5 = null;
    target.llBaoxianDetail4 = null;
    target.tvOneDay = null;
    target.imgXuxian = null;
    target.tvXiangtan = null;
    target.tvOneMonth = null;
    target.imgXuxian2 = null;
    target.tvWushiyuan = null;
    target.tvThreeMonth = null;
    target.imgXuxian3 = null;
    target.tvThreeXiangtan = null;
    target.tvOneYear = null;
    target.imgXuxian4 = null;
    target.tvWubaiyuan = null;
    target.llBaoxianDetail1 = null;
    target.baoxianCompanyOneTitle = null;
    target.baoxianCompanyOne = null;
    target.baoxianCompanyTwo = null;
    target.imgCompanyTwo = null;
    target.img_detalis = null;
    target.tvMintitle = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that point at target.
    llTeamDetailHomeView.setOnClickListener(null);
    llTeamDetailHomeView = null;
    llTeamDetailPhoneView.setOnClickListener(null);
    llTeamDetailPhoneView = null;
    this.layoutChatView.setOnClickListener(null);
    this.layoutChatView = null;
  }
}
