/*
 * Builds a project order from the user's input and, once the server accepts it, takes payment for
 * the quoted amount. Contact details come prefilled from SharedPreferences, the region from a
 * three-level picker, the dates from a shared time picker, the craft and builder tags from two
 * server lists, the description from ProjectDesActivity and the team and category tags from other
 * activities. Click handlers, activity results and the EventBus subscriber fill string fields that
 * httpSubmit and the three pay methods read. The order id returned by addOrder opens a bottom
 * pop-up that pays by Alipay, WeChat or wallet balance. initView has to run first: it registers
 * EventBus (undone in onDestroy), builds the pickers and adapters, and starts the server loads.
 */
package com.example.paidandemo.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.team.ConstructionTeamActivity;
import com.example.paidandemo.adapter.BuildListAdapter;
import com.example.paidandemo.adapter.CraftListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.bean.ListCraft;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.bean.WechatBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.service.ApiProjectService;
import com.example.paidandemo.pay.PassValitationPopwindow;
import com.example.paidandemo.pay.PayResult;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.view.RoundImageView;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布项目
 */
public class ReleaseOrderaActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Mirrors etMoney with a "￥ " prefix; the TextWatcher set in initLintenter keeps it updated.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.v_view)
    View vView;
    //备注、优势、施工简介
    @BindView(R.id.tv_project_des)
    EditText tvProjectDes;
    //开工日期
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    //完工日期
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Shows the chosen team's name, set either by onActivityResult request code 1 or by the
     * EventBus onEvent.
     */
    @BindView(R.id.tv_team)
    TextView tvTeam;

    @BindView(R.id.ll_project_type)
    LinearLayout llProjectType;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;

    @BindView(R.id.ll_project_select)
    LinearLayout llProjectSelect;
    //项目 地址
    @BindView(R.id.tv_project_area)
    TextView tvProjectArea;

    @BindView(R.id.paidan_tv)
    TextView paidanTv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_project_des)
    LinearLayout llProjectDes;


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_item_line)
    LinearLayout rlItemLine;
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;
    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout2;
    @BindView(R.id.head_iv)
    RoundImageView headIv;

    private View mDialogView;
    /**
     * All of these go into request maps as strings, and an empty string is sent as is. builder_id
     * and craftId start as "1" because getBuildList and getCraftList first read them as one-based
     * list positions, then replace them with server ids. skill_id stays empty unless craftType "3"
     * arrives in the intent, which sets it to "0", or the tag picker returns ids.
     */
    private String team_id = "", builder_id = "1", craftId = "1", money = "", skill_id = "", begin_time = "", end_time = "";
    /**
     * The str* names come from the launching intent. initCity turns them into provinceID, cityID
     * and areaID, and later picker selections overwrite those ids. When the intent carries no
     * address, the names stay null.
     */
    private String strAdress, strProvince, strCity, strDistrict, provinceID = "", cityID, areaID;
    /**
     * These flags are fields. showBottom clears them, with payType, so each new pop-up starts
     * with nothing ticked, matching its fresh icons.
     */
    private boolean Zhiischeck, Weischeck, Yuischeck;
    /**
     * One picker serves both date rows. Each row's click replaces its listener, so the row clicked
     * last decides which field the next picked date fills.
     */
    private TimePickerView timePickerView;
    /**
     * Fills the three options lists in CityData and owns the region picker dialog.
     */
    private CitySelectUtils citySelectUtils;
    /**
     * Starts empty and is replaced only when httpMyData succeeds. Until then, the balance and
     * pay-password checks in showBottom read whatever a fresh PersonDataBean returns.
     */
    private PersonDataBean personDataBean = new PersonDataBean();
    /**
     * These nested lists run in parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds their districts. The picker's three indexes point into
     * them in that order.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * These lists back the adapters directly. Handlers change their items in place and then call
     * notifyDataSetChanged instead of handing the adapter new lists.
     */
    private List<ListCraft.Craft> craftList = new ArrayList<>();
    private List<MyBuilderBean.ListBean> buildList = new ArrayList<>();
    private CraftListAdapter craftListAdapter;
    private BuildListAdapter buildListAdapter;
    /**
     * craftType is the one-based position of the selected craft tag, kept as a string. city is the
     * city name last picked in the region picker and is passed to the team search.
     */
    private String craftType = "1", city ="";
    private int payType = 0;
    private String uid = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        // Registration is needed for onEvent to receive team selections, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        // This clears the stored description each time the activity is created. onResume copies
        // "content", which ProjectDesActivity stores, into tvProjectDes on every resume.
        SPUtils.put(mContext, "content", "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("发布项目");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once for the payment requests. httpSubmit and httpMyData read "uid" from SPUtils
        // again on their own.
        uid = String.valueOf(SPUtils.get(mContext, "uid", ""));
        timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //地址
       if (getIntent().getStringExtra("strAdress") != null) {
           craftType = getIntent().getStringExtra("craftType") ;
           if (craftType.equals("3")) {
                skill_id = "0";
           }

           strAdress = getIntent().getStringExtra("strAdress");
           strProvince = getIntent().getStringExtra("strProvince");
           strCity = getIntent().getStringExtra("strCity");
           strDistrict = getIntent().getStringExtra("strDistrict");
           tvProjectArea.setText(strAdress);
        }
        //头像
        GlideUtils.load(mContext, String.valueOf(SPUtils.get(mContext, "headUrl", "")), headIv, new RequestOptions());
        //联系人姓名
        etName.setText(String.valueOf(SPUtils.get(mContext, "nickName", "")));
        //联系人电话
        etMobile.setText(String.valueOf(SPUtils.get(mContext, "mobile", "")));


        // The order matters. initCity needs the str* names set above. initLintenter attaches
        // listeners to the adapters that initAdapter creates. The two list loads answer
        // asynchronously into lists the adapters already hold.
        initCity();
        initAdapter();
        getCraftList();
        getBuildList();
        httpMyData();
        initLintenter();
    }

    private void initAdapter() {
        // Five columns per row, laid out vertically. Both tag lists use the same grid and a 7dp
        // white spacing.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recyclerView1.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 7), 5, 0, mContext.getResources().getColor(R.color.white)));
        craftListAdapter = new CraftListAdapter(R.layout.item_radius_line, craftList);
        recyclerView1.setAdapter(craftListAdapter);

        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recyclerView2.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 7), 5, 0, mContext.getResources().getColor(R.color.white)));
        buildListAdapter = new BuildListAdapter(mContext, R.layout.item_radius_line, buildList);
        recyclerView2.setAdapter(buildListAdapter);
    }
    private void initLintenter() {
        buildListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: only the tapped builder is flagged and every other one
                // is cleared.
                for (int i = 0; i < buildList.size(); i++) {
                    if (i == position) {
                        buildList.get(i).setSelect(true);
                    } else {
                        buildList.get(i).setSelect(false);
                    }
                }
                // From here builder_id holds the server id, no longer a list position.
                builder_id = String.valueOf(buildList.get(position).getId());
                buildListAdapter.notifyDataSetChanged();
            }
        });

        craftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < craftList.size(); i++) {
                    if (i == position) {
                        craftList.get(i).setSelect(true);
                    } else {
                        craftList.get(i).setSelect(false);
                    }
                }
                craftId = String.valueOf(craftList.get(position).getId());
                // Stores the one-based position, the same convention getCraftList uses. Tapping
                // the third tag gives "3".
                craftType = String.valueOf(position + 1);
                craftListAdapter.notifyDataSetChanged();

            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is copied. If the field is cleared, money and the tvMoney
                // label keep the last non-empty value.
                if (etMoney.getText().toString() != null && !etMoney.getText().toString().equals("")) {
                    money=  etMoney.getText().toString() ;
                    tvMoney.setText("￥ " + money);
                }
            }
        });
    }

    /**
     * Builds the picker data, preselects the incoming address if there is one, works out the
     * starting region ids, and installs the selection listener.
     */
    private void initCity() {
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        // With an address, each level's position is looked up by name. Without one, the picker
        // opens on the first province, city and district.
        if (!StringUtils.isBlank(strAdress)){
            //设置选中的省市区
            citySelectUtils.pvOptions.setSelectOptions(citySelectUtils.findProvincePositionByName(strProvince), citySelectUtils.findCityPositionByName(strCity), citySelectUtils.findDistrictPositionByName(strDistrict));
        }else {
            citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        }
        // These run in both branches, so without an intent address the lookups receive null names.
        provinceID = citySelectUtils.findProvinceIdByName(strProvince);
        cityID = citySelectUtils.findCityIdByName(strCity);
        areaID = citySelectUtils.findDistrictIdByName(strDistrict);

        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(option2).getPickerViewText()
                    + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

            // The city name only, later sent as the "city" extra to ConstructionTeamActivity.
            city = options2Items.get(options1).get(option2).getName();
            //三级id
            provinceID = options1Items.get(options1).getId();
            cityID = options2Items.get(options1).get(option2).getId();
            areaID = options3Items.get(options1).get(option2).get(options3).getId();
            //列表显示
            tvProjectArea.setText(tx);
            }
        });

    }


    /**
     * The request codes used here, 3 for tags and 1 for the team, are the ones onActivityResult
     * switches on.
     */
    @OnClick({R.id.ll_begin_time, R.id.ll_end_time, R.id.paidan_tv, R.id.ll_project_type, R.id.ll_project_select, R.id.rl_adress, R.id.tv_project_des})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //标签选择、
            case R.id.ll_project_type:
                bundle.putString("tag", "select");
                startActivityForResult(SkillAndProjectFabuActivity.class, bundle, 3);
                break;

            //项目描述
            case R.id.tv_project_des:
                goToActivity(ProjectDesActivity.class);
                break;

            //派单
            case R.id.paidan_tv:
                submitPaidan();
                break;

            //施工地址
            case R.id.rl_adress:
                // Hides the keyboard first so it does not stay over the region picker dialog.
                SoftInputUtils.hideSoftInput(mContext);
                citySelectUtils.showDialo();
                break;

            //开工时间
            case R.id.ll_begin_time:
                // The title and listener are set on the shared picker on every click, which is
                // what lets one picker serve both dates.
                timePickerView.setTitle("开始日期");
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The same formatted string is displayed and later sent as start_time;
                        // end_time below works the same way.
                        tvBeginTime.setText(StringUtils.getTime(date));
                        begin_time = (StringUtils.getTime(date));
                    }
                });
                break;

            //完工时间
            case R.id.ll_end_time:
                timePickerView.setTitle("结束日期");
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvEndTime.setText(StringUtils.getTime(date));
                        end_time = StringUtils.getTime(date);
                    }
                });

                break;

            // Passes the current tag ids and picked city so the team list can be filtered.
            // skill_id may be empty and city is empty until a region is picked.
            case R.id.ll_project_select:
                bundle.putString("tag", "select");
                bundle.putString("ids", skill_id);
                bundle.putString("city",city);

                startActivityForResult(ConstructionTeamActivity.class, bundle, 1);

                break;
        }
    }

    /**
     * Checks name, mobile, region and description in that order; the first empty one shows a toast
     * and stops. Dates, team and money are not checked here; money is checked only in showBottom,
     * after the server has created the order.
     */
    private void submitPaidan() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人电话");
            return;
        }

        if (TextUtils.isEmpty(tvProjectArea.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(tvProjectDes.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请填写工程简介");
            return;
        }

        httpSubmit();
    }

    //提交 项目
    private void httpSubmit() {
        // The loading dialog opened here is closed by onFail, or by showBottom once an order id
        // comes back.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // Account type "1" sends companyId. Type "2" sends teamId only when a non-empty one is
        // stored. Any other type sends neither.
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            map.put("companyId", String.valueOf(SPUtils.get(mContext, "companyId", "")));
        }
        if (SPUtils.get(mContext, "type", "").equals("2")) {
            if (!String.valueOf(SPUtils.get(mContext, "teamId", "")).equals("")) {
                map.put("teamId", String.valueOf(SPUtils.get(mContext, "teamId", "")));
            }
        }

        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("province_id", provinceID);
        map.put("city_id", cityID);
        map.put("district_id", areaID);

        map.put("contact_name", etName.getText().toString().trim());
        map.put("contact_mobile", etMobile.getText().toString().trim());
        map.put("desc", tvProjectDes.getText().toString().trim());
        map.put("start_time", begin_time);
        map.put("end_time", end_time);
        map.put("craftId", craftId);
        map.put("category_ids", skill_id);
        map.put("team_id", team_id);

        // A successful result is the new order id. It opens the payment pop-up with amountType
        // "3", and a blank result opens nothing.
        addSubscribe(createAdd(ApiJavaService.class).addOrder(map), new BaseObserver<String>(ReleaseOrderaActivity.this) {
            @Override
            protected void onSuccess(String s, String msg) {
                if (!StringUtils.isBlank(s)) {
                    showBottom("3", String.valueOf(s));
                }
            }

            @Override
            protected void onFail(int code, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, message);
            }
        });

    }

    /**
     * Loads the craft tags and preselects the one at craftType - 1. For example, craftType "3"
     * from the intent selects index 2, sets craftId to that item's id and shows its name in
     * tvName, so the list must hold at least that many entries.
     */
    private void getCraftList() {
        addSubscribe(createAdd(ApiJavaService.class).findCraftList(), new BaseObserver<ListCraft>(ReleaseOrderaActivity.this) {
            @Override
            protected void onSuccess(ListCraft data, String msg) {
                refreshLayout1.finishRefresh();
                if (data.getCraftList() != null) {
                    craftList.clear();
                    craftList.addAll(data.getCraftList());
                    craftList.get(Integer.valueOf(craftType) - 1).setSelect(true);
                    craftId = String.valueOf(craftList.get(Integer.valueOf(craftType) - 1).getId());
                    // Gives the summary row its selected look once a craft is known.
                    rlItemLine.setBackground(getDrawable(R.drawable.bg_tag_blue));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.black3));
                    tvName.setText(craftList.get(Integer.valueOf(craftType) - 1).getName());
                    craftListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * Loads the builder tags and always preselects the first. builder_id still holds "1" at this
     * point, so builder_id - 1 = 0 points to that same first item and builder_id becomes its id.
     */
    private void getBuildList() {
        addSubscribe(createAdd(ApiJavaService.class).findBuilder(), new BaseObserver<MyBuilderBean>(ReleaseOrderaActivity.this) {
            @Override
            protected void onSuccess(MyBuilderBean data, String msg) {
                refreshLayout2.finishRefresh();
                if (data.getList().size() > 0) {
                    buildList.clear();
                    buildList.addAll(data.getList());
                    buildList.get(0).setSelect(true);
                    builder_id = String.valueOf(buildList.get(Integer.valueOf(builder_id) - 1).getId());
                    buildListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }


    /**
     * amountType and orderId are captured by the pay callbacks below, so every payment started
     * from this pop-up refers to the order just created.
     */
    private void showBottom(String amountType, String orderId) {
        // The order already exists at this point. A missing quote only closes the loading dialog
        // and stops before any payment UI appears.
        if (StringUtils.isBlank(money)) {
            ProgressDialogUtils.cancelLoadingDialog();
            ToastUtils.showToast(ReleaseOrderaActivity.this, "请输入工程报价");
            return;
        }

        payType = 0;
        Zhiischeck = false;
        Weischeck = false;
        Yuischeck = false;
        ProgressDialogUtils.cancelLoadingDialog();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bottom_pay, null);
        // Full width, height of its content, anchored to the bottom of the screen.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.update();
        // Dims the window to half opacity; the dismiss listener restores it to 1.
        darkenBackground(0.5f);
        //设置菜单显示的位置
        popupWindow.showAtLocation((View) mContext.findViewById(R.id.paidan_tv), Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });


        ImageView imgZhifubao, imgWechat, imgCk;
        TextView imgSure;
        // This local etMoney hides the field of the same name. It is the pop-up's own amount box,
        // prefilled with money, and the confirm handler copies it back into money, so an amount
        // edited here is what gets charged.
        EditText etMoney;

        imgZhifubao = view.findViewById(R.id.img_zhifubao);
        imgWechat = view.findViewById(R.id.img_wechat);
        imgCk = view.findViewById(R.id.img_ck);

        //余额
        RelativeLayout r3 = view.findViewById(R.id.r3);
        r3.setVisibility(View.VISIBLE);
        TextView tvYue = view.findViewById(R.id.tv_yue);
        // Shows the balance from personDataBean, which may still be the empty default if
        // httpMyData has not answered yet.
        tvYue.setText("余额支付： " + personDataBean.getUser_money());

        //金额
        etMoney = view.findViewById(R.id.et_money);
        etMoney.setText(money);

        //确定
        imgSure = view.findViewById(R.id.img_sure);
        TextView tishi = view.findViewById(R.id.tv_tishi);
        tishi.setText("支付金额");
        imgSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                money = etMoney.getText().toString().trim();
                if (StringUtils.isBlank(money)) {
                    ToastUtils.showToast(mContext, "请输入金额");
                    return;
                }
                // payType is 0 for none, 1 for Alipay, 2 for WeChat and 3 for balance. Unticking
                // a method does not reset it, so the last ticked method still applies.
                switch (payType) {
                    case 0:
                        ToastUtils.showToast(mContext, "请选择支付方式！");
                        return;
                    case 1:
                        ToastUtils.showToast(mContext, "支付宝支付");
                        aliPayByAmount(amountType, orderId);
                        break;
                    case 2:
                        ToastUtils.showToast(mContext, "微信支付");
                        WeChatPay(amountType, orderId);
                        break;
                    case 3:
                        // A "false" paypwd means no payment password is set. The user is sent to
                        // PayPasActivity and this activity finishes.
                        if (personDataBean.getPaypwd().equals("false")) {
                            ToastUtils.showToast(mContext, "请设置支付密码");
                            goToActivity(PayPasActivity.class);
                            finish();
                        } else {
                            // Compares the two values as doubles. For example, money "120" against
                            // a balance of "100.5" gives 120 > 100.5, so it returns with the
                            // pop-up still open and the user can change the amount or the method.
                            if (Double.valueOf(money) > Double.valueOf(personDataBean.getUser_money())) {
                                ToastUtils.showToast(mContext, "余额不足，请充值");
                                return;
                            }
                            ToastUtils.showToast(mContext, "余额支付");
                            // Covers the screen while the password pop-up is open; its dismiss
                            // listener removes the cover.
                            setDarkWindow(true);
                            PassValitationPopwindow passValitationPopwindow = new PassValitationPopwindow(ReleaseOrderaActivity.this, mContext.findViewById(R.id.paidan_tv), money, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                                @Override
                                public void onSuccess(String pass) {
                                    // The entered password goes straight into the wallet request
                                    // together with the captured order.
                                    walletPayByAmount(amountType, orderId, pass);
                                }
                            });
                            passValitationPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    setDarkWindow(false);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
                // Reached after Alipay or WeChat starts, or after either balance branch. The
                // returns for no method and for an insufficient balance skip it and leave the
                // pop-up open.
                popupWindow.dismiss();

            }
        });

        //支付宝
        imgZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles this method. Ticking it clears the other two icons and flags,
                // so at most one method shows as ticked.
                Zhiischeck = !Zhiischeck;
                if (Zhiischeck) {
                    payType = 1;
                    imgZhifubao.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck = false;
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    Yuischeck = false;
                } else {
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                }
            }
        });

        //微信
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Weischeck = !Weischeck;
                if (Weischeck) {
                    payType = 2;
                    imgWechat.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Zhiischeck = false;
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                    Yuischeck = false;
                } else {
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                }
            }
        });
        //余额
        imgCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A balance that parses to exactly zero refuses the tick before the flag is
                // toggled, so payType cannot become 3.
                if (Double.valueOf(personDataBean.getUser_money()) == 0) {
                    ToastUtils.showToast(mContext, "余额为零，请充值后使用");
                    return;
                }
                Yuischeck = !Yuischeck;
                if (Yuischeck) {
                    payType = 3;
                    imgCk.setBackgroundResource(R.mipmap.sure_order_cb_true);
                    imgZhifubao.setBackgroundResource(R.drawable.cb_is_check);
                    Zhiischeck = false;
                    imgWechat.setBackgroundResource(R.drawable.cb_is_check);
                    Weischeck = false;
                } else {
                    imgCk.setBackgroundResource(R.drawable.cb_is_check);
                }
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it and 1 restores it. The dim flag is
     * added on every call, including when restoring.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Loads the user's profile into personDataBean without a loading dialog. A failure only shows
     * a toast and leaves the previous bean in place.
     */
    private void httpMyData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>() {
            @Override
            protected void onSuccess(PersonDataBean data, String msg) {
                if (data != null) {
                    personDataBean = data;
                }
            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    //支付宝支付
    private void aliPayByAmount(String amountType, String orderId) {
        // Asks the server for a signed Alipay order string, then passes it to PayTask.payV2. payV2
        // blocks, so it runs on a new thread and posts its result map to mHandler with what = 0.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("amountType", amountType);
        map.put("money", money);
        map.put("craftId", craftId);
        map.put("subject", "支付工程款");

        addSubscribe(createAdd(ApiProjectService.class).aliPayByAmount(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String msg) {

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        Map<String, String> result = alipay.payV2(data, true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    //微信支付
    private void WeChatPay(String amountType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("amountType", amountType);
        map.put("money", money);
        // The WeChat request sends craftId minus one, so craftId "5" goes out as "4". The Alipay
        // and wallet requests send craftId unchanged.
        map.put("craftId", String.valueOf(Integer.valueOf(craftId) - 1));
        map.put("subject", "支付工程款");

        addSubscribe(createAdd(ApiProjectService.class).WeChatPayByAmount(map), new BaseObserver<WechatBean>() {
            @Override
            protected void onSuccess(WechatBean data, String msg) {
                if (data != null) {
                    wechatPay(data);
                }

            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }


    // 带上自己的appid，发起支付
    private void wechatPay(WechatBean wechatEntity) {
        // Builds a PayReq from the server's prepay fields plus the fixed "Sign=WXPay" package
        // value and hands it to the WeChat app. The activity finishes right after sending, so it
        // does not wait for the WeChat result.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(Constants.APP_ID);//自己的 appId

        PayReq request = new PayReq(); //创建支付请求对象

        request.appId = Constants.APP_ID;

        request.partnerId = wechatEntity.getPartnerId();//商户号
        request.prepayId = wechatEntity.getPrepayId(); //预支付交易会话 ID
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatEntity.getNonceStr();   //随机字符串
        request.timeStamp = wechatEntity.getTimeStamp();  //时间戳
        request.sign = wechatEntity.getSign();    // 签名

        wxApi.sendReq(request);
        // Saves the stored "wechat_type" flag as "4" before this activity closes.
        SPUtils.put(mContext, "wechat_type", "4");
        finish();

    }

    //余额支付
    private void walletPayByAmount(String amountType, String orderId, String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("amountType", amountType);
        map.put("money", money);
        map.put("craftId", craftId);
        map.put("subject", "支付工程款");
        map.put("payPwd", pass);

        // On success, opens RoadworkTeamActivity and closes this activity. On failure, only a
        // toast is shown, because the pop-up has already been dismissed.
        addSubscribe(createAdd(ApiProjectService.class).walletPayByAmount(map), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                ToastUtils.showToast(mContext, "支付成功");
                goToActivity(RoadworkTeamActivity.class);
                mContext.finish();

            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * 背景变暗
     */
    public void setDarkWindow(boolean isShow) {
        if (mDialogView == null) {
            mDialogView = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mDialogView.setLayoutParams(params);
            mDialogView.setVisibility(View.VISIBLE);
            mDialogView.setBackgroundColor(Color.parseColor("#000000"));
            mDialogView.setAlpha(0.6f);
            FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            frameLayout.addView(mDialogView);
        }
        if (isShow) {
            mDialogView.setVisibility(View.VISIBLE);
        } else {
            mDialogView.setVisibility(View.GONE);
        }
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity, the main
     * thread. This lets the Alipay thread's result safely update the UI here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // Wraps the raw result map from payV2 to read its status fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast(mContext, "支付成功！");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast(mContext, "支付失败！");
                    }
                    // The activity closes whether the payment succeeded or failed.
                    mContext.finish();
                    break;
                // Any other message code also closes the activity.
                default:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the stored description into the field on every resume, including on return from
        // ProjectDesActivity. This replaces anything typed into the field directly.
        tvProjectDes.setText((CharSequence) SPUtils.get(mContext, "content", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without data, as on back or cancel, leave all fields unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // The chosen team arrives as a serialized "bean" extra and sets the name shown and the
            // team_id sent.
            case 1:
                ConstructionTeamDetails s = (ConstructionTeamDetails) data.getExtras().getSerializable("bean");
                tvTeam.setText(s.getName());
                team_id = (s.getId() + "");
                break;

            // Replaces builder_id with the returned builder's id.
            case 2:
                MyBuilderBean.ListBean s2 = (MyBuilderBean.ListBean) data.getExtras().getSerializable("bean");
                builder_id = (s2.getId() + "");
                break;
            // The tag picker returns comma-free handling is not done here; "ids" becomes skill_id,
            // which is sent as category_ids, and "names" is shown in tvProjectType.
            case 3:
                Bundle bundle = data.getExtras();
                skill_id = bundle.getString("ids");
                tvProjectType.setText(bundle.getString("names"));
                break;


        }


    }

    /**
     * Has the same effect as request code 1 in onActivityResult, for teams chosen through
     * EventBus, and is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConstructionTeamDetails threadBean) {
        tvTeam.setText(threadBean.getName());
        team_id = (threadBean.getId() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * item_preservation clears the selection flags in both tag lists. craftId and builder_id keep
     * their last values. The method returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.item_preservation:
                for (int i = 0; i < buildList.size(); i++) {
                    buildList.get(i).setSelect(false);
                }
                for (int i = 0; i < craftList.size(); i++) {
                    craftList.get(i).setSelect(false);
                }
                buildListAdapter.notifyDataSetChanged();
                craftListAdapter.notifyDataSetChanged();
                break;
        }

        return true;
    }





    /**
     * BaseActivity inflates this layout, which holds every view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_project;
    }

}
