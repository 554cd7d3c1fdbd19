/*
 * A bottom sheet that loads skill categories from findCategory through the owning BaseActivity's
 * createAdd and addSubscribe. It shows them in a four-column grid and keeps one selected flag on
 * the beans. The list is handed to FiltrateAapter at construction. The click handler and the
 * network callback both change it in place and then call notifyDataSetChanged. The request is sent
 * from onCreate, which a Dialog runs when it is first shown.
 */
package com.example.paidandemo.activity.other;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.FiltrateAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom filter dialog listing the skill categories (findCategory) in a four-column grid, one of
 * which can be picked. 完成 and the close icon dismiss it; the pick stays marked for the next show.
 */
public class FiltrateDialog extends Dialog {

    /**
     * The owning screen, used for its request helpers and as the context for toasts.
     */
    private BaseActivity activity;
    /**
     * Starts empty so the grid can bind before the response arrives; it is refilled only in
     * onSuccess.
     */
    private List<MySkillTypeBean.ListBean> list = new ArrayList<>();
    private FiltrateAapter filtrateAapter;

    public FiltrateDialog(BaseActivity activity) {
        super(activity, R.style.main_publishdialog_style);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filtrate_category);
        Window window = getWindow();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height pins the dialog to the
        // bottom edge at full screen width, only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        RecyclerView rv = findViewById(R.id.rv_filtrate_category);
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        filtrateAapter = new FiltrateAapter(R.layout.layout_roadwork_filtrate, list);
        // Single choice: every flag is cleared before the tapped one is set.
        filtrateAapter.setOnItemClickListener((adapter, view, position) -> {
            for (MySkillTypeBean.ListBean bean : list) {
                bean.setSelect(false);
            }
            list.get(position).setSelect(true);
            filtrateAapter.notifyDataSetChanged();
        });
        rv.setAdapter(filtrateAapter);
        findViewById(R.id.tv_filtrate_close).setOnClickListener(v -> dismiss());
        // 完成 only dismisses, the same as the close icon; the chosen flag stays on the bean in
        // list.
        findViewById(R.id.tv_filtrate_done).setOnClickListener(v -> dismiss());

        activity.addSubscribe(activity.createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>() {
            @Override
            protected void onSuccess(MySkillTypeBean bean, String msg) {
                // A null body or null list returns early and leaves the current grid as it is,
                // while an empty list still clears it.
                if (bean == null || bean.getList() == null) {
                    return;
                }
                list.clear();
                list.addAll(bean.getList());
                filtrateAapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg) {
                // A failure only toasts the server message; the grid keeps whatever it showed.
                ToastUtils.showToast(activity, msg);
            }
        });
    }
}
