/*
 * Each time the screen resumes, it loads the signed-in user with findMyUserByUserId and writes the
 * user's team into one multi-line text view. The lookup key is the "uid" kept in SPUtils. The edit
 * button opens ConstructionNewTeamDataActivity, and the reload on resume shows its changes when
 * the user comes back. A failed load only shows a toast, so the text from the last successful load
 * stays.
 */
package com.example.paidandemo.activity.old;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 工程队管理: shows the signed-in user's team as findMyUserByUserId returns it, and opens the team
 * editor. It reloads on every resume, so edits show on return.
 */
public class EngineeringTeamManagementActivity extends BaseActivity {

    /**
     * Set in initView and written by the request callback, which relies on initView having run
     * before the first resume.
     */
    private TextView tvTeam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_team_management;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("工程队管理");
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTeam = findViewById(R.id.tv_team_info);
        findViewById(R.id.tv_team_edit).setOnClickListener(v -> goToActivity(ConstructionNewTeamDataActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        // An unsigned user has no stored uid, so "id" becomes the default "" after String.valueOf.
        map.put("id", String.valueOf(SPUtils.get(mContext, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(this) {
            @Override
            protected void onSuccess(PersonDataBean bean, String msg) {
                // A user without a team gets a placeholder instead of an empty form.
                if (bean == null || bean.getTeam() == null) {
                    tvTeam.setText("暂无工程队资料");
                    return;
                }
                PersonDataBean.TeamBean team = bean.getTeam();
                // District names are joined with "、", so districts A and B give "A、B"; a null list
                // leaves the line empty.
                StringBuilder districts = new StringBuilder();
                if (team.getDistrict_ids_text() != null) {
                    for (PersonDataBean.TeamBean.DistrictIdsTextBean district : team.getDistrict_ids_text()) {
                        if (districts.length() > 0) {
                            districts.append("、");
                        }
                        districts.append(district.getFull_name());
                    }
                }
                // Null strings print as "". The settle_type number gets a "%" appended, so 30
                // shows "30%". An is_buy of 1 shows 是 and any other value shows 否.
                tvTeam.setText("负责人：" + (bean.getName() == null ? "" : bean.getName())
                        + "\n联系电话：" + (bean.getMobile() == null ? "" : bean.getMobile())
                        + "\n小队人数：" + team.getTeam_member_count()
                        + "\n技能类型：" + (team.getCategory_ids_text() == null ? "" : team.getCategory_ids_text())
                        + "\n服务区域：" + districts
                        + "\n结算比例：" + team.getSettle_type() + "%"
                        + "\n是否购买保险：" + (team.getIs_buy() == 1 ? "是" : "否")
                        + "\n小队介绍：" + (team.getIntro() == null ? "" : team.getIntro()));
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
