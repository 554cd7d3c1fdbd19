/*
 * Wires the team data fragment to its layout: each annotated field is looked up by id and cast to
 * its type, and five of the views also get a click listener that forwards to onViewClicked. Those
 * five views are kept in their own fields so that unbind can detach their listeners after clearing
 * the fragment's fields. Every lookup is required, so a missing or mistyped view fails during
 * construction.
 */
package com.example.paidandemo.fragment.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ConstructionTeamDataFragment_ViewBinding implements Unbinder {
  private ConstructionTeamDataFragment target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View teamIntroClickView;
  private View skillTypeClickView;
  private View imgSubClickView;
  private View submitClickView;
  private View skillAreaClickView;

  public ConstructionTeamDataFragment_ViewBinding(final ConstructionTeamDataFragment target,
      View source) {
    this.target = target;

    target.memberNumEt = Utils.findRequiredViewAsType(source, R.id.member_num_et, "field 'memberNumEt'", EditText.class);
    View view;
    // The description names both the field and the click method, and it is used in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_team_intro, "field 'tvTeamIntro' and method 'onViewClicked'");
    target.tvTeamIntro = Utils.castView(view, R.id.tv_team_intro, "field 'tvTeamIntro'", TextView.class);
    teamIntroClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProjectDes = Utils.findRequiredViewAsType(source, R.id.ll_project_des, "field 'llProjectDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    skillTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.img_sub, "field 'imgSub'", ImageView.class);
    imgSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitClickView = view;
    // The submit view forwards here too, which starts the upload-then-save chain in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.rbTure = Utils.findRequiredViewAsType(source, R.id.rb_ture, "field 'rbTure'", RadioButton.class);
    target.rbFalse = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rbFalse'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.rbWu = Utils.findRequiredViewAsType(source, R.id.rb_wu, "field 'rbWu'", RadioButton.class);
    target.rbBa = Utils.findRequiredViewAsType(source, R.id.rb_ba, "field 'rbBa'", RadioButton.class);
    target.rbYibai = Utils.findRequiredViewAsType(source, R.id.rb_yibai, "field 'rbYibai'", RadioButton.class);
    target.radioBili = Utils.findRequiredViewAsType(source, R.id.radio_bili, "field 'radioBili'", RadioGroup.class);
    // The area view is bound last, but nothing in the fragment depends on the order of these
    // lookups.
    view = Utils.findRequiredView(source, R.id.tv_skill_area, "field 'tvSkillArea' and method 'onViewClicked'");
    target.tvSkillArea = Utils.castView(view, R.id.tv_skill_area, "field 'tvSkillArea'", TextView.class);
    skillAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConstructionTeamDataFragment target = this.target;
    // Throws on a second call, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberNumEt = null;
    target.tvTeamIntro = null;
    target.llProjectDes = null;
    target.tvSkillType = null;
    target.recyclerView = null;
    target.tvSettlementMethod = null;
    target.rvTeam = null;
    target.imgSub = null;
    target.submitTv = null;
    target.llBg = null;
    target.rbTure = null;
    target.rbFalse = null;
    target.radio = null;
    target.rbWu = null;
    target.rbBa = null;
    target.rbYibai = null;
    target.radioBili = null;
    target.tvSkillArea = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // a reference back to it.
    teamIntroClickView.setOnClickListener(null);
    teamIntroClickView = null;
    skillTypeClickView.setOnClickListener(null);
    skillTypeClickView = null;
    imgSubClickView.setOnClickListener(null);
    imgSubClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    skillAreaClickView.setOnClickListener(null);
    skillAreaClickView = null;
  }
}
