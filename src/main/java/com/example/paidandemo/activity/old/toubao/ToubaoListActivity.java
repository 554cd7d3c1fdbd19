/*
 * Collects insured persons for one insurance product and turns them into an insurance order.
 * initData reads "item_id" and "price" and loads the product with findInsureDetail. It keeps the
 * product, and it takes the product's price only when the intent had none. addPerson validates the
 * input fields and appends a person to mList. The running total is always price × mList.size().
 * submit needs at least one person, a loaded product and a numeric price. It sends
 * addInsuranceInformation and hands the returned id, the product and the same money string to
 * SureOrderActivity.
 */
package com.example.paidandemo.activity.old.toubao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.adapter.ToubaoListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.bean.ToubaoListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.ValidateIdCardUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Insured-person list for the insurance product "item_id" at the unit "price" (null when the
 * detail page had not loaded it). Persons are added one by one (name, ID card number, company);
 * 去投保 records them with addInsuranceInformation and goes on to SureOrderActivity to pay
 * price × number of persons.
 */
public class ToubaoListActivity extends BaseActivity {

    /**
     * Defaults to 0 when the intent has no "item_id", and 0 is then sent to findInsureDetail.
     */
    private int itemId;
    /**
     * A price from the intent is kept; the loaded product's price only fills in a missing or empty
     * one.
     */
    private String price;
    /**
     * The product, loaded by item_id; SureOrderActivity needs it for an insurance order.
     */
    private FalvDetailsBean falvDetailsBean;
    /**
     * Given to the adapter at creation; each add is followed by notifyDataSetChanged so the list
     * shows it.
     */
    private List<ToubaoListBean> mList = new ArrayList<>();
    private ToubaoListAdapter mAdapter;
    private EditText etName;
    private EditText etIdcard;
    private EditText etCompany;
    private TextView tvTotal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_toubao_list;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("投保人列表");
        toolbar.setNavigationOnClickListener(v -> finish());

        etName = findViewById(R.id.et_toubao_name);
        etIdcard = findViewById(R.id.et_toubao_idcard);
        etCompany = findViewById(R.id.et_toubao_company);
        tvTotal = findViewById(R.id.tv_toubao_total);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ToubaoListAdapter(R.layout.layout_toubao_list_adapter, mList);
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_toubao_add).setOnClickListener(v -> addPerson());
        findViewById(R.id.tv_toubao_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        itemId = getIntent().getIntExtra("item_id", 0);
        price = getIntent().getStringExtra("price");
        // Shown before the product loads. A known price with no persons shows "0.00", and an
        // unknown price shows "--".
        showTotal();
        addSubscribe(createAdd(ApiJavaService.class).findInsureDetail(itemId), new BaseObserver<FalvDetailsBean>(this) {
            @Override
            protected void onSuccess(FalvDetailsBean bean, String msg) {
                falvDetailsBean = bean;
                // The product is stored even when the price is already known, because submit needs
                // its id.
                if (bean != null && TextUtils.isEmpty(price)) {
                    price = bean.getPrice();
                    showTotal();
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * The name must not be blank and the ID card must pass ValidateIdCardUtil. The company may be
     * empty. Nothing compares a new person with existing ones, so adding the same person twice
     * gives two rows and counts both in the total.
     */
    private void addPerson() {
        String name = etName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastUtils.showToast(mContext, "投保人姓名不能为空！");
            return;
        }
        if (!ValidateIdCardUtil.isIDCard(idcard)) {
            ToastUtils.showToast(mContext, "投保人身份证号码格式有误！");
            return;
        }
        // ToubaoListBean is read from JSON and has no setters, so a person is built the same way.
        JsonObject person = new JsonObject();
        person.addProperty("realname", name);
        person.addProperty("idcard", idcard);
        person.addProperty("company_name", etCompany.getText().toString().trim());
        // The JSON keys must match ToubaoListBean's serialized names, or the fields stay unset.
        mList.add(new Gson().fromJson(person, ToubaoListBean.class));
        mAdapter.notifyDataSetChanged();
        // The inputs are cleared only after a successful add, so a rejected entry stays for
        // correction.
        etName.setText("");
        etIdcard.setText("");
        etCompany.setText("");
        showTotal();
    }

    /**
     * price × persons with two decimals, or null while the price is unknown or not a number.
     */
    private String total() {
        // With price "99.5" and 3 persons the result is "298.50". Locale.CHINA keeps "." as the
        // decimal point.
        try {
            return String.format(Locale.CHINA, "%.2f", Double.parseDouble(price) * mList.size());
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private void showTotal() {
        String total = total();
        // The "--" stands for a total that cannot be worked out yet.
        tvTotal.setText("合计：￥" + (total == null ? "--" : total));
    }

    private void submit() {
        if (mList.size() == 0) {
            ToastUtils.showToast(mContext, "请添加投保人信息！");
            return;
        }
        String money = total();
        // Both conditions are needed: without the product there is no insurance_id, and without a
        // total there is no money to send.
        if (falvDetailsBean == null || money == null) {
            ToastUtils.showToast(mContext, "保险信息获取失败，请稍后重试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // type "1" and the person count travel with the product id, the total and the JSON of all
        // persons.
        map.put("type", "1");
        map.put("people_number", String.valueOf(mList.size()));
        map.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
        map.put("money", money);
        map.put("information", new Gson().toJson(mList));
        // The loading dialog is closed in both callbacks, so it never outlives the request.
        ProgressDialogUtils.createLoadingDialog(mContext);
        addSubscribe(createAdd(ApiJavaService.class).addInsuranceInformation(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String id, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // orderType 2, the new record's id, the product and the money string already sent
                // to the server carry over, so SureOrderActivity charges the same amount.
                startActivity(new Intent(mContext, SureOrderActivity.class)
                        .putExtra("orderType", 2)
                        .putExtra("id", id)
                        .putExtra("falvDetailsBean", falvDetailsBean)
                        .putExtra("money", money));
                // Finishing here means going back from the payment screen skips this list.
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
