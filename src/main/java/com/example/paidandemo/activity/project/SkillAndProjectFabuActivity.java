/*
 * Shows a two-pane picker: the left list holds categories loaded by the findCategory request, and
 * the right list holds the children of the last tapped category. Tapping a category toggles its
 * selection, with at most three selected at a time, and the reset menu item clears all selections.
 * The confirm image gathers every selected child across all categories and returns their ids,
 * names, units and commissions as comma-joined strings through setResult, then finishes. leftList
 * and mList back the two adapters, so they are changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.example.paidandemo.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.OneClassifyAdapter;
import com.example.paidandemo.adapter.SkillAndProjectTypeAdapter;
import com.example.paidandemo.adapter.SkillAndProjectTypeListFabuAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class SkillAndProjectFabuActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    private SkillAndProjectTypeListFabuAdapter mAdapter;
    private OneClassifyAdapter lefListAdapter;
    private List<MySkillTypeBean.ListBean> leftList = new ArrayList<>();
    private List<MySkillTypeBean.ListBean.ChildrenBean> mList = new ArrayList<>();
    private int left_position;
    private SkillAndProjectTypeAdapter skillAndProjectTypeAdapter;
    private List<PersonDataBean.TeamBean.CostBean> costList = new ArrayList<>();
    private boolean leftCanClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_and_project_type;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("技能/工程类型");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SPUtils.put(mContext,"SkillAndProjectFabuActivity","");

        rvLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Both adapters keep these exact list objects, which are later cleared and refilled rather
        // than replaced, so reassigning leftList or mList would leave the adapters showing stale
        // data.
        lefListAdapter = new OneClassifyAdapter(R.layout.item_calssify_left, leftList);
        rvLeft.setAdapter(lefListAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SkillAndProjectTypeListFabuAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // This has to run after lefListAdapter is created, because it registers the item click
        // listener on that adapter.
        intitListener();

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The loading state shows until the request below moves the state view to content or
        // empty.
        MultiStateUtils.toLoading(stateView);

        httpData();
    }

    private void httpData() {

        // The request's result goes to this observer: a failure shows the empty state and toasts
        // the message, and a success fills the lists.
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(MySkillTypeBean mySkillTypeBean, String dataList) {
                if (mySkillTypeBean == null) {
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                // A non-empty category list selects the first category and shows its children on
                // the right. An empty list shows the empty state instead.
                if (mySkillTypeBean.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);

                    leftList.clear();
                    leftList.addAll(mySkillTypeBean.getList());
                    leftList.get(0).setSelect(true);
                    lefListAdapter.notifyDataSetChanged();

                    // The right list is refilled only when the first category has children, so
                    // otherwise it keeps whatever it held before.
                    if (leftList.get(0).getChildren() != null && leftList.get(0).getChildren().size() > 0) {
                        mList.clear();
                        mList.addAll(leftList.get(0).getChildren());
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }
        });
    }


    private void intitListener() {
        // Tapping the empty or error view retries by showing the loading state and sending the
        // same request again.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            httpData();
        });
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        lefListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                left_position = position;

                // The toggle counts selected categories first. With three already selected,
                // tapping an unselected fourth only shows a toast and returns, leaving the right
                // list unchanged, while tapping one of the three deselects it. With fewer than
                // three selected, the tap simply flips the category's state.
                MySkillTypeBean.ListBean listBean = leftList.get(position);
                // at most three categories may be selected at once
                if (isFiftClick(leftList) > 2) {
                    if (!listBean.isSelect()) {
                        ToastUtils.showToast(mContext, "只能同时选择三种分类");
                        return;
                    } else {
                        listBean.setSelect(false);
                    }
                } else {
                    if (listBean.isSelect()) {
                        listBean.setSelect(false);
                    } else {
                        listBean.setSelect(true);
                    }
                }

                // The right list is replaced with the tapped category's children whether the tap
                // selected or deselected it. A category with null children leaves the right list
                // empty.
                mList.clear();
                if (leftList.get(position).getChildren() != null) {
                    mList.addAll(leftList.get(position).getChildren());
                }
                mAdapter.notifyDataSetChanged();
                lefListAdapter.notifyDataSetChanged();

            }
        });
    }

    public boolean isRightClick(List<MySkillTypeBean.ListBean.ChildrenBean> list) {
        boolean b = false;
        for (int i = 0; i < list.size(); i++) {
            MySkillTypeBean.ListBean.ChildrenBean childrenBean = list.get(i);
            if (childrenBean.isSelect())
                b = true;
        }
        return b;
    }

    /**
     * Counts the categories whose select flag is set. For example, two selected out of five gives
     * 2, which still allows one more selection.
     */
    public int isFiftClick(List<MySkillTypeBean.ListBean> list) {
        int k = 0;
        for (MySkillTypeBean.ListBean childrenBean : list) {
            if (childrenBean.isSelect())
                k = k + 1;
        }
        return k;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared web menu is reused here, and its save item is retitled as the reset action.
        menu.findItem(R.id.item_preservation).setTitle("重置");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_preservation) {
            // Every category is deselected, and the children of every category are cleared.
            for (int j = 0; j < leftList.size(); j++) {
                leftList.get(j).setSelect(false);
                if (leftList.get(j).getChildren() != null) {
                    for (MySkillTypeBean.ListBean.ChildrenBean child : leftList.get(j).getChildren()) {
                        child.setSelect(false);
                    }
                }
            }

            // mList holds the same child objects as the category it was filled from, so this pass
            // clears flags that the loop above has already cleared.
            for (int n = 0; n < mList.size(); n++) {
                mList.get(n).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
            lefListAdapter.notifyDataSetChanged();
        }
        // Returns true for every item, so every menu item counts as handled here.
        return true;
    }

    private Boolean blCost() {
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).getChildren() != null)
                for (int j = 0; j < leftList.get(i).getChildren().size(); j++) {
                    if (leftList.get(i).getChildren().get(j).isSelect()) {
                        if (leftList.get(i).getChildren().get(j).getCommission() == 0) {
                            ToastUtils.showToast(mContext, "请输入" + leftList.get(i).getChildren().get(j).getName() + "的费用");
                            return false;
                        }
                    }
                }
        }
        return true;
    }

    private void submit() {

        // Four parallel buffers, so the nth entry in each string belongs to the same selected
        // child.
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        StringBuffer units = new StringBuffer();
        StringBuffer cost = new StringBuffer();
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).getChildren() != null)
                for (int j = 0; j < leftList.get(i).getChildren().size(); j++) {
                    if (leftList.get(i).getChildren().get(j).isSelect()) {

                        // Any category with at least one selected child is marked selected, as a
                        // side effect on leftList.
                        if (!leftList.get(i).isSelect())
                            leftList.get(i).setSelect(true);
                        // Each value is followed by a comma. For example, selected children with
                        // ids 3 and 7 build "3,7," here.
                        ids.append(leftList.get(i).getChildren().get(j).getId() + ",");
                        names.append(leftList.get(i).getChildren().get(j).getName() + ",");
                        units.append(leftList.get(i).getChildren().get(j).getUnit() + ",");
                        cost.append(leftList.get(i).getChildren().get(j).getCommission() + ",");
                    }
                }
        }
        // Every selected child adds a comma to all four buffers, so a non-empty ids buffer means
        // the others are non-empty too. subSequence drops the trailing comma, so "3,7," becomes
        // "3,7". The values are stored as CharSequence extras.
        if (ids.length() > 0) {
            setResult(Constants.RESULT_CODE, new Intent().putExtra("ids", ids.subSequence(0, ids.length() - 1))
                    .putExtra("names", names.subSequence(0, names.length() - 1))
                    .putExtra("units", units.subSequence(0, units.length() - 1))
                    .putExtra("cost", cost.subSequence(0, cost.length() - 1))
            );
            finish();
        } else {
            // When no child is selected, the screen stays open and only a toast is shown.
            ToastUtils.showToast(mContext, "请选择类型");
        }
    }

}
