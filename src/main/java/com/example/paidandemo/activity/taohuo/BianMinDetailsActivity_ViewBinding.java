/*
 * Connects `BianMinDetailsActivity` to its layout: each annotated field is looked up by id under a
 * root view and cast to its declared type. Taps on `layout_chat` and `layout_buy` are routed to
 * `onViewClicked` through ButterKnife's debouncing listener, which drops rapid repeat taps. The
 * two clickable views are kept so `unbind` can detach their listeners and clear every field.
 */
package com.example.paidandemo.activity.taohuo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target screen and the two clickable views until `unbind`.
 */
public class BianMinDetailsActivity_ViewBinding implements Unbinder {
  private BianMinDetailsActivity target;

  private View view2131296823;

  private View view2131296822;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole screen.
   */
  public BianMinDetailsActivity_ViewBinding(BianMinDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if the id is absent from the layout or the view has a different
   * type, so a layout change must keep these ids and types.
   */
  public BianMinDetailsActivity_ViewBinding(final BianMinDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.bianmin_head, "field 'ivHead'", CircleImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_money, "field 'moneyTv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_taohuo_content, "field 'tvContent'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.bianmin_name, "field 'nameTv'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.recyclerView_img = Utils.findRequiredViewAsType(source, R.id.Recyclerview_img, "field 'recyclerView_img'", RecyclerView.class);
    // `layout_chat` is looked up once and serves both as the `layoutChat` field and as a click
    // source. It is stored in `view2131296823` so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.layout_chat, "field 'layoutChat' and method 'onViewClicked'");
    target.layoutChat = Utils.castView(view, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `layout_buy` has no field, only a click handler, and it is stored in `view2131296822` for
    // the same reason.
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'onViewClicked'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once: a second call finds `target` null and throws. Fields are nulled and
   * listeners removed so the views no longer reference the screen.
   */
  @Override
  public void unbind() {
    BianMinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.titleTv = null;
    target.tvCityName = null;
    target.ivHead = null;
    target.banner = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.tvContent = null;
    target.nameTv = null;
    target.stateView = null;
    target.recyclerView_img = null;
    target.layoutChat = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
