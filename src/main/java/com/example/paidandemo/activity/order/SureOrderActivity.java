/*
 * Confirms an order for either a goods item (orderType 1) or an insurance item (any other
 * orderType), then starts payment through Alipay, WeChat or the account balance. initView first
 * runs getData, which reads the intent extras, picks which panels to show and sets money. It then
 * runs httpMyData, which loads the user's balance and pay-password flag into personDataBean.
 * onViewClicked drives the rest: three rows set payType, the minus and plus buttons recompute
 * money from unitPrice, and the confirm button runs verify and then aliPay, WeChatPay or
 * walletPayByAmount. Each of those three sends the same order fields to the server, plus fields
 * specific to its payment method.
 */
package com.example.paidandemo.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.adress.AddressListActivity;
import com.example.paidandemo.activity.me.PayOrderActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.UserAdress;
import com.example.paidandemo.bean.WechatBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.pay.PassValitationPopwindow;
import com.example.paidandemo.pay.PayResult;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SureOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sure_order_home)
    LinearLayout sureOrderHome;
    @BindView(R.id.sure_order_home_chat)
    LinearLayout sureOrderHomeChat;
    @BindView(R.id.sure_order_home_phone)
    LinearLayout sureOrderHomePhone;
    @BindView(R.id.sure_order_buy)
    LinearLayout sureOrderBuy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.img_info_order)
    ImageView imgInfoOrder;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_info_content)
    TextView tvInfoContent;
    @BindView(R.id.tv_tittle2)
    TextView tvTittle2;
    @BindView(R.id.tv_info_money)
    TextView tvInfoMoney;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.img_shouhuo)
    ImageView imgShouhuo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.img_ck)
    ImageView imgCk;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * A value of 1 selects the goods layout, the address requirement and the goods fields in every
     * payment request. Any other value, including 0 when the extra is missing, selects the
     * insurance path.
     */
    private int orderType;
    /**
     * Total amount as a decimal string. It starts as the intent "money" extra and, for goods, is
     * rewritten by the count buttons as unitPrice times count. Every payment request parses it
     * with Float.valueOf, and the balance check parses it as a Double.
     */
    private String money;
    private UserAdress userAdress;
    private BianMinListBean.ListBean bianMinBean;
    private String uid;
    /**
     * 0 means no method chosen, 1 Alipay, 2 WeChat, 3 balance. Only clicks on r1, r2 and r3 change
     * it.
     */
    private int payType = 0;
    /**
     * Starts at 1 and cannot drop below 1, because the minus button ignores clicks while it is 1.
     */
    private int count = 1;
    /**
     * Set only on the goods path in getData. The count buttons multiply it, so it stays null on
     * the insurance path.
     */
    private String unitPrice;
    /**
     * Each flag records whether its payment row is checked. Checking one row clears the other two,
     * so at most one flag is true and payType matches it.
     */
    private boolean Zhiischeck;
    private boolean Weischeck;
    private boolean Yuischeck;
    private FalvDetailsBean falvDetailsBean;
    private String informationId;
    public static SureOrderActivity sureOrderActivity;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.tv_insurance_content)
    TextView tvInsuranceContent;
    @BindView(R.id.tv_insurance_content_mini)
    TextView tvInsuranceContentMini;
    @BindView(R.id.tv_insurance_intro)
    TextView tvInsuranceIntro;
    @BindView(R.id.img_insurance_order)
    ImageView imgInsuranceOrder;
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;
    //余额
    private PersonDataBean personDataBean = new PersonDataBean();


    /**
     * One handler covers every clickable row and button. The payment rows r1 to r3 act as a radio
     * group kept in step by the three check flags.
     */
    @OnClick({R.id.r1, R.id.r2, R.id.r3, R.id.rl_view, R.id.iv_jian, R.id.iv_add, R.id.layout_address, R.id.tv_sure, R.id.sure_order_home,
            R.id.sure_order_buy, R.id.sure_order_home_chat, R.id.sure_order_home_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through, so the "no address" prompt and the filled address row both open the
            // address list.
            case R.id.rl_view://没有地址时跳转到地址列表
            case R.id.layout_address:
                goToActivity(AddressListActivity.class);
                break;
            case R.id.tv_sure:
                // verify checks only the goods address; the payment-method check comes after it.
                if (verify()) {
                    if (payType == 0) {
                        ToastUtils.showToast(this, "请选择支付方式！");
                    } else if (payType == 1) {
                        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
                        aliPay();
                    } else if (payType == 2) {
                        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
                        WeChatPay();
                    } else if (payType == 3) {
                        // A flag string of "false" sends the user to set a pay password and closes
                        // this screen, so the order has to be started again afterwards.
                        if (personDataBean.getPaypwd().equals("false")) {
                            ToastUtils.showToast(mContext, "请设置支付密码");
                            goToActivity(PayPasActivity.class);
                            finish();
                        } else {
                            // Both strings are compared as doubles. For example, money "30"
                            // against user_money "25.5" shows the low-balance toast and returns
                            // without opening the password popup.
                            if (Double.valueOf(money) > Double.valueOf(personDataBean.getUser_money())) {
                                ToastUtils.showToast(mContext, "余额不足请请充值");
                                return;
                            } else {
                                ToastUtils.showToast(mContext, "余额支付");
                                // The overlay is shown before the popup and hidden again by the
                                // dismiss listener. The password typed into the popup goes
                                // straight to walletPayByAmount.
                                setDarkWindow(true);
                                new PassValitationPopwindow(this, mContext.findViewById(R.id.sure_order_buy), money, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                                    @Override
                                    public void onSuccess(String number) {
                                        walletPayByAmount(number);
                                    }
                                }).setOnDismissListener(new PopupWindow.OnDismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        setDarkWindow(false);
                                    }

                                });
                            }

                        }
                    }
                }
                break;
            // Returns to the main screen and closes this one.
            case R.id.sure_order_home:
                goToActivity(MainActivity.class);
                finish();
                break;
            case R.id.r1:
                // Tapping a checked row again unchecks it and resets payType to 0. Only its own
                // image is reset, because the other two rows are already unchecked.
                Zhiischeck = !Zhiischeck;
                if (Zhiischeck) {
                    payType = 1;
                    imgZhifubao.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck = false;
                    Yuischeck = false;
                } else {
                    payType = 0;
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                }
                break;
            case R.id.r2:
                Weischeck = !Weischeck;
                if (Weischeck) {
                    payType = 2;
                    imgWechat.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Yuischeck = false;
                    Zhiischeck = false;
                } else {
                    payType = 0;
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                }
                break;
            case R.id.r3:
                Yuischeck = !Yuischeck;
                if (Yuischeck) {
                    payType = 3;
                    imgCk.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck = false;
                    Zhiischeck = false;
                } else {
                    payType = 0;
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                }
                break;
            case R.id.iv_jian:
                if (count != 1) {
                    // BigDecimal keeps the product exact, and toPlainString avoids exponent
                    // notation. For example, unitPrice "12.50" with count going from 3 to 2 gives
                    // money "25.00".
                    count = --count;
                    tvCount.setText(String.valueOf(count));
                    money = new BigDecimal(unitPrice).multiply(BigDecimal.valueOf(count)).toPlainString();
                    tvMoney.setText("￥" + money);

                }
                break;
            case R.id.iv_add:
                // No upper limit applies. For example, unitPrice "12.50" with count going from 1
                // to 2 gives "25.00".
                count = ++count;
                tvCount.setText(String.valueOf(count));
                money = new BigDecimal(unitPrice).multiply(BigDecimal.valueOf(count)).toPlainString();
                tvMoney.setText("￥" + money);
                break;
        }
    }

    /**
     * Only goods orders need an address; when none is loaded, the address list opens and false is
     * returned. Insurance orders always pass.
     */
    private boolean verify() {
        boolean check = true;
        if (orderType == 1) {
            if (userAdress == null) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                goToActivity(AddressListActivity.class);
                check = false;
            }
        }
        return check;
    }

    private View mDialogView;

    /**
     * The overlay is built once, on the first call: a full-size black view at 0.6 alpha added on
     * top of the content FrameLayout. Every later call only toggles its visibility, so each popup
     * reuses the same view.
     */
    public void setDarkWindow(boolean isShow) {
        if (mDialogView == null) {
            mDialogView = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialogView.setLayoutParams(params);
            mDialogView.setVisibility(View.VISIBLE);
            mDialogView.setBackgroundColor(Color.parseColor("#000000"));
            mDialogView.setAlpha(0.6f);
            FrameLayout layout = (FrameLayout) getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
            layout.addView(mDialogView);
        }
        if (isShow) {
            mDialogView.setVisibility(View.VISIBLE);
        } else {
            mDialogView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.sure_order));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
        httpMyData();
        tvCount.setText(String.valueOf(count));
    }

    private void getData() {
        // Falls back to an empty string when no uid is stored, in which case getDetaileAdressData
        // returns without a request.
        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));
        orderType = getIntent().getIntExtra("orderType", 0);
        money = getIntent().getStringExtra("money");
        if (orderType == 1) {//商品
            rlInfo.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            rlInsurance.setVisibility(View.GONE);
            getDetaileAdressData();
            // The goods bean is read without a null check, so the goods path needs this extra.
            // When the image field holds several comma-separated paths, only the first is loaded;
            // for example, "a.jpg,b.jpg" loads "a.jpg" after the Constants.IP4 prefix.
            bianMinBean = (BianMinListBean.ListBean) getIntent().getSerializableExtra("bianMinBean");
            tvInfoContent.setText(bianMinBean.getTitle());
            if (bianMinBean.getImage().contains(",")) {
                GlideUtils.load(mContext, Constants.IP4 + bianMinBean.getImage().substring(0, bianMinBean.getImage().indexOf(",")), imgInfoOrder, new RequestOptions());
            } else {
                GlideUtils.load(mContext, Constants.IP4 + bianMinBean.getImage(), imgInfoOrder, new RequestOptions());
            }
            // The incoming money is the price of one unit, since count starts at 1; the count
            // buttons multiply this value.
            unitPrice = money;
            tvInfoMoney.setText("￥" + money);
            tvMoney.setText("￥" + money);
        } else {//保险
            // The insurance path hides the address rows and fills the insurance panel from
            // falvDetailsBean, which has to be present in the intent.
            informationId = getIntent().getStringExtra("id");
            falvDetailsBean = (FalvDetailsBean) getIntent().getSerializableExtra("falvDetailsBean");
            rlInsurance.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
            rlInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.GONE);
            // DiskCacheStrategy.NONE keeps the cover image out of Glide's disk cache.
            Glide.with(this).load(Constants.IP4 + falvDetailsBean.getCover()).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgInsuranceOrder);
            tvInsuranceContent.setText(falvDetailsBean.getName());
            tvInsuranceContentMini.setText(falvDetailsBean.getMintitle());
            tvInsuranceIntro.setText(falvDetailsBean.getIntro());
            tvInsuranceMoney.setText("￥" + money);
        }


    }

    /**
     * Needs uid to be a numeric string, because Integer.valueOf parses it. Non-null data becomes
     * userAdress, which verify and the goods payment fields depend on, and fills the address row.
     * Null data shows the rl_view prompt instead. A failure does nothing, so any earlier
     * userAdress stays in place.
     */
    private void getDetaileAdressData() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        ApiJavaService apiJavaService = createAdd(ApiJavaService.class);
        addSubscribe(apiJavaService.selectDetafallAdress(Integer.valueOf(uid)), new BaseObserver<UserAdress>(this) {

            @Override
            protected void onSuccess(UserAdress data, String msg) {
                if (data != null) {
                    userAdress = data;
                    if (orderType == 1) {
                        layoutAddress.setVisibility(View.VISIBLE);//判断类型

                    }

                    rlView.setVisibility(View.GONE);
                    tvName.setText(data.getU_name());
                    tvPhone.setText(data.getU_phone());
                    // The region text and the detail text are joined with no separator.
                    tvAddress.setText(data.getAll_adress() + data.getDetalis_adress());
                } else {
                    rlView.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    /**
     * Sends uid under the key "id". On success the bean replaces personDataBean and the balance is
     * shown on the balance row. On failure the server message is shown and the empty bean remains.
     */
    private void httpMyData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", uid);
        ApiJavaService apiJavaService = createAdd(ApiJavaService.class);
        addSubscribe(apiJavaService.findMyUserByUserId(params), new BaseObserver<PersonDataBean>() {

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            protected void onSuccess(PersonDataBean data, String msg) {
                if (data != null) {
                    personDataBean = data;
                    tvYue.setText("余额支付： " + personDataBean.getUser_money());
                }
            }


        });

    }

    /**
     * The no-argument Handler attaches to the looper of the thread that creates it, here the main
     * thread. That lets the payment thread in aliPay post its result and have the screen changes
     * run on the UI thread. Only what == 0 is handled.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult result = new PayResult(resultMap);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        goToActivity(SureOrderOverActivity.class);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast(mContext, "支付失败！");
                        // Any status other than the success code opens PayOrderActivity and closes
                        // this screen.
                        goToActivity(PayOrderActivity.class);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    //微信支付
    private void wechatPay(WechatBean mWechatBean) {
//WXAPIFactory工厂，生成IWXAPI 的实例
        String wchatId = Constants.APP_ID;
        // Builds a PayReq from the fields the server returns and sends it through the WeChat SDK,
        // registered under Constants.APP_ID. packageValue is the fixed string "Sign=WXPay". The
        // payment result is not handled in this method. "wechat_type" is stored as "2" right after
        // the request is sent, whatever the outcome.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
//将应用的appId注册到微信
        api.registerApp(wchatId);
//run重要参数
        PayReq request = new PayReq();
        request.appId = wchatId;
        request.partnerId = mWechatBean.getPartnerId();//商户号
        request.prepayId = mWechatBean.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = mWechatBean.getNonceStr();//随机字符串
        request.timeStamp = mWechatBean.getTimeStamp();//时间戳
        request.sign = mWechatBean.getSign();
        api.sendReq(request);//掉起微信支付
        SPUtils.put(mContext, "wechat_type", "2");

    }

    /*
     * 支付宝支付
     * 上传参数：uid, money, orderType 及订单相关信息
     * */
    private void aliPay() {
        // The goods path reads bianMinBean, its user and userAdress; verify has already required
        // userAdress. The insurance path sends informationId and the insurance bean's id and name
        // instead.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Passing through Float normalises the text; for example, "25.00" is sent as "25.0".
        params.put("money", String.valueOf(Float.valueOf(money)));
        params.put("orderType", String.valueOf(orderType));
        if (orderType == 1) {
            params.put("infoId", String.valueOf(bianMinBean.getId()));
            params.put("formId", String.valueOf(bianMinBean.getUser().getId()));
            params.put("adressId", String.valueOf(userAdress.getId()));
            params.put("subject", bianMinBean.getTitle());
        } else {
            params.put("information_id", informationId );
            params.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
            params.put("subject", falvDetailsBean.getName());
        }

        ApiJavaService apiJavaService = createAdd(ApiJavaService.class);
        addSubscribe(apiJavaService.aliPay(params), new BaseObserver<String>(this) {

            @Override
            protected void onSuccess(String data, String msg) {
                // The server returns an order string ready for PayTask. payV2 blocks until the
                // payment ends, so it runs on a new thread, with true asking the SDK to show its
                // loading view. The result map is posted to mHandler with what == 0.
                final String orderInfo = data;   //订单Info信息
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SureOrderActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);   //异步执行支付
                payThread.start();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /*
     * 微信支付
     * 上传参数：uid, money, orderType 及订单相关信息
     * */
    private void WeChatPay() {


        // Sends the same order fields as aliPay. A non-null WechatBean is passed to wechatPay;
        // null data ends the flow silently.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("money", String.valueOf(Float.valueOf(money)));
        params.put("orderType", String.valueOf(orderType));
        if (orderType == 1) {
            params.put("infoId", String.valueOf(bianMinBean.getId()));
            params.put("formId", String.valueOf(bianMinBean.getUser().getId()));
            params.put("adressId", String.valueOf(userAdress.getId()));
            params.put("subject", bianMinBean.getTitle());
        } else {
            params.put("information_id", informationId);
            params.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
            params.put("subject", falvDetailsBean.getName());
        }
        ApiJavaService apiJavaService = createAdd(ApiJavaService.class);
        addSubscribe(apiJavaService.WeChatPay(params), new BaseObserver<WechatBean>(this) {

            @Override
            protected void onSuccess(WechatBean data, String msg) {
                if (data != null) {
                    wechatPay(data);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    //余额支付，payPwd为输入的支付密码
    private void walletPayByAmount(String number) {
        // Sends the same order fields as the other two methods, plus the entered password as
        // payPwd. Success shows a toast and closes the screen without opening a result page.
        // Failure shows the server's message.
        Map<String, String> params = new HashMap<>();
        params.put("payPwd", number);
        params.put("uid", uid);
        params.put("money", String.valueOf(Float.valueOf(money)));
        params.put("orderType", String.valueOf(orderType));
        if (orderType == 1) {
            params.put("infoId", String.valueOf(bianMinBean.getId()));
            params.put("formId", String.valueOf(bianMinBean.getUser().getId()));
            params.put("adressId", String.valueOf(userAdress.getId()));
            params.put("subject", bianMinBean.getTitle());
        } else {
            params.put("information_id", informationId);
            params.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
            params.put("subject", falvDetailsBean.getName());
        }
        ApiJavaService apiJavaService = createAdd(ApiJavaService.class);
        addSubscribe(apiJavaService.walletPay(params), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                ToastUtils.showToast(mContext, "支付成功");
                mContext.finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the address for goods orders each time the screen resumes, so an address picked
        // in AddressListActivity appears on return.
        if (orderType == 1) {
            getDetaileAdressData();
        }
    }

}
