package com.example.paidandemo.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.OneClassifyAdapter;
import com.example.paidandemo.adapter.SkillAndProjectTypeListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a team's skills with a cost for each. Started with "tag" ("select") and "costBean", the
 * team's current costs, which are ticked and filled in again. Categories come from findCategory;
 * the left list picks the category whose skills the right list shows. 确定 returns the ticked
 * skills as the parallel comma lists "ids", "names", "units" and "cost".
 */
public class SkillAndProjectTypeActivity extends BaseActivity {

    private List<MySkillTypeBean.ListBean> leftList = new ArrayList<>();
    /**
     * Backs the right adapter; it is only cleared and refilled with the shown category's skills.
     */
    private List<MySkillTypeBean.ListBean.ChildrenBean> mList = new ArrayList<>();
    private List<PersonDataBean.TeamBean.CostBean> costList;
    private OneClassifyAdapter leftAdapter;
    private SkillAndProjectTypeListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_type_select;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("select".equals(getIntent().getStringExtra("tag")) ? "选择技能类型" : "技能/工程类型");
        toolbar.setNavigationOnClickListener(v -> finish());

        costList = (List<PersonDataBean.TeamBean.CostBean>) getIntent().getSerializableExtra("costBean");

        RecyclerView rvLeft = findViewById(R.id.rv_left);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new OneClassifyAdapter(R.layout.item_calssify_left, leftList);
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> showCategory(position));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SkillAndProjectTypeListAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        httpData();
    }

    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onSuccess(MySkillTypeBean bean, String msg) {
                if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                    return;
                }
                leftList.clear();
                leftList.addAll(bean.getList());
                int first = restoreCosts();
                showCategory(first);
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Ticks every skill named in costList and puts its cost back. Returns the index of the first
     * category holding such a skill, or 0.
     */
    private int restoreCosts() {
        int first = -1;
        if (costList == null) {
            return 0;
        }
        for (int i = 0; i < leftList.size(); i++) {
            List<MySkillTypeBean.ListBean.ChildrenBean> children = leftList.get(i).getChildren();
            if (children == null) {
                continue;
            }
            for (MySkillTypeBean.ListBean.ChildrenBean child : children) {
                for (PersonDataBean.TeamBean.CostBean cost : costList) {
                    if (String.valueOf(child.getId()).equals(cost.getCategory_id())) {
                        child.setSelect(true);
                        child.setCommission(parseCost(cost.getCost()));
                        if (first < 0) {
                            first = i;
                        }
                    }
                }
            }
        }
        return first < 0 ? 0 : first;
    }

    /**
     * Whole yuan of a stored cost, e.g. "120" or "120.00" gives 120; anything else gives 0.
     */
    private int parseCost(String cost) {
        if (TextUtils.isEmpty(cost)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(cost.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Marks the category at position as the shown one and lists its skills on the right.
     */
    private void showCategory(int position) {
        for (int i = 0; i < leftList.size(); i++) {
            leftList.get(i).setSelect(i == position);
        }
        leftAdapter.notifyDataSetChanged();
        mList.clear();
        if (leftList.get(position).getChildren() != null) {
            mList.addAll(leftList.get(position).getChildren());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers the ticked skills of every category, in category then skill order. Each needs a
     * cost; with none ticked the screen stays open.
     */
    private void submit() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> units = new ArrayList<>();
        List<String> cost = new ArrayList<>();
        for (MySkillTypeBean.ListBean category : leftList) {
            if (category.getChildren() == null) {
                continue;
            }
            for (MySkillTypeBean.ListBean.ChildrenBean child : category.getChildren()) {
                if (!child.isSelect()) {
                    continue;
                }
                if (child.getCommission() == 0) {
                    ToastUtils.showToast(mContext, "请输入" + child.getName() + "的费用");
                    return;
                }
                ids.add(String.valueOf(child.getId()));
                names.add(child.getName());
                units.add(child.getUnit());
                cost.add(String.valueOf(child.getCommission()));
            }
        }
        if (ids.isEmpty()) {
            ToastUtils.showToast(mContext, "请选择类型");
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra("ids", TextUtils.join(",", ids))
                .putExtra("names", TextUtils.join(",", names))
                .putExtra("units", TextUtils.join(",", units))
                .putExtra("cost", TextUtils.join(",", cost)));
        finish();
    }
}
