/*
 * Connects an ObligationActivity to the views of its layout and later lets them go again. The
 * constructor looks up each view by resource id under a source view and writes it into the
 * matching package-visible field of the activity. In the one-argument form, that source view is
 * the window's decor view. Utils stops binding at the first id that is absent or not of the
 * requested class. unbind clears the same fields and may run only once per binding object.
 */
package com.example.paidandemo.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ObligationActivity_ViewBinding implements Unbinder {
  /**
   * Set for the whole life of the binding; a null value is what marks the binding as already
   * released.
   */
  private ObligationActivity target;

  /**
   * Uses the activity's decor view as the search root, so the content view has to be set before
   * this runs; otherwise every required lookup fails.
   */
  public ObligationActivity_ViewBinding(ObligationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field description in each call is used only in the error raised when a view is
   * missing or cannot be cast. The first failure aborts the constructor, leaving earlier fields
   * assigned and later ones untouched.
   */
  public ObligationActivity_ViewBinding(ObligationActivity target, View source) {
    this.target = target;

    // Each field is checked against the class passed in. For example, a layout that puts a
    // RelativeLayout under ll_exp_id instead of a LinearLayout fails here rather than at first
    // use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgInsuranceOrder = Utils.findRequiredViewAsType(source, R.id.img_insurance_order, "field 'imgInsuranceOrder'", ImageView.class);
    target.tvInsuranceContent = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content, "field 'tvInsuranceContent'", TextView.class);
    target.tvInsuranceContentMini = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content_mini, "field 'tvInsuranceContentMini'", TextView.class);
    target.tvInsuranceIntro = Utils.findRequiredViewAsType(source, R.id.tv_insurance_intro, "field 'tvInsuranceIntro'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.tvPayorderId = Utils.findRequiredViewAsType(source, R.id.tv_payorder_id, "field 'tvPayorderId'", TextView.class);
    target.tvPatorderPayname = Utils.findRequiredViewAsType(source, R.id.tv_patorder_payname, "field 'tvPatorderPayname'", TextView.class);
    target.tvPayorderTime = Utils.findRequiredViewAsType(source, R.id.tv_payorder_time, "field 'tvPayorderTime'", TextView.class);
    target.tvPayorderCencel = Utils.findRequiredViewAsType(source, R.id.tv_payorder_cencel, "field 'tvPayorderCencel'", TextView.class);
    target.tvPayorderAdress = Utils.findRequiredViewAsType(source, R.id.tv_payorder_adress, "field 'tvPayorderAdress'", TextView.class);
    target.tvPayorderPay = Utils.findRequiredViewAsType(source, R.id.tv_payorder_pay, "field 'tvPayorderPay'", TextView.class);
    target.tvPayorderUrge = Utils.findRequiredViewAsType(source, R.id.tv_payorder_urge, "field 'tvPayorderUrge'", TextView.class);
    target.tvPayorderRefund = Utils.findRequiredViewAsType(source, R.id.tv_payorder_refund, "field 'tvPayorderRefund'", TextView.class);
    target.tvPayorderOk = Utils.findRequiredViewAsType(source, R.id.tv_payorder_ok, "field 'tvPayorderOk'", TextView.class);
    target.tvPayorderDeliver = Utils.findRequiredViewAsType(source, R.id.tv_payorder_deliver, "field 'tvPayorderDeliver'", TextView.class);
    target.tvPayorderDel = Utils.findRequiredViewAsType(source, R.id.tv_payorder_del, "field 'tvPayorderDel'", TextView.class);
    target.tvPayorderTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_payorder_time_one, "field 'tvPayorderTimeOne'", TextView.class);
    target.tvPayorderTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_payorder_time_two, "field 'tvPayorderTimeTwo'", TextView.class);
    target.llPayorderTime = Utils.findRequiredViewAsType(source, R.id.ll_payorder_time, "field 'llPayorderTime'", LinearLayout.class);
    target.llExpId = Utils.findRequiredViewAsType(source, R.id.ll_exp_id, "field 'llExpId'", LinearLayout.class);
    target.llExpName = Utils.findRequiredViewAsType(source, R.id.ll_exp_name, "field 'llExpName'", LinearLayout.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    target.edExpId = Utils.findRequiredViewAsType(source, R.id.ed_exp_id, "field 'edExpId'", EditText.class);
    target.edExpName = Utils.findRequiredViewAsType(source, R.id.ed_exp_name, "field 'edExpName'", EditText.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // view_1 and view_2 are bound as plain View with no cast, so any kind of view under those ids
    // satisfies the lookup.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTittle2 = Utils.findRequiredViewAsType(source, R.id.tv_tittle2, "field 'tvTittle2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled. A
    // second call therefore finds null and throws instead of running the clearing again.
    ObligationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree; any code that reads
    // these fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgInsuranceOrder = null;
    target.tvInsuranceContent = null;
    target.tvInsuranceContentMini = null;
    target.tvInsuranceIntro = null;
    target.tvInsuranceMoney = null;
    target.tvPayorderId = null;
    target.tvPatorderPayname = null;
    target.tvPayorderTime = null;
    target.tvPayorderCencel = null;
    target.tvPayorderAdress = null;
    target.tvPayorderPay = null;
    target.tvPayorderUrge = null;
    target.tvPayorderRefund = null;
    target.tvPayorderOk = null;
    target.tvPayorderDeliver = null;
    target.tvPayorderDel = null;
    target.tvPayorderTimeOne = null;
    target.tvPayorderTimeTwo = null;
    target.llPayorderTime = null;
    target.llExpId = null;
    target.llExpName = null;
    target.llCallPhone = null;
    target.edExpId = null;
    target.edExpName = null;
    target.rlInfo = null;
    target.view1 = null;
    target.view2 = null;
    target.rlInsurance = null;
    target.layoutAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTittle2 = null;
  }
}
