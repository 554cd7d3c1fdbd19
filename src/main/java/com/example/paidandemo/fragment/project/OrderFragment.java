/*
 * Shows the signed-in user's orders for one status tab, and lets the user revoke, confirm, pay,
 * call or chat about each order. Each reload fetches every order for the uid from ApiJavaService,
 * keeps those whose status plus one equals the tab's type, and refills mList, which the adapter
 * shares, before notifying it. Row child clicks open a confirm dialog or popup whose OK button
 * sends a new status through updateDate, which reloads the list on success. Payment runs from a
 * bottom popup that stores the amount and method in fields, then asks the server for an Alipay
 * order string or WeChat prepay data and hands it to the matching SDK; Alipay results come back
 * through mHandler as toasts.
 */
package com.example.paidandemo.fragment.project;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.project.OrderListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.bean.WechatBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.service.ApiProjectService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.pay.PayResult;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单列表
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout llEmtnyNo1;
    @BindView(R.id.ll_emtny_no_3)
    LinearLayout llEmtnyNo3;

    private int mPage = 1;
    /**
     * Tab filter taken from the fragment arguments; it must parse as an integer, because the
     * adapter and the status filter in getDate both run Integer.valueOf on it.
     */
    private String type;
    private OrderListAdapter orderListAdapter;
    /**
     * Signed-in user's id from SPUtils; compared as a string with from_id and to_id to decide
     * which side of an order the user is on, and also parsed to an int for the adapter.
     */
    private String uid;

    private boolean Zhiischeck;
    private boolean Weischeck;

    //支付方式：1支付宝，2微信
    private int payType = 0;
    /**
     * Amount typed into the payment popup; it is set just before aliPayByAmount or WeChatPay run,
     * and both copy it into their request maps.
     */
    private String money;
    /**
     * Recreated by every roomDialog call, so showNoticeDialog always acts on the dialog built for
     * the latest prompt.
     */
    private ExitRoomDialog mExitRoomDialog;

    private List<PayOrderListViewBean.ListBean> pList = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter in initView, so getDate refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MyOrderListBean.ListBean> mList = new ArrayList<>();


    /**
     * Receives the Alipay result posted by the background thread in aliPayByAmount; a Handler
     * built without a Looper attaches to the thread that constructs the fragment, and only what 0
     * is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功！");
                    } else {
                        ToastUtils.showToast(mContext, "支付失败！");
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_project;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // getArguments() is filled by newInstance; a fragment built without that bundle has no
        // type to read here.
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        // Resets the stored urgeNum value to "0" every time the view is built.
        SPUtils.put(mContext, "urgeNum", "0");

        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));
        llEmtnyNo1.setVisibility(View.GONE);
        llEmtnyNo3.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1,
                DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        // The adapter gets mList itself plus type and uid as integers, so uid must be numeric text
        // at this point.
        orderListAdapter = new OrderListAdapter(R.layout.item_project_order, mList, Integer.valueOf(type), Integer.valueOf(uid));
        recyclerView.setAdapter(orderListAdapter);
        // The state view stays on loading until getDate's callback switches it to content or
        // empty.
        MultiStateUtils.toLoading(stateView);
        getDate();
        initListener();
    }

    /**
     * Builds a fresh ExitRoomDialog with the given prompt and wires only its deny button; the
     * confirm button is wired by showNoticeDialog, which therefore has to run after this method.
     */
    private void roomDialog(String content) {
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, content);
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });
    }

    /**
     * Shows the dialog that roomDialog last built and binds its confirm button to send the given
     * status for the order id; here type is the new status, not the tab field it shadows.
     */
    private void showNoticeDialog(String id, String type) {
        mExitRoomDialog.show();
        mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
            updateDate(id, type);
            mExitRoomDialog.dismiss();
        });
    }

    /**
     * Every branch reads the tapped row with mList.get(position), so positions have to match the
     * current contents of mList.
     */
    private void initListener() {
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_cexiao_form:
                    // Revoking from this button is offered only on tab "1" and sends status "0";
                    // other tabs just get a toast.
                    if (type.equals("1")) {
                        roomDialog("您确定要撤销吗?");
                        showNoticeDialog(String.valueOf(mList.get(position).getId()), "0");
                    } else {
                        ToastUtils.showToast(mContext, "已完成");
                    }
                    break;
                case R.id.ll_order_id:
                    //orderId
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText(null, String.valueOf(mList.get(position).getId()));
                    cmb.setPrimaryClip(data);
                    if (cmb.hasPrimaryClip()) {
                        ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
                        item.getText();
                    }
                    ToastUtils.showToast(mContext, "已复制此订单号");
                    break;
                // Confirming sends status "1" and revoking sends "0", each only after the user
                // accepts the prompt.
                case R.id.tv_to_ok:
                    roomDialog("您确定要确认施工吗?");
                    showNoticeDialog(String.valueOf(mList.get(position).getId()), "1");
                    break;
                case R.id.tv_to_cexiao:
                    roomDialog("您确定要撤销施工吗?");
                    showNoticeDialog(String.valueOf(mList.get(position).getId()), "0");
                    break;
                case R.id.rl_relationt_con_pro:
                    // For an order in status 1 the popup uses the first text and sends status "2".
                    // Otherwise the receiver (to_id) only gets a toast, while the sender (from_id)
                    // gets the second text and status "3"; a user who is both gets both.
                    if (mList.get(position).getStatus() == 1) {
                        showBottom1(0, position, "2");
                        break;
                    }
                    if (uid.equals(String.valueOf(mList.get(position).getTo_id()))) {
                        ToastUtils.showToast(mContext, "提醒结算");
                    }
                    if (uid.equals(String.valueOf(mList.get(position).getFrom_id()))) {
                        showBottom1(1, position, "3");
                    }
                    break;
                case R.id.ll_relation_phone:
                    //联系施工人
                    //联系发起人
                    if (uid.equals(String.valueOf(mList.get(position).getFrom_id()))) {
                        callPhone(mList.get(position).getToUser().getPohone());
                    } else {
                        callPhone(mList.get(position).getFromUser().getPohone());
                    }
                    break;
                case R.id.rl_relation_chat:
                    ToastUtils.showToast(mContext, "聊天");
                    // Opens a chat with the other party, passing its id, name and avatar in a
                    // UserBean, its id again as fromId, and chatType "0".
                    if (uid.equals(String.valueOf(mList.get(position).getFrom_id()))) {
                        startActivity(
                                new Intent(mContext, ConversationActivity.class).
                                        putExtra("user", new UserBean(mList.get(position).getTo_id(),
                                                mList.get(position).getToUser().getName(),
                                                mList.get(position).getToUser().getAvatar()))
                                        .putExtra("fromId", String.valueOf(mList.get(position).getTo_id()))
                                        .putExtra("chatType", "0"));
                    } else {
                        startActivity(
                                new Intent(mContext, ConversationActivity.class).
                                        putExtra("user", new UserBean(mList.get(position).getFrom_id(),
                                                mList.get(position).getFromUser().getName(),
                                                mList.get(position).getFromUser().getAvatar()))
                                        .putExtra("fromId", String.valueOf(mList.get(position).getFrom_id()))
                                        .putExtra("chatType", "0"));
                    }
                    break;
                case R.id.tv_proj_jio:
                    ToastUtils.showToast(mContext, "进行中");
                    break;
                case R.id.tv_proj_con:
                    // Opens the payment popup in first-payment mode for this order.
                    showBottom("1", String.valueOf(mList.get(position).getId()));
                    break;
                case R.id.tv_proj_tostart:
                    //待开工
                    ToastUtils.showToast(mContext, "待开工");
                    break;
                case R.id.tv_proj_waiting_con:
                    //发起方,等待对方确定
                    ToastUtils.showToast(mContext, "等待对方确定");
                    break;
                case R.id.tv_proj_waiting_close:
                    //施工方,等待结算
                    ToastUtils.showToast(mContext, "等待结算");
                    break;
                case R.id.head_iv:
                    // Only the receiver of an order can call its sender from the avatar.
                    if (uid.equals(String.valueOf(mList.get(position).getTo_id()))) {
                        callPhone(mList.get(position).getFromUser().getPohone());
                    }
                    break;
                case R.id.ll_jiedan_people:
                    if (uid.equals(String.valueOf(mList.get(position).getFrom_id()))) {
                        // A to_id of 0 is skipped, so no call is placed when the order carries no
                        // receiver id.
                        if (mList.get(position).getTo_id() != 0) {
                            callPhone(mList.get(position).getToUser().getPohone());
                        }
                    }
                    break;
            }
        });
        // Pull-to-refresh reloads the whole list; getDate ends the refresh in both its success and
        // failure callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDate();
            }
        });
        // Tapping the empty or error view returns to loading and fetches again.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            getDate();
        });
    }

    /**
     * Fetches all orders for the stored uid and keeps only those for this tab. An empty reply
     * shows the empty state and stops load-more. Otherwise mList is cleared, refilled by the
     * status filter, and either the empty state shows (nothing matched) or the adapter is
     * notified. Failures end refresh and load-more, show the empty state and toast the server
     * message.
     */
    private void getDate() {
        Map<String, String> map = new HashMap<>();
        // Reads uid from SPUtils again rather than from the field, so the request uses the value
        // stored at call time.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).finaOrderListById(map), new BaseObserver<MyOrderListBean>(mContext) {
            @Override
            protected void onSuccess(MyOrderListBean bean, String message) {
                refreshLayout.finishRefresh();
                if (bean.getList().size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (bean.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    if (mList.size() != 0) {
                        mList.clear();
                    }
                    for (MyOrderListBean.ListBean list : bean.getList()) {
                        // Example: with type "1" an order of status 0 is kept and one of status 2
                        // is dropped; with type "3" only status 2 orders stay.
                        if (list.getStatus() + 1 == Integer.valueOf(type)) {
                            mList.add(list);
                        }
                    }
                    if (mList.size() == 0) {
                        MultiStateUtils.toEmpty1(stateView);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                    }

                } else {
                    MultiStateUtils.toEmpty1(stateView);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            protected void onFail(int errno, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * Sends the new status for one order with the user's uid. On success it reloads through
     * getDate, so an order whose status no longer matches this tab drops out of the list; a
     * failure only toasts the server message and leaves the list as it was.
     */
    private void updateDate(String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", type);
        map.put("uid", uid);
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).updateOrderStatusByOrderId(map), new BaseObserver<String>(mContext) {
            @Override
            protected void onSuccess(String bean, String message) {
                getDate();
            }

            @Override
            protected void onFail(int errno, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * The type string becomes the tab filter read in initView, so it must be numeric text.
     */
    public static OrderFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again.
        if (!hidden) {
            getDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so status changes made on other screens show up when the user
        // returns.
        getDate();
    }

    /**
     * Bottom popup for entering an amount and choosing Alipay or WeChat. paySM "1" labels it as
     * the first payment and any other value as the final payment, and the same value is sent as
     * amountType. It is anchored to the activity's recyclerView and dims the window to 0.5 while
     * open; dismissing it restores full brightness.
     */
    private void showBottom(String paySM, String id) {

        //加载布局
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bottomView = inflater.inflate(R.layout.project_bottom_pop, null);
        //声明布局
        final PopupWindow window = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置窗口的展现样式
        window.setAnimationStyle(R.style.AnimBottom);
        //设置是否获取焦点
        window.setFocusable(true);
        //设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);

        // An empty background drawable lets outside touches close the popup on platform versions
        // where a PopupWindow without a background ignores them.
        window.setBackgroundDrawable(new BitmapDrawable());
        //刷新窗口状态
        window.update();
        //背景变暗
        darkenBackground(0.5f);
        window.showAtLocation((View) mContext.findViewById(R.id.recyclerView), Gravity.BOTTOM, 0, 0);

        // 所有支付方式
        ImageView img_zhifubao = (ImageView) bottomView.findViewById(R.id.img_zhifubao);
        ImageView img_wechat = (ImageView) bottomView.findViewById(R.id.img_wechat);
        EditText et_money = (EditText) bottomView.findViewById(R.id.et_money);
        TextView img_sure = (TextView) bottomView.findViewById(R.id.img_sure);
        TextView tv_tishi = (TextView) bottomView.findViewById(R.id.tv_tishi);

        if (paySM.equals("1")) {
            tv_tishi.setText("支付首款");
        } else {
            tv_tishi.setText("支付尾款");
        }

        img_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The amount goes into the money field because the pay methods read it from there
                // instead of taking it as an argument.
                money = et_money.getText().toString().trim();
                if (StringUtils.isBlank(money)) {
                    ToastUtils.showToast(mContext, "请输入金额");
                    return;
                }
                // payType, Zhiischeck and Weischeck are fields, so a choice survives into the
                // next popup. With no choice (0), the popup stays open.
                switch (payType) {
                    case 0:
                        ToastUtils.showToast(mContext, "请选择支付方式！");
                        return;
                    case 1:
                        ToastUtils.showToast(mContext, "支付宝支付");
                        aliPayByAmount(paySM, id);
                        break;
                    case 2:
                        ToastUtils.showToast(mContext, "微信支付");
                        WeChatPay(paySM, id);
                        break;
                    default:
                        break;
                }
                // Reached for any payType other than 0, after the payment request has been
                // started; the popup then closes.
                ToastUtils.showToast(mContext, "输入金额为：" + money);
                window.dismiss();
            }
        });
        img_zhifubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checking Alipay sets payType to 1 and flips Weischeck. Unchecking only resets
                // the icon, and payType keeps its last value.
                Zhiischeck = !Zhiischeck;
                if (Zhiischeck) {
                    payType = 1;
                    img_zhifubao.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    img_wechat.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck = !Weischeck;
                } else {
                    img_zhifubao.setBackgroundResource(R.drawable.cb_is_check);
                }
            }
        });
        img_wechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the Alipay toggle: checking sets payType to 2 and flips Zhiischeck.
                Weischeck = !Weischeck;
                if (Weischeck) {
                    payType = 2;
                    img_wechat.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    img_zhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Zhiischeck = !Zhiischeck;
                } else {
                    img_wechat.setBackgroundResource(R.drawable.cb_is_check);
                }
            }
        });

        //设置pop消失监听，恢复背景亮度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Centered confirmation popup for a status change: postion picks the message (0 for
     * pop_order_to_ok, anything else for pop_order_from_ok), position indexes mList, and type is
     * the status sent. Outside touches do not close it.
     */
    private void showBottom1(int postion, int position, String type) {

        //加载布局
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bottomView = inflater.inflate(R.layout.pop_order, null);
        //声明布局
        final PopupWindow window = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setBackgroundDrawable(new BitmapDrawable());

        //设置窗口的展现样式
        window.setAnimationStyle(R.style.AnimBottom);
        window.showAtLocation((View) mContext.findViewById(R.id.refreshLayout), Gravity.CENTER, 0, 0);
        //背景变暗
        darkenBackground(0.5f);

        TextView tv_ok = (TextView) bottomView.findViewById(R.id.tv_ok);
        TextView tv_content = (TextView) bottomView.findViewById(R.id.tv_content);
        if (postion == 0) {
            tv_content.setText(R.string.pop_order_to_ok);
        } else {
            tv_content.setText(R.string.pop_order_from_ok);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener restore window brightness before the
                // status request goes out.
                window.dismiss();
                updateDate(String.valueOf(mList.get(position).getId()), type);
            }
        });

        //设置pop消失监听，恢复背景亮度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    //改变窗口背景透明度
    private void darkenBackground(Float bgcolor) {

        // Changes the alpha of the whole activity window, 0.5 while a popup is open and 1 to
        // restore it; FLAG_DIM_BEHIND is added on every call and not cleared here.
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(layoutParams);
    }

    /**
     * 阿里支付
     */

    private void aliPayByAmount(String paySM, String id) {
        // Asks the server for an Alipay order string for this order and amount; the subject
        // follows paySM the same way as the popup label.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", id);
        map.put("amountType", paySM);
        map.put("money", money);
        if (paySM.equals("1")) {
            map.put("subject", "支付首款");
        } else {
            map.put("subject", "支付尾款");
        }
        mContext.addSubscribe(mContext.createAdd(ApiProjectService.class).aliPayByAmount(map), new BaseObserver<String>(mContext) {
            @Override
            protected void onSuccess(String data, String msg) {
                // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and the
                // result map goes back to mHandler as message 0.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        Map<String, String> result = alipay.payV2(data, true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中调起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            protected void onFail(int errno, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * 微信支付
     */

    private void WeChatPay(String paySM, String id) {
        // Same request fields as aliPayByAmount, sent to the WeChat endpoint; a null WechatBean
        // reply is ignored without any message.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", id);
        map.put("amountType", paySM);
        map.put("money", money);
        if (paySM.equals("1")) {
            map.put("subject", "支付首款");
        } else {
            map.put("subject", "支付尾款");
        }
        mContext.addSubscribe(mContext.createAdd(ApiProjectService.class).WeChatPayByAmount(map), new BaseObserver<WechatBean>(mContext) {
            @Override
            protected void onSuccess(WechatBean wechatUserInfo, String msg) {
                if (wechatUserInfo != null) {
                    wechatPay(wechatUserInfo);
                }
            }

            @Override
            protected void onFail(int errno, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    private void wechatPay(WechatBean wechatUserInfo) {
        // Registers Constants.APP_ID, then fills a PayReq from the server's prepay data;
        // packageValue is the fixed value the WeChat SDK expects for app payments.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp(Constants.APP_ID);
        PayReq request = new PayReq();
        request.appId = Constants.APP_ID;
        request.partnerId = wechatUserInfo.getPartnerId();
        request.prepayId = wechatUserInfo.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatUserInfo.getNonceStr();
        request.timeStamp = wechatUserInfo.getTimeStamp();
        request.sign = wechatUserInfo.getSign();
        api.sendReq(request);
        // The wechat_type flag is stored right after sendReq, whatever sendReq returns.
        SPUtils.put(mContext, "wechat_type", "1");
    }

    /**
     * Dials the number through PublicUtils.call when CALL_PHONE is granted. Without the permission
     * it shows a toast, requests the permission with request code 1 and does not dial, so the user
     * has to tap again after granting it.
     */
    private void callPhone(String phoneName) {
        // 未授予拨打电话权限时先申请权限
        int checkSelfPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(
                    mContext,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            PublicUtils.call(mContext, phoneName);
        }

    }
}
