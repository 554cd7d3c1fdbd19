/*
 * Connects the views of ConstructionTeamDataActivity's layout to that activity's fields and click
 * handler using ButterKnife's runtime helpers. The constructor runs every lookup against one root
 * view, fills the target's fields, and attaches click listeners that all forward to the single
 * onViewClicked(View) method. unbind() undoes this exactly once: it nulls the target's view fields
 * and removes each listener this class attached. The view7f... fields exist so that unbind can
 * reach the clickable views again after the target's own references are gone.
 */
package com.example.paidandemo.activity.team;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ConstructionTeamDataActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept only until unbind; null means the bindings are already cleared,
     * which is what the guard in unbind checks.
     */
    private ConstructionTeamDataActivity target;
    /**
     * Each of these view fields holds a view that got a click listener, so unbind can detach it;
     * submit_tv has no field on the target, so view7f090420 is the only reference kept to it.
     */
    private View view7f090553;
    private View view7f09054a;
    private View view7f090563;
    private View view7f090206;
    private View view7f0901f3;
    private View view7f0901f4;
    private View view7f0901f5;
    private View view7f090420;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity window
     * rather than one subtree.
     */
    public ConstructionTeamDataActivity_ViewBinding(ConstructionTeamDataActivity constructionTeamDataActivity) {
        this(constructionTeamDataActivity, constructionTeamDataActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from the layout or the view has another type,
     * the Utils helpers throw, and the quoted description names the field or method in that error.
     */
    public ConstructionTeamDataActivity_ViewBinding(final ConstructionTeamDataActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.memberNumEt = Utils.findRequiredViewAsType(source, R.id.member_num_et, "field 'memberNumEt'", EditText.class);
        // Clickable views are found as plain View first and then cast, so the same instance
        // becomes both the target's field and the holder of the listener stored below.
        View view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
        target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
        this.view7f090553 = view;
        // DebouncingOnClickListener drops rapid repeated clicks; the handler must tell the source
        // apart by the view passed in, since every clickable view here calls the same
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_settlement_method, "field 'tvSettlementMethod' and method 'onViewClicked'");
        target.tvSettlementMethod = Utils.castView(view2, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
        this.view7f09054a = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only one typed lookup and no stored reference,
        // because unbind just nulls the target field.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.yesCk = Utils.findRequiredViewAsType(source, R.id.yes_ck, "field 'yesCk'", CheckBox.class);
        target.noCk = Utils.findRequiredViewAsType(source, R.id.no_ck, "field 'noCk'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.address_recyclerView = Utils.findRequiredViewAsType(source, R.id.address_recyclerView, "field 'address_recyclerView'", RecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_team_intro, "field 'tvTeamIntro' and method 'onViewClicked'");
        target.tvTeamIntro = Utils.castView(view3, R.id.tv_team_intro, "field 'tvTeamIntro'", TextView.class);
        this.view7f090563 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three checkboxes and image views from here on follow the same rule: a missing id or
        // wrong type makes the constructor throw.
        target.ck_wu = Utils.findRequiredViewAsType(source, R.id.ck_wu, "field 'ck_wu'", CheckBox.class);
        target.ck_ba = Utils.findRequiredViewAsType(source, R.id.ck_ba, "field 'ck_ba'", CheckBox.class);
        target.ck_yibai = Utils.findRequiredViewAsType(source, R.id.ck_yibai, "field 'ck_yibai'", CheckBox.class);
        target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
        target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
        target.iv_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'iv_image_3'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
        target.iv_image = Utils.castView(view4, R.id.iv_image, "field 'iv_image'", ImageView.class);
        this.view7f090206 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_cancel_1, "field 'iv_cancel_1' and method 'onViewClicked'");
        target.iv_cancel_1 = Utils.castView(view5, R.id.iv_cancel_1, "field 'iv_cancel_1'", ImageView.class);
        this.view7f0901f3 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_cancel_2, "field 'iv_cancel_2' and method 'onViewClicked'");
        target.iv_cancel_2 = Utils.castView(view6, R.id.iv_cancel_2, "field 'iv_cancel_2'", ImageView.class);
        this.view7f0901f4 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_cancel_3, "field 'iv_cancel_3' and method 'onViewClicked'");
        target.iv_cancel_3 = Utils.castView(view7, R.id.iv_cancel_3, "field 'iv_cancel_3'", ImageView.class);
        this.view7f0901f5 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // submit_tv is bound only for its click, so nothing is assigned on the target and only
        // this class keeps the view.
        View view8 = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        this.view7f090420 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding; a second call reaches the guard below and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ConstructionTeamDataActivity constructionTeamDataActivity = this.target;
        if (constructionTeamDataActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before anything else, so any later unbind call hits the
        // guard even if this one fails part way.
        this.target = null;
        // Nulling the fields lets the activity drop its view references when its views are torn
        // down.
        constructionTeamDataActivity.toolbarTitle = null;
        constructionTeamDataActivity.toolbar = null;
        constructionTeamDataActivity.memberNumEt = null;
        constructionTeamDataActivity.tvSkillType = null;
        constructionTeamDataActivity.tvSettlementMethod = null;
        constructionTeamDataActivity.llBg = null;
        constructionTeamDataActivity.yesCk = null;
        constructionTeamDataActivity.noCk = null;
        constructionTeamDataActivity.recyclerView = null;
        constructionTeamDataActivity.address_recyclerView = null;
        constructionTeamDataActivity.tvTeamIntro = null;
        constructionTeamDataActivity.ck_wu = null;
        constructionTeamDataActivity.ck_ba = null;
        constructionTeamDataActivity.ck_yibai = null;
        constructionTeamDataActivity.iv_image_1 = null;
        constructionTeamDataActivity.iv_image_2 = null;
        constructionTeamDataActivity.iv_image_3 = null;
        constructionTeamDataActivity.iv_image = null;
        constructionTeamDataActivity.iv_cancel_1 = null;
        constructionTeamDataActivity.iv_cancel_2 = null;
        constructionTeamDataActivity.iv_cancel_3 = null;
        // Each listener is an anonymous class that captures the target, so it is removed before
        // the view reference is dropped; otherwise the views would keep the activity reachable.
        this.view7f090553.setOnClickListener(null);
        this.view7f090553 = null;
        this.view7f09054a.setOnClickListener(null);
        this.view7f09054a = null;
        this.view7f090563.setOnClickListener(null);
        this.view7f090563 = null;
        this.view7f090206.setOnClickListener(null);
        this.view7f090206 = null;
        this.view7f0901f3.setOnClickListener(null);
        this.view7f0901f3 = null;
        this.view7f0901f4.setOnClickListener(null);
        this.view7f0901f4 = null;
        this.view7f0901f5.setOnClickListener(null);
        this.view7f0901f5 = null;
        this.view7f090420.setOnClickListener(null);
        this.view7f090420 = null;
    }
}
