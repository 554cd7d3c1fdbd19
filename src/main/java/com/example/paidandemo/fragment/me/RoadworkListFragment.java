/*
 * Lists the orders tied to the stored "uid", with pull-to-refresh, and lets the user copy an order
 * id, call the order's contact or delete an order. initView attaches the adapter to orderList,
 * sets up one shared delete dialog and the listeners, then starts the first load. Pull-to-refresh
 * and taps on the empty or error view both reset mPage to 1 and call httpData again. httpData and
 * httpDelete change orderList in their success callbacks and then notify the adapter, so row
 * positions and list indexes stay in step. Dialing checks the CALL_PHONE permission first and asks
 * for it when it is missing.
 */
package com.example.paidandemo.fragment.me;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.MyHomeOrderListAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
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

//我的工地
public class RoadworkListFragment extends BaseFragment {
    /**
     * Filled in initView from the "type" argument that newInstance stores.
     */
    private String type;
    private String phone;
    /**
     * Read from SPUtils under "uid" in initView; httpData sends it as "id" and sends no request
     * when it is empty.
     */
    private String userId;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private ExitRoomDialog mExitRoomDialog;
    private MyHomeOrderListAapter homeOrderListAapter;
    /**
     * Page number, where 1 means the first page; each reload sets it back to 1, and onSuccess uses
     * it to choose between replacing the rows and appending them, and between the empty state and
     * the no-more-data footer.
     */
    private int mPage = 1;
    /**
     * Backing list handed to the adapter's constructor; click handlers index it by adapter
     * position, so it must hold the same items in the same order as the rows on screen.
     */
    private List<MyOrderListBean.ListBean> orderList = new ArrayList<>();
    /**
     * Sent as "cityName" with each list request; this class never gives it any value other than
     * the empty string.
     */
    private String city = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // getArguments() returns null unless arguments were set, so the fragment has to be built
        // through newInstance (or given a Bundle) before this runs.
        type = getArguments().getString("type");


        my_bianmin_head.setVisibility(View.GONE);
        homeOrderListAapter = new MyHomeOrderListAapter(R.layout.item_roadwork_my, orderList, "0");
        // Separates rows with a decoration 8 dp tall, converted to pixels for the screen density
        // and drawn in the gray1 color.
        recyclerView.addItemDecoration((new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.gray1))));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeOrderListAapter);

        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定删除此信息吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });
        if (!SPUtils.get(mContext, "uid", "").equals(null)) {
            userId = (String) SPUtils.get(mContext, "uid", "");
        }
        // Shows the loading state until the first response; both onSuccess and onFail move it to
        // content or an empty state.
        MultiStateUtils.toLoading(stateView);
        httpData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });

        // Both branches read orderList at index i, so they rely on the list and the adapter
        // agreeing on positions.
        homeOrderListAapter.setOnItemChildClickListener((adapter, view1, i) -> {
            switch (view1.getId()) {
                case R.id.ll_order_id:              //复制ID
                    ClipboardManager cmbCopy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the order id on the clipboard as plain text, with no label.
                    ClipData clipData = ClipData.newPlainText(null, String.valueOf(orderList.get(i).getId()));
                    cmbCopy.setPrimaryClip(clipData);
                    if (cmbCopy.hasPrimaryClip()) {
                        cmbCopy.getPrimaryClip().getItemAt(0).getText();
                    }
                    ToastUtils.showToast(mContext, "已复制此订单号");
                    break;
                case R.id.llc_call_phone:
                    // Concatenating with an empty string turns the getter's value into text for
                    // callPhone, whatever type it returns.
                    phone = "" + orderList.get(i).getContact_mobile();
                    callPhone(phone);
                    break;
            }
        });

        // Opens the confirmation dialog and returns true to report the long press as handled.
        homeOrderListAapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                mExitRoomDialog.show();
                // Replacing the listener on each long press makes the confirm button delete the
                // item that was pressed last, captured as i.
                mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
                    httpDelete(String.valueOf(homeOrderListAapter.getItem(i).getId()),i);
                    mExitRoomDialog.dismiss();
                });
                return true;
            }
        });

        homeOrderListAapter.setOnItemClickListener((adapter, view1, i) -> {

        });

        // A tap on the empty or error view shows the loading state again and reloads from the
        // first page.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * Shows a loading dialog and sends {"id": data} to deleteOrder. On failure it closes the
     * dialog and shows the server's message; on success it removes index i from orderList, redraws
     * the list and shows the empty state once no rows remain.
     */
    private void httpDelete(String data,int i) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map map = new HashMap<>();
        map.put("id", "" + data);
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).deleteOrder(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // i is the position from the long press, so removing by index assumes orderList
                // has not been reloaded since then.
                orderList.remove(i);
                homeOrderListAapter.notifyDataSetChanged();
                if (orderList.size() == 0) {
                    // toEmpty1 is the same empty state that httpData picks when the first page
                    // comes back with an empty list.
                    MultiStateUtils.toEmpty1(stateView);
                }
            }
        });
    }

    /**
     * Without CALL_PHONE it shows a hint and requests the permission with request code 1 but does
     * not dial; the user has to tap again once the permission is granted.
     */
    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            // ActivityCompat.requestPermissions takes an Activity, so mContext here is the hosting
            // activity that BaseFragment provides.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, phone);
        }
    }



    /**
     * Requests the orders for userId and cityName through finaOrderByFromId. For example, a first
     * page with 3 items shows the content and replaces orderList with those 3; an empty list on
     * page 1 shows toEmpty1 and sets the no-more-data footer; a null body on page 1 shows toEmpty.
     */
    private void httpData() {
        Map<String, String> dataMap = new HashMap<>();

        // Orders are only requested for a logged-in user
        if (!userId.isEmpty()) {
            dataMap.put("id", userId);
            dataMap.put("cityName", city);

            mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).finaOrderByFromId(dataMap), new BaseObserver<MyOrderListBean>(mContext) {
                @Override
                protected void onFail(int code, String msg) {
                    // A failure stops both the refresh and the load-more animations and shows the
                    // empty state, whatever page was requested.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    MultiStateUtils.toEmpty(stateView);
                }

                @Override
                protected void onSuccess(MyOrderListBean data, String msg) {
                    // Called on every success path so the pull-to-refresh header never stays open.
                    refreshLayout.finishRefresh();
                    if (data == null) {
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty(stateView);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // When data is not null, its getList() must not be null either, since its
                        // size is read here.
                        if (data.getList().size() > 0) {
                            MultiStateUtils.toContent(stateView);
                            if (mPage == 1) {
                                // The first page replaces the rows instead of appending them, so a
                                // refresh does not duplicate orders.
                                orderList.clear();
                                orderList.addAll(data.getList());
                                homeOrderListAapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMore();
                                homeOrderListAapter.addData(orderList);
                            }
                        } else {
                            if (mPage == 1) {
                                MultiStateUtils.toEmpty1(stateView);
                            }
                            // Called even for the first page, so the footer offers no further
                            // loading after an empty result.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores s under "type", the key initView reads back, and returns a new fragment carrying it.
     */
    public static RoadworkListFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        RoadworkListFragment homeWorkListFragment = new RoadworkListFragment();
        homeWorkListFragment.setArguments(bundle);
        return homeWorkListFragment;
    }
}
