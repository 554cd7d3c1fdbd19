/*
 * Binds MainActivity's view fields to views found by id under a root view, and wires fifteen
 * clickable views so that each click goes, debounced, to the activity's onViewClicked. The
 * constructor fills the target's fields and also keeps each clicked view in a private field of its
 * own. unbind later clears the target's fields and removes the listeners from those stored views.
 * So the binding holds the activity from construction until unbind, and unbind may run only once
 * per instance.
 */
package com.example.paidandemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.yinglan.scrolllayout.ScrollLayout;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * Each view given a click listener is stored here, so unbind can remove the listener even from
   * views that have no matching field in the activity, such as ivStratWorkingClickView and the
   * ones after it.
   */
  private View edAdressClickView;
  private View edDeacClickView;
  private View llTextClickView;
  private View tvZhiliaoClickView;
  private View ivHomeChatClickView;
  private View ivStratWorkingClickView;
  private View bmLlClickView;
  private View bxLlClickView;
  private View flLlClickView;
  private View rlRongjieClickView;
  private View rlHourlyClickView;
  private View rlSgdClickView;
  private View jdzqLlClickView;
  private View hyzxLlClickView;
  private View recruitmentLlClickView;

  /**
   * Searches from the window's decor view, so the activity's layout has to be in place before this
   * runs; each required lookup below throws when its id is not found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.text_foot = Utils.findRequiredViewAsType(source, R.id.text_foot, "field 'text_foot'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // One reused local holds each clickable view long enough to cast it, store it and attach its
    // listener.
    View view;
    // A view that is both a field and a click source is looked up once and then cast. The field
    // and the listener therefore refer to the same view object.
    view = Utils.findRequiredView(source, R.id.ed_adress, "field 'edAdress' and method 'onViewClicked'");
    target.edAdress = Utils.castView(view, R.id.ed_adress, "field 'edAdress'", TextView.class);
    edAdressClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onViewClicked once. Every listener passes the
    // clicked view v, so a single handler receives all fifteen sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_deac, "field 'edDeac' and method 'onViewClicked'");
    target.edDeac = Utils.castView(view, R.id.ed_deac, "field 'edDeac'", TextView.class);
    edDeacClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onViewClicked'");
    target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
    llTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored for the activity to use. They get no listener, so unbind clears
    // them but has nothing to detach.
    target.vRongjie = Utils.findRequiredView(source, R.id.v_rongjie, "field 'vRongjie'");
    target.tvRongjie = Utils.findRequiredViewAsType(source, R.id.tv_rongjie, "field 'tvRongjie'", TextView.class);
    target.vHourly = Utils.findRequiredView(source, R.id.v_hourly, "field 'vHourly'");
    target.tvHourly = Utils.findRequiredViewAsType(source, R.id.tv_hourly, "field 'tvHourly'", TextView.class);
    target.vZhiliao = Utils.findRequiredView(source, R.id.v_zhiliao, "field 'vZhiliao'");
    view = Utils.findRequiredView(source, R.id.tv_zhiliao, "field 'tvZhiliao' and method 'onViewClicked'");
    target.tvZhiliao = Utils.castView(view, R.id.tv_zhiliao, "field 'tvZhiliao'", TextView.class);
    tvZhiliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vSgd = Utils.findRequiredView(source, R.id.v_sgd, "field 'vSgd'");
    target.tvSgd = Utils.findRequiredViewAsType(source, R.id.tv_sgd, "field 'tvSgd'", TextView.class);
    target.ivScrollHead = Utils.findRequiredViewAsType(source, R.id.iv_scroll_head, "field 'ivScrollHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_chat, "field 'ivHomeChat' and method 'onViewClicked'");
    target.ivHomeChat = Utils.castView(view, R.id.iv_home_chat, "field 'ivHomeChat'", ImageView.class);
    ivHomeChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHomeLocation = Utils.findRequiredViewAsType(source, R.id.iv_home_location, "field 'ivHomeLocation'", ImageView.class);
    // From here on, views are bound for clicks only and no activity field receives them. The
    // private ...ClickView field is the only reference this class keeps for unbind.
    view = Utils.findRequiredView(source, R.id.iv_strat_working, "method 'onViewClicked'");
    ivStratWorkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bm_ll, "method 'onViewClicked'");
    bmLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bx_ll, "method 'onViewClicked'");
    bxLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ll, "method 'onViewClicked'");
    flLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rongjie, "method 'onViewClicked'");
    rlRongjieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hourly, "method 'onViewClicked'");
    rlHourlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sgd, "method 'onViewClicked'");
    rlSgdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jdzq_ll, "method 'onViewClicked'");
    jdzqLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyzx_ll, "method 'onViewClicked'");
    hyzxLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is spelled Recruitment_ll with a capital R. Renaming it in the layout means
    // renaming it here as well, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.Recruitment_ll, "method 'onViewClicked'");
    recruitmentLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first. The binding is then marked cleared,
    // while the rest of the method can still reach the activity.
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer references the view
    // tree. Any code reading these fields after unbind sees null.
    target.toolbar = null;
    target.tvLine = null;
    target.mScrollLayout = null;
    target.text_foot = null;
    target.listView = null;
    target.banner = null;
    target.navView = null;
    target.edAdress = null;
    target.edDeac = null;
    target.llText = null;
    target.vRongjie = null;
    target.tvRongjie = null;
    target.vHourly = null;
    target.tvHourly = null;
    target.vZhiliao = null;
    target.tvZhiliao = null;
    target.vSgd = null;
    target.tvSgd = null;
    target.ivScrollHead = null;
    target.ivHomeChat = null;
    target.ivHomeLocation = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the final target parameter. A listener left attached would keep the activity
    // reachable from its view.
    edAdressClickView.setOnClickListener(null);
    edAdressClickView = null;
    edDeacClickView.setOnClickListener(null);
    edDeacClickView = null;
    llTextClickView.setOnClickListener(null);
    llTextClickView = null;
    tvZhiliaoClickView.setOnClickListener(null);
    tvZhiliaoClickView = null;
    ivHomeChatClickView.setOnClickListener(null);
    ivHomeChatClickView = null;
    ivStratWorkingClickView.setOnClickListener(null);
    ivStratWorkingClickView = null;
    bmLlClickView.setOnClickListener(null);
    bmLlClickView = null;
    bxLlClickView.setOnClickListener(null);
    bxLlClickView = null;
    flLlClickView.setOnClickListener(null);
    flLlClickView = null;
    rlRongjieClickView.setOnClickListener(null);
    rlRongjieClickView = null;
    rlHourlyClickView.setOnClickListener(null);
    rlHourlyClickView = null;
    rlSgdClickView.setOnClickListener(null);
    rlSgdClickView = null;
    jdzqLlClickView.setOnClickListener(null);
    jdzqLlClickView = null;
    hyzxLlClickView.setOnClickListener(null);
    hyzxLlClickView = null;
    recruitmentLlClickView.setOnClickListener(null);
    recruitmentLlClickView = null;
  }
}
