/*
 * Wires the activity's fields to views found under a root view and gives one view a debounced
 * click handler that calls onViewClicked. Either constructor does all the binding at once. Each
 * lookup is required: a missing view, or one of another type, makes ButterKnife's Utils throw, and
 * the quoted field name goes into the message. unbind() reverses the binding by nulling every
 * field and removing the click listener. It may run only once, because it clears target first and
 * throws on a second call.
 */
package com.example.paidandemo.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ConstructionTeamDetailsActivity's views by id and sends their clicks to onViewClicked.
 * unbind() undoes it.
 */
public class ConstructionTeamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null marks the bindings as cleared, which makes a later unbind() throw.
   */
  private ConstructionTeamDetailsActivity target;

  /**
   * Kept only so unbind() can take the click listener off this view again.
   */
  private View view7f090427;

  public ConstructionTeamDetailsActivity_ViewBinding(ConstructionTeamDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionTeamDetailsActivity_ViewBinding(final ConstructionTeamDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", LinearLayout.class);
    target.llSkillType = Utils.findRequiredViewAsType(source, R.id.ll_skill_type, "field 'llSkillType'", LinearLayout.class);
    target.mydTv = Utils.findRequiredViewAsType(source, R.id.myd_tv, "field 'mydTv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The sureTv field is bound to the view with id tv_intro.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'sureTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_catagory_buy, "field 'tvBuy'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.iv_category_head, "field 'tvHead'", CircleImageView.class);
    // tvLine and vLine are bound as plain View, so no type check is made for them.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.tvSkillType = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The click view is looked up by a numeric id rather than an R field; the message names the
    // method it triggers.
    view = Utils.findRequiredView(source, 2131297319, "method 'onViewClicked'");
    view7f090427 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run its
    // posted reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a repeated call
    // fails fast on the check above.
    ConstructionTeamDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.layout_chat = null;
    target.llSkillType = null;
    target.mydTv = null;
    target.rl = null;
    target.sureTv = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvAddress = null;
    target.tvBuy = null;
    target.tvFee = null;
    target.tvHead = null;
    target.tvLine = null;
    target.tvMemberNum = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.tvSettlementMethod = null;
    target.tvSkillType = null;
    target.tvStatus = null;
    target.vLine = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // reaches the activity.
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
