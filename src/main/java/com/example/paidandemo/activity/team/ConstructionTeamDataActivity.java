/*
 * Edits a construction team's profile. The form is prefilled from a PersonDataBean passed in the
 * intent, changed through pickers, a ratio dialog, child activities and EventBus messages, then
 * checked and posted to the team update endpoint. Two lists, costList and addressList, back the
 * cost and address RecyclerViews; each is changed in place and then its adapter is notified. Up to
 * three team photos sit in fixed slots: new uploads are kept in selectMap under map_one to
 * map_three, while prefilled photos stay in the comma-separated proof string. The address picker
 * writes into the addressList row whose index came from the last EventBus event, so that event
 * must come before a picker selection.
 */
package com.example.paidandemo.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstrutionTeamAddressAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamCostAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.interfaces.ReceiveOnClickListeners;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SettlementMethodDialogUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.image.LocalMedia;
import com.google.gson.Gson;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ReceiveOnClickListeners so SettlementMethodDialogUtils can report the ratio picked in
 * its dialog; the listener is set in initView and cleared in onDestroy.
 */
public class ConstructionTeamDataActivity extends BaseActivity implements ReceiveOnClickListeners {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.member_num_et)
    EditText memberNumEt;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.tv_team_intro)
    TextView tvTeamIntro;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.address_recyclerView)
    RecyclerView address_recyclerView;
    @BindView(R.id.yes_ck)
    CheckBox yesCk;
    @BindView(R.id.no_ck)
    CheckBox noCk;
    @BindView(R.id.ck_wu)
    CheckBox ck_wu;
    @BindView(R.id.ck_ba)
    CheckBox ck_ba;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image_1)
    ImageView iv_image_1;
    @BindView(R.id.iv_image_2)
    ImageView iv_image_2;
    @BindView(R.id.iv_image_3)
    ImageView iv_image_3;
    @BindView(R.id.iv_cancel_1)
    ImageView iv_cancel_1;
    @BindView(R.id.iv_cancel_2)
    ImageView iv_cancel_2;
    @BindView(R.id.iv_cancel_3)
    ImageView iv_cancel_3;
    @BindView(R.id.ck_yibai)
    CheckBox ck_yibai;
    /**
     * Set to true when the photo picker is opened from the add button; initView starts it at
     * false.
     */
    private Boolean bl;
    //三级地址选择器
    private CitySelectUtils citySelectUtils;
    /**
     * Province, city and area lists shared with CitySelectUtils; the picker callback indexes all
     * three with the selected positions, so the levels must stay aligned.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * IDs from the latest picker selection; only areaID is copied into the address row, and that
     * id is what submit sends.
     */
    private String provinceID = "", cityID = "", areaID = "", city = "";
    /**
     * Comma-separated category IDs sent as category_ids; built from the prefilled team or replaced
     * by the skill picker result.
     */
    private String skill_id = "";
    /**
     * Comma-separated names from the skill picker, in the same order as skill_id; units below
     * follows the same order.
     */
    private String names;
    private String units;
    /**
     * Comma-separated costs from the skill picker, one per ID in skill_id.
     */
    private String cost = "";//费用
    /**
     * Filled from shared preferences in onResume; submit sends the text view's content, not this
     * field.
     */
    private String intro = "";
    private String headIvUrl = "";//上传头像
    private String headIvUrl1 = "";//上传头像
    /**
     * Stored photo paths joined by commas. It is prefilled from the team, trimmed by
     * removeStoredProof, and overwritten at submit when new uploads exist.
     */
    private String proof = "";//小队照片
    /**
     * Options for the ratio dialog; it stays empty until httpSettlement succeeds with at least one
     * entry, and the dialog is not opened while it is empty.
     */
    private List<SettlementMethodBean.SettleTypeBean> mList = new ArrayList<>();

    //多张图片
    private List<LocalMedia> selectList = new ArrayList<>();//拍照或者照片
    private List<String> selectList1 = new ArrayList<>();//组成的图片集
    //编辑数据
    private PersonDataBean personDataBean;
    private ConstrutionTeamCostAdapter construtionTeamCostAdapter;
    /**
     * Cost rows shown by the cost list. They are filled from the team at start, rebuilt from the
     * skill picker result, and sent to the server as JSON.
     */
    private List<PersonDataBean.TeamBean.CostBean> costList = new ArrayList<>();
    private ConstrutionTeamAddressAdapter construtionTeamAddressAdapter;
    /**
     * Service area rows, one per address row on screen; isAreaChoice treats a row with id 0 as not
     * yet chosen.
     */
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> addressList = new ArrayList<>();
    /**
     * Row index, as text, taken from the last EventBus event; used by the picker callback and by
     * row removal.
     */
    private String address_position;//如果是更改三级地址当前内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The team being edited. When it is null the prefill below is skipped and the form starts
        // empty.
        personDataBean = (PersonDataBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearlayoutmanager);
        construtionTeamCostAdapter = new ConstrutionTeamCostAdapter(costList);
        recyclerView.setAdapter(construtionTeamCostAdapter);

        LinearLayoutManager linearlayoutmanager1 = new LinearLayoutManager(mContext);
        linearlayoutmanager1.setOrientation(LinearLayoutManager.VERTICAL);
        address_recyclerView.setLayoutManager(linearlayoutmanager1);
        construtionTeamAddressAdapter = new ConstrutionTeamAddressAdapter(addressList);
        address_recyclerView.setAdapter(construtionTeamAddressAdapter);

        if (personDataBean != null) {
            headIvUrl = personDataBean.getAvatar();
            if (personDataBean.getTeam() != null) {
                tvSkillType.setText(personDataBean.getTeam().getCategory_ids_text());
                // Ratios 50 and 60 both tick the 50 box. Any value other than 50, 60, 80 or 100
                // leaves all three unticked, so submit will ask for a choice; the text view still
                // shows the raw value.
                if (personDataBean.getTeam().getSettle_type() == 50 || personDataBean.getTeam().getSettle_type() == 60) {
                    ck_wu.setChecked(true);
                } else if (personDataBean.getTeam().getSettle_type() == 80) {
                    ck_ba.setChecked(true);
                } else if (personDataBean.getTeam().getSettle_type() == 100) {
                    ck_yibai.setChecked(true);
                } else {
                    ck_wu.setChecked(false);
                    ck_ba.setChecked(false);
                    ck_yibai.setChecked(false);
                }
                tvSettlementMethod.setText(personDataBean.getTeam().getSettle_type() + "%");
                tvTeamIntro.setText(personDataBean.getTeam().getIntro());
                // Prefixing "" turns the count into text; setText with a bare int would be read as
                // a resource ID.
                memberNumEt.setText("" + personDataBean.getTeam().getTeam_member_count());
                if (personDataBean.getTeam().getIs_buy() == 1) {
                    yesCk.setChecked(true);
                } else {
                    noCk.setChecked(true);
                }
                settlement = personDataBean.getTeam().getSettle_type() + "";
                // Joins the category IDs, e.g. [4, 9] becomes "4,9". The trailing comma is cut
                // only when something was appended, so an empty list leaves skill_id unchanged.
                StringBuffer buffer = new StringBuffer();
                if (personDataBean.getTeam().getCategory_ids() != null) {
                    for (int i = 0; i < personDataBean.getTeam().getCategory_ids().size(); i++) {
                        buffer.append(personDataBean.getTeam().getCategory_ids().get(i) + ",");
                    }
                }
                if (buffer.length() > 0) {
                    skill_id = buffer.substring(0, buffer.length() - 1);
                }
                if (personDataBean.getTeam().getDistrict_ids_text() != null) {
                    addressList.addAll(personDataBean.getTeam().getDistrict_ids_text());
                    construtionTeamAddressAdapter.notifyDataSetChanged();
                }
                if (personDataBean.getTeam().getCost() != null) {
                    costList.addAll(personDataBean.getTeam().getCost());
                    construtionTeamCostAdapter.notifyDataSetChanged();
                }
                // Shows stored photos in slots in list order. split drops trailing empty strings,
                // so "a.jpg," yields one entry; a list of more than three entries shows none of
                // them.
                if (!TextUtils.isEmpty(personDataBean.getTeam().getProof())) {
                    proof = personDataBean.getTeam().getProof();
                    if (personDataBean.getTeam().getProof().contains(",")) {
                        List<String> list = Arrays.asList(personDataBean.getTeam().getProof().split(","));
                        if (list.size() == 1) {
                            iv_image_1.setVisibility(View.VISIBLE);
                            iv_cancel_1.setVisibility(View.VISIBLE);
                            GlideUtils.load(mContext, Constants.IP4 + list.get(0), iv_image_1, new RequestOptions());
                        } else if (list.size() == 2) {
                            iv_image_1.setVisibility(View.VISIBLE);
                            iv_cancel_1.setVisibility(View.VISIBLE);
                            iv_image_2.setVisibility(View.VISIBLE);
                            iv_cancel_2.setVisibility(View.VISIBLE);
                            iv_image_3.setVisibility(View.GONE);
                            iv_cancel_3.setVisibility(View.GONE);
                            // With two photos the add button stays visible; with three it is
                            // hidden because every slot is full.
                            iv_image.setVisibility(View.VISIBLE);
                            GlideUtils.load(mContext, Constants.IP4 + list.get(0), iv_image_1, new RequestOptions());
                            GlideUtils.load(mContext, Constants.IP4 + list.get(1), iv_image_2, new RequestOptions());
                        } else if (list.size() == 3) {
                            iv_image_1.setVisibility(View.VISIBLE);
                            iv_cancel_1.setVisibility(View.VISIBLE);
                            iv_image_2.setVisibility(View.VISIBLE);
                            iv_cancel_2.setVisibility(View.VISIBLE);
                            iv_image_3.setVisibility(View.VISIBLE);
                            iv_cancel_3.setVisibility(View.VISIBLE);
                            iv_image.setVisibility(View.GONE);
                            GlideUtils.load(mContext, Constants.IP4 + list.get(0), iv_image_1, new RequestOptions());
                            GlideUtils.load(mContext, Constants.IP4 + list.get(1), iv_image_2, new RequestOptions());
                            GlideUtils.load(mContext, Constants.IP4 + list.get(2), iv_image_3, new RequestOptions());
                        }
                    } else {
                        // A proof without a comma is a single path and is shown in slot one.
                        iv_image_1.setVisibility(View.VISIBLE);
                        iv_cancel_1.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, Constants.IP4 + personDataBean.getTeam().getProof(), iv_image_1, new RequestOptions());
                    }
                }
            }

        }
        // Loads the ratio options after the prefill, each time initData runs.
        httpSettlement();
    }

    /**
     * Fetches settlement options for the ratio dialog. A null or empty response keeps the current
     * list, and failures are ignored, so the dialog stays unavailable until a later success.
     */
    private void httpSettlement() {
        addSubscribe(createAdd(ApiJavaService.class).findSettlementMethod(), new BaseObserver<SettlementMethodBean>(this) {
            @Override
            protected void onSuccess(SettlementMethodBean mBaseBean, String message) {
                if (mBaseBean != null) {
                    if (mBaseBean.getSettle_type().size() > 0) {
                        mList.clear();
                        mList.addAll(mBaseBean.getSettle_type());
                    }
                }
            }

            @Override
            protected void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Registration lets onEvent receive address-row events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("施工队资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bl = false;
        inListener();
        initCity();
        // Makes this activity the listener of the shared dialog instance, so onClickListener
        // receives the chosen ratio.
        SettlementMethodDialogUtils.getInstance().setOnClickListeners(this);
    }

    /**
     * Makes each group of boxes act like radio buttons: checking one clears the others. Unchecking
     * a box clears nothing, so a group can end up with none checked, which submit rejects.
     */
    private void inListener() {
        yesCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesCk.isChecked()) {
                    noCk.setChecked(false);
                }
            }
        });
        noCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noCk.isChecked()) {
                    yesCk.setChecked(false);
                }
            }
        });
        ck_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ck_wu.isChecked()) {
                    ck_ba.setChecked(false);
                    ck_yibai.setChecked(false);
                }
            }
        });
        ck_ba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ck_ba.isChecked()) {
                    ck_wu.setChecked(false);
                    ck_yibai.setChecked(false);
                }
            }
        });
        ck_yibai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ck_yibai.isChecked()) {
                    ck_wu.setChecked(false);
                    ck_ba.setChecked(false);
                }
            }
        });
    }

    /**
     * Builds the three-level picker from the shared lists, preselects the first entry at each
     * level, and sends each selection into the addressList row at address_position.
     */
    private void initCity() {
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        //选中默认地址
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        //地址选择监听回调
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The label is the city name followed directly by the area name, with no
                // separator; the province name is left out.
                String mCity = options2Items.get(options1).get(options2).getPickerViewText() + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(options2).getId();
                areaID = options3Items.get(options1).get(options2).get(options3).getId();
                // address_position comes from the last onEvent. The choice event adds a row first
                // when the list is empty, so the index exists; areaID must parse as an int.
                addressList.get(Integer.parseInt(address_position)).setFull_name(mCity);
                addressList.get(Integer.parseInt(address_position)).setId(Integer.parseInt(areaID));
                construtionTeamAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancelling a slot hides it and shows the add button again. A slot filled by an upload is
     * cleared from selectMap; otherwise its photo came from the prefilled proof and is removed
     * from that string by the slot's index.
     */
    @OnClick({R.id.tv_team_intro, R.id.iv_image, R.id.iv_cancel_1, R.id.iv_cancel_2, R.id.submit_tv, R.id.tv_skill_type, R.id.iv_cancel_3, R.id.tv_settlement_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_1:
                iv_image_1.setVisibility(View.GONE);
                iv_cancel_1.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                if (selectMap.containsKey("map_one")) {
                    selectMap.remove("map_one");
                } else {
                    removeStoredProof(0);
                }

                break;
            case R.id.iv_cancel_2:
                iv_image_2.setVisibility(View.GONE);
                iv_cancel_2.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                if (selectMap.containsKey("map_two")) {
                    selectMap.remove("map_two");
                } else {
                    removeStoredProof(1);
                }
                break;
            case R.id.iv_cancel_3:
                iv_image_3.setVisibility(View.GONE);
                iv_cancel_3.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                if (selectMap.containsKey("map_three")) {
                    selectMap.remove("map_three");
                } else {
                    removeStoredProof(2);
                }
                break;
            case R.id.iv_image:
                bl = true;
                // The picker always allows three picks, even when some slots are taken; uploads
                // beyond the free slots fill no slot.
                select(3);
                break;
            case R.id.submit_tv:
                httpSubmit();
                break;
            case R.id.tv_settlement_method:
                // The dialog opens only after httpSettlement has loaded options; the choice comes
                // back through onClickListener.
                if (mList != null && mList.size() > 0) {
                    new SettlementMethodDialogUtils();
                    SettlementMethodDialogUtils.getInstance().displayDialog(mContext, mList).show();
                }
                break;
            case R.id.tv_team_intro:
                // On return, onResume shows any text stored under "intro" in shared preferences.
                goToActivity(TeamIntroActivity.class);
                break;
            case R.id.tv_skill_type:
                Bundle bundle = new Bundle();
                bundle.putString("tag", "select");
                // Passes the current cost rows to the skill picker; its answer arrives in
                // onActivityResult under request code 3.
                bundle.putSerializable("costBean", (Serializable) costList);
                startActivityForResult(SkillAndProjectTypeActivity.class, bundle, 3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key is removed after use, so a stored intro is applied once. When SPUtils returns
        // the "" default, the text view keeps its current value.
        if (SPUtils.get(mContext, "intro", "") != "") {
            tvTeamIntro.setText((String) SPUtils.get(mContext, "intro", ""));
            intro = (String) SPUtils.get(mContext, "intro", "");
            SPUtils.remove(mContext, "intro");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //选择小队照片
    private void select(int select_num) {
        // Opens the image picker with a camera button and multi-select capped at select_num;
        // results return under request code 100.
        Intent intent = ImagePicker.picker()
                .showCamera(true)  // 显示拍照按钮
                .enableMultiMode(select_num)//多选，最多select_num张
                .buildPickIntent(ConstructionTeamDataActivity.this);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skill result: ids, names, units and cost are comma-separated and in the same order. For
        // example, ids "3,7", names "Tiling,Painting", units "m2,m2" and cost "30,25" rebuild two
        // cost rows. Each of the other three strings needs at least as many parts as ids. This
        // runs whenever data is present, whatever the result code.
        if (requestCode == 3 && null != data) {
            Bundle extras = data.getExtras();
            skill_id = extras.getString("ids");
            names = extras.getString("names");
            units = extras.getString("units");
            cost = extras.getString("cost");
            tvSkillType.setText(names);
            costList.clear();
            construtionTeamCostAdapter.notifyDataSetChanged();
            String[] skill_ids = skill_id.split(",");
            String[] skill_names = names.split(",");
            String[] skill_units = units.split(",");
            String[] skill_cost = cost.split(",");
            for (int i = 0; i < skill_ids.length; i++) {
                PersonDataBean.TeamBean mBean = new PersonDataBean.TeamBean();
                // CostBean is an inner class, so it is created through a TeamBean instance.
                PersonDataBean.TeamBean.CostBean costBean = mBean.new CostBean();
                costBean.setCategory_id(skill_ids[i]);
                costBean.setCategory_name(skill_names[i]);
                costBean.setUnit(skill_units[i]);
                costBean.setCost(skill_cost[i]);
                costList.add(costBean);
            }
            construtionTeamCostAdapter.notifyDataSetChanged();
        }
        // Each picked image is compressed, encoded as Base64 and uploaded in its own request, so
        // slots fill in the order the responses arrive.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // 返回多选
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (int i = 0; i < images.size(); i++) {
                String imgBase64 = StringUtils.bitmapToBase64(ImageUtils.compressPixel(images.get(i).path));
                httpUpload(imgBase64);
            }
        }
    }

    /**
     * Posts one Base64 image under imgUrl. The success value is the stored path, which is prefixed
     * with Constants.IP4 to load the preview.
     */
    private void httpUpload(String imgBase64) {
        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", imgBase64);
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(ConstructionTeamDataActivity.this) {

            @Override
            protected void onSuccess(String mBaseBean, String message) {
                // Each result fills the first free slot: map_one, then map_two, then map_three.
                // With all three filled the result is not stored and no slot changes.
                selectList1.add(mBaseBean);
                if (!selectMap.containsKey("map_one")) {
                    selectMap.put("map_one", mBaseBean);
                    iv_image_1.setVisibility(View.VISIBLE);
                    iv_cancel_1.setVisibility(View.VISIBLE);
                    GlideUtils.load(mContext, Constants.IP4 + mBaseBean, iv_image_1, new RequestOptions());
                } else if (!selectMap.containsKey("map_two")) {
                    selectMap.put("map_two", mBaseBean);
                    iv_image_2.setVisibility(View.VISIBLE);
                    iv_cancel_2.setVisibility(View.VISIBLE);
                    GlideUtils.load(mContext, Constants.IP4 + mBaseBean, iv_image_2, new RequestOptions());
                } else if (!selectMap.containsKey("map_three")) {
                    selectMap.put("map_three", mBaseBean);
                    iv_image_3.setVisibility(View.VISIBLE);
                    iv_cancel_3.setVisibility(View.VISIBLE);
                    GlideUtils.load(mContext, Constants.IP4 + mBaseBean, iv_image_3, new RequestOptions());
                }
                // Filling the last free slot hides the add button, so no more than three images
                // can be picked.
                if (selectMap.size() == 3) {
                    iv_image.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String message) {
                // A failed upload fills no slot; only the server message is shown.
                ToastUtils.showToast(mContext, message);
            }
        });
    }


    //右上角菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_web; onPrepareOptionsMenu blanks the title of item_preservation.
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item_preservation).setTitle("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection is consumed with no action; back navigation is handled by the
        // toolbar's navigation listener.
        return true;
    }


    /**
     * Checks the fields in order and stops at the first gap with a toast: member count, skill
     * type, at least one chosen area, intro, a photo, the insurance answer, then the ratio. Only
     * when all pass does it show the loading dialog, which editConstructionTeamData closes on
     * success or failure.
     */
    private void httpSubmit() {
        if (TextUtils.isEmpty(memberNumEt.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入队员数");
            return;
        }
        if (TextUtils.isEmpty(tvSkillType.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请选择技能类型");
            return;
        }
        if (!isAreaChoice()) {
            ToastUtils.showToast(mContext, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(tvTeamIntro.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入小队介绍");
            return;
        }
        // A photo counts if a slot holds a new upload or proof is not the empty literal it starts
        // as or is reset to.
        if (selectMap.size() == 0 && proof == "") {
            ToastUtils.showToast(mContext, "请上传小队照片");
            return;
        }
        if (!yesCk.isChecked() && !noCk.isChecked()) {
            ToastUtils.showToast(mContext, "请选择保险是否购买");
            return;
        }
        if (!ck_wu.isChecked() && !ck_ba.isChecked() && !ck_yibai.isChecked()) {
            ToastUtils.showToast(mContext, "请选择结账比例");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        editConstructionTeamData();
    }

    /**
     * Sends the uid from shared preferences and headIvUrl, the avatar copied from the team bean,
     * to the user update endpoint, and toasts the outcome.
     */
    private void editPersondata() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("avatar", headIvUrl);

        addSubscribe(createAdd(ApiJavaService.class).updateUsers(map), new BaseObserver<Object>(ConstructionTeamDataActivity.this) {
            @Override
            protected void onSuccess(Object o, String message) {
                ToastUtils.showToast(mContext, "保存成功");
            }

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * Builds the team update request from the form. district_ids joins the ids of non-null rows,
     * e.g. ids 110101 and 110102 give "110101,110102"; rows with id 0 are sent too. The substring
     * needs at least one row, which the area check in httpSubmit ensures.
     */
    private void editConstructionTeamData() {
        List<String> proofs_list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("team_member_count", memberNumEt.getText().toString().trim());
        map.put("category_ids", skill_id);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i) != null) {
                buffer.append(addressList.get(i).getId() + ",");
            }
        }
        map.put("district_ids", buffer.substring(0, buffer.length() - 1));
        Log.e("TAGARE", buffer.substring(0, buffer.length() - 1) + "");
        // httpSubmit ensures one box is ticked, so the last branch stands for the 100 box.
        if (ck_wu.isChecked()) {
            map.put("settle_type", "50");
        } else if (ck_ba.isChecked()) {
            map.put("settle_type", "80");
        } else {
            map.put("settle_type", "100");
        }
        // Cost rows are serialized with Gson into a JSON array string.
        map.put("cost", new Gson().toJson(costList));
        if (yesCk.isChecked()) {
            map.put("is_buy", "1");
        } else {
            map.put("is_buy", "0");
        }
        // Sends the displayed intro, not the intro field.
        map.put("intro", tvTeamIntro.getText().toString());
        // Collects uploaded paths in slot order and skips emptied slots.
        if (selectMap.containsKey("map_one")) {
            proofs_list.add(selectMap.get("map_one"));
        }
        if (selectMap.containsKey("map_two")) {
            proofs_list.add(selectMap.get("map_two"));
        }
        if (selectMap.containsKey("map_three")) {
            proofs_list.add(selectMap.get("map_three"));
        }
        // New uploads replace the stored proof, joined in slot order, e.g. "a.jpg,b.jpg". With no
        // uploads the prefilled proof string is sent, less any stored photos that were cancelled.
        if (proofs_list.size() > 1) {
            proof = StringUtils.join(proofs_list.toArray(), ",");
        } else if (proofs_list.size() == 1) {
            proof = proofs_list.get(0);
        }
        map.put("proof", proof);
        // Either outcome closes the loading dialog; on success the activity also finishes.
        addSubscribe(createAdd(ApiJavaService.class).updateTeam(map), new BaseObserver<Object>(ConstructionTeamDataActivity.this) {
            @Override
            protected void onSuccess(Object o, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "编辑成功");
                finish();
            }

            @Override
            protected void onFail(int code, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * True when every cost row has a non-empty cost, and also for an empty list.
     */
    public boolean isWriteCost() {
        for (int i = 0; i < costList.size(); i++) {
            if (TextUtils.isEmpty(costList.get(i).getCost())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when some row has a non-zero id, e.g. ids [0, 110101] pass, while [0] or an empty list
     * fail.
     */
    public boolean isAreaChoice() {
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getId() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the stored proof path shown in the given slot from proof.
     */
    private void removeStoredProof(int index) {
        // index is a slot position, so the path is looked up in the team's original proof and
        // removed by value from the current string. For example, with original "a,b,c", cancelling
        // slot two (index 1) turns "a,b,c" into "a,c". Only the first equal path is removed.
        List<String> kept = new ArrayList<>(Arrays.asList(proof.split(",")));
        kept.remove(personDataBean.getTeam().getProof().split(",")[index]);
        proof = kept.isEmpty() ? "" : StringUtils.join(kept.toArray(), ",");
    }

    /**
     * Last ratio as text, taken from the team or from the dialog.
     */
    private String settlement = "";
    /**
     * Uploaded paths keyed by slot: map_one, map_two, map_three. Its size is the number of slots
     * holding new uploads.
     */
    private Map<String, String> selectMap = new HashMap<>();

    /**
     * Called by the ratio dialog. type is ignored; the chosen ratio is shown and its box checked,
     * since submit sends the ratio of the checked box.
     */
    @Override
    public void onClickListener(String type, String content) {
        tvSettlementMethod.setText(content + "%");
        settlement = content;
        // Content other than 50, 80 or 100 leaves every box unticked, so submit asks for a ratio.
        ck_wu.setChecked("50".equals(content));
        ck_ba.setChecked("80".equals(content));
        ck_yibai.setChecked("100".equals(content));
    }

    /**
     * Address-row events arrive as action_index, e.g. "zengjia_0" or "jianshao_2", on the main
     * thread, so adapters can be notified directly. Each event string needs an underscore with an
     * index after it, and that index is stored for every action. "choice" opens the picker,
     * "zengjia" appends a blank row and "jianshao" removes the row at the index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String logEven) {
        String[] log = logEven.split("_");
        address_position = log[1];
        if (log[0].equals("choice")) {
            // Adds a blank row when the list is empty, so the picker callback has a row to write
            // into.
            if (addressList.size() == 0) {
                PersonDataBean.TeamBean mBean = new PersonDataBean.TeamBean();
                PersonDataBean.TeamBean.DistrictIdsTextBean districtBean = mBean.new DistrictIdsTextBean();
                addressList.add(districtBean);
                construtionTeamAddressAdapter.notifyDataSetChanged();
            }
            // Hides the keyboard before the picker shows.
            SoftInputUtils.hideSoftInput(mContext);
            citySelectUtils.showDialo();
        } else if (log[0].equals("zengjia")) {
            PersonDataBean.TeamBean mBean = new PersonDataBean.TeamBean();
            PersonDataBean.TeamBean.DistrictIdsTextBean districtBean = mBean.new DistrictIdsTextBean();
            addressList.add(districtBean);
            construtionTeamAddressAdapter.notifyDataSetChanged();
        } else if (log[0].equals("jianshao")) {
            addressList.remove(Integer.parseInt(address_position));
            construtionTeamAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters from EventBus and clears the dialog listener, so the shared instances stop
     * calling back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SettlementMethodDialogUtils.getInstance().setOnClickListeners(null);
    }

}
