/*
 * Lets the user fill in a recruitment notice (contact, trade, work place, experience, wage and
 * requirements) and send it to the server. The notice is either new, or an edit of one passed in
 * the Intent under "recruitment". initView fills the form from stored preferences and, when
 * editing, from that notice, then builds the city picker, two five-column option grids and their
 * tap handlers; initData loads both option lists from the server. The chosen trade and experience
 * ids and the province, city and district ids are fields shared by the tap handlers, the picker
 * listener, the list loaders and the submit path. Submitting checks the fields in a fixed order,
 * then sends an add request or an update request depending on whether an edited notice is held.
 */
package com.example.paidandemo.activity.recruitment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.admin.ListAdminConfigAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ListAdminConfig;
import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.service.ApiAdminConfigService;
import com.example.paidandemo.httpconfig.service.ApiRecruitmentService;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @描述 发布招聘信息页面
*/
public class PublishRecruitmentActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout2;
    @BindView(R.id.tv_city)
    TextView tvCity;//工作地点
    @BindView(R.id.et_wage)
    EditText etWage;//工资
    @BindView(R.id.et_content)
    EditText etContent;//详细要求
    @BindView(R.id.et_name)
    EditText etName;//联系人姓名
    @BindView(R.id.et_mobile)
    EditText etMobile;//联系方式
    @BindView(R.id.head_iv)
    RoundImageView headIv;//头像


    private ListAdminConfigAdapter recruitmentCraftAdapter;//招聘工种列表
    private ListAdminConfigAdapter workExperienceAdapter;//工作经验列表

    private CitySelectUtils citySelectUtils;// 城市选择工具类
    /**
     * Sent as province_id, city_id and district_id by both requests. They are set from the edited
     * notice in initView, from the name lookups in initCity for a new notice, or from the picker
     * when the user chooses a place.
     */
    private String provinceID = "";// 省的id
    private String cityID;// 市的id
    private String areaID;// 区域id
    private String city = "";// 对应的市

    /**
     * These three lists are handed to CitySelectUtils in initCity, and the picker listener indexes
     * them by the three selected positions, so level two and three are nested per province and per
     * city.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();//省的数据
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();//市的数据
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();//区域数据

    private String strAdress;//地址
    private String strProvince;//省
    private String strCity;//市
    private String strDistrict;//区域

    /**
     * Held as strings and sent unchanged. They stay null until a grid item is tapped or an edited
     * notice supplies them, and submit rejects them while blank. The list loaders parse them with
     * Integer.valueOf to restore the highlight.
     */
    private String recruitmentCraftId;//招聘工种id
    private String workExperienceId;//工作经验id

    /**
     * When this is non-null, submit sends the update request instead of the add request, and that
     * request also carries the notice's id as recruitmentId.
     */
    private ListRecruitment.RecruitmentBean recruitmentBean=null;//需要修改时的招聘对象
    /**
     * These are the lists the adapters are built on. The loaders clear and refill these same
     * instances, so a notifyDataSetChanged call is enough for the grids to show new data.
     */
    private List<ListAdminConfig.AdminConfig> recruitmentCraftList = new ArrayList<>();//招聘工种列表
    private List<ListAdminConfig.AdminConfig> workExperienceList = new ArrayList<>();//工作经验列表
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_recruitment;
    }

    @Override
    public void initView() {
        super.initView();
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回键
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getText(R.string.publish_recruitment));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The avatar, contact name and phone default to the values stored in preferences under
        // headUrl, nickName and mobile. An edited notice may overwrite the name and phone just
        // below.
        GlideUtils.load(mContext, String.valueOf(SPUtils.get(mContext,"headUrl","")),headIv,new RequestOptions());
        etName.setText(String.valueOf(SPUtils.get(mContext,"nickName","")));
        etMobile.setText(String.valueOf(SPUtils.get(mContext,"mobile","")));

        // In edit mode the notice's values replace those defaults. The place is shown only through
        // its cityName text, while the three place ids are kept in fields, so republishing without
        // picking again sends the old ids.
        if (getIntent().getSerializableExtra("recruitment") != null) {
            recruitmentBean = (ListRecruitment.RecruitmentBean) getIntent().getSerializableExtra("recruitment");//获取招聘对象
            etName.setText(recruitmentBean.getRelationName());
            etMobile.setText(recruitmentBean.getRelationMobile());
            recruitmentCraftId = String.valueOf(recruitmentBean.getRecruitmentCraftId());
            workExperienceId  = String.valueOf(recruitmentBean.getWorkExperienceId());
            provinceID = recruitmentBean.getProvinceId();
            cityID = String.valueOf(recruitmentBean.getCityId());
            areaID = recruitmentBean.getDistrictId();
            tvCity.setText(recruitmentBean.getCityName());
            etWage.setText(recruitmentBean.getWorkWage());
            etContent.setText(recruitmentBean.getWorkContent());
        }

        // initCity runs after the edit block above. It keeps the edited notice's provinceID, cityID
        // and areaID until a new place is picked.
        initCity();
        // initAdapter must run before initLintenter, because the listeners are registered on the
        // adapters that initAdapter creates.
        initAdapter();
        initLintenter();

    }

    @Override
    public void initData(Bundle savedIntanceState) {
        // Both option lists are fetched here. Their callbacks refill the adapters' lists and
        // notify the adapters, so they rely on initAdapter having run.
        super.initData(savedIntanceState);
        getRecruitmentCraftList();
        getWorkExperienceList();
    }

    /**
     * Both grids get the same setup: five vertical columns, a white 7dp spacing decoration and the
     * item_radius_line layout. Each adapter is given the list field that its loader later refills.
     */
    private void initAdapter() {
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        recyclerView1.addItemDecoration(new RecyclerSpacingItemDecoration(mContext,1, DensityUtils.dp2px(mContext,7),5,0,mContext.getResources().getColor(R.color.white)));
        recruitmentCraftAdapter = new ListAdminConfigAdapter(R.layout.item_radius_line,recruitmentCraftList);
        recyclerView1.setAdapter(recruitmentCraftAdapter);

        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        recyclerView2.addItemDecoration(new RecyclerSpacingItemDecoration(mContext,1, DensityUtils.dp2px(mContext,7),5,0,mContext.getResources().getColor(R.color.white)));
        workExperienceAdapter = new ListAdminConfigAdapter(R.layout.item_radius_line,workExperienceList);
        recyclerView2.setAdapter(workExperienceAdapter);

    }

    private void initLintenter (){
        // Makes the trade grid single-choice: the tapped item is set selected and every other item
        // is cleared. For example, tapping position 2 of 4 leaves only index 2 selected. The
        // tapped item's id becomes recruitmentCraftId, and the whole grid is redrawn to show the
        // change.
        recruitmentCraftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击自动赋值给改变的数据，并刷新
                for (int i=0;i<recruitmentCraftList.size();i++){
                    if (i==position){
                        recruitmentCraftList.get(i).setSelect(true);
                    }else {
                        recruitmentCraftList.get(i).setSelect(false);
                    }
                }
                recruitmentCraftId = String.valueOf(recruitmentCraftList.get(position).getId());
                recruitmentCraftAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice rule for the experience grid; the tapped item's id becomes
        // workExperienceId.
        workExperienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击自动赋值给改变的数据，并刷新
                for (int i=0;i<workExperienceList.size();i++){
                    if (i==position){
                        workExperienceList.get(i).setSelect(true);
                    }else {
                        workExperienceList.get(i).setSelect(false);
                    }
                }
                workExperienceId = String.valueOf(workExperienceList.get(position).getId());
                workExperienceAdapter.notifyDataSetChanged();
            }
        });


    }

    @OnClick({R.id.rl_adress, R.id.pulish_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_adress: //选择工作地点
                // The soft keyboard is hidden before the city picker dialog is shown.
                SoftInputUtils.hideSoftInput(mContext);
                citySelectUtils.showDialo();//显示城市选择框
                break;
            case R.id.pulish_tv:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order, and only the first one that fails shows a toast: name, phone,
     * trade, place text, experience, empty wage, zero wage, requirements. The place check reads
     * only the text in tvCity, not the ids. The wage is compared after Integer.valueOf, so "0" and
     * "000" are rejected while "0500" parses to 500 and passes.
     */
    private void submit (){
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人姓名");
        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入联系人电话");
        } else if (StringUtils.isBlank(recruitmentCraftId)){
            ToastUtils.showToast(mContext,"请选择招聘工种");
        } else if (TextUtils.isEmpty(tvCity.getText().toString().trim())){
            ToastUtils.showToast(mContext,"请选择工作地点");
        } else if (StringUtils.isBlank(workExperienceId)){
            ToastUtils.showToast(mContext,"请选择工作经验");
        } else if (TextUtils.isEmpty(etWage.getText().toString().trim())){
            ToastUtils.showToast(mContext,"请输入工资");
        } else if (Integer.valueOf(etWage.getText().toString().trim())==0){
            ToastUtils.showToast(mContext,"工资输入有误，请重新输入");
        }else if (TextUtils.isEmpty(etContent.getText().toString().trim())){
            ToastUtils.showToast(mContext,"请输入工作要求");
        } else {
            if (recruitmentBean!=null){
                updateRecruitment();
            }else {
                submitRecruitment();
            }

        }
    }

    // 提交数据网络请求
    private void submitRecruitment(){
        // Opens a loading dialog, builds the form map from the current field values (uid comes
        // from preferences) and posts it. Both callbacks close the dialog. Success shows a toast
        // and closes the screen; failure shows the server's message and leaves the form as it is.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid",String.valueOf(SPUtils.get(mContext,"uid","")));
        map.put("province_id",provinceID);
        map.put("city_id",cityID);
        map.put("district_id", areaID);
        map.put("cityName",tvCity.getText().toString().trim());
        map.put("relationName",etName.getText().toString().trim());
        map.put("relationMobile",etMobile.getText().toString().trim());
        map.put("work_content",etContent.getText().toString().trim());
        map.put("work_wage",etWage.getText().toString().trim());
        map.put("recruitmentCraftId",recruitmentCraftId);
        map.put("workExperienceId",workExperienceId);

        addSubscribe(createAdd(ApiRecruitmentService.class).addRecruitmrntList(map),
                new BaseObserver<String>(this) {
                    @Override
                    protected void onSuccess(String o, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext,"发布成功");
                        finish();
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext, errorMsg);
                    }
                });
    }

    // 提交修改数据网络请求
    private void updateRecruitment(){
        // Sends the same keys as submitRecruitment plus recruitmentId. recruitmentBean is non-null
        // here because submit only calls this in edit mode. The callbacks behave the same way,
        // with a different success text.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid",String.valueOf(SPUtils.get(mContext,"uid","")));
        map.put("province_id",provinceID);
        map.put("city_id",cityID);
        map.put("district_id", areaID);
        map.put("cityName",tvCity.getText().toString().trim());
        map.put("relationName",etName.getText().toString().trim());
        map.put("relationMobile",etMobile.getText().toString().trim());
        map.put("work_content",etContent.getText().toString().trim());
        map.put("work_wage",etWage.getText().toString().trim());
        map.put("recruitmentCraftId",recruitmentCraftId);
        map.put("workExperienceId",workExperienceId);
        map.put("recruitmentId",String.valueOf(recruitmentBean.getId()));

        addSubscribe(createAdd(ApiRecruitmentService.class).updateRecruitmrntList(map),
                new BaseObserver<String>(this) {
                    @Override
                    protected void onSuccess(String o, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext,"修改成功");
                        finish();
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext, errorMsg);
                    }
                });

    }

    /**
     * @描述 初始化 地址列表
     */

    private void initCity() {
        // Builds the picker over the three option lists and has it load its data, then sets the
        // position it opens at.
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();

        // 设置默认选中的三级项目
        if (!StringUtils.isBlank(strAdress)){
            citySelectUtils.pvOptions.setSelectOptions(citySelectUtils.findProvincePositionByName(strProvince),
                    citySelectUtils.findCityPositionByName(strCity), citySelectUtils.findDistrictPositionByName(strDistrict));
        }else {
            citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        }

        // For a new notice, the three ids come from looking up the stored names.
        if (recruitmentBean == null) {
            provinceID = citySelectUtils.findProvinceIdByName(strProvince);
            cityID = citySelectUtils.findCityIdByName(strCity);
            areaID = citySelectUtils.findDistrictIdByName(strDistrict);
        }

        // 监听选择结果 供提交时使用
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();


                city = options2Items.get(options1).get(option2).getName();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(option2).getId();
                areaID = options3Items.get(options1).get(option2).get(options3).getId();
                tvCity.setText(tx);

            }
        });
    }

    // 获得招聘工种
    private void getRecruitmentCraftList(){
        // On success the pull-to-refresh indicator is stopped and, if the server sent a list, the
        // grid's contents are replaced. If a trade id is already held (from an edited notice or an
        // earlier tap), the item whose id equals its parsed value is marked selected. A null list
        // leaves the grid unchanged. On failure only a toast is shown.
        addSubscribe(createAdd(ApiAdminConfigService.class).findRecruitmentCraftList(),
                new BaseObserver<ListAdminConfig>(this) {
                    @Override
                    protected void onSuccess(ListAdminConfig o, String message) {
                        refreshLayout1.finishRefresh();
                        if (o.getAdminConfigs()!=null){
                            recruitmentCraftList.clear();
                            recruitmentCraftList.addAll(o.getAdminConfigs());
                            if (recruitmentCraftId!=null){
                                for (ListAdminConfig.AdminConfig item:recruitmentCraftList){
                                    if (Integer.valueOf(recruitmentCraftId)==item.getId()){
                                        item.setSelect(true);
                                    }
                                }
                            }
                            recruitmentCraftAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext, errorMsg);
                    }
                });
    }

    // 获得工作经验
    private void getWorkExperienceList(){
        // Loads the experience options with the same steps as getRecruitmentCraftList, using
        // refreshLayout2 and workExperienceId.
        addSubscribe(createAdd(ApiAdminConfigService.class).findWorkExperienceList(),
                new BaseObserver<ListAdminConfig>(this) {
                    @Override
                    protected void onSuccess(ListAdminConfig o, String message) {
                        refreshLayout2.finishRefresh();
                        if (o.getAdminConfigs()!=null){
                            workExperienceList.clear();
                            workExperienceList.addAll(o.getAdminConfigs());
                            if (workExperienceId!=null){
                                for (ListAdminConfig.AdminConfig item:workExperienceList){
                                    if (Integer.valueOf(workExperienceId)==item.getId()){
                                        item.setSelect(true);
                                    }
                                }
                            }
                            workExperienceAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showToast(PublishRecruitmentActivity.this.mContext, errorMsg);
                    }
                });
    }


}
