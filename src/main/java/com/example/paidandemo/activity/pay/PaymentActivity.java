/*
 * Shows an order handed over by the caller and lets the user pick one of three payment methods,
 * then starts the chosen payment. initView reads the order and its type from the intent, and shows
 * either the info-and-address block or the insurance block. onViewClicked keeps the three check
 * icons, their flags and payType in step, and on confirm dispatches to the Alipay, WeChat or
 * wallet path. Each path posts uid, order id, money, orderType and subject to the server. Alipay
 * then runs PayTask on a worker thread and returns its result to the main thread through mHandler.
 * WeChat passes the server's signed fields to the WeChat SDK, and the wallet path asks for a
 * password in a popup first.
 */
package com.example.paidandemo.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.paidandemo.activity.order.SureOrderOverActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PayOrderListViewBean;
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

import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends BaseActivity {



    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_info_order)
    ImageView imgInfoOrder;
    @BindView(R.id.tv_info_content)
    TextView tvInfoContent;
    @BindView(R.id.tv_info_money)
    TextView tvInfoMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.img_ck)
    ImageView imgCk;
    @BindView(R.id.sure_order_buy)
    LinearLayout sureOrderBuy;
    @BindView(R.id.sure_order_home_chat)
    LinearLayout sureOrderHomeChat;
    @BindView(R.id.sure_order_home_phone)
    LinearLayout sureOrderHomePhone;
    @BindView(R.id.sure_order_home)
    LinearLayout sureOrderHome;
    @BindView(R.id.img_shouhuo)
    ImageView imgShouhuo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.img_insurance_order)
    ImageView imgInsuranceOrder;
    @BindView(R.id.tv_insurance_content)
    TextView tvInsuranceContent;
    @BindView(R.id.tv_insurance_content_mini)
    TextView tvInsuranceContentMini;
    @BindView(R.id.tv_insurance_intro)
    TextView tvInsuranceIntro;
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;

    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.tv_tittle2)
    TextView tvTittle2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * 0 means no method picked yet. 1, 2 and 3 are set by the r1, r2 and r3 rows and select the
     * Alipay, WeChat and wallet branches when tv_sure is tapped.
     */
    private int payType=0;//支付方式

    /**
     * Toggle flags for the three rows. Turning one on clears the other two, and turning one off
     * touches only itself, so at most one is true after any click.
     */
    private boolean Zhiischeck,Weischeck,Yuischeck;

    /**
     * Read from SPUtils under key uid with an empty-string default, and sent as the uid entry of
     * every payment request.
     */
    private  String uid;
    private String money;
    /**
     * 1 selects the info and address layout and uses the info bean's title as subject; any other
     * value selects the insurance layout and the insurance bean's content.
     */
    private int orderType;//订单类型

    /**
     * Must hold a non-null info bean when orderType is 1 and a non-null insurance bean otherwise,
     * because initView and all three payment methods dereference the matching bean directly.
     */
    private PayOrderListViewBean.ListBean payOrderBean;//订单实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bind that follows searches the window's decor view for every @BindView id, so the
        // layout from getLayoutId has to be in place by then; a missing id throws.
        super.onCreate(savedInstanceState);

        //绑定视图
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        // One layout serves both order types; initView hides the block that does not apply.
        return R.layout.activity_sure_order;
    }
    @Override
    public void initView() {
        super.initView();
        // The toolbar becomes the action bar so the up arrow appears. Its built-in title is turned
        // off because toolbarTitle shows the text instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置标题名
        toolbarTitle.setText(getResources().getString(R.string.sure_order));
        //返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow only closes this screen; no request is sent and nothing is returned to
                // the caller.
                finish();
            }
        });
        //获取ID
       uid=String.valueOf(SPUtils.get(mContext,"uid",""));
       //获取订单信息
       payOrderBean= (PayOrderListViewBean.ListBean) getIntent().getSerializableExtra("payOrderBean");
       // orderType arrives as a string extra and is parsed here; a missing extra or non-numeric
       // text makes Integer.valueOf throw and stops initView.
       orderType=Integer.valueOf(getIntent().getStringExtra("orderType"));
       //显示不同的布局  回显数据
        if (orderType==1){
            layoutAddress.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.VISIBLE);
            rlInsurance.setVisibility(View.GONE);
            // The image address is Constants.IP4 followed by the bean's image path, loaded through
            // GlideUtils with default request options.
            GlideUtils.load(mContext, Constants.IP4+payOrderBean.getInfoBean().getImage(), imgInfoOrder, new RequestOptions());
            tvTittle.setText(payOrderBean.getInfoBean().getTitle());
            tvInfoContent.setText(payOrderBean.getInfoBean().getIntro());
            // Money is shown as the bean's string with a ￥ prefix and no formatting; for example,
            // 12.5 becomes ￥12.5.
            tvInfoMoney.setText("￥"+payOrderBean.getMoney());
            tvName.setText(payOrderBean.getInfoBean().getName());
            tvPhone.setText(payOrderBean.getInfoBean().getPhone());
            tvAddress.setText(payOrderBean.getInfoBean().getAdress());
        }else{
            rlInsurance.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
            rlInfo.setVisibility(View.GONE);
            //保险
            Glide.with(this).load(Constants.IP4+payOrderBean.getPayInsuraceBean().getImage()).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgInsuranceOrder);
            tvInsuranceContent.setText(payOrderBean.getPayInsuraceBean().getContent());
            tvInsuranceContentMini.setText(payOrderBean.getPayInsuraceBean().getMiniContent());
            tvInsuranceIntro.setText(payOrderBean.getPayInsuraceBean().getIntro());
            tvInsuranceMoney.setText("￥"+payOrderBean.getMoney());

        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    /**
     * One handler for every clickable view in the list. layout_address opens the address list, r1
     * to r3 are the method rows, sure_order_home leaves, and tv_sure confirms.
     */
    @OnClick({R.id.layout_address,R.id.r1, R.id.r2, R.id.r3, R.id.sure_order_buy, R.id.sure_order_home_chat, R.id.sure_order_home_phone, R.id.sure_order_home,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_address:
                goToActivity(AddressListActivity.class);
                break;
                //支付宝
            case R.id.r1:
                // Tapping the selected method again only resets its icon; payType keeps its last
                // value.
                Zhiischeck = !Zhiischeck;
                // Turning a row on checks its icon, resets the other two icons and clears their
                // flags, so only one row looks selected.
                if (Zhiischeck){

                    payType =1;
                    imgZhifubao.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck=false;
                    Yuischeck=false;
                }else{
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);

                }
                break;
                //微信
            case R.id.r2:
                Weischeck = !Weischeck;
                if (Weischeck){
                    payType =2;
                    imgWechat.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Yuischeck=false;
                    Zhiischeck=false;
                }else{
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);

                }
                break;
            case R.id.r3:
                // The wallet row follows the same pattern as the other two, with payType 3.
                Yuischeck = !Yuischeck;
                if (Yuischeck){
                    payType =3;
                    imgCk.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck=false;
                    Zhiischeck=false;
                }else{
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);

                }
                break;
            case R.id.sure_order_home:
                // Opens the main screen and finishes this one, so going back does not return to
                // the payment page.
                goToActivity(MainActivity.class);
                finish();
                break;

            // Type 0 shows a prompt instead of starting a payment.
            case R.id.tv_sure:
                //判断支付方式
                if (payType==0){
                    ToastUtils.showToast(this,"请选择支付方式！");
                }else  if (payType==1){
                    //支付宝
                    aliPayAgein();
                }else if (payType==2){
                    WeChatPay();
                }else if (payType==3){
                    // The popup is anchored on sureOrderBuy and shown with the order money. No
                    // wallet request is sent until the popup invokes the callback with the entered
                    // password.
                    new PassValitationPopwindow(this, sureOrderBuy, payOrderBean.getMoney(), number -> walletPay(number));
                }
                break;

        }
    }
    /**
    * 微信
    * */
    private void WeChatPay() {
        // Holds the same five entries as in aliPayAgein; walletPay adds payPwd to them. The
        // subject comes from whichever bean matches orderType.
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("payOrderrid",String.valueOf(payOrderBean.getId()));
        map.put("money",payOrderBean.getMoney());
        map.put("orderType",String.valueOf(orderType));
        if (orderType==1) {
            map.put("subject", payOrderBean.getInfoBean().getTitle());
        }else{
            map.put("subject", payOrderBean.getPayInsuraceBean().getContent());
        }
        addSubscribe(createAdd(ApiJavaService.class).WeChatPay(map), new BaseObserver<WechatBean>(this) {
            @Override
            protected void onSuccess(WechatBean bean, String message) {
                // A null bean silently ends the flow: no SDK call and no message.
                if (bean!=null){
                    wechatPay(bean);
                }
            }
            @Override
            protected void onFail(int i, String s) {
                // Failures show the message text from the observer as a toast and leave the screen
                // open.
                ToastUtils.showToast(mContext, s);
            }
        });

    }
    //余额支付，payPwd为输入的支付密码
    private void walletPay(String number) {
        // payPwd carries the password from the popup as typed; the other entries match the other
        // two payment requests.
        Map<String, String> map = new HashMap<>();
        map.put("payPwd", number);
        map.put("uid", uid);
        map.put("orderType", String.valueOf(orderType));
        map.put("payOrderrid",String.valueOf(payOrderBean.getId()));
        map.put("money",payOrderBean.getMoney());
        if (orderType==1) {
            map.put("subject", payOrderBean.getInfoBean().getTitle());
        }else{
            map.put("subject", payOrderBean.getPayInsuraceBean().getContent());
        }
        addSubscribe(createAdd(ApiJavaService.class).walletPay(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                // Success closes the screen directly, unlike the Alipay path, which first opens
                // SureOrderOverActivity.
                ToastUtils.showToast(mContext, "支付成功");
                mContext.finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
    /***
     * 支付宝支付
     */
    private void aliPayAgein() {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderType", String.valueOf(orderType));
        map.put("payOrderrid",String.valueOf(payOrderBean.getId()));
        map.put("money",payOrderBean.getMoney());
        if (orderType==1) {
            map.put("subject", payOrderBean.getInfoBean().getTitle());
        }else{
            map.put("subject", payOrderBean.getPayInsuraceBean().getContent());
        }
        // The success payload is passed unchanged to PayTask.payV2 as the order string.
        addSubscribe(createAdd(ApiJavaService.class).aliPay(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int i, String s) {
                ToastUtils.showToast(mContext, s);
            }
            @Override
            protected void onSuccess(final String data, String message) {
                // payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its
                // result map travels back through mHandler, because screen changes and toasts must
                // happen on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PaymentActivity.this);
                        Map<String, String> result = alipay.payV2(data, true);
                        Log.i("msp", result.toString());
                        // what 0 is the only code mHandler handles; the raw result map goes in
                        // obj.
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }


        });

    }
    /**
     * Built with the no-argument constructor during activity creation, so it uses the main
     * thread's looper, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                     if (TextUtils.equals(resultStatus, "9000")) {
                         // On the success status, the completion screen opens and this one closes.
                         // Every other status string gives the same generic failure toast and
                         // keeps the screen open.
                         goToActivity(SureOrderOverActivity.class);
                         finish();
                     } else {
                         ToastUtils.showToast(mContext, "支付失败！");
                     }
                    break;

            }
        }
    };
    //微信支付
    private void wechatPay(WechatBean payResult) {
        IWXAPI api;
        // The API object is created and registered with Constants.APP_ID on each call, and the
        // same id is placed in the request.
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = Constants.APP_ID;
        // Every field except appId and the fixed package value comes from the server's WechatBean;
        // sign is passed through without being computed or checked here.
        req.partnerId = payResult.getPartnerId();
        req.prepayId = payResult.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payResult.getNonceStr();
        req.timeStamp = payResult.getTimeStamp();
        req.sign = payResult.getSign();
        //向微信发起支付请求
        api.sendReq(req);
        // Records wechat_type 2 in SPUtils right after handing the request over. This method
        // neither waits for nor reads the payment outcome.
        SPUtils.put(mContext, "wechat_type", "2");
    }

}
