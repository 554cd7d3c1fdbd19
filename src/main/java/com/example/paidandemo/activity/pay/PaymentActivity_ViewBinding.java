/*
 * Wires the payment screen's views into fields of the given PaymentActivity and sends clicks from
 * nine views to its single onViewClicked method; unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument one looks up each required id under the
 * given root, casting it to the widget type the field expects. Each clickable view is also kept in
 * a private field here, so that unbind can detach its listener later. unbind may run only once: it
 * clears the activity's fields, and a second call throws.
 */
package com.example.paidandemo.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private PaymentActivity target;

  /**
   * Each of these nine fields keeps a clickable view reachable only so unbind can remove its
   * listener; four of the views have no field on the activity at all.
   */
  private View view7f090424;

  private View view7f090425;

  private View view7f090426;

  private View view7f090423;

  private View view7f090234;

  private View view7f09036d;

  private View view7f09036e;

  private View view7f09036f;

  private View view7f090558;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be in the
   * window, or the first required lookup throws.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent;
    // tvLine is kept as a plain View, so no type cast is checked.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imgShouhuo = Utils.findRequiredViewAsType(source, R.id.img_shouhuo, "field 'imgShouhuo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgInfoOrder = Utils.findRequiredViewAsType(source, R.id.img_info_order, "field 'imgInfoOrder'", ImageView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
    target.tvInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_money, "field 'tvInfoMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTittle2 = Utils.findRequiredViewAsType(source, R.id.tv_tittle2, "field 'tvTittle2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgInsuranceOrder = Utils.findRequiredViewAsType(source, R.id.img_insurance_order, "field 'imgInsuranceOrder'", ImageView.class);
    target.tvInsuranceContent = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content, "field 'tvInsuranceContent'", TextView.class);
    target.tvInsuranceContentMini = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content_mini, "field 'tvInsuranceContentMini'", TextView.class);
    target.tvInsuranceIntro = Utils.findRequiredViewAsType(source, R.id.tv_insurance_intro, "field 'tvInsuranceIntro'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.imgCk = Utils.findRequiredViewAsType(source, R.id.img_ck, "field 'imgCk'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.imgZhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.sure_order_home, "field 'sureOrderHome' and method 'onViewClicked'");
    // castView checks the view's type and throws if it is not a LinearLayout, so a layout change
    // that swaps the container type fails here at bind time.
    target.sureOrderHome = Utils.castView(view, R.id.sure_order_home, "field 'sureOrderHome'", LinearLayout.class);
    view7f090424 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so the view passed in is the only thing that
        // identifies which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_home_chat, "field 'sureOrderHomeChat' and method 'onViewClicked'");
    target.sureOrderHomeChat = Utils.castView(view, R.id.sure_order_home_chat, "field 'sureOrderHomeChat'", LinearLayout.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_home_phone, "field 'sureOrderHomePhone' and method 'onViewClicked'");
    target.sureOrderHomePhone = Utils.castView(view, R.id.sure_order_home_phone, "field 'sureOrderHomePhone'", LinearLayout.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_buy, "field 'sureOrderBuy' and method 'onViewClicked'");
    target.sureOrderBuy = Utils.castView(view, R.id.sure_order_buy, "field 'sureOrderBuy'", LinearLayout.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two containers are only looked up; no listener is attached to them.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    // r1, r2, r3 and tv_sure get a listener but no field on the activity, so the private field
    // here is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.r1, "method 'onViewClicked'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r2, "method 'onViewClicked'");
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r3, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the activity into a local and then clears the field first, so any later unbind call
    // takes the null branch and throws.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so that it holds no references to views from the
    // released layout.
    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.imgShouhuo = null;
    target.tvTittle = null;
    target.imgInfoOrder = null;
    target.tvInfoContent = null;
    target.tvInfoMoney = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTittle2 = null;
    target.tvAddress = null;
    target.imgInsuranceOrder = null;
    target.tvInsuranceContent = null;
    target.tvInsuranceContentMini = null;
    target.tvInsuranceIntro = null;
    target.tvInsuranceMoney = null;
    target.tvYue = null;
    target.imgCk = null;
    target.tvWechat = null;
    target.imgWechat = null;
    target.tvZhifubao = null;
    target.imgZhifubao = null;
    target.sureOrderHome = null;
    target.sureOrderHomeChat = null;
    target.sureOrderHomePhone = null;
    target.sureOrderBuy = null;
    target.layoutAddress = null;
    target.rlInfo = null;
    target.rlInsurance = null;

    // Each anonymous listener captures the activity, so it is removed here; otherwise the views
    // would keep the activity reachable. The field is cleared right after.
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
