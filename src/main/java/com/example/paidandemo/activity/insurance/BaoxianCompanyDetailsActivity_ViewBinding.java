/*
 * Binds the company-details screen's widgets to fields of BaoxianCompanyDetailsActivity and routes
 * clicks on eleven of them to its single onClick(View) method. The constructor looks up each view
 * by id under a root view, casts it where a field needs it, and assigns it to the target. For
 * every clickable view it also keeps its own reference, so that unbind can remove the listener
 * later. unbind clears the target's fields and these references, and it may run only once per
 * binding.
 */
package com.example.paidandemo.activity.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

/**
 * Describe：保险公司详情
 */
public class BaoxianCompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BaoxianCompanyDetailsActivity target;

  /**
   * Clickable views kept here only so unbind can detach their listeners. The first four are also
   * exposed as target fields; the other seven exist only here.
   */
  private View ivLegalPersonFrontView;
  private View ivLegalPersonReverseView;
  private View ivBusinessLicenseView;
  private View ivPerdonnelDetailsView;
  private View llTeamDetailHomeView;
  private View llTeamDetailPhoneView;
  private View ivInsuranceNumDelView;
  private View ivInsuranceNumAddView;
  private View llTvInsuranceinformationView;
  private View llInsuraceBuyView;
  private View layoutChatView;

  public BaoxianCompanyDetailsActivity_ViewBinding(BaoxianCompanyDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set. Otherwise every required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and the quoted description names
   * the field or method in that error. Because views are bound one after another, a missing view
   * aborts binding partway, leaving the earlier fields already set.
   */
  public BaoxianCompanyDetailsActivity_ViewBinding(final BaoxianCompanyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step. It fails if the view is missing or
    // belongs to another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBaoxianDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_1, "field 'tvBaoxianDetail1'", TextView.class);
    target.tvBaoxianDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_2, "field 'tvBaoxianDetail2'", TextView.class);
    target.ivBaoxianDetail2 = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_detail_2, "field 'ivBaoxianDetail2'", ImageView.class);
    target.imgCompanyTwo = Utils.findRequiredViewAsType(source, R.id.img_company_two, "field 'imgCompanyTwo'", ImageView.class);
    // For a view that is both a field and a click source, the raw view is found once. It is then
    // cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_legal_person_front, "field 'ivLegalPersonFront' and method 'onClick'");
    target.ivLegalPersonFront = Utils.castView(view, R.id.iv_legal_person_front, "field 'ivLegalPersonFront'", ImageView.class);
    ivLegalPersonFrontView = view;
    // Every listener forwards the clicked view to target.onClick, so that method must tell the
    // eleven sources apart by the view passed in. The debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_person_reverse, "field 'ivLegalPersonReverse' and method 'onClick'");
    target.ivLegalPersonReverse = Utils.castView(view, R.id.iv_legal_person_reverse, "field 'ivLegalPersonReverse'", ImageView.class);
    ivLegalPersonReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_perdonnel_details, "field 'ivPerdonnelDetails' and method 'onClick'");
    target.ivPerdonnelDetails = Utils.castView(view, R.id.iv_perdonnel_details, "field 'ivPerdonnelDetails'", ImageView.class);
    ivPerdonnelDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPerdonnelDetails = Utils.findRequiredViewAsType(source, R.id.tv_perdonnel_details, "field 'tvPerdonnelDetails'", TextView.class);
    target.tvMintitle = Utils.findRequiredViewAsType(source, R.id.tv_mintitle, "field 'tvMintitle'", TextView.class);
    target.tvInsueanceNum = Utils.findRequiredViewAsType(source, R.id.tv_insueance_num, "field 'tvInsueanceNum'", TextView.class);
    target.tvInsueancePersonageTotal = Utils.findRequiredViewAsType(source, R.id.tv_insueance_personage_total, "field 'tvInsueancePersonageTotal'", TextView.class);
    // From here on, the views are click sources only, with no target field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_team_detail_home, "method 'onClick'");
    llTeamDetailHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_detail_phone, "method 'onClick'");
    llTeamDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_num_del, "method 'onClick'");
    ivInsuranceNumDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_num_add, "method 'onClick'");
    ivInsuranceNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv_insuranceinformation, "method 'onClick'");
    llTvInsuranceinformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurace_buy, "method 'onClick'");
    llInsuraceBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onClick'");
    layoutChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views so the activity no longer holds them, and detaches every listener this
   * binding attached.
   */
  @Override
  public void unbind() {
    BaoxianCompanyDetailsActivity target = this.target;
    // A second unbind fails fast instead of clearing references that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.tvBaoxianDetail1 = null;
    target.tvBaoxianDetail2 = null;
    target.ivBaoxianDetail2 = null;
    target.imgCompanyTwo = null;
    target.ivLegalPersonFront = null;
    target.ivLegalPersonReverse = null;
    target.ivBusinessLicense = null;
    target.ivPerdonnelDetails = null;
    target.tvPerdonnelDetails = null;
    target.tvMintitle = null;
    target.tvInsueanceNum = null;
    target.tvInsueancePersonageTotal = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable. Each reference is then nulled.
    ivLegalPersonFrontView.setOnClickListener(null);
    ivLegalPersonFrontView = null;
    ivLegalPersonReverseView.setOnClickListener(null);
    ivLegalPersonReverseView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivPerdonnelDetailsView.setOnClickListener(null);
    ivPerdonnelDetailsView = null;
    llTeamDetailHomeView.setOnClickListener(null);
    llTeamDetailHomeView = null;
    llTeamDetailPhoneView.setOnClickListener(null);
    llTeamDetailPhoneView = null;
    ivInsuranceNumDelView.setOnClickListener(null);
    ivInsuranceNumDelView = null;
    ivInsuranceNumAddView.setOnClickListener(null);
    ivInsuranceNumAddView = null;
    llTvInsuranceinformationView.setOnClickListener(null);
    llTvInsuranceinformationView = null;
    llInsuraceBuyView.setOnClickListener(null);
    llInsuraceBuyView = null;
    layoutChatView.setOnClickListener(null);
    layoutChatView = null;
  }
}
