/*
 * Connects ReleaseOrderaActivity's fields to views in its layout through ButterKnife's Utils
 * helpers, and routes clicks on seven views to target.onViewClicked. The one-argument constructor
 * searches the activity's decor view; the two-argument one does the lookups. Every listed id must
 * therefore exist with the expected type, or construction fails. Views that carry a click listener
 * are also kept in private fields so that unbind can detach those listeners after nulling the
 * target's fields.
 */
package com.example.paidandemo.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.example.paidandemo.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ReleaseOrderaActivity's views by id and sends their clicks to onViewClicked. unbind()
 * undoes it.
 */
public class ReleaseOrderaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ReleaseOrderaActivity target;

  /**
   * Each view* field holds a clicked view only so that unbind can remove its listener; the
   * activity never sees these fields.
   */
  private View viewTvProjectDes;

  private View viewLlProjectType;

  private View viewLlProjectSelect;

  private View viewPaidanTv;

  private View viewLlBeginTime;

  private View viewLlEndTime;

  private View viewRlAdress;

  public ReleaseOrderaActivity_ViewBinding(ReleaseOrderaActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout, the toolbar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOrderaActivity_ViewBinding(final ReleaseOrderaActivity target, View source) {
    this.target = target;

    // One local is reused for every view that both fills a field and takes a click, so the
    // listener lands on the same object that was cast into the field.
    View view;
    // findRequiredViewAsType does the lookup and the cast together; the quoted text only names the
    // field in the error raised when the id is missing or has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    // Found once, cast to EditText for tvProjectDes and kept for its listener, so the description
    // input is also a click target.
    view = Utils.findRequiredView(source, R.id.tv_project_des, "field 'tvProjectDes' and method 'onViewClicked'");
    target.tvProjectDes = Utils.castView(view, R.id.tv_project_des, "field 'tvProjectDes'", EditText.class);
    viewTvProjectDes = view;
    // DebouncingOnClickListener suppresses repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so that method can tell
        // them apart only by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    // ll_project_type, ll_project_select and paidan_tv follow the same pattern: one lookup feeds
    // both the typed field and the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_project_type, "field 'llProjectType' and method 'onViewClicked'");
    target.llProjectType = Utils.castView(view, R.id.ll_project_type, "field 'llProjectType'", LinearLayout.class);
    viewLlProjectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_select, "field 'llProjectSelect' and method 'onViewClicked'");
    target.llProjectSelect = Utils.castView(view, R.id.ll_project_select, "field 'llProjectSelect'", LinearLayout.class);
    viewLlProjectSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paidan_tv, "field 'paidanTv' and method 'onViewClicked'");
    target.paidanTv = Utils.castView(view, R.id.paidan_tv, "field 'paidanTv'", TextView.class);
    viewPaidanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to headIv the views are fields only; no listener is attached to them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llProjectDes = Utils.findRequiredViewAsType(source, R.id.ll_project_des, "field 'llProjectDes'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.rlItemLine = Utils.findRequiredViewAsType(source, R.id.rl_item_line, "field 'rlItemLine'", LinearLayout.class);
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    // These three views only take clicks and have no field in the activity, so only the listener
    // holder is set.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'onViewClicked'");
    viewLlBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adress, "method 'onViewClicked'");
    viewRlAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseOrderaActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.toolbarTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.vView = null;
    target.tvProjectDes = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvTeam = null;
    target.llProjectType = null;
    target.tvProjectType = null;
    target.llProjectSelect = null;
    target.tvProjectArea = null;
    target.paidanTv = null;
    target.toolbar = null;
    target.llProjectDes = null;
    target.etName = null;
    target.etMobile = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.etMoney = null;
    target.rlItemLine = null;
    target.refreshLayout1 = null;
    target.refreshLayout2 = null;
    target.headIv = null;

    // The listeners capture target, so they are removed from the views before the holders are
    // cleared; otherwise the views would keep the activity reachable.
    viewTvProjectDes.setOnClickListener(null);
    viewTvProjectDes = null;
    viewLlProjectType.setOnClickListener(null);
    viewLlProjectType = null;
    viewLlProjectSelect.setOnClickListener(null);
    viewLlProjectSelect = null;
    viewPaidanTv.setOnClickListener(null);
    viewPaidanTv = null;
    viewLlBeginTime.setOnClickListener(null);
    viewLlBeginTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewRlAdress.setOnClickListener(null);
    viewRlAdress = null;
  }
}
