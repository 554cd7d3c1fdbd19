/*
 * Lets the user enter a recipient name, phone number, region and detail address, then saves them
 * with an insert request or, for an existing record, an update request. initView sets up the
 * toolbar, builds the three-level region picker through initCity, and only then reads an optional
 * "listBean" extra. If that extra is present, it pre-fills the form and the three region ids and
 * sets Tag to 1, so the save button calls update instead of insert. The picker listener and the
 * pre-fill both write provinceID, cityID and areaID, and the save methods send whatever those
 * fields hold at click time.
 */
package com.example.paidandemo.activity.adress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AddressListBean;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 添加地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_project_area)
    TextView tvProjectArea;
    @BindView(R.id.ll_project_area)
    LinearLayout llProjectArea;
    @BindView(R.id.ed_details)
    EditText edDetails;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Owns the region picker; it is given the three option lists below, and the select listener
     * reads those same list objects by the picked indexes.
     */
    private CitySelectUtils citySelectUtils;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Cities per province, indexed as options2Items.get(province).get(city) by the select
     * listener.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    /**
     * Areas per city, indexed as options3Items.get(province).get(city).get(area).
     */
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private String areaID;
    /**
     * provinceID starts as "" while cityID and areaID start as null; TextUtils.isEmpty treats both
     * as empty, so insert() refuses to save until a region is picked or pre-filled.
     */
    private String provinceID = "";
    private String cityID;
    /**
     * The record being edited, taken from the "listBean" extra; null when adding a new address.
     */
    private AddressListBean.DataBean.ListBean listBean;
    /**
     * 0 means add mode and 1 means edit mode; it is set only in initView, when listBean is
     * non-null, and read by the save click.
     */
    private int Tag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the save and region views to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_adress;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("收货地址");
        // The back arrow closes the screen without saving anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The picker is built before the pre-fill, so a later pick replaces the ids copied from
        // listBean.
        initCity();
        // getSerializableExtra returns null when the caller sent no "listBean", which keeps the
        // screen in add mode.
        listBean = (AddressListBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        if (listBean != null) {
            Tag = 1;
            edName.setText(listBean.getU_name());
            edPhone.setText(listBean.getU_phone());
            tvProjectArea.setText(listBean.getAll_adress().toString());
            edDetails.setText(listBean.getDetalis_adress());
            // The stored ids are turned into strings, so update() can put them into the same
            // String map that insert() builds.
            provinceID = String.valueOf(listBean.getProvinceid());
            cityID = String.valueOf(listBean.getCityid());
            areaID = String.valueOf(listBean.getAreaid());
        }
    }

    @OnClick({R.id.tv_baocun, R.id.ll_project_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baocun:
                // Edit mode (Tag 1) sends an update for listBean's id, and any other value creates
                // a new record.
                if (Tag==1){
                    update();
                }else {
                    insert();
                }
                break;
            case R.id.ll_project_area:
                // Hides the keyboard first so it does not stay over the picker dialog.
                SoftInputUtils.hideSoftInput(mContext);//隐藏键盘

                citySelectUtils.showDialo();
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, phone, picked area and detail address in that order and toasts only the first
     * missing one. The area ids are sent as they stand.
     */
    private void insert() {
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(provinceID) || TextUtils.isEmpty(cityID) || TextUtils.isEmpty(areaID)) {
            ToastUtils.showToast(mContext, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(edDetails.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入详细地址");
            return;
        }
        // The loading dialog opens before the request, and both callbacks below cancel it.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // The user id comes from SPUtils, with "" as the fallback when nothing is stored under
        // "uid".
        map.put("u_id", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("u_name", edName.getText().toString());
        map.put("u_phone", edPhone.getText().toString());
        map.put("provinceid", provinceID);
        map.put("cityid", cityID);
        map.put("areaid", areaID);
        map.put("detalis_adress", edDetails.getText().toString());
        // addSubscribe registers the insert request with the base activity, and the result arrives
        // in onSuccess or onFail below.
        addSubscribe(createAdd(ApiJavaService.class).insertAdress(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String data, String message) {
                ToastUtils.showToast(AddAddressActivity.this.mContext, "保存成功");
                ProgressDialogUtils.cancelLoadingDialog();
                // Closing returns to AddressListActivity, whose onResume reloads the list so the
                // new address appears.
                finish();
            }

            @Override
            protected void onFail(int code, String message) {
                // On failure only the dialog is closed, and the form stays filled so the user can
                // press save again.
                ProgressDialogUtils.cancelLoadingDialog();

            }
        });

    }
    /**
     * Same name, phone and detail checks as insert(). It sends the record's "id" instead of "u_id", so a server update
     * targets that record.
     */
    private void update() {
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(edDetails.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入详细地址");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // listBean is non-null here because Tag is set to 1 only after a non-null check in
        // initView.
        map.put("id", String.valueOf(listBean.getId()));
        map.put("u_name", edName.getText().toString());
        map.put("u_phone", edPhone.getText().toString());
        // These are the pre-filled ids unless the user picked a new region, in which case the
        // listener has replaced them.
        map.put("provinceid", provinceID);
        map.put("cityid", cityID);
        map.put("areaid", areaID);
        map.put("detalis_adress", edDetails.getText().toString());
        addSubscribe(createAdd(ApiJavaService.class).updateAdress(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String data, String message) {
                ToastUtils.showToast(AddAddressActivity.this.mContext, "修改成功");
                ProgressDialogUtils.cancelLoadingDialog();
                finish();
            }

            @Override
            protected void onFail(int code, String message) {
                ProgressDialogUtils.cancelLoadingDialog();

            }
        });

    }
    /**
     * Holds the city name of the last region picked in the dialog.
     */
    private String city = "";

    /**
     * Creates the picker from the three option lists and installs the listener that turns a pick
     * into the displayed text and the three ids.
     */
    private void initCity() {

        citySelectUtils = new CitySelectUtils(mContext, options1Items, options2Items, options3Items);
        citySelectUtils.CityData();
        // Opens the picker at the first province, city and area.
        citySelectUtils.pvOptions.setSelectOptions(0, 0, 0);
        //监听地址
        citySelectUtils.pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {

                // Joins the three display names with no separator; for example, province "A", city
                // "B" and area "C" are shown as "ABC".
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()

                        + options3Items.get(options1).get(options2).get(option3).getPickerViewText();

                //设置地址
                city = options2Items.get(options1).get(options2).getName();
                // The ids come from the same picked items as the text, so what is displayed and
                // what is sent stay in step.
                provinceID = options1Items.get(options1).getId();
                cityID = options2Items.get(options1).get(options2).getId();
                areaID = options3Items.get(options1).get(options2).get(option3).getId();
                tvProjectArea.setText(tx);
            }
        });
    }

    /**
     * Only defers to the base class; this screen handles no request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

}
