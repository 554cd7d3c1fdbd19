/*
 * Connects one activity's layout to its fields and click handler: each view is looked up by
 * resource id under a root view, cast to its field's type and stored on the activity. Five of
 * those views also get a click listener that forwards to the activity's single onViewClicked
 * method. The binding remembers its target and those five clickable views so unbind can later
 * clear every field and detach every listener. The constructors must run after the layout exists,
 * and unbind may be called only once.
 */
package com.example.paidandemo.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConstructionNewTeamDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a second call.
   */
  private ConstructionNewTeamDataActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind can remove exactly those
   * listeners.
   */
  private View tvTeamIntroView;

  private View tvSkillTypeView;

  private View tvSkillAreaView;

  private View imgSubView;

  private View submitTvView;

  public ConstructionNewTeamDataActivity_ViewBinding(
      ConstructionNewTeamDataActivity target) {
    // Uses the window's decor view as the search root, so every lookup scans the whole activity
    // layout; if the content view is not yet set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionNewTeamDataActivity_ViewBinding(final ConstructionNewTeamDataActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the same instance
    // is cast, remembered and wired.
    View view;
    // Looks the view up by id and casts it to the given class; the description string only appears
    // in the exception thrown when the view is missing or has the wrong type.
    target.memberNumEt = Utils.findRequiredViewAsType(source, R.id.member_num_et, "field 'memberNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_team_intro, "field 'tvTeamIntro' and method 'onViewClicked'");
    target.tvTeamIntro = Utils.castView(view, R.id.tv_team_intro, "field 'tvTeamIntro'", TextView.class);
    tvTeamIntroView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables clicks, so a
    // quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so onViewClicked has to tell them apart
        // from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.llProjectDes = Utils.findRequiredViewAsType(source, R.id.ll_project_des, "field 'llProjectDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    tvSkillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_area, "field 'tvSkillArea' and method 'onViewClicked'");
    target.tvSkillArea = Utils.castView(view, R.id.tv_skill_area, "field 'tvSkillArea'", TextView.class);
    tvSkillAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWu = Utils.findRequiredViewAsType(source, R.id.rb_wu, "field 'rbWu'", RadioButton.class);
    target.rbBa = Utils.findRequiredViewAsType(source, R.id.rb_ba, "field 'rbBa'", RadioButton.class);
    target.rbYibai = Utils.findRequiredViewAsType(source, R.id.rb_yibai, "field 'rbYibai'", RadioButton.class);
    target.radioBili = Utils.findRequiredViewAsType(source, R.id.radio_bili, "field 'radioBili'", RadioGroup.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.rbTure = Utils.findRequiredViewAsType(source, R.id.rb_ture, "field 'rbTure'", RadioButton.class);
    target.rbFalse = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rbFalse'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.img_sub, "field 'imgSub'", ImageView.class);
    imgSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted; the same
    // holds for vLine.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.edTeamIntro = Utils.findRequiredViewAsType(source, R.id.ed_team_intro, "field 'edTeamIntro'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied into a local first so the fields can still be cleared through it after the member is
    // set to null.
    ConstructionNewTeamDataActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so stale views are not
    // reached after unbinding.
    target.memberNumEt = null;
    target.tvTeamIntro = null;
    target.llProjectDes = null;
    target.tvSkillType = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSkillArea = null;
    target.rbWu = null;
    target.rbBa = null;
    target.rbYibai = null;
    target.radioBili = null;
    target.tvSettlementMethod = null;
    target.rbTure = null;
    target.rbFalse = null;
    target.radio = null;
    target.rvTeam = null;
    target.imgSub = null;
    target.submitTv = null;
    target.llBg = null;
    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.edTeamIntro = null;

    // Each listener is an anonymous class that captures the activity, so detaching it stops the
    // view from keeping the activity alive.
    tvTeamIntroView.setOnClickListener(null);
    tvTeamIntroView = null;
    tvSkillTypeView.setOnClickListener(null);
    tvSkillTypeView = null;
    tvSkillAreaView.setOnClickListener(null);
    tvSkillAreaView = null;
    imgSubView.setOnClickListener(null);
    imgSubView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
