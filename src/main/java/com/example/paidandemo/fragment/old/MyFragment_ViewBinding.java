/*
 * Wires MyFragment's layout to its fields and to its click handler, and undoes that wiring on
 * request. The constructor looks up each view by resource id inside the given root view and stores
 * it into the fragment's matching field. For every clickable view it also keeps a private
 * reference and attaches a debouncing listener that passes the clicked view to the fragment's
 * single onViewClicked method, so that method receives every click and only the view tells them
 * apart. unbind must run after construction and only once: it clears the fragment's fields, then
 * detaches every listener through the private references kept here.
 */
package com.example.paidandemo.fragment.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Each of these holds a clicked view only so that unbind can remove its listener later; for
   * my_wallet this is the only reference anywhere, since the fragment has no field for it.
   */
  private View settingClicked;
  private View personalClicked;
  private View rlSettingClicked;
  private View myBalanceClicked;
  private View customerServiceClicked;
  private View myBianminClicked;
  private View myBaoXianClicked;
  private View engineeringTeamManagementClicked;
  private View xmddClicked;
  private View order1Clicked;
  private View order2Clicked;
  private View order3Clicked;
  private View order4Clicked;
  private View myTaohuoClicked;
  private View myShouhuoClicked;
  private View myRenzhenClicked;
  private View sgdzlClicked;
  private View helpClicked;
  private View aboutMyClicked;
  private View zhuxiaoClicked;
  private View seeClicked;
  private View imgSetClicked;
  private View myWalletClicked;

  /**
   * Every lookup here is required: if an id is absent from source, or a typed lookup finds a view
   * of another class, ButterKnife throws an IllegalStateException whose message includes the
   * description string, such as "field 'ivHead'". The layout and the fragment's field types must
   * therefore stay in step.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Pattern for each clickable view, repeated below: find the view once, cast it into the
    // fragment field, remember the untyped view for unbind, then hook the click. Reusing the local
    // variable view is harmless because each listener captures target, not view.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingClicked = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // handles its next message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the view that was clicked, which lets the one shared handler distinguish the many
        // ids bound here.
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and cast in one call and get no private reference, so
    // unbind only nulls their fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    personalClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_unverified is cast to RelativeLayout, unlike the LinearLayout ll_ views around it; the
    // class passed must match the element type in the layout, or the cast throws.
    target.ll_unverified = Utils.findRequiredViewAsType(source, R.id.ll_unverified, "field 'll_unverified'", RelativeLayout.class);
    // Rl_setting and ll_setting are separate views with separate listeners, and both route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.Rl_setting, "field 'Rl_setting' and method 'onViewClicked'");
    target.Rl_setting = Utils.castView(view, R.id.Rl_setting, "field 'Rl_setting'", RelativeLayout.class);
    rlSettingClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_balance, "field 'llMyBalance' and method 'onViewClicked'");
    target.llMyBalance = Utils.castView(view, R.id.ll_my_balance, "field 'llMyBalance'", LinearLayout.class);
    myBalanceClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    customerServiceClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_bianmin, "field 'llMyBianmin' and method 'onViewClicked'");
    target.llMyBianmin = Utils.castView(view, R.id.ll_my_bianmin, "field 'llMyBianmin'", LinearLayout.class);
    myBianminClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_baoxian, "field 'llMyBaoXian' and method 'onViewClicked'");
    target.llMyBaoXian = Utils.castView(view, R.id.ll_my_baoxian, "field 'llMyBaoXian'", LinearLayout.class);
    myBaoXianClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_engineering_team_management, "field 'llEngineeringTeamManagement' and method 'onViewClicked'");
    target.llEngineeringTeamManagement = Utils.castView(view, R.id.ll_engineering_team_management, "field 'llEngineeringTeamManagement'", LinearLayout.class);
    engineeringTeamManagementClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xmdd, "field 'llXmdd' and method 'onViewClicked'");
    target.llXmdd = Utils.castView(view, R.id.ll_xmdd, "field 'llXmdd'", LinearLayout.class);
    xmddClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_1, "field 'llOrder1' and method 'onViewClicked'");
    target.llOrder1 = Utils.castView(view, R.id.ll_order_1, "field 'llOrder1'", LinearLayout.class);
    order1Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_2, "field 'llOrder2' and method 'onViewClicked'");
    target.llOrder2 = Utils.castView(view, R.id.ll_order_2, "field 'llOrder2'", LinearLayout.class);
    order2Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_3, "field 'llOrder3' and method 'onViewClicked'");
    target.llOrder3 = Utils.castView(view, R.id.ll_order_3, "field 'llOrder3'", LinearLayout.class);
    order3Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_4, "field 'llOrder4' and method 'onViewClicked'");
    target.llOrder4 = Utils.castView(view, R.id.ll_order_4, "field 'llOrder4'", LinearLayout.class);
    order4Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_taohuo, "field 'llMyTaohuo' and method 'onViewClicked'");
    target.llMyTaohuo = Utils.castView(view, R.id.ll_my_taohuo, "field 'llMyTaohuo'", LinearLayout.class);
    myTaohuoClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shouhuo, "field 'llMyShouhuo' and method 'onViewClicked'");
    target.llMyShouhuo = Utils.castView(view, R.id.ll_my_shouhuo, "field 'llMyShouhuo'", LinearLayout.class);
    myShouhuoClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_renzhen, "field 'llMyRenzhen' and method 'onViewClicked'");
    target.llMyRenzhen = Utils.castView(view, R.id.ll_my_renzhen, "field 'llMyRenzhen'", LinearLayout.class);
    myRenzhenClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sgdzl, "field 'llSgdzl' and method 'onViewClicked'");
    target.llSgdzl = Utils.castView(view, R.id.ll_sgdzl, "field 'llSgdzl'", LinearLayout.class);
    sgdzlClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    helpClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_my, "field 'llAboutMy' and method 'onViewClicked'");
    target.llAboutMy = Utils.castView(view, R.id.ll_about_my, "field 'llAboutMy'", LinearLayout.class);
    aboutMyClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'llZhuxiao' and method 'onViewClicked'");
    target.llZhuxiao = Utils.castView(view, R.id.ll_zhuxiao, "field 'llZhuxiao'", LinearLayout.class);
    zhuxiaoClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vline and vline1 are stored as plain View, so no cast is made and any element type in the
    // layout is accepted.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    target.vline1 = Utils.findRequiredView(source, R.id.vline1, "field 'vline1'");
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickNameTv'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    // tvSee is a TextView, yet it is bound the same clickable way as the layouts above; its cast
    // class must stay TextView.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    seeClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.duizhangTv = Utils.findRequiredViewAsType(source, R.id.duizhang_tv, "field 'duizhangTv'", TextView.class);
    target.usermoneyIcon = Utils.findRequiredViewAsType(source, R.id.usermoney_icon, "field 'usermoneyIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onViewClicked'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    imgSetClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_wallet is bound for its click only: no fragment field receives it, so myWalletClicked is
    // the only handle unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    myWalletClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so it stops referencing the views. It then removes each
   * listener, whose anonymous class holds the fragment, and drops the private view references.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy serves for the rest of the method.
    this.target = null;

    target.ivHead = null;
    target.llSetting = null;
    target.refreshLayout = null;
    target.llPersonal = null;
    target.ll_unverified = null;
    target.Rl_setting = null;
    target.llMyBalance = null;
    target.llCustomerService = null;
    target.llMyBianmin = null;
    target.llMyBaoXian = null;
    target.llEngineeringTeamManagement = null;
    target.llXmdd = null;
    target.llOrder1 = null;
    target.llOrder2 = null;
    target.llOrder3 = null;
    target.llOrder4 = null;
    target.llMyTaohuo = null;
    target.llMyShouhuo = null;
    target.llMyRenzhen = null;
    target.llSgdzl = null;
    target.llHelp = null;
    target.llAboutMy = null;
    target.llZhuxiao = null;
    target.vline = null;
    target.vline1 = null;
    target.nickNameTv = null;
    target.tvLogin = null;
    target.roleTv = null;
    target.tvSee = null;
    target.duizhangTv = null;
    target.usermoneyIcon = null;
    target.imgSet = null;

    // Listeners are removed through the saved views rather than through target's fields, which are
    // already null at this point and never included my_wallet.
    settingClicked.setOnClickListener(null);
    settingClicked = null;
    personalClicked.setOnClickListener(null);
    personalClicked = null;
    rlSettingClicked.setOnClickListener(null);
    rlSettingClicked = null;
    myBalanceClicked.setOnClickListener(null);
    myBalanceClicked = null;
    customerServiceClicked.setOnClickListener(null);
    customerServiceClicked = null;
    myBianminClicked.setOnClickListener(null);
    myBianminClicked = null;
    myBaoXianClicked.setOnClickListener(null);
    myBaoXianClicked = null;
    engineeringTeamManagementClicked.setOnClickListener(null);
    engineeringTeamManagementClicked = null;
    xmddClicked.setOnClickListener(null);
    xmddClicked = null;
    order1Clicked.setOnClickListener(null);
    order1Clicked = null;
    order2Clicked.setOnClickListener(null);
    order2Clicked = null;
    order3Clicked.setOnClickListener(null);
    order3Clicked = null;
    order4Clicked.setOnClickListener(null);
    order4Clicked = null;
    myTaohuoClicked.setOnClickListener(null);
    myTaohuoClicked = null;
    myShouhuoClicked.setOnClickListener(null);
    myShouhuoClicked = null;
    myRenzhenClicked.setOnClickListener(null);
    myRenzhenClicked = null;
    sgdzlClicked.setOnClickListener(null);
    sgdzlClicked = null;
    helpClicked.setOnClickListener(null);
    helpClicked = null;
    aboutMyClicked.setOnClickListener(null);
    aboutMyClicked = null;
    zhuxiaoClicked.setOnClickListener(null);
    zhuxiaoClicked = null;
    seeClicked.setOnClickListener(null);
    seeClicked = null;
    imgSetClicked.setOnClickListener(null);
    imgSetClicked = null;
    // The last listener removed; after this the binding holds no views.
    myWalletClicked.setOnClickListener(null);
    myWalletClicked = null;
  }
}
