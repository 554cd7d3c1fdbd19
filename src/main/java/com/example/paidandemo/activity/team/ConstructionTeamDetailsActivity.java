/*
 * Shows the details of one construction team, whose numeric id arrives as the "id" intent extra.
 * initData parses that id and calls httpData, which fetches the team through findTeamById. On
 * success it fills the banner, text fields, avatar and fee list, and keeps the response in
 * dataBean and the mobile number in phoneNum for the click handlers. initView sets up the toolbar,
 * the banner loader and the RecyclerView adapter over costBeanList; the response handler appends
 * to that same list and notifies the adapter. Tapping the select control posts dataBean on
 * EventBus, closes ConstructionTeamActivity and finishes this screen, while the chat, call, home
 * and avatar controls read the saved response.
 */
package com.example.paidandemo.activity.team;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.TeamCategroylistAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.fragment.old.HomeFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.DialogUtils;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstructionTeamDetailsActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Null until a successful response arrives; onViewClicked returns early while it is null.
     */
    private ConstructionTeamDetails dataBean;
    private String flag;
    private FragmentTransaction ft2;
    private HomeFragment homeFragment;
    /**
     * Team id parsed from the "id" string extra and passed to findTeamById.
     */
    private int id;
    @BindView(R.id.layout_chat)
    LinearLayout layout_chat;
    @BindView(R.id.ll_skill_type)
    LinearLayout llSkillType;
    @BindView(R.id.myd_tv)
    TextView mydTv;
    private String phoneNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_intro)
    TextView sureTv;
    private TeamCategroylistAdapter teamCategroylistAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_catagory_buy)
    TextView tvBuy;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.iv_category_head)
    CircleImageView tvHead;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * This list instance is shared with teamCategroylistAdapter, so it is filled in place and
     * never replaced.
     */
    private List<ConstructionTeamDetails.CostBean> costBeanList = new ArrayList<>();
    private String RongyunUserName;
    private String RongyunUserID;

    /**
     * Reads the id before requesting, because httpData sends this.id to the server.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.id = Integer.parseInt(getIntent().getStringExtra("id"));
        httpData();
    }

    private void httpData() {
        // The loading dialog opened here is closed in both onSuccess and onFail, so either outcome
        // dismisses it.
        ProgressDialogUtils.createLoadingDialog(this);
        addSubscribe(createAdd(ApiJavaService.class).findTeamById(this.id), new BaseObserver<ConstructionTeamDetails>(this) {
            @Override
            protected void onSuccess(ConstructionTeamDetails model, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A null model dismisses the dialog and leaves every view as the layout defined
                // it.
                if (model != null) {
                    ConstructionTeamDetailsActivity.this.dataBean = model;
                    ConstructionTeamDetailsActivity.this.banner.setImages(getImages(model.getProof())).start();
                    ConstructionTeamDetailsActivity.this.tvName.setText(model.getName());
                    ConstructionTeamDetailsActivity.this.tvMobile.setText(model.getMobile());
                    ConstructionTeamDetailsActivity.this.phoneNum = model.getMobile();
                    ConstructionTeamDetailsActivity.this.tvSkillType.setText(model.getCategory_ids_text());
                    if (model.getIntro() != null) {
                        // The six leading spaces act as a first-line indent for the introduction
                        // text.
                        ConstructionTeamDetailsActivity.this.sureTv.setText("      " + model.getIntro());
                    }
                    // Only is_buy 0 shows "否" (no); any other value shows "是" (yes).
                    if (model.getIs_buy() == 0) {
                        ConstructionTeamDetailsActivity.this.tvBuy.setText("否");
                    } else {
                        ConstructionTeamDetailsActivity.this.tvBuy.setText("是");
                    }
                    // Each cost entry becomes category name, cost, "/", unit and a comma; for
                    // entries (A, 10, m) and (B, 5, h) the buffer holds "A10/m,B5/h," and the
                    // substring below drops the final comma to give "A10/m,B5/h".
                    StringBuffer fees = new StringBuffer();
                    for (int i = 0; i < model.getCost().size(); i++) {
                        fees.append(model.getCost().get(i).getCategory_name() + model.getCost().get(i).getCost() + "/" + model.getCost().get(i).getUnit() + ",");
                    }
                    // With an empty cost list the buffer stays empty and tvFee keeps its layout
                    // text, which also avoids substring(0, -1).
                    if (fees.length() > 0) {
                        ConstructionTeamDetailsActivity.this.tvFee.setText(fees.substring(0, fees.length() - 1));
                    }
                    ConstructionTeamDetailsActivity.this.tvOrderNum.setText("" + model.getOrder_count());
                    ConstructionTeamDetailsActivity.this.tvStatus.setText(model.getOn_status_text());
                    // District full names are joined the same way, for example "X,Y," becomes
                    // "X,Y", and an empty list leaves tvAddress unchanged.
                    StringBuffer districts = new StringBuffer();
                    for (int i = 0; i < model.getDistrict_ids_text().size(); i++) {
                        districts.append(model.getDistrict_ids_text().get(i).getFull_name() + ",");
                    }
                    if (districts.length() > 0) {
                        ConstructionTeamDetailsActivity.this.tvAddress.setText(districts.substring(0, districts.length() - 1));
                    }
                    // The user id and team name are stored as strings for the chat features.
                    ConstructionTeamDetailsActivity.this.RongyunUserID = String.valueOf(model.getUser_id());
                    ConstructionTeamDetailsActivity.this.RongyunUserName = String.valueOf(model.getName());
                    // Relative avatar paths are resolved against the server base address
                    if (model.getUser().getAvatar().contains("http")) {
                        // The test matches "http" anywhere in the path, so both http and https
                        // URLs are loaded unchanged.
                        GlideUtils.load(ConstructionTeamDetailsActivity.this.mContext, model.getUser().getAvatar(), ConstructionTeamDetailsActivity.this.tvHead, new RequestOptions());
                    } else {
                        GlideUtils.load(ConstructionTeamDetailsActivity.this.mContext, Constants.IP4 + model.getUser().getAvatar(), ConstructionTeamDetailsActivity.this.tvHead, new RequestOptions());
                    }
                    // A user_id of 0 hides the chat entry.
                    if (model.getUser_id() == 0) {
                        ConstructionTeamDetailsActivity.this.layout_chat.setVisibility(View.GONE);
                    } else {
                        ConstructionTeamDetailsActivity.this.layout_chat.setVisibility(View.VISIBLE);
                    }
                    // settle_type is displayed as a percentage, for example 30 shows "30%".
                    ConstructionTeamDetailsActivity.this.tvSettlementMethod.setText(model.getSettle_type() + "%");
                    ConstructionTeamDetailsActivity.this.tvMemberNum.setText("" + model.getTeam_member_count());
                    ConstructionTeamDetailsActivity.this.mydTv.setText(model.getScore());
                    // addAll appends to the list; httpData is called once from initData, so the
                    // list starts empty and gets one copy of the cost entries.
                    ConstructionTeamDetailsActivity.this.costBeanList.addAll(model.getCost());
                    ConstructionTeamDetailsActivity.this.teamCategroylistAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int errorCode, String msg) {
                // The server message is shown before the dialog is dismissed; views and dataBean
                // stay untouched.
                ToastUtils.showToast(ConstructionTeamDetailsActivity.this.mContext, msg);
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbarTitle.setText("施工队详情");
        this.flag = getIntent().getStringExtra("flag");
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstructionTeamDetailsActivity.this.finish();
            }
        });
        // Banner images are loaded through Glide with center crop; the URLs come from getImages.
        this.banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP, DensityUtils.dp2px(this.mContext, 0.0f), new RequestOptions()));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_cotegroy);
        // The adapter is built over costBeanList, which is why onSuccess only needs to add entries
        // and call notifyDataSetChanged.
        this.teamCategroylistAdapter = new TeamCategroylistAdapter(R.layout.item_categiry_list, this.costBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(this.teamCategroylistAdapter);
        initListener();
    }

    private void initListener() {
        // The home and phone controls are looked up directly in the window rather than bound by
        // ButterKnife.
        getWindow().findViewById(R.id.ll_team_detail_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstructionTeamDetailsActivity.this.goToActivity(MainActivity.class);
            }
        });
        getWindow().findViewById(R.id.ll_team_detail_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phoneNum is null until the response has arrived, and it is passed to callPhone
                // as it is.
                ConstructionTeamDetailsActivity.this.callPhone(ConstructionTeamDetailsActivity.this.phoneNum);
            }
        });
        this.tvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a BitmapDrawable can be enlarged, so a tap before Glide has set a bitmap,
                // or while another drawable type is shown, does nothing.
                if (ConstructionTeamDetailsActivity.this.tvHead.getDrawable() instanceof BitmapDrawable) {
                    DialogUtils.bigImageLoader(((BitmapDrawable) ConstructionTeamDetailsActivity.this.tvHead.getDrawable()).getBitmap());
                }
            }
        });
        this.layout_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are compared as strings, so the saved uid matches whether it was stored
                // as a number or as text; if no uid is saved, the default "" is what gets
                // compared.
                if (String.valueOf(ConstructionTeamDetailsActivity.this.dataBean.getUser().getId()).equals(String.valueOf(SPUtils.get(ConstructionTeamDetailsActivity.this.mContext, "uid", "")))) {
                    ToastUtils.showToast(ConstructionTeamDetailsActivity.this.mContext, "您不能与自己聊天");
                } else {
                    // Opens a one-to-one conversation: chatType "0", a UserBean built from the
                    // team user's id, name and avatar, and fromId set to that id as a string.
                    ConstructionTeamDetailsActivity.this.startActivity(new Intent(ConstructionTeamDetailsActivity.this.mContext, ConversationActivity.class).putExtra("chatType", "0").putExtra("user", new UserBean(ConstructionTeamDetailsActivity.this.dataBean.getUser().getId(), ConstructionTeamDetailsActivity.this.dataBean.getUser().getName(), ConstructionTeamDetailsActivity.this.dataBean.getUser().getAvatar())).putExtra("fromId", String.valueOf(ConstructionTeamDetailsActivity.this.dataBean.getUser().getId())));
                }
            }
        });
    }

    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it shows
     * a prompt, requests the permission with request code 1 and returns without dialling.
     */
    private void callPhone(String phoneNum) {
        if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(this.mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        PublicUtils.call(this.mContext, phoneNum);
    }

    // Hands the selected team back to the caller via EventBus and closes the team list
    @OnClick(2131297319)
    public void onViewClicked() {
        // Ignores taps until the team details have loaded, so a null is never posted.
        if (this.dataBean == null) {
            return;
        }
        // Closes the team list screen through AppManager, delivers the loaded details to EventBus
        // subscribers, then closes this screen.
        AppManager.getAppManager().finishActivity(ConstructionTeamActivity.class);
        EventBus.getDefault().post(this.dataBean);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler after the activity has been created.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Turns a comma-separated proof string into full image URLs by putting Constants.IP4 in front
     * of each part: "a.jpg,b.jpg" gives two URLs, a single name gives one, and null or empty gives
     * an empty list, so the banner shows no images.
     */
    private List<String> getImages(String proof) {
        ArrayList images = new ArrayList();
        if (proof != null && !proof.isEmpty()) {
            if (proof.contains(",")) {
                for (String image : Arrays.asList(proof.split(","))) {
                    images.add(Constants.IP4 + image);
                }
            } else {
                images.add(Constants.IP4 + proof);
            }
        }
        return images;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team_details;
    }
}
