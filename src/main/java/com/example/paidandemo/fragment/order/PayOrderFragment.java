/*
 * Shows the current user's pay orders for one order type in a refreshable list, and lets the user
 * confirm receipt, cancel, delete, urge, or open an order's detail screen. newInstance stores the
 * type in the arguments, and initView reads it back and sets up the list and listeners. getDate
 * fetches all of the user's orders and keeps only those that match the type. Each row action
 * builds a confirmation dialog through roomDialog and then shows it. Confirming calls updateDate,
 * whose success reloads the list through getDate.
 */
package com.example.paidandemo.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.pay.ObligationActivity;
import com.example.paidandemo.adapter.PayOrderListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PayOrderListViewBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DateUtils;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayOrderFragment extends BaseFragment {

    @BindView(R.id. recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id. refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R. id.stateView)
    MultiStateView stateView;
    @BindView(R. id.my_bianmin_head)
    View my_bianmin_head;
    @BindView(R.id.ll_emtny_no_3)
    LinearLayout llEmtnyNo3;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout llEmtnyNo1;


    private String uid;
    /**
     * Numeric string taken from the arguments; it is parsed with Integer.valueOf for the adapter
     * and the filter in getDate, so a non-numeric value fails there.
     */
    private String type;
    private int mPage = 1;

    private ExitRoomDialog mExitRoomDialog;
    private PayOrderListAdapter payOrderListAdapter;
    /**
     * Backing rows for the list: the adapter receives this list, and click handlers index it by
     * adapter position. getDate clears and refills it in place, then calls notifyDataSetChanged.
     */
    private List<PayOrderListViewBean.ListBean> pList = new ArrayList<>();


    public static PayOrderFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        PayOrderFragment fragment = new PayOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }


    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        // Resets the urge counter whenever the view is built, so the urge limit counts from zero
        // on each view creation and is shared by every row.
        SPUtils.put(mContext, "urgeNum", "0");
        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));


        llEmtnyNo3.setVisibility(View.VISIBLE);
        llEmtnyNo1.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        getDate();
        payOrderListAdapter = new PayOrderListAdapter(R.layout.item_payorder_list, pList, Integer.valueOf(type), uid);
        recyclerView.setAdapter(payOrderListAdapter);

        // The loading state stays until one of getDate's callbacks switches to content or empty.
        MultiStateUtils.toLoading(stateView);
        initListener();
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates a new dialog with the given text on every call and replaces the previous reference.
     * showNoticeDialog and the urge branch show whatever this last created, so this must run
     * first.
     */
    private void roomDialog(String contents) {
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, contents);
        mExitRoomDialog.setCanceledOnTouchOutside(true);

        //点击取消
        mExitRoomDialog.mDenyBT.setOnClickListener(view -> mExitRoomDialog.dismiss());

    }

    /**
     * Binds the confirm button of the dialog just built, so confirming sends exactly these values
     * before dismissing.
     */
    private void showNoticeDialog(String id, String type, String status) {
        mExitRoomDialog.show();
        mExitRoomDialog.mConfirmBT.setOnClickListener(view -> {
            updateDate(id, type, status);
            mExitRoomDialog.dismiss();

        });
    }


    /**
     * The title depends only on the fragment's type: "1", "2" and "3" each get their own label,
     * and any other value gets the last one. The whole row bean travels as an extra, which Intent
     * requires to be Parcelable or Serializable.
     */
    private void goToDtaiel(int position) {
        PayOrderListViewBean.ListBean payOrderBean = pList.get(position);
        String title = type.equals("1") ? "待付款" : type.equals("2") ? "待发货" : type.equals("3") ? "待收货" : "已完成";
        mContext.startActivity(new Intent(mContext, ObligationActivity.class)
                .putExtra("orderType", String.valueOf(payOrderBean.getOrderType()))
                .putExtra("type", type)
                .putExtra("title", title)
                .putExtra("payOrderBean", payOrderBean));
    }


    private void initListener() {

        payOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToDtaiel(position);
            }
        });

        // Each button builds its dialog text from the insurance bean's content when present,
        // otherwise from the info bean's title.
        payOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_payorder_ok:
                    if (pList.get(position).getPayInsuraceBean() != null) {
                        roomDialog("您确定要已将“" + pList.get(position).getPayInsuraceBean().getContent() + "收货吗？");
                    } else {
                        roomDialog("您确定要已将“" + pList.get(position).getInfoBean().getTitle() + "收货吗？");
                    }
                    // Confirming receipt sends type "4" and passes the row's current status
                    // unchanged.
                    showNoticeDialog(pList.get(position).getId() + "",
                            "4",
                            pList.get(position).getStatus() + "");
                    break;
                case R.id.tv_payorder_cencel:
                    if (pList.get(position).getPayInsuraceBean() != null) {
                        roomDialog("您确定要取消“" + pList.get(position).getPayInsuraceBean().getContent() + "此订单吗?");
                    } else {
                        roomDialog("您确定要取消“" + pList.get(position).getInfoBean().getTitle() + "此订单吗?");
                    }
                    // Cancel keeps the row's own type and sends status "1"; delete below does the
                    // same with status "2".
                    showNoticeDialog(pList.get(position).getId() + "",
                            pList.get(position).getType() + "",
                            "1");
                    break;
                case R.id.tv_payorder_del:
                    if (pList.get(position).getPayInsuraceBean() != null) {
                        roomDialog("您确定要删除“" + pList.get(position).getPayInsuraceBean().getContent() + "此订单吗");
                    } else {
                        roomDialog("您确定要删除“" + pList.get(position).getInfoBean().getTitle() + "此订单吗");
                    }
                    showNoticeDialog(pList.get(position).getId() + "",
                            pList.get(position).getType() + "",
                            "2");
                    break;
                case R.id.tv_payorder_pay:
                    // The pay button opens the same detail screen as tapping the row.
                    goToDtaiel(position);
                    break;
                case R.id.tv_payorder_urge:
                    // A stored count of "3" passes because 3 < 4. Confirming then stores "4" and
                    // toasts 4, so the next tap on any row reaches the limit message.
                    if (Integer.valueOf((String) SPUtils.get(mContext, "urgeNum", "")) < 4) {
                        if (pList.get(position).getPayInsuraceBean() != null) {
                            roomDialog("您确定要催“" + pList.get(position).getPayInsuraceBean().getContent() + "此包裹吗?");
                        } else {
                            roomDialog("您确定要催“" + pList.get(position).getInfoBean().getTitle() + "此包裹吗?");
                        }

                        mExitRoomDialog.show();
                        // Urging sends no request; confirming only raises the local counter and
                        // reports the new count.
                        mExitRoomDialog.mConfirmBT.setOnClickListener(view1 -> {
                            ToastUtils.showToast(mContext, "已催此包裹" + setUrgeNum() + "次！");
                            mExitRoomDialog.dismiss();
                        });
                    } else {
                        ToastUtils.showToast(mContext, "催包裹次数已达上限！");
                    }
                    break;
                default:
            }
        });


        // Pull-to-refresh reloads the whole list with one request; no page number is sent.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
     * Reads the stored count, adds one, and writes it back as a string. For example, "2" becomes
     * 3, "3" is saved, and 3 is returned for the toast.
     */
    private Integer setUrgeNum() {
        int i = Integer.valueOf((String) SPUtils.get(mContext, "urgeNum", "")) + 1;
        SPUtils.put(mContext, "urgeNum", String.valueOf(i));
        return i;
    }


    /**
     * Sends only the uid, so the server returns orders of every type, and filtering by this
     * fragment's type happens client-side in onSuccess.
     */
    private void getDate() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe((mContext.createAdd(ApiJavaService.class)).selectPayOrder(map), new BaseObserver<PayOrderListViewBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                // Both the refresh and load-more indicators are stopped so neither spinner stays
                // running after a failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(PayOrderListViewBean bean, String errorMsg) {
                refreshLayout.finishRefresh();
                if (bean == null) {
                    MultiStateUtils.toEmpty(stateView);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (bean.getListBean().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    // Cleared before refilling so repeated reloads from resume, unhide and refresh
                    // don't duplicate rows.
                    if (pList.size() != 0) {
                        pList.clear();
                    }
                    for (PayOrderListViewBean.ListBean bean1 : bean.getListBean()) {
                        // A row is skipped if it belongs to another type, or if it is type 1 and
                        // more than 29 whole minutes old. For example, 1800 seconds gives 30
                        // minutes, which is above 29, so that order is dropped.
                        if ((bean1.getType() == 1 && DateUtils.getSecondsSince(bean1.getCreateAt()) / 60 > 29)//待付款并超过30分钟
                                || bean1.getType() != Integer.valueOf(type)) {
                            continue;
                        }
                        pList.add(bean1);
                    }
                    // The server returned rows but all were filtered out; this uses toEmpty1
                    // rather than the toEmpty used when the server list itself is empty.
                    if (pList.size() == 0) {
                        MultiStateUtils.toEmpty1(stateView);
                    }
                    payOrderListAdapter.notifyDataSetChanged();
                } else {
                    MultiStateUtils.toEmpty(stateView);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Posts id, type, status and uid. On success it restores the content state and reloads the
     * list. On failure it stops the indicators and shows the server message, leaving the list
     * unchanged.
     */
    private void updateDate(String id, String type, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("status", status);
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        mContext.addSubscribe((mContext.createAdd(ApiJavaService.class)).updatePayOrderTypeOrStatus(map), new BaseObserver<String>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toContent(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String bean, String errorMsg) {
                MultiStateUtils.toContent(stateView);

                getDate();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when a hidden fragment is shown again, since show/hide does not trigger
        // onResume.
        if (!hidden) {
            getDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面可见的时候刷新数据
        getDate();
    }
}
