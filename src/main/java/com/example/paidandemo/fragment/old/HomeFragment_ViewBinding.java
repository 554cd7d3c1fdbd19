/*
 * Binds HomeFragment's fields to views of its inflated layout and sends clicks on five required
 * and up to five optional views to target.onViewClicked through debouncing listeners. Required
 * lookups fail with an error naming the field when an id is missing. The optional ones (callPhone
 * and the bm_ll, bx_ll, fl_ll, sgxm_ll and sgd_ll click targets) are skipped when absent, so
 * layouts without them still bind. The views that get listeners are kept in this class's own
 * fields so that unbind can detach the listeners after clearing the fragment's fields.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Views for the five required click targets; all are non-null after construction, so unbind
   * detaches them without checking.
   */
  private View rlNewsView;
  private View llCompanyView;
  private View llConstructionTeamView;
  private View llLocationView;
  private View paidanTvView;
  /**
   * Views for the optional click targets; each stays null when the layout lacks its id, so unbind
   * checks before detaching.
   */
  private View bmLlView;
  private View bxLlView;
  private View flLlView;
  private View sgxmLlView;
  private View sgdLlView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Temporary reused for each click target, so the same View object is cast into the field, kept
    // for unbind and given the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.rl_construction_team = Utils.findRequiredViewAsType(source, R.id.rl_construction_team, "field 'rl_construction_team'", RecyclerView.class);
    target.rv_hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hotRecyclerView, "field 'rv_hotRecyclerView'", RecyclerView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RecyclerView.class);
    // Looks up the view first and casts it second, so the uncast View can also be stored in
    // rlNewsView; the quoted field name appears in the error if the id or the type doesn't match.
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'RlNews'");
    target.RlNews = Utils.castView(view, R.id.rl_news, "field 'RlNews'", RelativeLayout.class);
    rlNewsView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method, so onViewClicked has to tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it gets no click listener.
    target.ll_bar4 = Utils.findRequiredViewAsType(source, R.id.ll_bar4, "field 'll_bar4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_construction_team, "field 'llConstructionTeam'");
    target.llConstructionTeam = Utils.castView(view, R.id.ll_construction_team, "field 'llConstructionTeam'", LinearLayout.class);
    llConstructionTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id will match.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paidan_tv, "field 'paidanTv'");
    target.paidanTv = Utils.castView(view, R.id.paidan_tv, "field 'paidanTv'", TextView.class);
    paidanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookup: callPhone is null when the layout has no llc_call_phone view, so the
    // fragment must check for null before using it.
    target.callPhone = Utils.findOptionalViewAsType(source, R.id.llc_call_phone, "field 'callPhone'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTaoHuo = Utils.findRequiredViewAsType(source, R.id.home_tv_taohuo, "field 'tvTaoHuo'", TextView.class);
    target.tvShiGong = Utils.findRequiredViewAsType(source, R.id.home_tv_shigong, "field 'tvShiGong'", TextView.class);
    target.tvShiGongTeam = Utils.findRequiredViewAsType(source, R.id.home_tv_shigongteam, "field 'tvShiGongTeam'", TextView.class);
    target.tvBaoXian = Utils.findRequiredViewAsType(source, R.id.home_tv_baoxian, "field 'tvBaoXian'", TextView.class);
    target.tvFaLv = Utils.findRequiredViewAsType(source, R.id.home_tv_falv, "field 'tvFaLv'", TextView.class);
    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flag_iv, "field 'flagIv'", ImageView.class);
    target.test_iv = Utils.findRequiredViewAsType(source, R.id.test_iv, "field 'test_iv'", ImageView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.imageViewTaohuo = Utils.findRequiredViewAsType(source, R.id.home_iv_taohuo, "field 'imageViewTaohuo'", ImageView.class);
    target.imageViewShiGong = Utils.findRequiredViewAsType(source, R.id.home_iv_shigong, "field 'imageViewShiGong'", ImageView.class);
    target.imageViewShiGongTeam = Utils.findRequiredViewAsType(source, R.id.home_iv_shigongteam, "field 'imageViewShiGongTeam'", ImageView.class);
    target.imageViewBaoXian = Utils.findRequiredViewAsType(source, R.id.home_iv_baoxian, "field 'imageViewBaoXian'", ImageView.class);
    target.imageViewFalv = Utils.findRequiredViewAsType(source, R.id.home_iv_falv, "field 'imageViewFalv'", ImageView.class);
    target.imageViewLocalhost = Utils.findRequiredViewAsType(source, R.id.home_iv_localhost, "field 'imageViewLocalhost'", ImageView.class);
    target.imageViewGengDuo = Utils.findRequiredViewAsType(source, R.id.home_iv_gengduo, "field 'imageViewGengDuo'", ImageView.class);
    // Looked up with findViewById instead of a ButterKnife helper: a missing bm_ll throws nothing
    // and sets no field on the fragment; only the listener is attached.
    view = source.findViewById(R.id.bm_ll);
    if (view != null) {
      bmLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.bx_ll);
    if (view != null) {
      bxLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.fl_ll);
    if (view != null) {
      flLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.sgxm_ll);
    if (view != null) {
      sgxmLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.sgd_ll);
    if (view != null) {
      sgdLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  /**
   * Clears the fragment's view fields first, then removes the listeners; each listener holds a
   * reference to target, so detaching them stops the views from keeping the fragment reachable.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails the check above instead of
    // touching the fragment again.
    this.target = null;

    target.toolbar = null;
    target.nestedScrollView = null;
    target.classicsFooter = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.rl_construction_team = null;
    target.rv_hotRecyclerView = null;
    target.rlCompany = null;
    target.RlNews = null;
    target.llCompany = null;
    target.ll_bar4 = null;
    target.llConstructionTeam = null;
    target.llLocation = null;
    target.tvLine = null;
    target.banner = null;
    target.toolbarTitle = null;
    target.tvLocation = null;
    target.paidanTv = null;
    target.callPhone = null;
    target.tvMessage = null;
    target.tvTaoHuo = null;
    target.tvShiGong = null;
    target.tvShiGongTeam = null;
    target.tvBaoXian = null;
    target.tvFaLv = null;
    target.flagIv = null;
    target.test_iv = null;
    target.ivNews = null;
    target.imageViewTaohuo = null;
    target.imageViewShiGong = null;
    target.imageViewShiGongTeam = null;
    target.imageViewBaoXian = null;
    target.imageViewFalv = null;
    target.imageViewLocalhost = null;
    target.imageViewGengDuo = null;

    // These five were found with required lookups, so they are never null here.
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llConstructionTeamView.setOnClickListener(null);
    llConstructionTeamView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    paidanTvView.setOnClickListener(null);
    paidanTvView = null;
    // The optional views may never have been found, so each one is checked for null before its
    // listener is removed.
    if (bmLlView != null) {
      bmLlView.setOnClickListener(null);
      bmLlView = null;
    }
    if (bxLlView != null) {
      bxLlView.setOnClickListener(null);
      bxLlView = null;
    }
    if (flLlView != null) {
      flLlView.setOnClickListener(null);
      flLlView = null;
    }
    if (sgxmLlView != null) {
      sgxmLlView.setOnClickListener(null);
      sgxmLlView = null;
    }
    if (sgdLlView != null) {
      sgdLlView.setOnClickListener(null);
      sgdLlView = null;
    }
  }
}
