/*
 * Renders the signed-in user's "my" page: a profile header, menu rows and an account-cancel flow.
 * Each onResume reads the stored "type" to set divider visibility and then calls httpData, which
 * loads the profile for the stored uid. Its success callback caches fields into SPUtils, fills the
 * header and recomputes aBoolean, which drives the ll_unverified banner. Clicks send the user to
 * login while no uid is stored; otherwise they open activities or post string events on EventBus.
 * A "logout" or "withdrawals" event puts the header back into its logged-out state.
 */
package com.example.paidandemo.fragment.old;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.adress.AddressListActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.activity.me.MyGuaranteeActivity;
import com.example.paidandemo.activity.me.MyWalletActivity;
import com.example.paidandemo.activity.me.PayOrderActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.me.UserDataActivity;
import com.example.paidandemo.activity.old.EngineeringTeamManagementActivity;
import com.example.paidandemo.activity.other.AboutMyActivity;
import com.example.paidandemo.activity.other.CustomerServiceActivity;
import com.example.paidandemo.activity.other.SettingActivity;
import com.example.paidandemo.activity.other.help.ListHelpActivity;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {


    private String[] items = new String[]{"公司","施工队"};

    /**
     * Avatar image, loaded by httpData from either an absolute https URL or a path prefixed with
     * Constants.IP4.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    /**
     * Role label; it becomes visible only when the fetched profile type is 2, and is hidden while
     * no uid is stored or after a logout event.
     */
    @BindView(R.id.role_tv)
    TextView roleTv;

    @BindView(R.id.duizhang_tv)
    TextView duizhangTv;


    @BindView(R.id.img_set)
    ImageView imgSet;

    @BindView(R.id.Rl_setting)
    RelativeLayout Rl_setting;

    /**
     * Login prompt, shown while no uid is stored or after a logout event, and hidden by a
     * successful profile fetch.
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * onResume sets this row to GONE for each stored type "0", "1" and "2"; for any other value it
     * keeps its layout visibility.
     */
    @BindView(R.id.ll_engineering_team_management)
    LinearLayout llEngineeringTeamManagement;//工程队管理

    /**
     * Divider that onResume shows only for stored type "2" and hides for "0" and "1"; vline1
     * follows the same rule.
     */
    @BindView(R.id.vline)
    View vline;

    @BindView(R.id.vline1)
    View vline1;




    /**
     * 个人信息模块
     */
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;

    /**
     * Shows the profile name, or the mobile number when the name is null.
     */
    @BindView(R.id.nickName_tv)
    TextView nickNameTv;


    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.ll_sgdzl)
    LinearLayout llSgdzl;

    @BindView(R.id.tv_see)
    TextView tvSee;

    @BindView(R.id.ll_order_1)
    LinearLayout llOrder1;

    @BindView(R.id.ll_order_2)
    LinearLayout llOrder2;

    @BindView(R.id.ll_order_3)
    LinearLayout llOrder3;

    @BindView(R.id.ll_order_4)
    LinearLayout llOrder4;

    @BindView(R.id.ll_my_balance)
    LinearLayout llMyBalance;

    @BindView(R.id.ll_my_renzhen)
    LinearLayout llMyRenzhen;

    @BindView(R.id.ll_my_shouhuo)
    LinearLayout llMyShouhuo;

    @BindView(R.id.ll_my_taohuo)
    LinearLayout llMyTaohuo;

    @BindView(R.id.ll_my_bianmin)
    LinearLayout llMyBianmin;

    @BindView(R.id.ll_my_baoxian)
    LinearLayout llMyBaoXian;




    @BindView(R.id.usermoney_icon)
    ImageView usermoneyIcon;

    @BindView(R.id.ll_zhuxiao)
    LinearLayout llZhuxiao;

    @BindView(R.id.ll_xmdd)
    LinearLayout llXmdd;//项目订单

    /**
     * A pull here triggers httpData through the listener set in initListener.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;



    /**
     * 其他选项
     */
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;

    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    @BindView(R.id.ll_about_my)
    LinearLayout llAboutMy;


    /**
     * Most recent profile from a successful fetch; it stays null until then, so the ll_personal
     * and my_wallet clicks do nothing before the first load.
     */
    private PersonDataBean personDataBean;


    /**
     * Built in initView with a confirmation prompt; its deny button only dismisses it.
     */
    private ExitRoomDialog mExitRoomDialog;

    private MyOrdersFragment shopMallFragment;
    /**
     * Read in onResume from the "type" preference, which httpData writes as getType() + "", so an
     * int 2 is stored as "2".
     */
    private String type;//用户身份类型
    /**
     * Passed as the "status" extra to EngineeringTeamManagementActivity; no code here assigns it,
     * so it carries Java's default of 0.
     */
    private int status;
    private int position;

    private ImmersionBar mImmersionBar;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gray status and navigation bars with dark icons; the 0.7f is the darkening ImmersionBar
     * applies when the device cannot draw dark icons.
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        mImmersionBar = ImmersionBar.with(mContext)
                .statusBarColor(R.color.gray)
                .statusBarDarkFont(true, 0.7f)
                .navigationBarColor(R.color.gray)
                .navigationBarDarkIcon(true, 0.7f);
        return mImmersionBar;
    }


    @BindView(R.id.ll_unverified)
    RelativeLayout ll_unverified;

    /**
     * True when the last fetched profile had a blank birthday or ID card; blMyBean sets it and
     * httpData reads it to show ll_unverified.
     */
    private Boolean aBoolean = false;

    /**
     * Puts the header into its logged-out state first, then prepares the cancel dialog and
     * registers the refresh listener; the profile itself is loaded later from onResume.
     */
    @Override
    protected void initView(View view) {

        Log.e("TAG", String.valueOf(SPUtils.get(mContext, "uid", "")));
        // An empty stored uid means no session, so the login prompt replaces the role and nickname
        // views.
        if (SPUtils.get(mContext, "uid", "").equals("")) {
            tvLogin.setVisibility(View.VISIBLE);
            roleTv.setVisibility(View.GONE);
            nickNameTv.setVisibility(View.GONE);
        }

        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle,"确定申请注销吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);

        mExitRoomDialog.mDenyBT.setOnClickListener(v -> mExitRoomDialog.dismiss());

        initData();

        if(aBoolean){

            ll_unverified.setVisibility(View.VISIBLE);
        }


        initListener();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    //初始化数据
    @Override
    protected void initData() {
    }
    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // finishRefresh is given Constants.TIME as a delay, so the spinner closes after
                // that interval whether or not the request below has returned.
                refreshLayout.finishRefresh(Constants.TIME);
                httpData();

            }
        });


    }

    //我的信息
    private void httpData() {

        // Without a uid no request is sent and the header keeps its logged-out state.
        if (SPUtils.get(mContext, "uid", "").equals("")) {

            return;

        }

        Map<String, String> map = new HashMap<>();

        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        // The profile is requested by user id, and the returned subscription is handed to
        // mContext.addSubscribe; the callbacks below update views and preferences.
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class)
                .findMyUserByUserId(map), new BaseObserver<PersonDataBean>(mContext) {
            @Override
            protected void onSuccess(PersonDataBean personDataBean, String msg) {

                if (personDataBean != null) {

                    // Runs before the banner check so that aBoolean reflects this profile and not
                    // the previous one.
                    blMyBean(personDataBean);
                    if (aBoolean) {
                        ll_unverified.setVisibility(View.VISIBLE);
                    }
                    //显示昵称
                    nickNameTv.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.GONE);

                    SPUtils.put(mContext, "headUrl", personDataBean.getAvatar());

                    // The binding flag is written only when present, so a null value leaves the
                    // earlier stored flag in place.
                    if (personDataBean.getBindAlipay() != null) {

                        SPUtils.put(mContext, "isBindAlipay", personDataBean.getBindAlipay());

                    }
                    // A null name stores an empty nickname and displays the mobile number instead.
                    if(personDataBean.getName() == null) {
                        SPUtils.put(mContext, "nickName", "");

                        nickNameTv.setText(personDataBean.getMobile());

                    }else {
                        SPUtils.put(mContext, "nickName", personDataBean.getName());

                        nickNameTv.setText(personDataBean.getName());
                    }
                    SPUtils.put(mContext, "mobile", personDataBean.getMobile());

                    // Stored as a string for onResume, so the divider visibility follows this
                    // profile from the next resume on.
                    SPUtils.put(mContext, "type", personDataBean.getType() + "");

                    // An avatar containing "https" is used as is; any other value is treated as a
                    // server path, e.g. "/img/a.png" becomes Constants.IP4 + "/img/a.png".
                    if (personDataBean.getAvatar().contains("https")) {

                        GlideUtils.load(mContext, personDataBean.getAvatar(), ivHead, new RequestOptions());

                    } else {

                        GlideUtils.load(mContext, Constants.IP4 + personDataBean.getAvatar(), ivHead, new RequestOptions());

                    }

                    // For type 2 the role label reads "施工队" and the team id is stored as a string
                    // under "teamId".
                    if (personDataBean.getType() == 2) {

                        roleTv.setVisibility(View.VISIBLE);

                        SPUtils.put(mContext, "teamId",String.valueOf(personDataBean.getTeam().getId()));

                        roleTv.setText("身份：" + "施工队");
                    }

                    // Kept for the click handlers, which pass it to UserDataActivity and read its
                    // pay-password flag.
                    MyFragment.this.personDataBean = personDataBean;


                    String name = personDataBean.getName();
                    String portraitUrl = personDataBean.getAvatar();
                    String  birthDate=personDataBean.getBarthday();

                    String phoneNumber=personDataBean.getMobile();
                    String identity=personDataBean.getCards();
                    // These checks only test for null or empty, while blMyBean tests for blank.
                    // For example, a birthday of "" makes aBoolean true, so the banner is shown
                    // above, and this test then hides it again in the same callback because "" is
                    // not null.
                    if(name != null && !name.isEmpty() && !portraitUrl.isEmpty() && !phoneNumber.isEmpty() && identity!=null && birthDate !=null) {

                         ll_unverified.setVisibility(View.GONE);
                     }


                }

            }

            @Override
            protected void onFail(int code, String msg) {

                // On failure the header is left as it was and the server message is shown as a
                // toast.
                ToastUtils.show(mContext, msg);

            }
        });
    }

    //退出后台
    private void exitUser() {
        String uid = String.valueOf(SPUtils.get(mContext, "uid", ""));
        if (StringUtils.isBlank(uid)) {
            return;
        }
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).exitUser(uid), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object o, String msg) {

            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);

            }
        });
    }


    // true when birthday or ID card is missing
    private Boolean blMyBean(PersonDataBean personDataBean) {
        if (StringUtils.isBlank(personDataBean.getBarthday()) ||
                StringUtils.isBlank(personDataBean.getCards())) {
            aBoolean = true;
        } else {
            aBoolean = false;
        }
        return aBoolean;
    }

    @Override
    public void onResume() {
        // Runs on every return to this page, so the dividers and the profile are refreshed each
        // time the fragment becomes visible.
        super.onResume();

        this.type = (String) SPUtils.get(mContext, "type", "");
        // The value is cast to String from the preference; with no stored type ("") none of the
        // branches match and the views keep their layout state.
        if (type.equals("1")) {
            vline.setVisibility(View.GONE);
            vline1.setVisibility(View.GONE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            vline.setVisibility(View.VISIBLE);
            vline1.setVisibility(View.VISIBLE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
        } else if (type.equals("0")) {
            vline.setVisibility(View.GONE);
            vline1.setVisibility(View.GONE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
        }
        if (type.equals("2")) {

        }else {
            if (SPUtils.get(mContext, "teamYes", "").equals("no")){

            }

        }



        // The profile is refetched here rather than in initData, so each resume issues one request
        // while a uid is stored.
        httpData();

    }



    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has BaseFragment register this fragment on EventBus so that onEvent
        // receives posts.
        return true;
    }

    /**
     * Delivered on the main thread, so views can be changed directly; any other string, such as
     * "to_orders" posted by this fragment, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("logout".equals(msg) || "withdrawals".equals(msg)) {
            tvLogin.setVisibility(View.VISIBLE);
            roleTv.setVisibility(View.GONE);
            nickNameTv.setVisibility(View.GONE);
        }

    }



    /**
     * onClick
     *
     * @param v
     */
    @OnClick({R.id.tv_see,
              R.id.ll_about_my,//关于我们
              R.id.ll_customer_service,//客户服务
              R.id.ll_help,//常见问题帮助
              R.id.ll_personal,
              R.id.ll_xmdd,//项目订单
              R.id.ll_sgdzl,
              R.id.ll_my_balance,
              R.id.ll_my_baoxian,
              R.id.ll_engineering_team_management,//工程队管理
              R.id.ll_my_renzhen,
              R.id.ll_my_shouhuo,//我的收货地址
              R.id.ll_my_taohuo,
              R.id.ll_my_bianmin,//我的便民
              R.id.my_wallet,
              R.id.ll_setting,//设置点击
              R.id.ll_zhuxiao,//注销
              R.id.ll_order_1,
              R.id.ll_order_2,
              R.id.ll_order_3,
              R.id.ll_order_4,
              R.id.img_set,
              R.id.Rl_setting,
    })
    public void onViewClicked(View v) {

        // Every listed view is guarded: while no uid is stored, a click opens OneKeyLoginActivity
        // and nothing else happens.
        if (SPUtils.get(mContext, "uid", "").equals("")) {

            mContext.goToActivity(OneKeyLoginActivity.class);
            return;

        }
        // Only the ll_personal case fills this bundle.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_see:

                // Posts the plain string "to_orders" on the default bus; ll_my_balance and
                // ll_my_renzhen post the same event.
                EventBus.getDefault().post("to_orders");
                break;
            case R.id.ll_order_1:
                mContext.goToActivity(PayOrderActivity.class);
                break;
            case R.id.ll_order_2:
                mContext.goToActivity(PayOrderActivity.class);
                break;
            case R.id.ll_order_3:
                mContext.goToActivity(PayOrderActivity.class);
                break;
            case R.id.ll_order_4:
                mContext.goToActivity(PayOrderActivity.class);
                break;
            case R.id.ll_engineering_team_management://工程队管理

                // Unlike the other rows, this one is started with a plain Intent so that the
                // status extra can be attached.
                startActivity(new Intent(mContext, EngineeringTeamManagementActivity.class).putExtra("status",status));

                break;
            case R.id.img_set:
                mContext.goToActivity(SettingActivity.class);
                break;
            case R.id.Rl_setting:
                mContext.goToActivity(SettingActivity.class);
                break;
            case R.id.ll_about_my://关于我们
                mContext.goToActivity(AboutMyActivity.class);
                break;
            case R.id.ll_customer_service://客户服务
                mContext.goToActivity(CustomerServiceActivity.class);
                break;
            case R.id.ll_help://常见问题帮助
                mContext.goToActivity(ListHelpActivity.class);
                break;
            case R.id.ll_personal:

                // Passes the cached profile as a Serializable under "bean"; before the first
                // successful fetch the click does nothing.
                if (personDataBean != null) {
                    bundle.putSerializable("bean", personDataBean);
                    mContext.startActivity(UserDataActivity.class, bundle);
                }


                break;
            case R.id.ll_my_balance:

                EventBus.getDefault().post("to_orders");

                break;
            case R.id.ll_my_renzhen:

                EventBus.getDefault().post("to_orders");

                break;
            case R.id.ll_my_shouhuo:

                mContext.goToActivity(AddressListActivity.class);

                break;
            case R.id.ll_setting:

                mContext.goToActivity(SettingActivity.class);

                break;
            case R.id.ll_sgdzl:

                mContext.goToActivity(ConstructionNewTeamDataActivity.class);

                break;
            case R.id.ll_zhuxiao:


                showZhuxiao();

                break;
            case R.id.ll_my_taohuo:
                
                mContext.goToActivity(PayOrderActivity.class);
                
                break;
            case R.id.ll_my_bianmin://便民
                
                mContext.goToActivity(PublishActivity.class);
                
                break;
            case R.id.my_wallet://我的钱包
                
                // With no profile loaded the click does nothing.
                if (personDataBean == null) {
                    break;
                }
                // Only the exact string "false" opens the pay-password setup screen; any other
                // value, null included, opens the wallet.
                if ("false".equals(personDataBean.getPaypwd())) {
                    
                    mContext.goToActivity(PayPasActivity.class);
                    
                    
                } else {
                    
                    mContext.goToActivity(MyWalletActivity.class);
                    
                    
                }

                break;
            case R.id.ll_my_baoxian://我的保险

                mContext.goToActivity(MyGuaranteeActivity.class);
                

                break;
            case R.id.ll_xmdd:

                mContext.goToActivity(PayOrderActivity.class);

                break;


        }
    }


    /**
     * 注销的弹窗
     */
    private void showZhuxiao() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_zuxiao);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
        TextView tv_5 = dialog.getWindow().findViewById(R.id.tv_5);
        TextView tv_6 = dialog.getWindow().findViewById(R.id.tv_6);
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                httpCancel();

            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Writes "teamYes" = "yes" before the dialog is shown, so the flag is set even if the user
     * cancels; the go-now button opens ConstructionNewTeamDataActivity and then dismisses the
     * dialog.
     */
    private void setTeam() {

        SPUtils.put(mContext, "teamYes", "yes");

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_set_team);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
        RelativeLayout lv_team_go_now = dialog.getWindow().findViewById(R.id.lv_team_go_now);
        ImageView iv_team_cancel = dialog.getWindow().findViewById(R.id.iv_team_cancel);

        lv_team_go_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.goToActivity(ConstructionNewTeamDataActivity.class);

                dialog.dismiss();

            }
        });
        iv_team_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }



    /**
     * 注销接口
     */

    private void httpCancel() {

        // The uid is sent through String.valueOf, so a missing preference is sent as the ""
        // default and not as null.
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).cancelUser(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object o, String msg) {

                ToastUtils.showToast(mContext, "注销成功");

                // clear wipes every preference, including uid, so the two flags below are written
                // again afterwards to keep their values across the cancelled session.
                SPUtils.clear(mContext);

                SPUtils.put(mContext, "teamYes", "yes");
                SPUtils.put(mContext, "versionYes", "no");

                // The login screen is started before finishAllActivity closes the activities that
                // AppManager tracks.
                mContext.goToActivity(OneKeyLoginActivity.class);

                AppManager.getAppManager().finishAllActivity();

            }

            @Override
            protected void onFail(int code, String msg) {

                // On failure the session and preferences are left untouched and only the server
                // message is shown.
                ToastUtils.showToast(mContext, msg);

            }
        });

    }

}
