/*
 * Shows a message hub for the user stored under "uid": a system-news header row above a list of
 * chat conversations. Two independent requests feed it. httpData fetches the first news page to
 * set the header's icon, time and preview. getChtaList replaces the conversation list and ends the
 * refresh and load-more animations. Creation, pull-to-refresh, load-more, the empty/error retry
 * and every onResume all fire both requests together. Tapping the header opens SysNewsActivity,
 * and tapping a conversation opens ConversationActivity with the chat partner's ID.
 */
package com.example.paidandemo.activity.news;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.chat.ListChatAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ListChatConversatio;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.utils.DateUtils;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.ll_emtny_no_2)
    LinearLayout llEmtnyNo2;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout llEmtnyNo1;
    @BindView(R.id.tv_sys_time)
    TextView tvSysTime;
    @BindView(R.id.tv_sys_news)
    TextView tvSysNews;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Sent as the page parameter of the news request; reset to 1 on refresh, retry and load-more,
     * so the header always reflects the first news page.
     */
    private int mPage = 1;
    /**
     * Adapter over chatConversatioList. The list is changed in place and the adapter notified, so
     * that same list instance must stay the one passed to the adapter.
     */
    private ListChatAapter listChatAapter;
    private List<ListChatConversatio.ChatConversatio> chatConversatioList = new ArrayList<>();

    private String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

            // Leaves only llEmtnyNo2 visible, which selects which of the two alternative layouts
            // appears.
            llEmtnyNo1.setVisibility(View.GONE);
            llEmtnyNo2.setVisibility(View.VISIBLE);

            httpData();
            getChtaList();
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The stored uid is read as a string with "" as the default. The next line parses it with
        // Integer.valueOf, which needs a numeric value and throws NumberFormatException otherwise.
        uid = String.valueOf(SPUtils.get(this, "uid", ""));
        listChatAapter = new ListChatAapter(R.layout.item_chat_list, chatConversatioList,Integer.valueOf(uid));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 1), 0, 0, mContext.getResources().getColor(R.color.white1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(listChatAapter);
        // The state view starts in loading and leaves it when getChtaList reports back. httpData
        // changes it only to show empty for a null response.
        MultiStateUtils.toLoading(stateView);


        initListener();

    }

    @OnClick(R.id.rl_sys_news)
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sys_news:
                goToActivity(SysNewsActivity.class);
                break;
        }
    }

    private void checkPerssiomion1(){
        if (!PermissionsManager.getInstance().hasAllPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE})){
            ToastUtils.showToast(mContext,getResources().getString(R.string.location));
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
                getChtaList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more repeats the refresh reload, so nothing is appended. The success or
                // failure callback of getChtaList ends the animation.
                mPage = 1;
                httpData();
                getChtaList();
            }
        });

        // A retry from the empty or error view returns to loading and repeats both requests.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
            getChtaList();
        });

        listChatAapter.setOnItemClickListener((adapter, view, position) -> {
                    // A chat type of "1" opens the system chat with fromId "syschat". For any
                    // other type, fromId is the participant who is not the current user. For
                    // example, uid "5" with userId1 5 and userId2 9 gives fromId "9", and uid "9"
                    // with the same item gives "5".
                    if (listChatAapter.getItem(position).getChatType().equals("1")){
                        startActivity(new Intent(mContext, ConversationActivity.class)
                                .putExtra("chatType",listChatAapter.getItem(position).getChatType())
                                .putExtra("fromId","syschat"));
                    }else {
                        if (uid.equals(listChatAapter.getItem(position).getUserId1()+"")){
                            startActivity(new Intent(mContext, ConversationActivity.class)
                                    .putExtra("chatType",listChatAapter.getItem(position).getChatType())
                                    .putExtra("fromId",listChatAapter.getItem(position).getUserId2()+""));
                        }else {
                            startActivity(new Intent(mContext, ConversationActivity.class)
                                    .putExtra("chatType",listChatAapter.getItem(position).getChatType())
                                    .putExtra("fromId",listChatAapter.getItem(position).getUserId1()+""));
                        }
                    }

                }


        );
    }

    /**
     * Updates only the header. It never touches the conversation list or the refresh animations.
     */
    private void httpData() {

        Map map = new HashMap();
        map.put("page", mPage + "");
        map.put("uid", uid);

        addSubscribe(createAdd(ApiJavaService.class).findNewsList(map), new BaseObserver<NewsListBean>(this) {
            @Override
            protected void onSuccess(NewsListBean bean, String data) {
                // A null body switches the whole state view to empty, which also hides any
                // conversations already loaded.
                if (bean == null) {
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }

                if (bean.getList().size() > 0) {
                    // Counts the entries with is_read equal to 0 on this first page. Any unread
                    // entry selects ig_logo1; otherwise ig_logo is shown.
                    int is_read = 0;
                    for (NewsListBean.ListBean listBean : bean.getList()) {
                        if (listBean.getIs_read() == 0){
                            is_read++;
                        }
                    }

                    if (is_read != 0){
                        ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.ig_logo1));
                    }else {
                        ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.ig_logo));
                    }


                        // The header shows the first entry's time and a shortened preview of its
                        // content.
                        tvSysTime.setText(DateUtils.formatTime(bean.getList().get(0).getCreated_at()));
                    tvSysNews.setText(substring(bean.getList().get(0).getContent()));

                }

            }

            @Override
            protected void onFail(int errorCode, String msg) {

            }
        });
    }

    private void getChtaList() {
        addSubscribe(createAdd(ApiJavaService.class).findListChatConversatio(uid), new BaseObserver<ListChatConversatio>(this) {
            @Override
            protected void onFail(int errorCode, String msg) {
                // Finishing both refresh and load-more on either outcome stops whichever animation
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(ListChatConversatio listChatConversatio, String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null conversation list shows empty but leaves the previous items in the
                // adapter.
                if (listChatConversatio.getChatConversatioList() == null) {
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                MultiStateUtils.toContent(stateView);
                // Clearing before addAll replaces the list rather than appending, so repeated
                // refreshes and resumes don't duplicate conversations.
                chatConversatioList.clear();

                chatConversatioList.addAll(listChatConversatio.getChatConversatioList());
                listChatAapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen refetches both, so state changed in SysNewsActivity or a
        // conversation is loaded again here.
        httpData();
        getChtaList();
    }

    /**
     * Content longer than 11 characters becomes its first 10 plus "...". A 12-character string
     * yields 13 characters, while one of exactly 11 is returned whole. Null content throws at
     * length().
     */
    private String substring(String content){
        if (content.length() > 11){
           return  content.substring(0,10)+"...";
        }else {
            return content;
        }
    }
}
