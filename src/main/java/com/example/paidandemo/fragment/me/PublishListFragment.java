/*
 * Shows a paged list of BianMinListBean.ListBean items fetched for the uid stored under "uid" in
 * SPUtils, and lets the user open, edit or delete an item. initView builds the list, the delete
 * dialog and the uid, shows the loading state, calls httpData and then wires the listeners. mList
 * is the adapter's backing list, so httpData and httpDelete change it in place and then call
 * notifyDataSetChanged. Pull-to-refresh and a tap on the empty or error view both reset mPage to 1
 * and call httpData. A long-press opens the confirm dialog, whose confirm button calls httpDelete.
 */
package com.example.paidandemo.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.taohuo.BianMinDetailsActivity;
import com.example.paidandemo.activity.taohuo.EditBianminActivity;
import com.example.paidandemo.adapter.MyBianMinListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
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

public class PublishListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;


    private String type;
    private int mPage = 1;//帖子列表页数
    /**
     * Handed to the adapter's constructor, so changes made here show after notifyDataSetChanged
     * without passing a new list.
     */
    private List<BianMinListBean.ListBean> mList = new ArrayList<>();
    BaseActivity context;
    private MyBianMinListAdapter minListAdapter;//适配器
    /**
     * Built once in initView; its confirm listener is replaced on every long-press so it acts on
     * the item pressed most recently.
     */
    private ExitRoomDialog mExitRoomDialog;
    /**
     * Sent as the "id" parameter by httpData when it is not empty.
     */
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }

    /**
     * Puts type in the argument Bundle, which Android keeps when it recreates the fragment;
     * initView reads it back under the same "type" key.
     */
    public static PublishListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        PublishListFragment fragment = new PublishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Depends on creation through newInstance, since getArguments() is null for a fragment
        // made without arguments.
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Separates rows with an 8dp gap converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        minListAdapter = new MyBianMinListAdapter(R.layout.item_bianmin_list, mList, 0);
        recyclerView.setAdapter(minListAdapter);
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定删除此信息吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // The deny button only closes the dialog; deleting is wired per long-press in inListener.
        mExitRoomDialog.mDenyBT.setOnClickListener(view1 -> mExitRoomDialog.dismiss());
        if (!SPUtils.get(mContext, "uid", "").equals(null)) {
            // The cast assumes the value stored under "uid" is a String.
            userId = (String) SPUtils.get(mContext, "uid", "");
        }
        // Shows the loading state before the first request, and httpData's callbacks replace it
        // with content or an empty view.
        MultiStateUtils.toLoading(stateView);
        httpData();
        inListener();

    }

    private void inListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear mList and refill it rather than add to it.
                mPage = 1;
                httpData();
            }
        });
        minListAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        minListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_list_intro:
                    mList.get(position).getId();
                    // Opens the detail screen for the tapped item's id, with "page" fixed at 1.
                    startActivity(new Intent(mContext, BianMinDetailsActivity.class).putExtra("id", mList.get(position).getId())
                            .putExtra("page", 1));
                    break;
                case R.id.tv_edit:
                    // Opens the edit screen for the tapped item's id.
                    startActivity(new Intent(mContext, EditBianminActivity.class).putExtra("id", mList.get(position).getId()));
                    break;
            }
        });
        minListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mExitRoomDialog.show();
                mExitRoomDialog.mConfirmBT.setOnClickListener(view1 -> {
                    // Reads the item through the adapter and casts it to ListBean; the position is
                    // the one captured for this long-press.
                    httpDelete(((BianMinListBean.ListBean) minListAdapter.getItem(position)).getId(), position);
                    mExitRoomDialog.dismiss();
                });
                // Returning true reports the long-press as handled.
                return true;
            }
        });
        // Retry from the empty or error view: show loading, go back to page 1 and reload.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * 删除
     *
     * @param id
     * @param position
     */
    private void httpDelete(int id, int position) {
        // The loading dialog is cancelled in both callbacks, so it closes whether or not the
        // delete succeeds.
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        // The id is sent as text, e.g. 42 becomes "42".
        map.put("id", id + "");
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).deleteInfo(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure the list is left unchanged and the server's message is shown.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Removes by the position captured at the long-press; if that removes the last
                // row, the empty view is shown.
                mList.remove(position);
                minListAdapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                }
            }
        });
    }

    /**
     * 发布的列表接口
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        // No "id" parameter is sent when userId is empty.
        if (!userId.isEmpty()) {
            map.put("id", userId);
        }
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findInfoByUserId(map), new BaseObserver<BianMinListBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                // Both the refresh and load-more animations are stopped because the request may
                // have come from either one.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
            }

            @Override
            protected void onSuccess(BianMinListBean data, String msg) {
                // Stops the refresh animation first, on every success path.
                refreshLayout.finishRefresh();
                // A null body on page 1 shows the empty view; on a later page it marks the end of
                // the list.
                if (data == null) {
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (data.getList().size() > 0) {
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) {
                            // Page 1 replaces the whole list, so a refresh drops the rows that
                            // were shown before.
                            mList.clear();
                            mList.addAll(data.getList());
                        } else {
                            refreshLayout.finishLoadMore();
                            minListAdapter.addData(mList);
                        }
                        minListAdapter.notifyDataSetChanged();
                    } else {
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty(stateView);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}
