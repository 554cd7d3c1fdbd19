/*
 * Shows one listed item fetched by the `id` extra, fills the views, and lets the user buy it, chat
 * with the poster or phone the contact. `initView` sets up the toolbar and reads the extras, then
 * starts the request in `httpData` and attaches the home and phone listeners. Until the response
 * arrives, `bianMinBean` stays an empty bean and `phoneNum` stays null. `onSuccess` replaces the
 * bean, and both `verify` and the chat branch of `onViewClicked` read it. Buy and chat clicks
 * arrive through `onViewClicked`, which the companion binding class wires up.
 */
package com.example.paidandemo.activity.taohuo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.activity.other.PicViewActivity;
import com.example.paidandemo.adapter.BianMinDetailsImgListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for a single item; the `page` extra decides whether the navigation bar is shown and
 * whether sold items are rejected.
 */
public class BianMinDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.tv_city_name) TextView tvCityName;
    @BindView(R.id.bianmin_head) CircleImageView ivHead;
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.time_tv) TextView timeTv;
    @BindView(R.id.tv_bianmin_money) TextView moneyTv;
    @BindView(R.id.tv_taohuo_content) TextView tvContent;
    @BindView(R.id.bianmin_name) TextView nameTv;
    @BindView(R.id.stateView) MultiStateView stateView;
    @BindView(R.id.Recyclerview_img) RecyclerView recyclerView_img;
    @BindView(R.id.layout_chat) LinearLayout layoutChat;
    private List<BianMinListBean.ListBean> bList =new ArrayList<>();
    /**
     * Starts as an empty bean, so a buy tap before the response has no user; `verify` then reports
     * the item as sold and a chat tap does nothing.
     */
    private BianMinListBean.ListBean bianMinBean =new BianMinListBean.ListBean();
    /**
     * Both extras default to 1 when absent, so a missing `page` behaves like `page == 1`.
     */
    private int id,page;
    private String RongyunUserID,RongyunUserName;
    private String phoneNum;
    BianMinDetailsImgListAdapter bianMinDetailsImgListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bianmin_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("物品详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        String headUrl = (String) SPUtils.get(mContext, "headUrl", "");
        String nickName = (String) SPUtils.get(mContext, "nickName", "");
        id=getIntent().getIntExtra("id",1);
        page=getIntent().getIntExtra("page",1);
        // With `page == 1` the bottom navigation bar (home and phone) is hidden.
        if(page==1)findViewById(R.id.ll_navigation).setVisibility(View.GONE);
        // The request is asynchronous, so listeners attached below can fire before data arrives;
        // the phone button would then pass a null number.
        httpData();
        initListener();
    }

    private void initListener() {
        getWindow().findViewById(R.id.ll_team_detail_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(MainActivity.class);
            }
        });
        getWindow().findViewById(R.id.ll_team_detail_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phoneNum);
            }
        });
    }

    /**
     * The buy button opens order confirmation only when `verify` passes. The chat button opens a
     * conversation only when the poster is known and is not the signed-in user.
     */
    @OnClick({R.id.layout_buy,R.id.layout_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_buy:
                if(verify()){
                    // Sends order type 1, the loaded bean and its money string, then closes this
                    // screen.
                    startActivity(new Intent(mContext, SureOrderActivity.class).putExtra("orderType",1).
                            putExtra("bianMinBean",bianMinBean).putExtra("money",bianMinBean.getMoney()));
                    finish();
                }
                break;
            case R.id.layout_chat:
                // Both ids pass through `String.valueOf`, so the comparison works whichever type
                // the stored "uid" has. With no user, or with the user's own posting, nothing
                // happens.
                if(bianMinBean.getUser()==null || String.valueOf(bianMinBean.getUser().getId()).equals(String.valueOf(SPUtils.get(mContext,"uid","")))){

                }else {
                    startActivity(new Intent(mContext,ConversationActivity.class)
                            .putExtra("chatType","0")
                            .putExtra("user",new UserBean(bianMinBean.getUser().getId(),bianMinBean.getUser().getName(),bianMinBean.getUser().getAvatar()))
                            .putExtra("fromId",String.valueOf(bianMinBean.getUser().getId())));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns true only when the bean has a user whose id is neither the stored uid nor 0. For
     * example, with uid "12" and poster id 12, the own-item toast is shown and false is returned.
     * A null user or id 0 shows the "sold" toast.
     */
    private boolean verify() {
        String uid = String.valueOf(SPUtils.get(mContext, "uid", ""));

        if(bianMinBean.getUser()!=null){
            if(String.valueOf(bianMinBean.getUser().getId()).equals(uid)){
                ToastUtils.showToast(this, "您不能购买自己发布的物品！");
                return false;
            }
            if(bianMinBean.getUser().getId()==0){
                ToastUtils.showToast(this, "此商品已出售！");
                return false;
            }
        }else {
            ToastUtils.showToast(this, "此商品已出售！");
            return false;
        }
        return true;
    }
    /**
     * Without CALL_PHONE permission it shows a toast and requests the permission with request code
     * 1, so that tap places no call. With permission it delegates to `PublicUtils.call`.
     */
    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, phone);
        }
    }



    /**
     * Fetches the item by `id`. Both outcomes dismiss the loading dialog, and a failure only shows
     * the server message.
     */
    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findInfoDetailById(id), new BaseObserver<BianMinListBean.ListBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onSuccess(BianMinListBean.ListBean bean, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (bean != null) {
                    // When opened with any `page` other than 1, an item whose status is not 1
                    // closes the screen. `finish()` only schedules closing, so the binding below
                    // still runs.
                    if (page != 1) {
                        if (bean.getStatus()!=1){
                            ToastUtils.showToast(mContext, "当前商品已出售");
                            finish();
                        }
                    }
                    bianMinBean=bean;
                    // `Arrays.asList` returns a fixed-size list, which allows `set` but not `add`.
                    // For "a.jpg,b.jpg" both entries become `Constants.IP4` plus the name, while
                    // any entry already containing "http" is kept unchanged.
                    List<String>  images = Arrays.asList(bean.getImage().split(","));
                    for (int i=0;i<images.size();i++){
                        if (!images.get(i).contains("http")){
                            images.set(i,Constants.IP4+images.get(i));
                        }
                    }
                    // Chat is offered only when the item has a nonzero `user_id`.
                    if(bean.getUser_id()==0){
                        layoutChat.setVisibility(View.GONE);
                    }else {
                        layoutChat.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is built for every response. Tapping an image opens the viewer
                    // with that entry's full URL.
                    bianMinDetailsImgListAdapter=new BianMinDetailsImgListAdapter(R.layout.bianmindetails_img_item,images);
                    recyclerView_img.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView_img.setAdapter(bianMinDetailsImgListAdapter);
                    bianMinDetailsImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if(view.getId()==R.id.img_item){
                                Intent intent=new Intent(mContext, PicViewActivity.class);
                                intent.putExtra("url",images.get(position));
                                startActivity(intent);
                            }
                        }
                    });
                    tvCityName.setText(bean.getCity_name());
                    titleTv.setText(bean.getTitle());
                    moneyTv.setText(bean.getMoney());
                    phoneNum = bean.getContact_mobile();
                    // Six leading spaces act as a first-line indent for the description.
                    tvContent.setText("      "+bean.getContent());
                    timeTv.setText(bean.getCreated_at());
                    // Falls back to the listing's contact name when there is no user or the user
                    // has no name.
                    if(bean.getUser()==null || bean.getUser().getName()==null){
                        nameTv.setText(bean.getContact_name());
                    }else {
                        nameTv.setText(bean.getUser().getName());
                    }

                    // Avatars that contain "http" load as given, others get the `Constants.IP4`
                    // prefix, and with no user the head image is left untouched.
                    if(bean.getUser()!=null && bean.getUser().getAvatar().contains("http")){
                        GlideUtils.load(mContext, bean.getUser().getAvatar(), ivHead, new RequestOptions());
                    }else if(bean.getUser()!=null){
                        GlideUtils.load(mContext,  Constants.IP4+bean.getUser().getAvatar(), ivHead, new RequestOptions());
                    }

                }

            }
        });
    }

    /**
     * Prefixes each entry with `Constants.IP2`, keeping the order. A null list yields an empty
     * list.
     */
    private List<String> getImages(List<String> list) {
        List<String> stringList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                stringList.add(Constants.IP2 + list.get(i));
            }
        }
        return stringList;
    }

}
