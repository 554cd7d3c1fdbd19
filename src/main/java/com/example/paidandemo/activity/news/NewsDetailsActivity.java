/*
 * Shows one message passed in as the serializable extra "bean": its content goes in the title view
 * and its created_at time is formatted by DateUtils. If the message is still unread, the screen
 * sends a single updateNewsType request with its id. The toolbar's own title is hidden and
 * replaced by the centred toolbarTitle text.
 */
package com.example.paidandemo.activity.news;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情：显示 "bean"（NewsListBean.ListBean）的内容和时间；未读的消息像 SysNewsActivity 一样用
 * updateNewsType 标为已读。
 */
public class NewsDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("消息详情");
        // The navigation arrow simply finishes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        NewsListBean.ListBean bean = (NewsListBean.ListBean) getIntent().getSerializableExtra("bean");
        // Without a bean, the title and time keep the layout's default text and no request is
        // sent.
        if (bean == null) {
            return;
        }
        tvTitle.setText(bean.getContent());
        tvTime.setText(DateUtils.formatTime(bean.getCreated_at()));
        // Only an is_read of exactly 0 sends the request; any other value counts as already read.
        if (bean.getIs_read() == 0) {
            updateData(bean.getId());
        }
    }

    //标为已读
    private void updateData(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // Both results are ignored. The screen shows nothing new on success, and a failure stays
        // silent, so opening the same unread message again asks again.
        addSubscribe(createAdd(ApiJavaService.class).updateNewsType(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String s, String msg) {
            }

            @Override
            protected void onFail(int code, String msg) {
            }
        });
    }
}
