/*
 * Shows and edits a construction team's profile: member count, intro, skill types with their
 * costs, service area, settlement type, the is_buy choice and up to three proof photos. During
 * view setup it loads the current user's team from the server into the views and into the shared
 * cost list, and it prepares a three-level province/city/area picker. Pickers and other screens
 * return their choices through onActivityResult, which fills the fields that the save later reads.
 * Submitting first uploads the picked photo, then posts the whole form with the upload result as
 * proof, and on success reloads the team.
 */
package com.example.paidandemo.fragment.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.team.SkillAndProjectTypeActivity;
import com.example.paidandemo.activity.team.TeamIntroActivity;
import com.example.paidandemo.adapter.ConstructionTeamDataAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamAddressAdapter;
import com.example.paidandemo.adapter.ConstrutionTeamCostAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.image.LocalMedia;
import com.google.gson.Gson;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 施工团队数据
 */

public class ConstructionTeamDataFragment extends BaseFragment {
    @BindView(R.id.member_num_et)
    EditText memberNumEt;
    @BindView(R.id.tv_team_intro)
    TextView tvTeamIntro;
    @BindView(R.id.ll_project_des)
    LinearLayout llProjectDes;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.tv_skill_area)
    TextView tvSkillArea;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;

    /**
     * Left empty; the team data is loaded from initView through selectUser.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_construction_team_data;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<LocalMedia> selectList = null;
    /**
     * Paths of the photos picked so far; its size is what the add-photo click checks against the
     * three-photo limit. It is created in initView, so it is null before then.
     */
    private List<String> localPath = null;
    private ConstructionTeamDataAdapter adapter = null;
    private String address_position;
    /**
     * Comma-separated category ids sent as category_ids; set from the loaded team or from the
     * skill-type screen's result.
     */
    private String skill_id = "";
    /**
     * Comma-separated costs from the skill-type screen's result, split index by index against
     * skill_id.
     */
    private String cost = "";
    /**
     * Ids of the last place picked in the area dialog; only areaID is sent, as district_ids, and
     * it stays empty until a pick is made.
     */
    private String provinceID = "", cityID = "", areaID = "";
    private String city = "";
    private String settlement = "";
    private String intro = "";

    @Override
    protected void initView(View view) {
        // Must exist before any click or activity result, because both of them read it or add to
        // it.
        localPath = new ArrayList<>();
        selectUser();
        initCity();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is given costList itself, so later clear/add/addAll calls on that list
        // followed by notifyDataSetChanged are what refresh the rows on screen.
        construtionTeamCostAdapter = new ConstrutionTeamCostAdapter(costList);
        recyclerView.setAdapter(construtionTeamCostAdapter);
    }


    /**
     * One click handler for five views, dispatched by view id.
     */
    @OnClick({R.id.tv_skill_area, R.id.img_sub, R.id.submit_tv, R.id.tv_skill_type, R.id.tv_team_intro})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_skill_area:
                SoftInputUtils.hideSoftInput(mContext);
                // The keyboard is hidden before the area picker built in initCity opens.
                citySelectUtils.showDialo();
                break;
            case R.id.img_sub:
                // Decides how many more photos the picker may allow. Three or more already picked
                // stops with a toast. Otherwise the first matching test wins, using both localPath
                // and ConstructionTeamDataAdapter.tips: two paths, or tips at 2, allow one more;
                // one path, or tips at 1, allow two; no paths with tips at neither value allows
                // three. Example: an empty localPath with tips 0 gives 3 - 0 = 3, both earlier
                // tests fail, and select(3) runs.
                if (localPath.size() >= 3) {
                    Toast.makeText(getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
                } else if ((3 - ConstructionTeamDataAdapter.tips) == 1 || localPath.size() == 2) {
                    select(1);
                } else if ((3 - ConstructionTeamDataAdapter.tips) == 2 || localPath.size() == 1) {
                    select(2);
                } else if (localPath.size() == 0) {
                    select(3);
                }
                break;
            case R.id.submit_tv:
                // Starts the save chain: image upload, then updateTeam, then a reload of the team.
                submitImg();
                break;

            case R.id.tv_skill_type:
                intent = new Intent(getActivity(), SkillAndProjectTypeActivity.class);
                // The current cost list goes along so the skill-type screen can start from it; its
                // reply comes back under request code 3.
                intent.putExtra("costBean", (Serializable) costList);
                intent.putExtra("tag", "select");
                startActivityForResult(intent, 3);

                break;
            case R.id.tv_team_intro:
                // Started with no request code; this fragment re-reads the intro from shared
                // preferences in onResume.
                startActivity(new Intent(getActivity(), TeamIntroActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked photo is kept as the Base64 that submitImg uploads; with several, the last one.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Request code 100 belongs to the photo picker started in select. Each picked path is
            // counted in localPath, and the image is compressed with ImageUtils.compressPixel
            // before it is encoded.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (int i = 0; i < images.size(); i++) {
                localPath.add(images.get(i).path);
                selectMap.put("imgUrl", StringUtils.bitmapToBase64(ImageUtils.compressPixel(images.get(i).path)));
            }
        }
        // Only the request code 3 branch below reads the extras.
        if (data != null) {
            if (requestCode == 3) {
                Bundle bundle = data.getExtras();
                skill_id = bundle.getString("ids");
                names = bundle.getString("names");
                units = bundle.getString("units");
                cost = bundle.getString("cost");
                tvSkillType.setText(names);
                // The previous costs are dropped rather than merged, so the list holds only what
                // this reply carries.
                costList.clear();
                construtionTeamCostAdapter.notifyDataSetChanged();
                // The four extras are comma-separated lists read in parallel, and entry i of each
                // one describes one skill. Example: ids "4,9", names "a,b", units "u,v" and cost
                // "10,20" give two CostBeans, (4,a,u,10) and (9,b,v,20). The other three lists
                // need at least as many entries as ids, or the indexing runs past their end and
                // throws.
                String[] skill_ids = skill_id.split(",");
                String[] skill_names = names.split(",");
                String[] skill_units = units.split(",");
                String[] skill_cost = cost.split(",");
                for (int i = 0; i < skill_ids.length; i++) {
                    PersonDataBean.TeamBean bean = new PersonDataBean.TeamBean();
                    // CostBean is an inner class, so it needs an enclosing TeamBean instance; that
                    // bean is not kept anywhere.
                    PersonDataBean.TeamBean.CostBean costBean = bean.new CostBean();
                    costBean.setCategory_id(skill_ids[i]);
                    costBean.setCategory_name(skill_names[i]);
                    costBean.setUnit(skill_units[i]);
                    costBean.setCost(skill_cost[i]);
                    costList.add(costBean);
                }
                construtionTeamCostAdapter.notifyDataSetChanged();
            }
        }
    }

    public void select(int maxSelectNum) {
        // maxSelectNum caps how many photos the picker lets the user take or choose, with the
        // camera offered too; the result returns under request code 100.
        Intent intent = ImagePicker.picker().showCamera(true).enableMultiMode(maxSelectNum).buildPickIntent(getActivity());
        startActivityForResult(intent, 100);
    }

    private void selectUser() {
        Map<String, String> map = new HashMap<>();
        // Reads the stored user id and falls back to an empty string when none is saved.
        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        Log.e("id", (String) SPUtils.get(mContext, "uid", ""));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(mContext) {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            protected void onSuccess(PersonDataBean personDataBean, String msg) {
                // A user with no team leaves every view and field as it was.
                if (personDataBean.getTeam() != null) {
                    memberNumEt.setText(String.valueOf(personDataBean.getTeam().getTeam_member_count()));
                    tvTeamIntro.setText(personDataBean.getTeam().getIntro());
                    tvSkillType.setText(personDataBean.getTeam().getCategory_ids_text());
                    if (personDataBean.getTeam().getDistrict_ids_text() != null
                            && !personDataBean.getTeam().getDistrict_ids_text().isEmpty()) {
                        // When several areas are stored, only the first area's full name is shown.
                        tvSkillArea.setText(personDataBean.getTeam().getDistrict_ids_text().get(0).getFull_name());
                    }

                    // is_buy 1 checks rbTure; any other value checks rbFalse.
                    if (personDataBean.getTeam().getIs_buy() == 1) {
                        rbTure.setChecked(true);
                    } else {
                        rbFalse.setChecked(true);
                    }

                    // Settlement codes 50 and 60 both select rbWu, 80 selects rbBa and 100 selects
                    // rbYibai; any other code unchecks all three.
                    if (personDataBean.getTeam().getSettle_type() == 50 || personDataBean.getTeam().getSettle_type() == 60) {
                        rbWu.setChecked(true);
                    } else if (personDataBean.getTeam().getSettle_type() == 80) {
                        rbBa.setChecked(true);
                    } else if (personDataBean.getTeam().getSettle_type() == 100) {
                        rbYibai.setChecked(true);
                    } else {
                        rbWu.setChecked(false);
                        rbBa.setChecked(false);
                        rbYibai.setChecked(false);
                    }

                    // Joins the ids with a trailing comma and then cuts off the last character:
                    // ids [3, 7] build "3,7," and end as "3,7". An empty or missing list leaves
                    // skill_id unchanged.
                    StringBuffer categoryIds = new StringBuffer();
                    if (personDataBean.getTeam().getCategory_ids() != null) {
                        for (int i = 0; i < personDataBean.getTeam().getCategory_ids().size(); i++) {
                            categoryIds.append(personDataBean.getTeam().getCategory_ids().get(i) + ",");
                        }
                    }
                    if (categoryIds.length() > 0) {
                        skill_id = categoryIds.substring(0, categoryIds.length() - 1);
                    }
                    // The stored costs fill the list that updateTeam sends, so a save that leaves
                    // the skill types alone keeps them.
                    costList.clear();
                    if (personDataBean.getTeam().getCost() != null) {
                        costList.addAll(personDataBean.getTeam().getCost());
                    }
                    construtionTeamCostAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the full team form from the fields and views and posts it; picUrl is the string form
     * of the upload result passed in from submitImg.
     */
    private void updateTeam(String picUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", (String) SPUtils.get(mContext, "uid", ""));
        // name and mobile are sent as fixed values, not read from any view.
        map.put("name", "暂无队");
        map.put("mobile", "13000000000");
        map.put("category_ids", skill_id);
        map.put("district_ids", areaID);
        // settle_type is the checked button's label without its last character, so a
        // five-character label sends its first four. With none of the three checked, the key is
        // left out.
        if (rbWu.isChecked()) {
            map.put("settle_type", rbWu.getText().toString().substring(0, rbWu.getText().length() - 1));
        } else if (rbBa.isChecked()) {
            map.put("settle_type", rbBa.getText().toString().substring(0, rbBa.getText().length() - 1));
        } else if (rbYibai.isChecked()) {
            map.put("settle_type", rbYibai.getText().toString().substring(0, rbYibai.getText().length() - 1));
        }
        Gson gson = new Gson();
        // The cost list is sent as a single JSON string that Gson builds from the CostBean list.
        map.put("cost", gson.toJson(costList));
        map.put("team_member_count", memberNumEt.getText().toString());
        // is_buy is "1" only when rbTure is checked, and "0" otherwise.
        if (rbTure.isChecked()) {
            map.put("is_buy", "1");
        } else {
            map.put("is_buy", "0");
        }
        map.put("intro", tvTeamIntro.getText().toString());
        map.put("proof", picUrl);

        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).updateTeam(map), new BaseObserver() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // Reloads the team so the views show what the server now holds.
                selectUser();
                ToastUtils.show(mContext, "修改成功");
            }
        });
    }


    /**
     * Request body for the image upload. It holds only imgUrl, which onActivityResult writes and
     * submitImg sends, and it stays empty if no photo was picked.
     */
    final Map<String, String> selectMap = new HashMap<>();

    private void submitImg() {
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).upLoadImage(selectMap), new BaseObserver() {

            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // The upload result's string form becomes the proof field. updateTeam runs only
                // after a successful upload, so a failed upload saves none of the form.
                updateTeam(o.toString());
            }
        });

    }

    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    private ConstrutionTeamAddressAdapter construtionTeamAddressAdapter;
    /**
     * Shared by the cost adapter, selectUser, the skill-type result and updateTeam. It is changed
     * in place and never reassigned, so the adapter keeps showing the current contents.
     */
    private List<PersonDataBean.TeamBean.CostBean> costList = new ArrayList<>();
    private ConstrutionTeamCostAdapter construtionTeamCostAdapter;
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> addressList = new ArrayList<>();
    /**
     * Built in initCity; the area click opens its dialog.
     */
    private CitySelectUtils citySelectUtils;
    @BindView(R.id.img_sub)
    ImageView imgSub;
    /**
     * Comma-separated skill names and units from the skill-type result, split index by index
     * against skill_id.
     */
    private String names;
    private String units;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @Override
    public void onResume() {
        super.onResume();
        // The intro is read again from shared preferences on every resume and replaces whatever
        // the view showed.
        tvTeamIntro.setText((CharSequence) SPUtils.get(mContext, "intro", ""));
        intro = (String) SPUtils.get(mContext, "intro", "");
    }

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


    private void initCity() {
        // The picker works over the three option lists passed here, and the listener below indexes
        // into them by the picked positions.
        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);

        citySelectUtils.CityData();
        //三级联动效果
        /**
         * 设置默认选中的省市区
         */
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);

        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // The picked positions index the nested lists: options2Items.get(p) holds province p's
            // cities and options3Items.get(p).get(c) holds that city's areas. The label joins the
            // three names, and the ids are kept for updateTeam, which sends only areaID.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                city = options2Items.get(options1).get(option2).getName();
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(option2).getId();
                areaID = options3Items.get(options1).get(option2).get(options3).getId();
                tvSkillArea.setText(province);
            }
        });
    }

    /**
     * Provinces, then the cities of each province, then the areas of each city, nested by index to
     * match the picker's three wheels.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

}
