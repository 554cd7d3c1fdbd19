/*
 * Shows the user's own ListRecruitment.RecruitmentBean entries in a paged list with
 * pull-to-refresh, load-more, editing and delete-on-long-press. getDataRecruitment requests page
 * mPage for the stored uid; on success it replaces or appends to recruitmentBeanList, the
 * adapter's backing list, and updates the state view. mPage is shared by every path: refresh,
 * retry and onResume set it to 1, load-more adds 1, and a failed later page takes 1 away again.
 * initData and onResume both start a page 1 load, so returning to the fragment refetches the list.
 * Deleting goes through the confirm dialog, whose confirm button is rebound on every long-press.
 */
package com.example.paidandemo.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.recruitment.PublishRecruitmentActivity;
import com.example.paidandemo.adapter.MyListRecruitmentAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.httpconfig.service.ApiRecruitmentService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitmentListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;

    /**
     * Passed to the adapter's constructor, so the adapter shows whatever this list holds after
     * notifyDataSetChanged.
     */
    private List<ListRecruitment.RecruitmentBean> recruitmentBeanList = new ArrayList<>();
    private MyListRecruitmentAapter listRecruitmentAapter;
    private String type;
    /**
     * Rises by one on each load-more, e.g. 1 → 2 → 3; a failed page goes back one.
     */
    private int mPage = 1;//帖子列表页数
    private ExitRoomDialog mExitRoomDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }

    /**
     * Stores type in the argument Bundle so initView can read it under the "type" key after any
     * recreation.
     */
    public static RecruitmentListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RecruitmentListFragment fragment = new RecruitmentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Shows the loading state before the first request; the callbacks replace it.
        MultiStateUtils.toLoading(stateView);
        getDataRecruitment();
    }

    @Override
    protected void initView(View view) {
        // Requires creation through newInstance, since getArguments() is null otherwise.
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        initAapter();
        initDialog();
        initListener();

    }

    private void initAapter() {
        listRecruitmentAapter = new MyListRecruitmentAapter(R.layout.item_recruitment_my, recruitmentBeanList);
        // Separates rows with an 8dp gap in pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listRecruitmentAapter);
    }

    private void initDialog() {
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定删除此信息吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // The deny button only closes the dialog; the confirm button is set per long-press in
        // initListener.
        mExitRoomDialog.mDenyBT.setOnClickListener(view1 -> mExitRoomDialog.dismiss());
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the list instead of appending to it.
                mPage = 1;
                getDataRecruitment();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the callbacks see the number of
                // the page being loaded.
                mPage++;
                getDataRecruitment();
            }
        });
        //编辑
        listRecruitmentAapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Passes the whole bean to the edit screen; putExtra with an object needs it to be
            // Serializable or Parcelable.
            if (view.getId() == R.id.ll_update) {
                startActivity(new Intent(mContext, PublishRecruitmentActivity.class).putExtra("recruitment", recruitmentBeanList.get(i)));
            }
        });
        listRecruitmentAapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                mExitRoomDialog.show();
                mExitRoomDialog.mConfirmBT.setOnClickListener(view1 -> {
                    // Converts the numeric id to text for the "recruitmentId" parameter and
                    // deletes the row at the long-pressed position.
                    delRecruitment(String.valueOf(recruitmentBeanList.get(i).getId()), i);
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
            getDataRecruitment();
        });
    }

    /**
     * 我的招聘列表
     */
    private void getDataRecruitment() {
        Map<String, String> map = new HashMap<>();
        // The stored uid is sent as text; String.valueOf also turns a non-String stored value into
        // text.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("page", String.valueOf(mPage));
        mContext.addSubscribe(mContext.createAdd(ApiRecruitmentService.class).findRecruitmrntListByUserId(map), new BaseObserver<ListRecruitment>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page is asked for again by the next load-more; a failed first page
                // shows the empty view, whose tap handler retries from page 1.
                if (mPage > 1) {
                    mPage--;
                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }

            @Override
            protected void onSuccess(ListRecruitment recruitment, String msg) {
                // Stops the refresh animation first, on every success path.
                refreshLayout.finishRefresh();
                // A null body on page 1 shows the empty view; on a later page it marks the end of
                // the list.
                if (recruitment == null) {
                    if (mPage == 1) {
                        MultiStateUtils.toEmpty(stateView);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Any non-null list counts as content, so page 1 replaces the rows and later
                    // pages add to the end.
                    if (recruitment.getRecruitmentBeanList() != null) {
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) {
                            recruitmentBeanList.clear();
                            recruitmentBeanList.addAll(recruitment.getRecruitmentBeanList());
                        } else {
                            refreshLayout.finishLoadMore();
                            recruitmentBeanList.addAll(recruitment.getRecruitmentBeanList());
                        }
                        listRecruitmentAapter.notifyDataSetChanged();
                    } else {
                        // A null list on page 1 shows the empty view, and on every page marks no
                        // more data; for example, loading page 3 this way ends load-more with
                        // mPage left at 3.
                        if (mPage == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * 删除招聘列表
     *
     * @param id
     * @param position
     */
    private void delRecruitment(String id, int position) {
        // The loading dialog is cancelled in both callbacks.
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("recruitmentId", id);
        mContext.addSubscribe(mContext.createAdd(ApiRecruitmentService.class).delRecruitmrntList(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A failed delete leaves the list unchanged and switches to the empty view only if
                // it was already empty.
                if (recruitmentBeanList.size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                }
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Removes by the position captured at the long-press, then shows the empty view if
                // nothing is left.
                recruitmentBeanList.remove(position);
                listRecruitmentAapter.notifyDataSetChanged();
                if (recruitmentBeanList.size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so entries changed on the edit
        // screen are refetched when the user returns.
        mPage = 1;
        getDataRecruitment();
    }
}
