/*
 * Connects SureOrderActivity's views to its fields and routes clicks to onViewClicked. The
 * two-argument constructor finds each view in the given source view by id and assigns it to the
 * target's matching field. For the clickable views it also keeps the view in its own field and
 * sets a debouncing listener that calls target.onViewClicked with the clicked view. unbind()
 * clears the target's fields, removes those listeners and drops the target, so the binding can be
 * used only once.
 */
package com.example.paidandemo.activity.order;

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

/**
 * Binds SureOrderActivity's views by id and sends their clicks to onViewClicked. unbind() undoes
 * it.
 */
public class SureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private SureOrderActivity target;

  /**
   * Each clickable view is held here as well as in the target, so unbind can remove its listener
   * after the target's fields are nulled. r1, r2, r3 and tv_sure have no target field at all.
   */
  private View viewSureOrderHome;

  private View viewSureOrderHomeChat;

  private View viewSureOrderHomePhone;

  private View viewSureOrderBuy;

  private View viewLayoutAddress;

  private View viewRlView;

  private View viewIvJian;

  private View viewIvAdd;

  private View viewR1;

  private View viewR2;

  private View viewR3;

  private View viewTvSure;

  /**
   * Binds against the activity's decor view, so every id in the whole window layout can be found.
   */
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails with an exception if the id is not in the layout or the view has a
   * different type. The description string names the field and method for that error message.
   */
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast to their declared type in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views that both fill a field and take clicks are found untyped first, because the same view
    // must also get the listener.
    view = Utils.findRequiredView(source, R.id.sure_order_home, "field 'sureOrderHome' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout before assigning it.
    target.sureOrderHome = Utils.castView(view, R.id.sure_order_home, "field 'sureOrderHome'", LinearLayout.class);
    viewSureOrderHome = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so the one handler can tell the views apart by
        // it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_home_chat, "field 'sureOrderHomeChat' and method 'onViewClicked'");
    target.sureOrderHomeChat = Utils.castView(view, R.id.sure_order_home_chat, "field 'sureOrderHomeChat'", LinearLayout.class);
    viewSureOrderHomeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_home_phone, "field 'sureOrderHomePhone' and method 'onViewClicked'");
    target.sureOrderHomePhone = Utils.castView(view, R.id.sure_order_home_phone, "field 'sureOrderHomePhone'", LinearLayout.class);
    viewSureOrderHomePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_buy, "field 'sureOrderBuy' and method 'onViewClicked'");
    target.sureOrderBuy = Utils.castView(view, R.id.sure_order_buy, "field 'sureOrderBuy'", LinearLayout.class);
    viewSureOrderBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and phone are display-only, so they get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_view is bound with a click handler of its own, separate from the address row above it.
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView' and method 'onViewClicked'");
    target.rlView = Utils.castView(view, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    viewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgInfoOrder = Utils.findRequiredViewAsType(source, R.id.img_info_order, "field 'imgInfoOrder'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
    target.tvTittle2 = Utils.findRequiredViewAsType(source, R.id.tv_tittle2, "field 'tvTittle2'", TextView.class);
    target.tvInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_money, "field 'tvInfoMoney'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.imgShouhuo = Utils.findRequiredViewAsType(source, R.id.img_shouhuo, "field 'imgShouhuo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_line is kept as a plain View with no cast, so any view type is accepted.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    // Together with iv_add below, this gives the target two click sources that both go to
    // onViewClicked, presumably to lower and raise the count shown in tv_count.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    viewIvJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count row and the money row are bound as containers, without listeners.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // The WeChat, Alipay and balance icons and labels are display fields; the clicks for these
    // rows come through r1, r2 and r3 below.
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.imgZhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.imgCk = Utils.findRequiredViewAsType(source, R.id.img_ck, "field 'imgCk'", ImageView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The insurance block's views are bound like all the others; if any of these ids is missing,
    // the constructor fails.
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    target.tvInsuranceContent = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content, "field 'tvInsuranceContent'", TextView.class);
    target.tvInsuranceContentMini = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content_mini, "field 'tvInsuranceContentMini'", TextView.class);
    target.tvInsuranceIntro = Utils.findRequiredViewAsType(source, R.id.tv_insurance_intro, "field 'tvInsuranceIntro'", TextView.class);
    target.imgInsuranceOrder = Utils.findRequiredViewAsType(source, R.id.img_insurance_order, "field 'imgInsuranceOrder'", ImageView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    // r1 has no field on the target; it exists here only to receive clicks, and is kept in viewR1
    // for unbind.
    view = Utils.findRequiredView(source, R.id.r1, "method 'onViewClicked'");
    viewR1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like r1: a click-only view with no target field.
    view = Utils.findRequiredView(source, R.id.r2, "method 'onViewClicked'");
    viewR2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third of the click-only rows, again kept only for unbind.
    view = Utils.findRequiredView(source, R.id.r3, "method 'onViewClicked'");
    viewR3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is also click-only; its view is kept only to clear the listener later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.sureOrderHome = null;
    target.sureOrderHomeChat = null;
    target.sureOrderHomePhone = null;
    target.sureOrderBuy = null;
    target.tvName = null;
    target.tvPhone = null;
    target.layoutAddress = null;
    target.rlView = null;
    target.imgInfoOrder = null;
    target.tvTittle = null;
    target.tvInfoContent = null;
    target.tvTittle2 = null;
    target.tvInfoMoney = null;
    target.rlInfo = null;
    target.imgShouhuo = null;
    target.tvAddress = null;
    target.tvLine = null;
    target.ivJian = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.llCount = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.imgWechat = null;
    target.tvWechat = null;
    target.imgZhifubao = null;
    target.tvZhifubao = null;
    target.imgCk = null;
    target.tvYue = null;
    target.rl = null;
    target.vLine = null;
    target.rlInsurance = null;
    target.tvInsuranceContent = null;
    target.tvInsuranceContentMini = null;
    target.tvInsuranceIntro = null;
    target.imgInsuranceOrder = null;
    target.tvInsuranceMoney = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // listener closures. Each view field is nulled right after its listener is removed.
    viewSureOrderHome.setOnClickListener(null);
    viewSureOrderHome = null;
    viewSureOrderHomeChat.setOnClickListener(null);
    viewSureOrderHomeChat = null;
    viewSureOrderHomePhone.setOnClickListener(null);
    viewSureOrderHomePhone = null;
    viewSureOrderBuy.setOnClickListener(null);
    viewSureOrderBuy = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewRlView.setOnClickListener(null);
    viewRlView = null;
    viewIvJian.setOnClickListener(null);
    viewIvJian = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewR1.setOnClickListener(null);
    viewR1 = null;
    viewR2.setOnClickListener(null);
    viewR2 = null;
    viewR3.setOnClickListener(null);
    viewR3 = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
