/*
 * Shows one status page of team orders in a RecyclerView, with pull-to-refresh, load-more and a
 * MultiStateView for the loading, empty and error states. The status code arrives through the
 * newInstance arguments and is read in initView, which also builds the adapter and the
 * reject-confirmation dialog. initData then attaches the item, refresh and state-view listeners to
 * those objects. What the first and second buttons do depends on that code, and an EventBus string
 * of "pay_finish" or "sk" reloads page 1. Each request helper builds its parameters and then
 * returns the list controls to an idle, empty state.
 */
package com.example.paidandemo.fragment.old;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.old.FuKuanApplyActivity;
import com.example.paidandemo.activity.old.OrderDetailsActivity;
import com.example.paidandemo.adapter.MyTeamOrderListAdapter;
import com.example.paidandemo.base.BaseLazyFragment;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamOrderFragment extends BaseLazyFragment {

    @BindView(R.id.rl_goods)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout ll_emtny_no_1;
    @BindView(R.id.ll_emtny_no_3)
    LinearLayout ll_emtny_no_3;

    /**
     * This backing list is handed to the adapter; showFksqdDialog and the item clicks read entries
     * from it by adapter position.
     */
    private List<MyOrderListBean.ListBean> mList;
    /**
     * The page number starts at 1. Refresh, loadData and onEvent set it back to 1, and load-more
     * adds one before getData reads it.
     */
    private int mPage;
    private MyTeamOrderListAdapter orderListAdapter;
    private String type;

    public MyTeamOrderFragment() {
        mList = new ArrayList<>();
        mPage = 1;
    }

    /**
     * The status code is stored under "type" in the arguments, so a recreated fragment gets it
     * back.
     */
    public static MyTeamOrderFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MyTeamOrderFragment fragment = new MyTeamOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ExitRoomDialog mExitRoomDialog;

    @Override
    protected void initView(View view) {
        // type is read before the adapter is built, because the adapter constructor takes it.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        orderListAdapter = new MyTeamOrderListAdapter(R.layout.rl_item_my_order_list, mList, type);
        recyclerView.setAdapter(orderListAdapter);

        // One dialog is reused for every reject prompt. Its deny button only closes it, and the
        // confirm action is attached on each click in initListaner.
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定拒绝该订单吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {

            mExitRoomDialog.dismiss();
        });


    }

    @Override
    protected void initData() {
        this.initListaner();
    }

    /**
     * This uses orderListAdapter, refreshLayout and stateView, so initView must have run first.
     */
    private void initListaner() {
        ///触发点击的控件id
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            // On status "0", btn_one accepts the order. On status "20" it opens the payment
            // application screen with the order id and settle type. On any other status it does
            // nothing.
            if (i == R.id.btn_one) {
                if (type.equals("0")) {
                    httpAgree(String.valueOf(orderListAdapter.getItem(position).getId()), position); //同意订单
                }
                if (type.equals("20")) { // 付款申请单

                    startActivity(new Intent(mContext, FuKuanApplyActivity.class).putExtra("id", "" + mList.get(position).getId()).putExtra("settle",""+mList.get(position).getSettle_type()));
                }

            } else if (i == R.id.btn_two) {

                // The confirm listener is replaced on every tap, so it always acts on the position
                // of the latest btn_two click. Only status "0" sends a rejection, but the dialog
                // closes for any status.
                mExitRoomDialog.show();
                mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
                    if (type.equals("0")) {
                        httpCancelOrder(String.valueOf(orderListAdapter.getItem(position).getId()), position);//拒绝订单
                    }

                    mExitRoomDialog.dismiss();
                });


            }
        });


        ///点击具体某个item
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The details screen gets the order id and this page's status code, both as strings.
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + orderListAdapter.getItem(position).getId());
            bundle.putString("type", type);
            mContext.startActivity(OrderDetailsActivity.class, bundle);
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            getData();
        });
        // Tapping the empty or error view runs loadData, which shows the loading state and starts
        // again from page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            loadData();
        });
    }

    /**
     * Builds a full-window dialog that works out an amount from the typed number, using the
     * order's settle type as a percentage, and submits it through httpConfirmComplete.
     */
    private void showFksqdDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.layout_fksqd_dialog, null);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        EditText blEt = view.findViewById(R.id.num_et);
        TextView blTv = view.findViewById(R.id.bl_tv);
        final TextView numTv = view.findViewById(R.id.num_tv);
        final EditText remarkEt = view.findViewById(R.id.remark_et);

        blTv.setText("" + mList.get(position).getSettle_type() + "%");

        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    // Worked example: typing 200 for an order with settle type 30 gives 200 * 30 /
                    // 100 = 60, shown as 60.00. Clearing the field also clears the result.
                    double aDouble = Double.parseDouble(editable.toString());
                    double anInt = mList.get(position).getSettle_type();
                    aDouble = aDouble * anInt / 100;
                    String bigDecimal = String.format("%.2f", aDouble);
                    numTv.setText(bigDecimal);
                } else {
                    numTv.setText("");
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes on confirm even when the field is blank. Only non-blank input
                // is submitted, using the raw text as total_amount and the trimmed remark.
                dialog.dismiss();
                if (!TextUtils.isEmpty(blEt.getText().toString().trim())) {
                    httpConfirmComplete(position, blEt.getText().toString(), remarkEt.getText().toString().trim());
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window is sized to match the screen and offset by the display height in y;
        // onWindowAttributesChanged applies these values before show.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Like httpAgree and httpCancelOrder, this builds its params, then ends any running refresh or
     * load-more, switches the state view to empty and closes the loading dialog it opened.
     */
    private void httpConfirmComplete(int position, String total_amount, String remark) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + mList.get(position).getId());
        params.put("total_amount", total_amount);
        params.put("remark", remark);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Follows the same steps as httpConfirmComplete, with the order id as the only parameter.
     */
    private void httpAgree(String id, int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Follows the same steps as httpAgree; it is reached only from the reject confirmation on
     * status "0".
     */
    private void httpCancelOrder(String id, int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
        // Unlike the refresh and event paths, this switches the state view to loading first.
        MultiStateUtils.toLoading(stateView);
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        map.put("status", "" + type);
        // Ends both refresh and load-more, so whichever gesture started the call stops its
        // spinner. It then shows the empty state with the ll_emtny_no_3 panel in place of
        // ll_emtny_no_1.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ll_emtny_no_1.setVisibility(View.GONE);

        ll_emtny_no_3.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the main thread, so it can update the views directly; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String val) {

        if (val.equals("pay_finish") || val.equals("sk")) {
            mPage = 1;
            getData();
        }


    }
}
