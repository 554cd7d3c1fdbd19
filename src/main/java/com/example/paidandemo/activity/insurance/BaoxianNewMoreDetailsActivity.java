/*
 * Shows the details of one insurance item. It reads the item id from the launching intent,
 * requests that item's details, and fills the text and image views according to the id the server
 * returns. The home, phone and chat buttons all go through onClick. Phone and chat set Tag and
 * then open a bottom popup with a dimmed background. The popup's confirm image reads Tag when
 * tapped: with 0 it asks for or uses the call permission to dial, and in every case it restores
 * the background and closes the popup.
 */
package com.example.paidandemo.activity.insurance;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class BaoxianNewMoreDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_mintitle)
    TextView tvMintitle;
    @BindView(R.id.img_detalis)
    ImageView img_detalis;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_baoxian_detail_1)
    ImageView ivBaoxianDetail1;
    @BindView(R.id.tv_baoxian_detail_1)
    TextView tvBaoxianDetail1;
    @BindView(R.id.tv_baoxian_detail_2)
    TextView tvBaoxianDetail2;
    @BindView(R.id.iv_baoxian_detail_2)
    ImageView ivBaoxianDetail2;
    @BindView(R.id.tv_baoxian_detail_5)
    TextView tvBaoxianDetail5;
    @BindView(R.id.ll_baoxian_detail_4)
    LinearLayout llBaoxianDetail4;
    @BindView(R.id.tv_one_day)
    TextView tvOneDay;
    @BindView(R.id.img_xuxian)
    ImageView imgXuxian;
    @BindView(R.id.tv_xiangtan)
    TextView tvXiangtan;
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.img_xuxian2)
    ImageView imgXuxian2;
    @BindView(R.id.tv_wushiyuan)
    TextView tvWushiyuan;
    @BindView(R.id.tv_three_month)
    TextView tvThreeMonth;
    @BindView(R.id.img_xuxian3)
    ImageView imgXuxian3;
    @BindView(R.id.tv_three_xiangtan)
    TextView tvThreeXiangtan;
    @BindView(R.id.tv_one_year)
    TextView tvOneYear;
    @BindView(R.id.img_xuxian4)
    ImageView imgXuxian4;
    @BindView(R.id.tv_wubaiyuan)
    TextView tvWubaiyuan;
    @BindView(R.id.ll_baoxian_detail_1)
    LinearLayout llBaoxianDetail1;
    @BindView(R.id.baoxian_company_one_title)
    LinearLayout baoxianCompanyOneTitle;
    @BindView(R.id.baoxian_company_one)
    RelativeLayout baoxianCompanyOne;
    @BindView(R.id.baoxian_company_two)
    RelativeLayout baoxianCompanyTwo;
    @BindView(R.id.img_company_two)
    ImageView imgCompanyTwo;
    /**
     * Read by the popup's confirm listener only at tap time, so the value used is the one from the
     * most recent phone or chat tap.
     */
    private int Tag = 0;//0显示电话；1显示微信
    /**
     * Taken from the intent extra "item_id" and sent as the request parameter of findInsureDetail;
     * it is 0 when the extra is absent.
     */
    private int item_id;

    /**
     * Holds the status bar configuration built by createStatusBarConfig.
     */
    private ImmersionBar mImmersionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian_new_more_details;
    }

    @Override
    public void initView() {
        super.initView();
        // createStatusBarConfig only builds the configuration; init applies it to this window.
        createStatusBarConfig().init();

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Must be read before httpData below, because the request uses item_id.
        item_id = getIntent().getIntExtra("item_id", 0);
        httpData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.ll_team_detail_home, R.id.ll_team_detail_phone, R.id.layout_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回首页
            case R.id.ll_team_detail_home:
                goToActivity(MainActivity.class);
                // Closes this screen after starting MainActivity, so back does not return to it.
                finish();
                break;
            //电话
            case R.id.ll_team_detail_phone:
                // Tag is set before showBottom so the popup's confirm handler sees the button that
                // opened it.
                Tag = 0;
                showBottom();
                break;
            //微信
            case R.id.layout_chat:
                Tag = 1;
                showBottom();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void httpData() {
        // The request result is delivered to the observer below: onFail shows the server message
        // and onSuccess fills the views; both cancel the loading dialog.
        addSubscribe(createAdd(ApiJavaService.class).findInsureDetail(item_id),
                new BaseObserver<FalvDetailsBean>(this) {
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        ToastUtils.showToast(BaoxianNewMoreDetailsActivity.this.mContext, msg);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(FalvDetailsBean object, String msg) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // A null body leaves every view as the layout defines it.
                        if (object != null) {
                            // Branches on the id in the response, not on item_id. Ids 1 to 4 fill
                            // the name, subtitle, intro and both prices, and ids 3 and 4 also set
                            // the header image. Ids 5 to 8 fill the name, subtitle and intro and
                            // show the second company block instead. Any other id changes nothing.
                            if (object.getId() == 1) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                // Name and subtitle are joined with no separator: "A" and "B" give
                                // "AB".
                                tvBaoxianDetail5.setText(object.getName() + object.getMintitle());
                                // The value is followed by the per-person unit, so 50 gives
                                // "50元/人"; tvWubaiyuan below gets the one-year value in the same
                                // form.
                                tvWushiyuan.setText(object.getOnemonth() + "元/人");
                                tvWubaiyuan.setText(object.getOneyear() + "元/人");
                            } else if (object.getId() == 2) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                tvBaoxianDetail5.setText(object.getName() + object.getMintitle());
                                tvWushiyuan.setText(object.getOnemonth() + "元/人");
                                tvWubaiyuan.setText(object.getOneyear() + "元/人");
                            } else if (object.getId() == 3) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                tvBaoxianDetail5.setText(object.getName() + object.getMintitle());
                                tvWubaiyuan.setText(object.getOneyear() + "元/人");
                                tvWushiyuan.setText(object.getOnemonth() + "元/人");
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_1_100);
                            } else if (object.getId() == 4) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                tvBaoxianDetail5.setText(object.getName() + object.getMintitle());
                                tvWushiyuan.setText(object.getOnemonth() + "元/人");
                                tvWubaiyuan.setText(object.getOneyear() + "元/人");
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_1_100);
                            } else if (object.getId() == 5) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                // Ids 5 to 8 leave tvBaoxianDetail5 and both price views unset.
                                ivBaoxianDetail2.setBackgroundResource(R.mipmap.baoxian_company);
                                // For id 5 the first company block keeps the visibility the layout
                                // gives it, so both company blocks can show.
                                baoxianCompanyTwo.setVisibility(View.VISIBLE);
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_2_100);
                            } else if (object.getId() == 6) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                ivBaoxianDetail2.setBackgroundResource(R.mipmap.baoxian_company);
                                // Ids 6, 7 and 8 hide the first company block and its title and
                                // differ only in the image shown in imgCompanyTwo.
                                baoxianCompanyOneTitle.setVisibility(View.GONE);
                                baoxianCompanyOne.setVisibility(View.GONE);
                                baoxianCompanyTwo.setVisibility(View.VISIBLE);
                                imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_2);
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_2_100);
                            } else if (object.getId() == 7) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                ivBaoxianDetail2.setBackgroundResource(R.mipmap.baoxian_company);
                                baoxianCompanyOneTitle.setVisibility(View.GONE);
                                baoxianCompanyOne.setVisibility(View.GONE);
                                baoxianCompanyTwo.setVisibility(View.VISIBLE);
                                imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_3);
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_2_100);
                            } else if (object.getId() == 8) {
                                tvBaoxianDetail1.setText(object.getName());
                                tvMintitle.setText(object.getMintitle());
                                tvBaoxianDetail2.setText(object.getIntro());
                                ivBaoxianDetail2.setBackgroundResource(R.mipmap.baoxian_company);
                                baoxianCompanyOneTitle.setVisibility(View.GONE);
                                baoxianCompanyOne.setVisibility(View.GONE);
                                baoxianCompanyTwo.setVisibility(View.VISIBLE);
                                imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_4);
                                img_detalis.setBackgroundResource(R.mipmap.baoxian_detalis_2_100);
                            }
                        }
                    }
                });
    }

    /**
     * 显示底部弹框
     */
    private void showBottom() {
        // A new view and a new PopupWindow are created on every call; nothing keeps a reference to
        // an earlier popup.
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup size comes from the PopupWindow: full width and
        // content height.
        View pop = inflater.inflate(R.layout.baoxian_bottom_pop, null);
        PopupWindow window = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the popup is not focusable and not outside-touchable, tapping outside does not
        // close it. In this code the confirm image is what dismisses it.
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.AnimBottom);
        // The ll_botoom view only supplies the window to attach to. With Gravity.BOTTOM and zero
        // offsets, the popup sits at the bottom edge.
        window.showAtLocation((View) findViewById(R.id.ll_botoom), Gravity.BOTTOM, 0, 0);
        // Dims this activity's window to half alpha while the popup is open. The confirm listener
        // sets it back to 1.
        darkenBackground(0.5f);
        ImageView imgSure = pop.findViewById(R.id.img_sure);
        imgSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Restores full alpha first, so the window is no longer dimmed once the popup
                // closes.
                darkenBackground(1f);
                // With Tag 1 no call is placed, and only the dismiss below runs.
                if (Tag == 0) {
                    callPhone("13000000000");
                    window.dismiss();
                }
                window.dismiss();
            }
        });
    }

    /**
     * 控制背景色
     * @param bgAlpha 窗口透明度，1表示不变暗
     */
    private void darkenBackground(Float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup. The dim flag is added
        // on each call, and only the alpha value differs between dimming (0.5) and restoring (1).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Sets a nearly transparent status bar and a white navigation bar with dark icons.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarAlpha(0.1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.1f);
        return mImmersionBar;
    }

    //打电话功能
    private void callPhone(final String number) {
        // When the permission is missing, this tap only shows a hint and asks for it with request
        // code 1. Dialing happens on a later tap once the permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {//判断是否有拨打电话权限
            ToastUtils.showToast(mContext,"请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext,number);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // BaoxianNewMoreDetailsActivity_ViewBinding. Until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁ImmersionBar时把当前实例传入，这样当多Activity依赖同一ImmersionBar时可防止内存泄漏
        ImmersionBar.with(this);
        // Releases the ImmersionBar state kept for this activity.
        ImmersionBar.destroy(this, null);
    }

}
