/*
 * Wires ForgetPasswordActivity's annotated fields to views under a root view, and routes taps on
 * the obtain-code and submit views to the activity's onClick. The unbind method clears every field
 * and both listeners, and it may run only once. Each lookup throws IllegalStateException naming
 * the field if its id is missing or, for typed lookups, has the wrong class.
 */
package com.example.paidandemo.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View obtainCodeClick;
  private View submitClick;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // tvLine and vLine are looked up as plain View with no type cast, matching their declared
    // type.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The description names both the field and the onClick method, so a missing id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onClick'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    // Keeps the view so unbind can later remove its click listener.
    obtainCodeClick = view;
    // The debouncing listener drops a tap that follows another too quickly. Both buttons call
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPas = Utils.findRequiredViewAsType(source, R.id.et_new_pas, "field 'etNewPas'", EditText.class);
    target.etConfirmPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_pas, "field 'etConfirmPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes must be bound before initView attaches their listeners, which this
    // constructor ensures when it runs first.
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.cbNewPassword = Utils.findRequiredViewAsType(source, R.id.new_Password, "field 'cbNewPassword'", CheckBox.class);
    target.cbConfirmPass = Utils.findRequiredViewAsType(source, R.id.confirm_Password, "field 'cbConfirmPass'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.etMobile = null;
    target.etVerificationCode = null;
    target.tvObtainCode = null;
    target.etNewPas = null;
    target.etConfirmPas = null;
    target.tvSubmit = null;
    target.llConfirm = null;
    target.cbNewPassword = null;
    target.cbConfirmPass = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by the
    // two views.
    obtainCodeClick.setOnClickListener(null);
    obtainCodeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
