/*
 * Binds BaoxianDetailsActivity's annotated fields to views found under a root view, and wires two
 * click sources. ll_baoxiandetail_3 forwards to onViewClicked(View), and toubao_tv forwards to the
 * no-argument onViewClicked(). Only these two views are kept in private fields, because unbind
 * must detach their listeners; every other view is a plain field assignment that unbind clears.
 */
package com.example.paidandemo.activity.insurance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaoxianDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check there rejects a second call.
   */
  private BaoxianDetailsActivity target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View ll_baoxiandetail_3View;
  private View toubaoTvView;

  public BaoxianDetailsActivity_ViewBinding(BaoxianDetailsActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source makes binding throw at that point. The fields assigned before it
   * stay set.
   */
  public BaoxianDetailsActivity_ViewBinding(final BaoxianDetailsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    // Its description mentions only the field, yet a listener is still attached below.
    View view = Utils.findRequiredView(source, R.id.ll_baoxiandetail_3, "field 'll_baoxiandetail_3'");
    target.ll_baoxiandetail_3 = Utils.castView(view, R.id.ll_baoxiandetail_3, "field 'll_baoxiandetail_3'", LinearLayout.class);
    ll_baoxiandetail_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to the overload that takes a View.
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    // toubao_tv is both a bound field and the trigger for opening the insurance list.
    view = Utils.findRequiredView(source, R.id.toubao_tv, "field 'toubaoTv' and method 'onViewClicked'");
    target.toubaoTv = Utils.castView(view, R.id.toubao_tv, "field 'toubaoTv'", TextView.class);
    toubaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which does not receive the tapped view.
        target.onViewClicked();
      }
    });
    // No listeners are attached to the remaining views here; the activity attaches its own in
    // initListener.
    target.tv_baoxian_detail_4 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_4, "field 'tv_baoxian_detail_4'", TextView.class);
    target.tv_baoxian_detail_5 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_detail_5, "field 'tv_baoxian_detail_5'", TextView.class);
    target.iv_baoxian_detail_4 = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_detail_4, "field 'iv_baoxian_detail_4'", ImageView.class);
    target.iv_baoxian_detail_5 = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_detail_5, "field 'iv_baoxian_detail_5'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.iv_category_head, "field 'tvHead'", CircleImageView.class);
    target.ll_team_detail_phone = Utils.findRequiredViewAsType(source, R.id.ll_team_detail_phone, "field 'll_team_detail_phone'", LinearLayout.class);
    target.ll_baoxian_detail_3 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_3, "field 'll_baoxian_detail_3'", LinearLayout.class);
    target.ll_baoxian_detail_4 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_4, "field 'll_baoxian_detail_4'", LinearLayout.class);
    target.ll_baoxian_detail_5 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_5, "field 'll_baoxian_detail_5'", LinearLayout.class);
    target.ll_baoxian_detail_6 = Utils.findRequiredViewAsType(source, R.id.ll_baoxian_detail_6, "field 'll_baoxian_detail_6'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoxianDetailsActivity target = this.target;
    // Fails fast if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.banner = null;
    target.titleTv = null;
    target.introTv = null;
    target.ll_baoxiandetail_3 = null;
    target.priceTv = null;
    target.webView = null;
    target.stateView = null;
    target.toubaoTv = null;
    target.tv_baoxian_detail_4 = null;
    target.tv_baoxian_detail_5 = null;
    target.iv_baoxian_detail_4 = null;
    target.iv_baoxian_detail_5 = null;
    target.tvHead = null;
    target.ll_team_detail_phone = null;
    target.ll_baoxian_detail_3 = null;
    target.ll_baoxian_detail_4 = null;
    target.ll_baoxian_detail_5 = null;
    target.ll_baoxian_detail_6 = null;

    // Detaching the listeners releases the anonymous classes that captured target.
    ll_baoxiandetail_3View.setOnClickListener(null);
    ll_baoxiandetail_3View = null;
    toubaoTvView.setOnClickListener(null);
    toubaoTvView = null;
  }
}
