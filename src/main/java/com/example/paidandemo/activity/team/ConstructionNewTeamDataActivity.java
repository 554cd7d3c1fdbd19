/*
 * Edits the signed-in user's team profile. selectUser and getCraftList run as independent requests
 * that fill the form and the craft grid, and whichever returns second applies the stored craft
 * selection through the shared craftId. The region picker, the skill-type screen and the image
 * picker each write shared fields: areaID, the skill strings with costList, and localPath with
 * selectMap. submitImg reads those fields when the user saves. It checks the form, uploads a
 * picked image if there is one, then calls updateTeam, which posts the changes and closes the
 * screen when the server accepts them.
 */
package com.example.paidandemo.activity.team;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstructionTeamDataAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamAddressAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamCostAdapter;
import com.example.paidandemo.adapter.CraftListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ListCraft;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.image.LocalMedia;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 施工方小队资料
 */

public class ConstructionNewTeamDataActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_sub)
    ImageView imgSub;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.member_num_et)
    EditText memberNumEt;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.tv_team_intro)
    TextView tvTeamIntro;
    @BindView(R.id.ed_team_intro)
    EditText edTeamIntro;
    @BindView(R.id.rb_ture)
    RadioButton rbTure;
    @BindView(R.id.rb_false)
    RadioButton rbFalse;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rb_wu)
    RadioButton rbWu;
    @BindView(R.id.rb_ba)
    RadioButton rbBa;
    @BindView(R.id.rb_yibai)
    RadioButton rbYibai;
    @BindView(R.id.radio_bili)
    RadioGroup radioBili;
    @BindView(R.id.tv_skill_area)
    TextView tvSkillArea;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_project_des)
    LinearLayout llProjectDes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.v_line)
    View vLine;

    private ConstructionTeamDataAdapter adapter;
    /**
     * Paths shown in rvTeam: the stored proof address after selectUser, or only local picker paths
     * after a pick. checkPermissions uses its size to cap photos at three.
     */
    private List<String> localPath;
    private List<LocalMedia> selectList;

    private CitySelectUtils citySelectUtils;
    /**
     * These three lists are handed to CitySelectUtils. The picker listener indexes them by the
     * selected province, city and area positions.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<ArrayList<CityBean>>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<ArrayList<ArrayList<AreaBean>>>();
    /**
     * craftId stays null until a craft is clicked in the grid or loaded from the team, and
     * submitImg refuses to save while it is null.
     */
    private String address_position,craftId;

    /**
     * Rebuilt from the skill-type screen's result and passed back to that screen as the current
     * selection.
     */
    private List<PersonDataBean.TeamBean.CostBean> costList = new ArrayList<>();
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> addressList = new ArrayList<>();
    private ConstrutionTeamCostAdapter construtionTeamCostAdapter;
    private ConstrutionTeamAddressAdapter construtionTeamAddressAdapter;
    private List<ListCraft.Craft> craftList = new ArrayList<>();
    private CraftListAdapter craftListAdapter;

    private String names;
    private String units;
    /**
     * Comma-separated category ids, filled either from the loaded team or from the skill-type
     * screen's result.
     */
    private String skill_id = "";
    private String cost = "";
    /**
     * Only areaID is sent on save. An empty areaID tells updateTeam that the region picker was
     * never used.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";
    private String city = "";
    private String settlement = "";
    private String intro = "";
    /**
     * Kept so that updateTeam can fall back to the team's stored district.
     */
    private PersonDataBean personDataBean;

    /**
     * Upload request body. It is filled only when photos are picked, so an empty map means no new
     * photo.
     */
    final Map<String, String> selectMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_new_team_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        toolbarTitle.setText("通信人资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created before selectUser starts, because that request's success handler appends the
        // stored proof to this list.
        localPath = new ArrayList<>();

        selectUser();
        initCity();

        //技能类型
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // The decoration's column count of 5 matches the grid's span count, and the 7dp gap is
        // converted to pixels.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtils.dp2px(mContext, 7), 5, 0, mContext.getResources().getColor(R.color.white)));
        craftListAdapter = new CraftListAdapter(R.layout.item_radius_line, craftList);
        recyclerView.setAdapter(craftListAdapter);
        // Must run after craftListAdapter is created, because initListener attaches to it.
        initListener();

        getCraftList();
    }

    private void initListener() {
        craftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. Only the clicked craft is marked, and every other
                // craft is cleared.
                for (int i = 0; i < craftList.size(); i++) {
                    if (i == position) {
                        craftList.get(i).setSelect(true);
                    }else {
                        craftList.get(i).setSelect(false);
                    }
                }
                // Stores the clicked craft's id as text; for example, id 12 becomes "12".
                // updateTeam sends this value.
                craftId = String.valueOf(craftList.get(position).getId());
                craftListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.img_sub, R.id.submit_tv, R.id.tv_skill_area, R.id.tv_skill_type, R.id.tv_team_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sub:  //添加工程照片
                //判断相册权限
                checkPermissions();
                break;
            case R.id.submit_tv:  //保存小队资料
                submitImg();
                break;
            case R.id.tv_skill_area:  //所在地区
                SoftInputUtils.hideSoftInput(mContext);
                citySelectUtils.showDialo();
                break;
            case R.id.tv_skill_type:  //技能类型
                Intent intent = new Intent(ConstructionNewTeamDataActivity.this, SkillAndProjectTypeActivity.class);
                // The cast works because the field holds an ArrayList, which is Serializable. The
                // "select" tag is passed alongside it.
                intent.putExtra("costBean", (Serializable) costList);
                intent.putExtra("tag", "select");
                // Request code 0x003 is matched in onActivityResult, which reads the chosen skills
                // from the result.
                startActivityForResult(intent, 0x003);
                break;
            case R.id.tv_team_intro: //小队介绍
                // Started without a result request, so nothing typed on that screen comes back
                // here.
                startActivity(new Intent(ConstructionNewTeamDataActivity.this, TeamIntroActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo branch requires RESULT_OK. The skill-type branch below runs whenever data
        // is present.
        if (resultCode == RESULT_OK) {

            // A picker result starts localPath afresh, so the list
            // then holds only what the picker just returned.
            if (requestCode == 100) {
                localPath = new ArrayList<>();
                // The picker returns its chosen items as a serialized ImageItem list under
                // "extra_result_items".
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {
                    localPath.add(images.get(i).path);
                    // Each picked image is pixel-compressed and Base64-encoded into selectMap,
                    // which submitImg later uploads.
                    Bitmap bitmap = ImageUtils.compressPixel(images.get(i).path);
                    selectMap.put("imgUrl", StringUtils.bitmapToBase64(bitmap));
                }
                // A new adapter is built over the fresh path list. imgSub is handed to it along
                // with the paths.
                adapter = new ConstructionTeamDataAdapter(this, localPath, imgSub);
                rvTeam.setLayoutManager(new LinearLayoutManager(ConstructionNewTeamDataActivity.this, LinearLayoutManager.HORIZONTAL, false));
                rvTeam.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        if (data != null && requestCode == 0x003) {
            Bundle b = data.getExtras();
            // The result carries four parallel comma-separated strings: ids, names, units and
            // cost.
            skill_id = b.getString("ids");
            names = b.getString("names");
            units = b.getString("units");
            cost = b.getString("cost");
            tvSkillType.setText(names);
            // The list is cleared and the adapter notified before the rebuild, so no entries from
            // an earlier pick remain.
            costList.clear();
            if (construtionTeamCostAdapter != null) {
                construtionTeamCostAdapter.notifyDataSetChanged();
            }
            // Item i of each split array forms one CostBean. For example, ids "1,2" with names
            // "A,B" produce two beans: (1, A) and (2, B).
            String[] skill_ids = skill_id.split(",");
            String[] skill_names = names.split(",");
            String[] skill_units = units.split(",");
            String[] skill_cost = cost.split(",");
            for (int i = 0; i < skill_ids.length; i++) {
                PersonDataBean.TeamBean bean = new PersonDataBean.TeamBean();
                // CostBean is an inner class, so it has to be created through a TeamBean instance.
                PersonDataBean.TeamBean.CostBean costBean = bean.new CostBean();
                costBean.setCategory_id(skill_ids[i]);
                costBean.setCategory_name(skill_names[i]);
                costBean.setUnit(skill_units[i]);
                costBean.setCost(skill_cost[i]);
                costList.add(costBean);
            }
            if (construtionTeamCostAdapter != null) {
                construtionTeamCostAdapter.notifyDataSetChanged();
            }
        }
    }

    //查询基础信息
    private void selectUser() {
        Map<String, String> map = new HashMap<>();
        // The user id is read from SharedPreferences through SPUtils and defaults to "".
        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            protected void onSuccess(PersonDataBean data, String msg) {
                personDataBean = data;
                // Without a team the form is left blank, and localPath stays empty.
                if (data.getTeam() != null) {
                    //小队人数
                    memberNumEt.setText(String.valueOf(data.getTeam().getTeam_member_count()));
                    //小队介绍
                    edTeamIntro.setText(data.getTeam().getIntro());
                    //技能类型
                    tvSkillType.setText(data.getTeam().getCategory_ids_text());
                    //所在区域
                    tvSkillArea.setText(data.getTeam().getDistrict_ids_text().get(0).getFull_name());
                    //是否采购过
                    if (data.getTeam().getIs_buy() == 1) {
                        rbTure.setChecked(true);
                    } else {
                        rbFalse.setChecked(true);
                    }
                    //结算方式
                    if (data.getTeam().getSettle_type() == 50 || data.getTeam().getSettle_type() == 60) {
                        rbWu.setChecked(true);
                    } else if (data.getTeam().getSettle_type() == 80) {
                        rbBa.setChecked(true);
                    } else if (data.getTeam().getSettle_type() == 100) {
                        rbYibai.setChecked(true);
                    }else {
                        rbWu.setChecked(false);
                        rbBa.setChecked(false);
                        rbYibai.setChecked(false);
                    }

                    StringBuffer stringBuffer = new StringBuffer();
                    if (data.getTeam().getCategory_ids() != null) {
                        for (int i = 0; i < data.getTeam().getCategory_ids().size(); i++) {
                            String value = data.getTeam().getCategory_ids().get(i) + ",";
                            stringBuffer.append(value);
                        }
                    }
                    //拼接类型id
                    if (stringBuffer.length() > 0) {
                        // Drops the trailing comma. Ids [4, 9] build "4,9," and become "4,9".
                        skill_id = stringBuffer.substring(0, stringBuffer.length() - 1);
                    }

                    //工种
                    if (data.getTeam().getCraftId() != null) {
                        craftId = String.valueOf(data.getTeam().getCraftId());
                        // If getCraftList has not returned yet, craftList is empty here and the
                        // marking happens there instead, using the craftId set above.
                        for (ListCraft.Craft craft : craftList) {
                            craft.setSelect(craft.getId() == Integer.valueOf(craftId));
                        }
                        craftListAdapter.notifyDataSetChanged();
                    }

                    //小队资料照片
                    localPath.add(Constants.IP4 + data.getTeam().getProof());
                    adapter = new ConstructionTeamDataAdapter(ConstructionNewTeamDataActivity.this, localPath, imgSub);
                    rvTeam.setLayoutManager(new LinearLayoutManager(ConstructionNewTeamDataActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    rvTeam.setAdapter(adapter);

                }
            }
        });
    }

    //修改小队资料
    private void updateTeam(String picUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", (String) SPUtils.get(mContext, "uid", ""));
        // submitImg has already ensured that craftId is not null.
        map.put("craftId", craftId);
        // areaID is filled only by the region picker. Otherwise the team's first stored district
        // id is sent unchanged.
        if (areaID.equals("")){
            map.put("district_ids", String.valueOf(personDataBean.getTeam().getDistrict_ids_text().get(0).getId()));
        }else {
            map.put("district_ids", areaID);
        }
        map.put("intro", edTeamIntro.getText().toString().trim());
        // Without newly picked photos the stored proof is left as it is.
        if (!TextUtils.isEmpty(picUrl)) {
            map.put("proof", picUrl);
        }
        addSubscribe(createAdd(ApiJavaService.class).updateTeam(map), new BaseObserver() {
            @Override
            protected void onFail(int code, String msg) {
                // Closes the loading dialog on failure. On success the activity finishes instead.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.show(mContext, "修改成功");
                finish();
            }
        });
    }

    //提交
    private void submitImg() {
        // Checks run in order: intro, craft, region. The first one that fails shows a toast and
        // stops the save.
        if (TextUtils.isEmpty(edTeamIntro.getText().toString().trim())) {
            ToastUtils.showToast(mContext,"请输入小队介绍");
            return;
        }
        if (craftId == null) {
            ToastUtils.showToast(mContext,"请选择技能类型");
            return;
        }
        if (tvSkillArea.getText().toString().isEmpty()) {
            ToastUtils.showToast(mContext,"请选择所在地区");
            return;
        }
        // Picked photos are uploaded first, and the path the upload returns is saved as the proof.
        if (selectMap.isEmpty()) {
            updateTeam("");
            return;
        }
        // Sends the Base64 image map. The path the server returns becomes the proof in updateTeam.
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(selectMap), new BaseObserver<String>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String picUrl, String msg) {
                updateTeam(picUrl);
            }
        });
    }

    //查询工种
    private void getCraftList() {
        addSubscribe(createAdd(ApiJavaService.class).findCraftList(), new BaseObserver<ListCraft>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext,msg);
            }

            @Override
            protected void onSuccess(ListCraft listCraft, String msg) {
                // Stops the pull-to-refresh indicator once the craft list arrives.
                refreshLayout.finishRefresh();
                if (listCraft.getCraftList() != null) {
                    craftList.clear();
                    craftList.addAll(listCraft.getCraftList());
                    for (ListCraft.Craft craft : craftList) {
                        // With no craftId yet, there is no selection to restore, so the loop
                        // stops. selectUser marks the craft later if it returns afterwards.
                        if (craftId == null) {
                            break;
                        }
                        // Marks the loaded craft whose id matches craftId. Other crafts keep the
                        // selection state they arrived with.
                        if (craft.getId() == Integer.valueOf(craftId)) {
                            craft.setSelect(true);
                        }
                    }
                    craftListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initCity() {
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        // The picker opens on the first entry at each level.
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                city = options2Items.get(options1).get(option2).getName();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(option2).getId();
                // The area id is what updateTeam sends as district_ids. The province and city
                // values are only stored.
                areaID = options3Items.get(options1).get(option2).get(options3).getId();

                tvSkillArea.setText(tx);
            }
        });
    }

    private void checkPermissions() {
        // Permissions are checked in order: write, read, camera. Each tap requests only the first
        // one missing, so the user taps again until all three are granted.
        int writeStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【写外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (readStorage != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【读取外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else if (camera != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【相机】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1);
        } else if (localPath.size() >= 3) {
            Toast.makeText(this, "最多选择3张", Toast.LENGTH_SHORT).show();
        } else {
            // size is 3 minus the adapter's static tips counter, and the picker allowance comes
            // from either size or localPath's length. For example, tips 0 with one path gives size
            // 3, which fails the first test, then localPath.size()==1 selects 2. With no paths and
            // tips 0, select(3) runs. If no branch matches, nothing opens.
            int size = 3 - ConstructionTeamDataAdapter.tips;
            if (size == 1 || localPath.size() == 2) {
                select(1);
            } else if (size == 2 || localPath.size() == 1) {
                select(2);
            } else if (localPath.size() == 0) {
                select(3);
            }
        }
    }

    public void select(int count) {
        // Opens the picker with the camera shown and at most count images. Request code 100 routes
        // the result to the photo branch of onActivityResult.
        Intent intent = ImagePicker.picker().showCamera(true).enableMultiMode(count).buildPickIntent(this);
        startActivityForResult(intent, 100);
    }
}
