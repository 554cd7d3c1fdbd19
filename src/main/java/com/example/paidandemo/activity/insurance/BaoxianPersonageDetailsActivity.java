/*
 * Shows one insurance product fetched by the "item_id" extra, computes a price from a headcount
 * and a one-month or one-year period, and collects each insured person's name, phone and ID card
 * number before submitting an order. Person data comes from two fixed rows in the layout and from
 * blocks that addView builds at runtime. Every input field's watcher sends a partial
 * InsuranceInformation tagged with its row's parent id into setInsuranceInformationList, which
 * merges it into insuranceInformationList, one entry per parent id. The buy tap runs verifyFormat
 * and then opens a bottom popup. Only the popup's confirm button calls updateData, which posts the
 * order and moves on to SureOrderActivity.
 */
package com.example.paidandemo.activity.insurance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.bean.InsuranceInformation;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.ValidateIdCardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoxianPersonageDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mintitle)
    TextView tvMintitle;
    /**
     * Not read or written anywhere in the code shown.
     */
    private int Tag = 0;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.rb_one_month)
    RadioButton rbOneMonth;
    @BindView(R.id.rb_one_year)
    RadioButton rbOneYear;
    //体保数
    private int insueance_num = 1;
    //体保总费用
    private Float personageTotalMoney = 0.0f;
    @BindView(R.id.tv_wushiyuan)
    TextView tvWushiyuan;
    @BindView(R.id.tv_wubaiyuan)
    TextView tvWubaiyuan;
    //底部布局
    @BindView(R.id.ll_et_insurace_name1)
    EditText llEtInsuraceName1;
    @BindView(R.id.ll_et_insurace_phone1)
    EditText llEtInsuracePhone1;
    @BindView(R.id.ll_et_insurace_idcard1)
    EditText llEtInsuraceIdcard1;
    @BindView(R.id.ll_et_insurace_name2)
    EditText llEtInsuraceName2;
    @BindView(R.id.ll_et_insurace_phone2)
    EditText llEtInsuracePhone2;
    @BindView(R.id.ll_et_insurace_idcard2)
    EditText llEtInsuraceIdcard2;
    //底部布局 添加
    @BindView(R.id.ll_insurace_add)
    LinearLayout llInsuraceAdd;
    @BindView(R.id.img_detalis)
    ImageView img_detalis;
    /**
     * Displays the total as "￥" plus personageTotalMoney; initView starts it at "￥0.00" and
     * setMonneyTotal rewrites it.
     */
    @BindView(R.id.tv_insueance_personage_total)
    TextView tvInsueancePersonageTotal;
    //用于标记 添加的数量
    private Integer clickNum = 0;
    //详情
    private FalvDetailsBean falvDetailsBean;
    @BindView(R.id.tv_baoxian_detail_1)
    TextView tvBaoxianDetail1;
    @BindView(R.id.tv_baoxian_detail_2)
    TextView tvBaoxianDetail2;
    @BindView(R.id.tv_baoxian_detail_5)
    TextView tvBaoxianDetail5;

    /**
     * Holds the headcount as text; its watcher parses the text back into insueance_num, so writing
     * this view also updates the count.
     */
    @BindView(R.id.tv_insueance_num)
    TextView tvInsueanceNum;
    /**
     * Product id sent to findInsureDetail; it is 0 when the starting Intent has no "item_id"
     * extra.
     */
    private int item_id;
    //一个月的 费用
    private Float oneMonthMoney;
    //一年的费用
    private Integer oneYearMoney;
    //要购买体保人信息的实体集合
    private List<InsuranceInformation> insuranceInformationList = new ArrayList<>();
    /**
     * Receives the order id string returned by addInsuranceInformation and is passed on to
     * SureOrderActivity.
     */
    private String id = "";

    @Override
    public void initView() {
        super.initView();
        // The toolbar back arrow closes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        createStatusBarConfig().init();
        //设置默认人数
        tvInsueanceNum.setText(String.valueOf(insueance_num));
        tvInsueancePersonageTotal.setText("￥0.00");
        item_id = getIntent().getIntExtra("item_id", 0);
        // The detail request runs asynchronously; until it succeeds falvDetailsBean and both
        // prices stay null, so the phone and buy taps do nothing and setMonneyTotal skips both
        // branches.
        httpData();

        ininListener();
    }

    /**
     * Attaches watchers to the headcount view and to the six input fields of the two fixed person
     * rows.
     */
    private void ininListener() {
        tvInsueanceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against empty text; the text only comes from String.valueOf on an int, so
                // it always parses as a number.
                if (tvInsueanceNum.getText().toString() != null && !tvInsueanceNum.getText().toString().equals("")) {
                    // Keeps insueance_num in step with the displayed count, including when the
                    // plus and minus buttons write it, so the total is recomputed here as well as
                    // in onClick.
                    insueance_num = Integer.valueOf(tvInsueanceNum.getText().toString());
                    //计算费用
                    setMonneyTotal();
                }
            }
        });
        // Each of the six fixed-row watchers sends only the field it watches, with parent id 1 for
        // the first row or 2 for the second; blank text is ignored, so clearing a field does not
        // clear the stored value.
        llEtInsuraceName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuraceName1.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(1);
                    information.setName(llEtInsuraceName1.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
        llEtInsuraceName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuraceName2.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(2);
                    information.setName(llEtInsuraceName2.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
        llEtInsuracePhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuracePhone1.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(1);
                    information.setPhone(llEtInsuracePhone1.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
        llEtInsuracePhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuracePhone2.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(2);
                    information.setPhone(llEtInsuracePhone2.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
        llEtInsuraceIdcard1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuraceIdcard1.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(1);
                    information.setIdCard(llEtInsuraceIdcard1.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
        llEtInsuraceIdcard2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlank(llEtInsuraceIdcard2.getText().toString())) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(2);
                    information.setIdCard(llEtInsuraceIdcard2.getText().toString());
                    setInsuranceInformationList(information);
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian_personage_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity when it is destroyed.
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * Handles taps on the bound views by switching on the id of the tapped view; every branch that
     * changes the count or the period recalculates the total.
     */
    @OnClick({2131296979, 2131296980, 2131296780, 2131296779, 2131297148, 2131297149, 2131296933, 2131296778,
            2131296930, 2131296823})
    public void onClick(View view) {
        switch (view.getId()) {
            //减
            case R.id.iv_insurance_num_del:
                // The count never goes below 1; at 1 the tap only shows a toast and leaves the
                // text unchanged.
                if (insueance_num == 1) {
                    ToastUtils.showToast(mContext, "人数不能少于1人");
                } else {
                    insueance_num--;
                    tvInsueanceNum.setText(String.valueOf(insueance_num));
                }
                // Recomputed even when the count did not change, which leaves the total as it was.
                setMonneyTotal();
                break;
            //加
            case R.id.iv_insurance_num_add:
                // Pre-increment, so the view shows the new count; the setText also fires the
                // headcount watcher, which recomputes too.
                tvInsueanceNum.setText(String.valueOf(++insueance_num));
                setMonneyTotal();
                break;
            case R.id.rb_one_month:
                // Both buttons are set explicitly, so exactly one period is checked after either
                // tap.
                rbOneMonth.setChecked(true);
                rbOneYear.setChecked(false);
                setMonneyTotal();
                break;
            case R.id.rb_one_year:
                rbOneMonth.setChecked(false);
                rbOneYear.setChecked(true);
                setMonneyTotal();
                break;
            case R.id.ll_team_detail_phone:
                // falvDetailsBean is set only by a successful httpData; before that the tap does
                // nothing.
                if (falvDetailsBean != null) {
                    callPhone(falvDetailsBean.getMobile());
                }
                break;
            case R.id.ll_team_detail_home:
                // Opens the main screen and closes this one.
                goToActivity(MainActivity.class);
                finish();
                break;
            //添加投保人
            case R.id.ll_insurance_addpeopel:
                addView();
                break;
            //去聊天
            case R.id.layout_chat:
                // Opens the chat screen with chatType "1" and fromId "syschat".
                startActivity(new Intent(mContext, ConversationActivity.class)
                        .putExtra("chatType", "1")
                        .putExtra("fromId", "syschat")
                );
                break;
            // The popup opens only once the detail has loaded and verifyFormat passes; the order
            // itself is submitted only from the popup's confirm button.
            case R.id.ll_insurace_buy:
                if (falvDetailsBean != null && verifyFormat()) {
                    showBottom();
                }
                break;
        }
    }

    /**
     * Builds the status bar setup with a faint status bar alpha, a white navigation bar and dark
     * navigation icons; initView calls init() on the result.
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarAlpha(0.1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.1f);
        return mImmersionBar;
    }
    /**
     * Gives each added block a base id 10000 apart, for example clickNum 3 gives 30000. The fixed
     * rows use parent ids 1 and 2, so the two kinds of parent id never collide.
     */
    private Integer generateInsuraceId() {
        return clickNum * 10000;
    }

    /**
     * Returns true only when the number of merged entries equals the headcount, every entry has a
     * non-blank name, phone and ID card, each phone is exactly 11 characters, each ID card passes
     * ValidateIdCardUtil.isIDCard, and the total is non-zero. Otherwise it shows a toast for the
     * first problem found and returns false. Example: a headcount of 2 with only row 1 filled
     * gives a list size of 1, so the "greater than" toast appears.
     */
    private Boolean verifyFormat() {
        Boolean flag = false;
        if (insuranceInformationList.size() == 0) {
            ToastUtils.showToast(this, "请输入投保人信息！");
            return flag;
        } else if (insueance_num > insuranceInformationList.size()) {
            ToastUtils.showToast(this, "您输入的投保人数大于投保信息个数！");
            return flag;
        } else if (insueance_num < insuranceInformationList.size()) {
            ToastUtils.showToast(this, "您输入的投保人数小于投保信息个数！");
            return flag;
        } else {
            //开始逐个校验信息
            for (InsuranceInformation information : insuranceInformationList) {
                if (StringUtils.isBlank(information.getName())) {
                    ToastUtils.showToast(this, "投保人姓名不能为空！");
                    return flag;
                } else if (StringUtils.isBlank(information.getPhone())) {
                    ToastUtils.showToast(this, "投保人手机号不能为空！");
                    return flag;
                } else if (StringUtils.isBlank(information.getIdCard())) {
                    ToastUtils.showToast(this, "投保人身份证号不能为空！");
                    return flag;
                } else if (information.getPhone().length() != 11) {
                    ToastUtils.showToast(this, "您输入的投保人姓名为" + information.getName() + "手机号有误！");
                    return flag;
                } else if (!ValidateIdCardUtil.isIDCard(information.getIdCard())) {
                    ToastUtils.showToast(this, "您输入的投保人姓名为" + information.getName() + "身份证号码格式有误！");
                    return flag;
                }
            }
        }
        // A zero total means no period is checked or the prices have not loaded yet, for example a
        // successful check of 2 filled rows with neither radio button checked.
        if (personageTotalMoney == 0.0f) {
            ToastUtils.showToast(this, "请选择购买时长！");
            return flag;
        }
        return true;
    }

    /**
     * Builds one person block in code and appends it to ll_insurace_add. The block holds a delete
     * icon, a name field, a phone field and an ID card field, and all of them get ids derived from
     * clickNum. With clickNum 1 the base id is 10000, the header row is 11001, the name column is
     * 11102, the phone column is 11103, the name EditText is 11114, the delete icon is 11115, the
     * phone EditText is 11124, the ID row is 12001 and the ID EditText is 12114. The watchers
     * report to parent id 10000.
     */
    private void addView() {
        clickNum = clickNum + 1;
        // clickNum counts taps, not visible blocks: the eleventh tap only shows the limit toast,
        // and deleting a block does not lower the count.
        if (clickNum == 11) {
            ToastUtils.showToast(this, "最多添加十人！人数过多建议以公司名义购买！");
            return;
        }
        //生辰最外层布局id
        Integer insuraceId = generateInsuraceId();
        //第一层第一个id
        Integer insuraceOne = insuraceId + 1001;
        //第一层第二个 的 第一个布局id
        Integer insuraceTwo = insuraceOne + 101;
        //第一层第二个的第二个id
        Integer insuraceThree = insuraceOne + 102;
        //"投保人姓名"
        Integer et_name1 = insuraceTwo + 11;
        Integer et_name2 = insuraceTwo + 12;
        //删除
        Integer insuraceDel = insuraceTwo + 13;
        //"手机号"
        Integer tv_phone1 = insuraceTwo + 21;
        Integer tv_phone2 = insuraceTwo + 22;
        //底层身份证
        Integer insuraceFour = insuraceId + 2001;
        Integer insuraceFive = insuraceFour + 101;
        Integer tv_idcard1 = insuraceFive + 11;
        Integer et_idcard2 = insuraceFive + 12;

        //第一个布局  L2
        LinearLayout l2 = findViewById(R.id.ll_insurace_add);
        // Outer vertical container for this block; its id is the parent id that every entry from
        // this block carries.
        LinearLayout ll = new LinearLayout(this);
        ll.setId(insuraceId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The ids must be set before each view is added, because the following lines fetch each
        // new container back with findViewById using those ids.
        l2.addView(ll, layoutParams);
        //头部+底部 得到上方布局
        LinearLayout ll2 = findViewById(insuraceId);
        //头部 ---id
        //创建线性布局 LinearLayout
        LinearLayout ll_one = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        ll_one.setId(insuraceOne);
        //声明布局参数
        LinearLayout.LayoutParams layoutParams_one = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局的方向类型
        ll_one.setOrientation(LinearLayout.HORIZONTAL);
        //设置布局顶部间距
        layoutParams_one.topMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 10);
        //设置需要加载的父布局对象,把前面添加LinearLayout布局参数添加进去
        ll2.addView(ll_one, layoutParams_one);
        //中间布局  的位置id  加在 ll_one  下面已知
        LinearLayout ll_one2 = findViewById(insuraceOne);
        //删除的图片
        ImageView btn = new ImageView(BaoxianPersonageDetailsActivity.this);
        //定义imageview的id
        btn.setImageResource(R.mipmap.insurance_del);
        // The delete icon's id is looked up near the end of this method so its click listener can
        // be attached.
        btn.setId(insuraceDel);
        //声明布局参数
        LinearLayout.LayoutParams layoutParams_btn = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18),
                DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18)
        );
        //设置布局的左边距
        layoutParams_btn.leftMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 3);
        // The header row is horizontal: the 18dp delete icon sits first, followed by the name
        // column and the phone column.
        ll_one2.addView(btn, layoutParams_btn);

        //第一个布局的第二部分布局 LinearLayout
        LinearLayout ll_two = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        ll_two.setId(insuraceTwo);
        //声明布局参数 wrap_content
        LinearLayout.LayoutParams layoutParams_two = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局的方向类型
        ll_two.setOrientation(LinearLayout.VERTICAL);
        //设置布局到最左侧 距离
        layoutParams_two.leftMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 4);
        //按比例分配宽度
        layoutParams_two.weight = 1;
        // Weight 1 on both the name and phone columns makes them share the remaining row width.
        ll_one2.addView(ll_two, layoutParams_two);
        LinearLayout ll_one_one2222 = findViewById(insuraceTwo);
        //第二部分布局  投保人姓名
        LinearLayout ll_one_1 = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        // Horizontal row holding the "投保人姓名" label and the name input.
        ll_one_1.setId(et_name1);
        //设置布局的方向类型
        ll_one_1.setOrientation(LinearLayout.HORIZONTAL);
        //共用的 wrap_content 布局参数
        LinearLayout.LayoutParams layoutParams_wrap = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_one_one2222.addView(ll_one_1, layoutParams_wrap);
        //投保人姓名
        TextView tv_one = new TextView(BaoxianPersonageDetailsActivity.this);
        tv_one.setText("投保人姓名");
        tv_one.setTextSize(12);
        tv_one.setTextColor(Color.parseColor("#1678FF"));
        LinearLayout ll_one_11 = findViewById(et_name1);
        ll_one_11.addView(tv_one, layoutParams_wrap);
        //输入的姓名
        EditText et_one = new EditText(BaoxianPersonageDetailsActivity.this);
        //定义EditText的id
        et_one.setId(et_name2);
        // Names are capped at 6 characters.
        et_one.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //设置输入类型
        et_one.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        //设置输入提示内容
        et_one.setHint("投保人真实姓名");
        //去掉框 背景
        et_one.setBackground(null);
        //设置提示字体大小
        et_one.setTextSize(10);
        ll_one_11.addView(et_one, layoutParams_wrap);

        //添加横线
        View view22 = new View(BaoxianPersonageDetailsActivity.this);
        //添加自定义分割线
        LinearLayout.LayoutParams layoutParams_one_zhang2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 1));
        // Underline under the name input, 1dp high with 5dp space above and an 18dp right inset.
        layoutParams_one_zhang2.topMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 5);
        layoutParams_one_zhang2.rightMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18);
        view22.setBackgroundColor(Color.parseColor("#368BFF"));
        ll_one_one2222.addView(view22, layoutParams_one_zhang2);

        //第1个布局  的第2个 第二部分布局  输入
        LinearLayout ll_two22 = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        ll_two22.setId(insuraceThree);
        //声明布局参数 wrap_content
        LinearLayout.LayoutParams layoutParams_two222 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局的方向类型
        ll_two22.setOrientation(LinearLayout.VERTICAL);
        //按比例分配宽度
        layoutParams_two222.weight = 1;
        // Phone column, the second weighted column of the header row.
        ll_one2.addView(ll_two22, layoutParams_two222);
        LinearLayout ll_one_one2 = findViewById(insuraceThree);

        //第二部分布局  手机号
        LinearLayout ll_one_3 = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        ll_one_3.setId(tv_phone1);
        //设置布局的方向类型
        ll_one_3.setOrientation(LinearLayout.HORIZONTAL);
        ll_one_one2.addView(ll_one_3, layoutParams_wrap);
        //手机号
        TextView tv_phone = new TextView(BaoxianPersonageDetailsActivity.this);
        tv_phone.setText("手机号");
        tv_phone.setTextSize(12);
        tv_phone.setTextColor(Color.parseColor("#1678FF"));
        LinearLayout ll_one_333 = findViewById(tv_phone1);
        ll_one_333.addView(tv_phone, layoutParams_wrap);
        //输入的手机号
        EditText et_phone22 = new EditText(BaoxianPersonageDetailsActivity.this);
        //定义EditText的id
        et_phone22.setId(tv_phone2);
        //设置输入类型
        et_phone22.setInputType(InputType.TYPE_CLASS_PHONE);
        //设置输入长度
        et_phone22.setMaxLines(11);
        // The 11-character cap matches the exact length that verifyFormat requires for a phone.
        et_phone22.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        //设置输入提示内容
        et_phone22.setHint("投保人手机号");
        //设置背景
        et_phone22.setBackground(null);
        //设置提示字体大小
        et_phone22.setTextSize(10);
        ll_one_333.addView(et_phone22, layoutParams_wrap);

        //添加横线
        View view = new View(BaoxianPersonageDetailsActivity.this);
        //添加自定义分割线
        LinearLayout.LayoutParams layoutParams_one_zhang = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 1));
        layoutParams_one_zhang.topMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 5);
        layoutParams_one_zhang.rightMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18);
        view.setBackgroundColor(Color.parseColor("#368BFF"));
        // Underline under the phone input, styled the same as the name underline.
        ll_one_one2.addView(view, layoutParams_one_zhang);
        //第3部分加身份证
        //声明布局参数
        LinearLayout.LayoutParams three_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //  第二个布局  的第三部分布局  身份证
        LinearLayout layout_teshu = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        layout_teshu.setId(insuraceFour);

        //设置布局的方向类型
        layout_teshu.setOrientation(LinearLayout.HORIZONTAL);
        //设置布局顶部间距
        three_params.topMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 20);
        //设置需要加载的父布局对象,把前面添加LinearLayout布局参数添加进去
        ll2.addView(layout_teshu, three_params);
        //身份证
        LinearLayout.LayoutParams three_params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //    第二部分布局   包裹身份证
        LinearLayout layout_idcard2 = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        layout_idcard2.setId(insuraceFive);
        //设置布局的方向类型
        layout_idcard2.setOrientation(LinearLayout.VERTICAL);
        // The ID card part is a second row under the header, indented 18dp and placed 20dp below
        // it.
        three_params2.leftMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18);
        LinearLayout layout_teshu_four = findViewById(insuraceFour);
        layout_teshu_four.addView(layout_idcard2, three_params2);
        //包住 输入的情况
        LinearLayout iten_two_one = findViewById(insuraceFive);
        //新布局  的身份证号码
        LinearLayout.LayoutParams layoutParams_idcard3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout_idcard3 = new LinearLayout(BaoxianPersonageDetailsActivity.this);
        //定义线性布局的id
        layout_idcard3.setId(tv_idcard1);
        //设置布局的方向类型
        layout_idcard3.setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal row holding the ID card label and its input.
        iten_two_one.addView(layout_idcard3, layoutParams_idcard3);
        //投保人身份证号码
        TextView tv_idcard = new TextView(BaoxianPersonageDetailsActivity.this);
        tv_idcard.setText("身份证号码：");
        tv_idcard.setTextSize(12);
        tv_idcard.setTextColor(Color.parseColor("#1678FF"));
        LinearLayout ll_idcard_one = findViewById(tv_idcard1);
        ll_idcard_one.addView(tv_idcard, layoutParams_wrap);
        //输入框----et_idcard
        EditText et_idcard = new EditText(BaoxianPersonageDetailsActivity.this);
        //定义EditText的id
        et_idcard.setId(et_idcard2);
        // The ID card input is capped at 18 characters by a length filter and sits 7dp to the
        // right of its label.
        LinearLayout.LayoutParams layoutParams_et_idcard = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置输入长度
        et_idcard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        //设置输入提示内容
        et_idcard.setHint("4***************3");
        //设置背景
        et_idcard.setBackground(null);
        //设置提示字体大小
        et_idcard.setTextSize(10);
        //设置布局到最左侧
        layoutParams_et_idcard.leftMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 7);
        ll_idcard_one.addView(et_idcard, layoutParams_et_idcard);
        //添加横线
        View view_idcard = new View(BaoxianPersonageDetailsActivity.this);
        //添加自定义分割线
        LinearLayout.LayoutParams layoutParams_zhang22 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 1));
        layoutParams_zhang22.topMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 5);
        layoutParams_zhang22.rightMargin = DensityUtils.dp2px(BaoxianPersonageDetailsActivity.this, 18);
        view_idcard.setBackgroundColor(Color.parseColor("#368BFF"));
        // Full-width underline under the ID card input.
        iten_two_one.addView(view_idcard, layoutParams_zhang22);

        //删除布局点击事件
        ImageView delete_pic = findViewById(insuraceDel);
        // The listener captures l2, ll2 and insuraceId from this call, so each icon removes only
        // its own block.
        delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is removed first and then its merged entry, so the headcount check in
                // verifyFormat no longer counts this person.
                l2.removeView(ll2);
                removeInsurance(insuraceId);
            }
        });
        // Fetched by id, this is the same EditText as et_one, which the watcher reads directly.
        EditText EditText_one = findViewById(et_name2);
        EditText_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends only a non-blank name under this block's parent id;
                // setInsuranceInformationList merges it into the block's single entry.
                String name = et_one.getText().toString();
                if (!StringUtils.isBlank(name)) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(insuraceId);
                    information.setName(name);
                    setInsuranceInformationList(information);
                }
            }

        });
        EditText et_phone_edit = findViewById(tv_phone2);
        et_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the phone: non-blank text updates the phone of this block's
                // entry.
                String phone = et_phone22.getText().toString();
                if (!StringUtils.isBlank(phone)) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(insuraceId);
                    information.setPhone(phone);
                    setInsuranceInformationList(information);
                }
            }
        });
        EditText et_idcard_edit = findViewById(et_idcard2);
        et_idcard_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the ID card; a later blank value leaves the stored number
                // unchanged.
                String idcard = et_idcard.getText().toString();
                if (!StringUtils.isBlank(idcard)) {
                    InsuranceInformation information = new InsuranceInformation();
                    information.setParentId(insuraceId);
                    information.setIdCard(idcard);
                    setInsuranceInformationList(information);
                }
            }
        });
    }

    /**
     * Drops the entry for one parent id. Stopping at the first match is enough because
     * setInsuranceInformationList keeps at most one entry per parent id; an unknown id leaves the
     * list unchanged.
     */
    private void removeInsurance(Integer insuraceId) {
        for (int i = 0; i < insuranceInformationList.size(); i++) {
            if (insuranceInformationList.get(i).getParentId() == insuraceId) {
                insuranceInformationList.remove(i);
                return;
            }
        }
    }

    /**
     * Merges a partial entry into the list by parent id. If no entry has that id, the object
     * passed in is appended. The loop then copies each non-blank field onto every entry with the
     * same id, and only the appended object or the one existing entry can match. Example: typing
     * "A" as row 1's name appends {1, name A}; then typing a phone in row 1 copies that phone onto
     * the same entry, so the list still has one element.
     */
    private void setInsuranceInformationList(InsuranceInformation information) {
        if (!blInsuranceInformation(insuranceInformationList, information)) {
            insuranceInformationList.add(information);
        }
        for (InsuranceInformation information1 : insuranceInformationList) {
            if (information1.getParentId() == information.getParentId()) {
                if (!StringUtils.isBlank(information.getName())) {
                    information1.setName(information.getName());
                }
                if (!StringUtils.isBlank(information.getIdCard())) {
                    information1.setIdCard(information.getIdCard());
                }
                if (!StringUtils.isBlank(information.getPhone())) {
                    information1.setPhone(information.getPhone());
                }
            }
        }
    }

    /**
     * Returns true when any entry shares the parent id of information; an empty list gives false.
     */
    private Boolean blInsuranceInformation(List<InsuranceInformation> insuranceInformationList, InsuranceInformation information) {
        if (insuranceInformationList.size() != 0) {
            int flag = 0;
            for (InsuranceInformation information1 : insuranceInformationList) {
                if (information1.getParentId() == information.getParentId()) {
                    flag += 1;
                }
            }
            if (flag == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 费用计算
     */
    private void setMonneyTotal() {
        // The total is headcount times the unit price of the checked period. Example: 3 people at
        // 30.5 per month give 91.5, shown as "￥91.5". With neither button checked, or before
        // httpData has stored the prices, the total is left unchanged.
        if (rbOneMonth.isChecked() && oneMonthMoney != null) {
            //一个月

            personageTotalMoney = insueance_num * oneMonthMoney;
            tvInsueancePersonageTotal.setText("￥" + personageTotalMoney);
        }
        if (rbOneYear.isChecked() && oneYearMoney != null) {
            //一年
            personageTotalMoney = (float) (insueance_num * oneYearMoney);
            tvInsueancePersonageTotal.setText("￥" + personageTotalMoney);
        }
    }

    /**
     * Loads the product detail for item_id. On success it fills the text views and stores the bean
     * and both prices, which the phone, buy and pricing paths depend on. A failure shows the
     * server message and closes the loading dialog.
     */
    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findInsureDetail(item_id), new BaseObserver<FalvDetailsBean>(this) {
            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onSuccess(FalvDetailsBean bean, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                // With a null bean nothing is stored, so the screen behaves as if the detail had
                // not loaded.
                if (bean != null) {
                    falvDetailsBean = bean;
                    //数据显示
                    tvBaoxianDetail1.setText(bean.getName());
                    tvMintitle.setText(bean.getMintitle());
                    tvBaoxianDetail2.setText(bean.getIntro());
                    tvBaoxianDetail5.setText(bean.getName() + bean.getMintitle());
                    tvWushiyuan.setText(bean.getOnemonth() + "元/人");
                    tvWubaiyuan.setText(bean.getOneyear() + "元/人");

                    // The month price is a Float and the year price an Integer, which is why
                    // setMonneyTotal uses two different formulas.
                    oneMonthMoney = bean.getOnemonth();
                    oneYearMoney = bean.getOneyear();
                }

            }
        });
    }

    //底部弹出框
    private void showBottom() {
        // Inflates the confirmation sheet and shows it at the bottom of ll_botoom, dimming the
        // activity to half opacity while it is open.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.baoxian_bottom_pop, null);
        //参数2,3：指明popupwindow的宽度和高度
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置是否允许点击外部使其消失
        window.setFocusable(false);
        // With focus and outside touches both off, tapping outside does not close the sheet.
        window.setOutsideTouchable(false);
        //设置背景 初始化
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        window.setAnimationStyle(R.style.AnimBottom);
        //设置Gravity，让它显示在底部
        window.showAtLocation((View) findViewById(R.id.ll_botoom),
                Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        darkenBackground(0.5f);
        // Confirm restores full opacity before closing the sheet, then submits; the order is
        // posted only from here.
        ImageView img_sure = layout.findViewById(R.id.img_sure);
        img_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                darkenBackground(1.0f);
                window.dismiss();
                updateData();
            }
        });
    }

    //activity屏幕透明度
    private void darkenBackground(Float bgcolor) {
        // Sets the whole activity window's alpha: 0.5 while the sheet is shown and 1.0 when it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Posts the order with type "1", the headcount, the product id, the total as String.valueOf of
     * the Float (for example "91.5") and the merged person list serialized by Gson as a JSON
     * array. It needs falvDetailsBean, which the buy path guarantees before the popup opens.
     */
    private void updateData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("people_number", String.valueOf(insueance_num));
        map.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
        map.put("money", String.valueOf(personageTotalMoney));
        map.put("information", new Gson().toJson(insuranceInformationList));
        addSubscribe(createAdd(ApiJavaService.class).addInsuranceInformation(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }

            @Override
            protected void onSuccess(String bean, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The string returned by the server is kept as the order id.
                id = bean;

                // Passing falvDetailsBean as an extra compiles only if FalvDetailsBean is
                // Serializable or Parcelable. SureOrderActivity receives orderType 2, the order
                // id, the bean and the same money string that was posted.
                startActivity(
                        new Intent(mContext, SureOrderActivity.class)
                                .putExtra("orderType", 2)
                                .putExtra("id", id)
                                .putExtra("falvDetailsBean", falvDetailsBean)
                                .putExtra("money", String.valueOf(personageTotalMoney))
                );
                // This screen closes once the order screen starts, so back navigation skips the
                // form.
                finish();
            }
        });
    }

    /**
     * Places the call only when the CALL_PHONE permission is already granted. Otherwise it shows a
     * toast and requests the permission with request code 1, and no call is made on that tap.
     */
    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            //具有权限
            PublicUtils.call(mContext, phone);
        }
    }
}
