/*
 * Shows a paged list of company orders for one status code, given as the "type" argument, and
 * offers row actions that depend on that code. newInstance stores the code, initView reads it and
 * creates the adapter with it, and initData attaches the listeners, which rely on that adapter
 * existing. Row buttons lead to AgainPaidaiActivity, to a payment dialog that opens
 * TransferActivity, to a score dialog, or to cancel and refuse actions. A row tap opens
 * OrderDetailsActivity. Refresh, the retry tap, loadData and matching EventBus strings restart at
 * page 1, while load-more advances mPage before calling getData.
 */
package com.example.paidandemo.fragment.old;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.old.AgainPaidaiActivity;
import com.example.paidandemo.activity.old.OrderDetailsActivity;
import com.example.paidandemo.activity.wallet.TransferActivity;
import com.example.paidandemo.adapter.MyCompanyOrderListAdapter;
import com.example.paidandemo.base.BaseLazyFragment;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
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

public class MyCompanyOrderFragment extends BaseLazyFragment {

    @BindView(R.id.ll_emtny_no_1)
    LinearLayout ll_emtny_no_1;
    @BindView(R.id.rl_goods)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.ll_emtny_no_3)
    LinearLayout ll_emtny_no_3;
    /**
     * The same instance is given to the adapter, so rows read by position from mList are the
     * adapter's rows.
     */
    private List<MyOrderListBean.ListBean> mList = new ArrayList<>();//列表数据源

    private MyCompanyOrderListAdapter orderListAdapter;
    /**
     * Holds a status code such as "0", "10", "30", "35" or "40". It is set only from the "type"
     * argument and is compared with equals in the listeners, so it must be non-null by the time a
     * button is clicked.
     */
    private String type;//接口参数,判断几个不同的状态
    private ExitRoomDialog mExitRoomDialog;
    private String team_id="";
    private String order_id="";
    private int pos;
    private int mPage = 1;


    /**
     * Keeps the status code in the arguments bundle, which Android keeps when it recreates the
     * fragment. initView reads it back from there.
     */
    public static MyCompanyOrderFragment newInstance(String type) {
        MyCompanyOrderFragment fragment = new MyCompanyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        //获取上个页面传来的状态
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext,8f), 0,0, getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // The adapter also receives the status code, so it is created only after type has been
        // read above.
        orderListAdapter = new MyCompanyOrderListAdapter(R.layout.rl_item_my_order_list, mList,type);
        recyclerView.setAdapter(orderListAdapter);

        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定取消订单吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // Only the deny button gets a handler here, and it just closes the dialog.
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });


    }

    @Override
    protected void initData() {

            // This relies on orderListAdapter having already been created in initView.
            initListaner();

    }

    private void initListaner() {
        orderListAdapter.setOnItemChildClickListener((adapter, view, position12) -> {
            // The checks below are separate ifs, but the status codes they test are distinct, so
            // at most one action runs per click.
            switch (view.getId()) {
                case R.id.btn_one:
                    if(type.equals("10")){   //再次派单
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("bean", orderListAdapter.getItem(position12));
                        mContext.startActivity(AgainPaidaiActivity.class, bundle1);
                    }
                    // Both "30" and "35" open the same dialog. showFksqdDialog picks the
                    // first-payment or remaining-payment wording from type.
                    if (type.equals("30")||type.equals("35")) {  //首款申请单
                        showFksqdDialog(position12);
                    }
                    if (type.equals("40")) { //待评分
                        showPfDialog(position12);
                    }

                    break;
                case R.id.btn_two:
                    // For status "0", cancelling is offered only when the stored preference "type"
                    // equals "1". Any other value leaves the click without effect.
                    if (type.equals("0")&&SPUtils.get(mContext,"type","").equals("1")) {//撤销
                        chexiaoOrder(position12);
                    }
                    if (type.equals("10")) { //撤销
                        chexiaoOrder(position12);
                    }
                    // Refusing is handled only for "30", so the second button of a "35" row does
                    // nothing here.
                    if (type.equals("30")) { //首款申请，拒绝
                        httpRefuse(position12);
                    }
                    break;
            }
        });


        //item  点击事件跳转订单详情
        orderListAdapter.setOnItemClickListener((adapter, view, position1) -> {
            Bundle bundle = new Bundle();
            // The order is passed by its id as a string plus the list's status code, not as the
            // whole bean.
            bundle.putString("id", orderListAdapter.getItem(position1).getId() + "");
            bundle.putString("type", type);
            mContext.startActivity(OrderDetailsActivity.class, bundle);
        });

        //下拉刷新、上拉加载监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1. Load-more below raises mPage before getData, so its
            // request carries the next page number.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });


        //数据为空,或者请求有问题,再次加载数据
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            // Retry goes through loadData, so it also shows the loading state before requesting
            // page 1.
            loadData();
        });


    }


    //处理首款申请单
    private void showFksqdDialog(int position) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_fktip_dialog, null);
        TextView cancel_btn = inflate.findViewById(R.id.cancel_btn);
        TextView sure_btn = inflate.findViewById(R.id.sure_btn);
        TextView total_money_tv = inflate.findViewById(R.id.total_money_tv);
        TextView bl_title_tv = inflate.findViewById(R.id.bl_title_tv);
        TextView bl_tv = inflate.findViewById(R.id.bl_tv);
        TextView start_money_tv = inflate.findViewById(R.id.start_money_tv);
        TextView sk_title_tv = inflate.findViewById(R.id.sk_title_tv);
        TextView end_money_tv = inflate.findViewById(R.id.end_money_tv);
        TextView remark_tv = inflate.findViewById(R.id.remark_tv);
        // Row values come from mList at the position captured when the dialog opens, so the list
        // should not change while the dialog is shown.
        total_money_tv.setText(mList.get(position).getTotal_amount());
        start_money_tv.setText(mList.get(position).getStart_amount());
        end_money_tv.setText(mList.get(position).getEnd_amount());
        remark_tv.setText(mList.get(position).getRemark());

        if (type.equals("30")) { //首款申请
            bl_title_tv.setText("首款比例:");
            sk_title_tv.setText("应付首款:");
            bl_tv.setText(mList.get(position).getSettle_type() + "%");
        } else {
            bl_title_tv.setText("尾款比例:");
            sk_title_tv.setText("已付首款:");
            // The subtraction runs before the string join, so a settle_type of 30 shows "70%" here
            // and "30%" in the first-payment branch above.
            bl_tv.setText(100 - mList.get(position).getSettle_type() + "%");
        }
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //同意
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes before the transfer screen opens. The id is read from the
                // adapter at the same position as the values shown above.
                httpTransfer(String.valueOf(orderListAdapter.getItem(position).getId()), position);
            }
        });
        //取消
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Changes made to lp take effect through onWindowAttributesChanged before show, so they
        // apply when the dialog first appears.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    //待评分
    private void showPfDialog(int position) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_pf_dialog, null);
        TextView cancel_btn = inflate.findViewById(R.id.cancel_btn);
        TextView sure_btn = inflate.findViewById(R.id.sure_btn);
        EditText num_et = inflate.findViewById(R.id.num_et);
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The text is trimmed only for the emptiness check. Input of only spaces closes
                // the dialog without submitting, while any other text is passed on exactly as
                // typed.
                if (!TextUtils.isEmpty(num_et.getText().toString().trim())) {
                    httpPingfen(position, num_et.getText().toString());
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // This is the same window setup as in showFksqdDialog.
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    //评分
    private void httpPingfen(int position, String num_et) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        // The order id comes from mList at the given position, and the score is the text as
        // entered in the dialog.
        map.put("id",mList.get(position).getId()+ "");
        map.put("score", num_et);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();

    }


    //拒绝
    private void httpRefuse(int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id",mList.get(position).getId()+ "");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();

    }


    //撤销订单
    private void chexiaoOrder(int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id",mList.get(position).getId()+ "");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);
        ProgressDialogUtils.cancelLoadingDialog();
    }


    //跳转转账页面
    private void httpTransfer(String ids, int position) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", ids + "");
        // The transfer screen receives the order id, the tag "company" and the list's status code.
        bundle1.putString("tag", "company");
        bundle1.putString("type", type);
        mContext.startActivity(TransferActivity.class, bundle1);
    }


    //加载数据
    @Override
    protected void loadData() {
        // Shows the loading state first, then goes to page 1. The retry tap on the empty or error
        // state also takes this path.
        MultiStateUtils.toLoading(stateView);
        mPage = 1;
        getData();
    }


    //订单列表
    private void getData() {
        final Map<String, String> map = new HashMap<>();
        // Page and status are sent as strings, so page 2 of status "30" gives page "2" and status
        // "30".
        map.put("page", "" + mPage);
        map.put("status",""+type);

        // Both indicators are finished, whichever of refresh or load-more led to this call.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);

        // Hides ll_emtny_no_1 and shows ll_emtny_no_3 for the empty state set just above.
        ll_emtny_no_1.setVisibility(View.GONE);
        ll_emtny_no_3.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this fragment into EventBus delivery, which onEvent below depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String res) {
        // Only these six strings reload page 1, and any other string is ignored. MAIN thread mode
        // means the reload touches views on the main thread.
        if (res.equals("pay_finish") ||res.equals("transfer") || res.equals("again")||res.equals("chexiao") || res.equals("jujue") || res.equals("pingfen") ) {
            mPage = 1;
            getData();
        }
    }


}
