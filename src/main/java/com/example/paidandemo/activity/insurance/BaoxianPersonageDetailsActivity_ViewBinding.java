/*
 * Binds the insurance details screen's widgets and click handlers to its activity, and later
 * releases them. The constructor looks up each view by id under a root view and assigns the typed
 * views to the activity's fields. For ten clickable views it installs debouncing listeners that
 * all forward to the activity's single onClick. Those ten views are also kept here so unbind can
 * detach their listeners. Binding must run on the UI thread after the layout is set, and unbind
 * may be called only once, since a second call throws.
 */
package com.example.paidandemo.activity.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class BaoxianPersonageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind, which uses it as the
   * marker that bindings are still live.
   */
  private BaoxianPersonageDetailsActivity target;

  /**
   * Clickable views are held here apart from the activity's fields because eight of them have no
   * field there, yet unbind still needs every one to remove its listener.
   */
  private View viewRbOneMonth;

  private View viewRbOneYear;

  private View viewLlTeamDetailHome;

  private View viewLlTeamDetailPhone;

  private View viewIvInsuranceNumDel;

  private View viewIvInsuranceNumAdd;

  private View viewLlInsurancePeopel;

  private View viewIvInsuranceDelpeopel;

  private View viewLlInsuraceBuy;

  private View viewLayoutChat;

  @UiThread
  public BaoxianPersonageDetailsActivity_ViewBinding(BaoxianPersonageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxianPersonageDetailsActivity_ViewBinding(final BaoxianPersonageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view is not of the given class, so a layout change fails here
    // rather than as a later null dereference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBaoxianDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_1, "field 'tvBaoxianDetail1'", TextView.class);
    target.tvBaoxianDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_2, "field 'tvBaoxianDetail2'", TextView.class);
    target.tvBaoxianDetail5 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_5, "field 'tvBaoxianDetail5'", TextView.class);
    target.tvWushiyuan = Utils.findRequiredViewAsType(source, R.id.tv_wushiyuan, "field 'tvWushiyuan'", TextView.class);
    target.tvWubaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_wubaiyuan, "field 'tvWubaiyuan'", TextView.class);
    target.img_detalis = Utils.findRequiredViewAsType(source, R.id.img_detalis, "field 'img_detalis'", ImageView.class);
    target.tvMintitle = Utils.findRequiredViewAsType(source, R.id.tv_mintitle, "field 'tvMintitle'", TextView.class);
    target.tvInsueanceNum = Utils.findRequiredViewAsType(source, R.id.tv_insueance_num, "field 'tvInsueanceNum'", TextView.class);
    target.tvInsueancePersonageTotal = Utils.findRequiredViewAsType(source, R.id.tv_insueance_personage_total, "field 'tvInsueancePersonageTotal'", TextView.class);
    target.llEtInsuraceName1 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_name1, "field 'llEtInsuraceName1'", EditText.class);
    target.llEtInsuraceName2 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_name2, "field 'llEtInsuraceName2'", EditText.class);
    target.llEtInsuracePhone1 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_phone1, "field 'llEtInsuracePhone1'", EditText.class);
    target.llEtInsuracePhone2 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_phone2, "field 'llEtInsuracePhone2'", EditText.class);
    target.llEtInsuraceIdcard1 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_idcard1, "field 'llEtInsuraceIdcard1'", EditText.class);
    target.llEtInsuraceIdcard2 = Utils.findRequiredViewAsType(source, R.id.ll_et_insurace_idcard2, "field 'llEtInsuraceIdcard2'", EditText.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, stored for unbind, then given a listener, so the field and the listener refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.rb_one_month, "field 'rbOneMonth' and method 'onClick'");
    target.rbOneMonth = Utils.castView(view, R.id.rb_one_month, "field 'rbOneMonth'", RadioButton.class);
    viewRbOneMonth = view;
    // After one click is accepted, further clicks from any debouncing listener are ignored until a
    // re-enable posted to the view's message queue runs, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the clicked view to the same onClick, which has to tell the sources
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_one_year, "field 'rbOneYear' and method 'onClick'");
    target.rbOneYear = Utils.castView(view, R.id.rb_one_year, "field 'rbOneYear'", RadioButton.class);
    viewRbOneYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is only assigned to a field; it gets no listener here.
    target.llInsuraceAdd = Utils.findRequiredViewAsType(source, R.id.ll_insurace_add, "field 'llInsuraceAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_team_detail_home, "method 'onClick'");
    viewLlTeamDetailHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_detail_phone, "method 'onClick'");
    viewLlTeamDetailPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_num_del, "method 'onClick'");
    viewIvInsuranceNumDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_num_add, "method 'onClick'");
    viewIvInsuranceNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view for the ll_insurance_addpeopel id is kept in viewLlInsurancePeopel.
    view = Utils.findRequiredView(source, R.id.ll_insurance_addpeopel, "method 'onClick'");
    viewLlInsurancePeopel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_delpeopel, "method 'onClick'");
    viewIvInsuranceDelpeopel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurace_buy, "method 'onClick'");
    viewLlInsuraceBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onClick'");
    viewLayoutChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxianPersonageDetailsActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind hit this check instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even if the activity
    // object itself lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvBaoxianDetail1 = null;
    target.tvBaoxianDetail2 = null;
    target.tvBaoxianDetail5 = null;
    target.tvWushiyuan = null;
    target.tvWubaiyuan = null;
    target.img_detalis = null;
    target.tvMintitle = null;
    target.tvInsueanceNum = null;
    target.tvInsueancePersonageTotal = null;
    target.llEtInsuraceName1 = null;
    target.llEtInsuraceName2 = null;
    target.llEtInsuracePhone1 = null;
    target.llEtInsuracePhone2 = null;
    target.llEtInsuraceIdcard1 = null;
    target.llEtInsuraceIdcard2 = null;
    target.rbOneMonth = null;
    target.rbOneYear = null;
    target.llInsuraceAdd = null;

    // Each anonymous listener captures the activity, so removing it from the view breaks the
    // reference from the view tree back to the activity; the stored view is then dropped too.
    viewRbOneMonth.setOnClickListener(null);
    viewRbOneMonth = null;
    viewRbOneYear.setOnClickListener(null);
    viewRbOneYear = null;
    viewLlTeamDetailHome.setOnClickListener(null);
    viewLlTeamDetailHome = null;
    viewLlTeamDetailPhone.setOnClickListener(null);
    viewLlTeamDetailPhone = null;
    viewIvInsuranceNumDel.setOnClickListener(null);
    viewIvInsuranceNumDel = null;
    viewIvInsuranceNumAdd.setOnClickListener(null);
    viewIvInsuranceNumAdd = null;
    viewLlInsurancePeopel.setOnClickListener(null);
    viewLlInsurancePeopel = null;
    viewIvInsuranceDelpeopel.setOnClickListener(null);
    viewIvInsuranceDelpeopel = null;
    viewLlInsuraceBuy.setOnClickListener(null);
    viewLlInsuraceBuy = null;
    viewLayoutChat.setOnClickListener(null);
    viewLayoutChat = null;
  }
}
