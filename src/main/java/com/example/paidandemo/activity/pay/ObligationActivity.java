/*
 * Shows one order's details and offers only the actions that fit its stage and the current user.
 * `initView` reads the intent extras and the stored `uid`. `initMyView` first hides every action
 * view, then shows those matching `type` and whether `uid` equals the order's `userId` or
 * `fromId`. An action button builds an `ExitRoomDialog` with `roomDialog`, and `showNoticeDialog`
 * shows it. Confirming runs `updateDate`, which sends the change to `updatePayOrderTypeOrStatus`
 * and closes the screen on success. `orderType` "1" reads the bean's info part, which has address
 * and tracking rows; any other value reads its insurance part.
 */
package com.example.paidandemo.activity.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DateUtils;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;

import java.util.HashMap;
import java.util.Map;

public class ObligationActivity extends BaseActivity {
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;
    @BindView(R.id.tv_payorder_cencel)
    TextView tvPayorderCencel;
    @BindView(R.id.tv_payorder_adress)
    TextView tvPayorderAdress;
    @BindView(R.id.tv_payorder_pay)
    TextView tvPayorderPay;
    @BindView(R.id.tv_payorder_urge)
    TextView tvPayorderUrge;
    @BindView(R.id.tv_payorder_refund)
    TextView tvPayorderRefund;
    @BindView(R.id.tv_payorder_ok)
    TextView tvPayorderOk;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.tv_payorder_del)
    TextView tvPayorderDel;
    @BindView(R.id.tv_payorder_deliver)
    TextView tvPayorderDeliver;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_payorder_time)
    LinearLayout llPayorderTime;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.ll_exp_id)
    LinearLayout llExpId;
    @BindView(R.id.ll_exp_name)
    LinearLayout llExpName;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_tittle2)
    TextView tvTittle2;
    @BindView(R.id.tv_payorder_id)
    TextView tvPayorderId;
    @BindView(R.id.tv_payorder_time)
    TextView tvPayorderTime;
    @BindView(R.id.tv_payorder_time_one)
    TextView tvPayorderTimeOne;
    @BindView(R.id.tv_payorder_time_two)
    TextView tvPayorderTimeTwo;

    @BindView(R.id.img_insurance_order)
    ImageView imgInsuranceOrder;
    @BindView(R.id.tv_insurance_content)
    TextView tvInsuranceContent;
    @BindView(R.id.tv_insurance_content_mini)
    TextView tvInsuranceContentMini;
    @BindView(R.id.tv_insurance_intro)
    TextView tvInsuranceIntro;
    @BindView(R.id.tv_patorder_payname)
    TextView tvPatorderPayname;
    @BindView(R.id.ed_exp_id)
    EditText edExpId;
    @BindView(R.id.ed_exp_name)
    EditText edExpName;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ExitRoomDialog mExitRoomDialog;
    /**
     * `type` holds the order stage from the intent ("1" to "4" are handled), and `orderType` picks
     * which part of `payOrderBean` is read; `uid` is the stored user id, or "" if none.
     */
    private String orderType, title, type,uid;
    private PayOrderListViewBean.ListBean payOrderBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_obligation_order;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = getIntent().getStringExtra("title");
        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));
        toolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // `getData` must run before `initMyView` and `initListener`, since both read `orderType`,
        // `type` and `payOrderBean` and would hit nulls otherwise.
        getData();
        initMyView();
        initListener();
    }

    private void getData() {
        orderType = getIntent().getStringExtra("orderType");
        type = getIntent().getStringExtra("type");
        payOrderBean = (PayOrderListViewBean.ListBean) getIntent().getSerializableExtra("payOrderBean");
    }

    private void initListener() {

        tvPayorderCencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `roomDialog` must come first: it creates the dialog that `showNoticeDialog`
                // shows, so each click builds a new dialog with its own question.
                roomDialog("您确定要取消此订单吗?");
                // Cancel sends the bean's own type unchanged with status "1"; delete further down
                // sends status "2", while receive and deliver send a new type ("4" or "3") with
                // the current status.
                showNoticeDialog(String.valueOf(payOrderBean.getId()),String.valueOf(payOrderBean.getType()),"1","取消订单成功！");
            }
        });

        tvPayorderAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(mContext,"修改地址");
            }
        });

        tvPayorderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order type passed on is taken from the bean, not from this screen's
                // `orderType` extra, together with the stage and title.
                startActivity(new Intent(mContext, PaymentActivity.class)
                        .putExtra("orderType",String.valueOf(payOrderBean.getOrderType()))
                        .putExtra("type",type)
                        .putExtra("title",title)
                        .putExtra("payOrderBean",payOrderBean));
            }
        });

        tvPayorderUrge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is kept under the one key "urgeNum", shared by every order, and is
                // checked before it is raised. For example, a stored 3 passes, and `setUrgeNum`
                // stores and shows 4; the next tap sees 4 and gets the limit message.
                Integer urgeNum = Integer.valueOf((String) SPUtils.get(mContext, "urgeNum", ""));
                if(urgeNum < 4){
                    ToastUtils.showToast(mContext,"已催此包裹"+String.valueOf(setUrgeNum())+"次！");
                }else {
                    ToastUtils.showToast(mContext,"催包裹次数已达上限！");
                }
            }
        });

        tvPayorderRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(mContext,"退款/退货");
            }
        });

        tvPayorderOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomDialog("您确定要已成功收货吗?");
                showNoticeDialog(String.valueOf(payOrderBean.getId()),"4",String.valueOf(payOrderBean.getStatus()),"已收货成功！");
            }
        });

        llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An info-type order dials the info contact number; every other order type dials
                // the insurance contact number.
                if(orderType.equals("1")){
                    callPhone(payOrderBean.getInfoBean().getContactPhone());
                }else {
                    callPhone(payOrderBean.getPayInsuraceBean().getContactPhone());
                }
            }
        });

        tvPayorderDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomDialog("您确定要发货吗?");
                showNoticeDialog(String.valueOf(payOrderBean.getId()),"3",String.valueOf(payOrderBean.getStatus()),"发货成功！");
            }
        });

        tvPayorderDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomDialog("您确定要删除此订单吗?");
                showNoticeDialog(String.valueOf(payOrderBean.getId()),String.valueOf(payOrderBean.getType()),"2","已删除此订单！");
            }
        });
    }

    private void roomDialog(String topTitle) {
        // Replaces any earlier dialog in `mExitRoomDialog`; touching outside or the deny button
        // closes it without any request.
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, topTitle);
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(view -> mExitRoomDialog.dismiss());
    }

    private void showNoticeDialog(String id,String type,String status,String msg) {
        mExitRoomDialog.show();
        // The confirm listener is set after `show`, and it dismisses the dialog even when
        // `updateDate` stops at a missing tracking-field toast.
        mExitRoomDialog.mConfirmBT.setOnClickListener(view -> {
            updateDate(id,type,status,msg);
            mExitRoomDialog.dismiss();
        });
    }

    /**
     * Reads the stored count, adds one, writes it back as a string and returns the new value for
     * the toast.
     */
    private Integer setUrgeNum() {
        Integer urgeNum = Integer.valueOf((String) SPUtils.get(mContext, "urgeNum", "")) +1;
        SPUtils.put(mContext,"urgeNum", String.valueOf(urgeNum));
        return urgeNum;
    }

    private void initMyView() {
        // type 1 orders older than 29 minutes are treated as expired
        if(payOrderBean.getType() == 1){
            if(DateUtils.getSecondsSince(payOrderBean.getCreateAt())/60 > 29){
                ToastUtils.showToast(mContext,"此订单已过期！请重新提交！");
                finish();
            }
        }

        // Every action and optional row is hidden first, and the branches below show only what
        // applies; a new button must be hidden here too, or it stays visible in all stages.
        tvPayorderCencel.setVisibility(View.GONE);
        tvPayorderAdress.setVisibility(View.GONE);
        tvPayorderPay.setVisibility(View.GONE);
        tvPayorderUrge.setVisibility(View.GONE);
        tvPayorderRefund.setVisibility(View.GONE);
        tvPayorderOk.setVisibility(View.GONE);
        tvPayorderDel.setVisibility(View.GONE);
        tvPayorderTimeOne.setVisibility(View.GONE);
        tvPayorderTimeTwo.setVisibility(View.GONE);
        llPayorderTime.setVisibility(View.GONE);
        tvPayorderDeliver.setVisibility(View.GONE);
        llExpId.setVisibility(View.GONE);
        llExpName.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        // For info orders the address, divider and tracking rows are shown. The insurance branch
        // leaves them as hidden above, apart from `layoutAddress`, which it does not touch.
        if (orderType.equals("1")) {
            tvInsuranceContentMini.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            llExpId.setVisibility(View.VISIBLE);
            llExpName.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, Constants.IP4+payOrderBean.getInfoBean().getImage(), imgInsuranceOrder, new RequestOptions());
            tvInsuranceContent.setText(payOrderBean.getInfoBean().getTitle());
            tvInsuranceIntro.setText(payOrderBean.getInfoBean().getIntro());
            tvName.setText(payOrderBean.getInfoBean().getName());
            tvPhone.setText(payOrderBean.getInfoBean().getPhone());
            tvAddress.setText(payOrderBean.getInfoBean().getAdress());
            // The tracking fields are filled only when both id and name are present. Otherwise, if
            // `uid` is the order's `userId`, they are disabled with a not-yet-shipped hint. If
            // not, they stay editable so the `fromId` user can enter them before confirming
            // delivery.
            if(!StringUtils.isBlank(payOrderBean.getInfoBean().getExpId()) && !StringUtils.isBlank(payOrderBean.getInfoBean().getExpName())){
                edExpId.setText(payOrderBean.getInfoBean().getExpId());
                edExpName.setText(payOrderBean.getInfoBean().getExpName());
            }else {
                if(payOrderBean.getUserId().equals(uid)){
                    edExpId.setHint("卖家未发货");
                    edExpName.setHint("卖家未发货");
                    edExpId.setEnabled(false);
                    edExpName.setEnabled(false);
                }
            }
        } else {
            GlideUtils.load(mContext, Constants.IP4+payOrderBean.getPayInsuraceBean().getImage(), imgInsuranceOrder, new RequestOptions());
            tvInsuranceContent.setText(payOrderBean.getPayInsuraceBean().getContent());
            tvInsuranceContentMini.setText(payOrderBean.getPayInsuraceBean().getMiniContent());
            tvInsuranceIntro.setText(payOrderBean.getPayInsuraceBean().getIntro());
        }

        tvInsuranceMoney.setText("￥" + payOrderBean.getMoney());
        tvPayorderId.setText(String.valueOf(payOrderBean.getId()));
        tvPatorderPayname.setText(payOrderBean.getPayName());
        tvPayorderTime.setText(payOrderBean.getCreateAt().toString());

        // Stage "1" shows cancel to anyone and pay only to the `userId` user, and hides the
        // tracking rows again. Stage "2" shows deliver to the `fromId` user of an info order, and
        // urge to everyone else. Stage "3" shows receipt confirmation to the `userId` user and
        // picks a time view by `orderType`. Stage "4" shows delete to the `userId` user.
        if (type.equals("1")) {
            llExpId.setVisibility(View.GONE);
            llExpName.setVisibility(View.GONE);
            if(payOrderBean.getUserId().equals(uid)){
                tvPayorderPay.setVisibility(View.VISIBLE);
                tvPayorderTimeOne.setVisibility(View.VISIBLE);
            }
            tvPayorderCencel.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            if (orderType.equals("1")) {
                if(payOrderBean.getFromId().equals(uid)){
                    tvPayorderDeliver.setVisibility(View.VISIBLE);
                }else {
                    tvPayorderUrge.setVisibility(View.VISIBLE);
                }
            } else {
                tvPayorderUrge.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("3")) {
            if(payOrderBean.getUserId().equals(uid)) {
                tvPayorderOk.setVisibility(View.VISIBLE);
            }
            if (orderType.equals("2")) {
                llPayorderTime.setVisibility(View.VISIBLE);
            } else {
                tvPayorderTimeTwo.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("4")) {
            if(payOrderBean.getUserId().equals(uid)){
                tvPayorderDel.setVisibility(View.VISIBLE);
            }
        }
    }
    private void callPhone(String phone) {
        // Without the permission, this toasts and requests it with request code 1 but places no
        // call, so the user has to tap again once it is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext,"请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }else {
            PublicUtils.call(mContext,phone);
        }
    }
    private void updateDate(String id,String type,String status,String msg) {
        Map<String, String> map = new HashMap<>();
        // Tracking input is required only when its row is visible and `uid` is the `fromId` user.
        // In that case both fields must be non-empty, or the method returns before any request is
        // sent.
        if(edExpId.getVisibility() == View.VISIBLE){
            if (payOrderBean.getFromId().equals(uid)){
                if (TextUtils.isEmpty(edExpId.getText().toString())) {
                    ToastUtils.showToast(mContext,"请输入快递编号！");
                    return;
                }
                if (TextUtils.isEmpty(edExpName.getText().toString())) {
                    ToastUtils.showToast(mContext,"请输入快递名称！");
                    return;
                }
                map.put("expId",edExpId.getText().toString());
                map.put("expName",edExpName.getText().toString());
            }

        }
        // Every request carries `uid`, `id`, `type` and `status`; `expId` and `expName` are added
        // only by the branch above.
        map.put("uid",uid);
        map.put("id",id);
        map.put("type",type);
        map.put("status",status);

        // On success the caller's message is shown and the screen closes, so the list that opened
        // it no longer shows this detail view.
        addSubscribe(createAdd(ApiJavaService.class).updatePayOrderTypeOrStatus(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String info) {
                ToastUtils.showToast(mContext, msg);
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
