/*
 * Shows one insurance product's details and offers actions on it. initView sets up the toolbar and
 * banner, reads item_id from the launching intent, configures the WebView and starts the detail
 * request. On success the response fills the banner, title, intro, price and HTML body, and keeps
 * price and mobile in fields for later taps. The phone row dials mobile, toubao_tv opens
 * ToubaoListActivity with item_id and price, ll_baoxiandetail_3 opens a dialog, and two rows
 * switch which of two content sections is visible.
 */
package com.example.paidandemo.activity.insurance;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.old.toubao.ToubaoListActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.GlideImageLoader;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：保险详情页
 */
public class BaoxianDetailsActivity extends BaseActivity {
    /**
     * These view fields are filled by BaoxianDetailsActivity_ViewBinding and set to null again by
     * its unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.ll_baoxiandetail_3)
    LinearLayout ll_baoxiandetail_3;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.toubao_tv)
    TextView toubaoTv;
    @BindView(R.id.tv_baoxian_detail_4)
    TextView tv_baoxian_detail_4;
    @BindView(R.id.iv_baoxian_detail_4)
    ImageView iv_baoxian_detail_4;
    @BindView(R.id.tv_baoxian_detail_5)
    TextView tv_baoxian_detail_5;
    @BindView(R.id.iv_baoxian_detail_5)
    ImageView iv_baoxian_detail_5;
    @BindView(R.id.iv_category_head)
    CircleImageView tvHead;
    @BindView(R.id.ll_team_detail_phone)
    LinearLayout ll_team_detail_phone;
    @BindView(R.id.ll_baoxian_detail_3)
    LinearLayout ll_baoxian_detail_3;
    @BindView(R.id.ll_baoxian_detail_4)
    LinearLayout ll_baoxian_detail_4;
    @BindView(R.id.ll_baoxian_detail_5)
    LinearLayout ll_baoxian_detail_5;
    @BindView(R.id.ll_baoxian_detail_6)
    LinearLayout ll_baoxian_detail_6;
    /**
     * Read from the intent extra "item_id", defaulting to 0 when the extra is absent. It is sent
     * to the detail request and forwarded to the insurance list.
     */
    private int item_id;
    /**
     * Only mobile starts as an empty string; price stays null until a detail response arrives. A
     * tap that comes before the response therefore uses these initial values.
     */
    private String price,mobile = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian_details;
    }

    /**
     *initView 初始化
     */
    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("保险详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The banner's loader must be set before httpData hands it image URLs.
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP,
                DensityUtils.dp2px(mContext, 0), new RequestOptions()));
        item_id = getIntent().getIntExtra("item_id", 0);

        // Scripts, DOM storage and wide-viewport scaling are enabled, so the product HTML renders
        // as a mobile page scaled to the screen width.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);//设置WebView是否支持JavaScript
        ws.setAppCacheEnabled(true);//设置是否启用应用缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式，我们一般都用默认缓存模，启用缓存机制
        ws.setDomStorageEnabled(true);//设置DOM存储是否可用
        ws.setDatabaseEnabled(true);//设置数据库存储API是否可用
        ws.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        ws.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        ws.setAllowFileAccess(true);//设置是否启用文件访问模式
        ws.setTextZoom(100);//设置文本缩放百分比，默认100
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置页面自适应屏幕

        // With a plain WebViewClient set, links in the content load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        httpData();
        initListener();
    }

    /**
     * The two section rows act as a two-way switch. Each handler sets all six affected properties,
     * so the result does not depend on the previous state.
     */
    private void initListener() {
        // Tapping ll_baoxian_detail_4 highlights tv_baoxian_detail_5 and shows
        // ll_baoxian_detail_5, and it hides the other indicator and section.
        ll_baoxian_detail_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_baoxian_detail_4.setTextColor(getResources().getColor(R.color.black3));
                iv_baoxian_detail_4.setVisibility(View.GONE);
                ll_baoxian_detail_6.setVisibility(View.GONE);
                tv_baoxian_detail_5.setTextColor(getResources().getColor(R.color.theme1));
                iv_baoxian_detail_5.setVisibility(View.VISIBLE);
                ll_baoxian_detail_5.setVisibility(View.VISIBLE);
            }
        });
        // Tapping ll_baoxian_detail_3 reverses the other handler: tv_baoxian_detail_4 is
        // highlighted and ll_baoxian_detail_6 is shown.
        ll_baoxian_detail_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_baoxian_detail_4.setTextColor(getResources().getColor(R.color.theme1));
                iv_baoxian_detail_4.setVisibility(View.VISIBLE);
                ll_baoxian_detail_6.setVisibility(View.VISIBLE);
                tv_baoxian_detail_5.setTextColor(getResources().getColor(R.color.black3));
                iv_baoxian_detail_5.setVisibility(View.GONE);
                ll_baoxian_detail_5.setVisibility(View.GONE);
            }
        });
        // A view holds one click listener, so whichever of this listener and the binding's
        // listener is set last decides what a tap on this row does.
        ll_baoxiandetail_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToubao();
            }
        });
        // mobile is still the empty string until the detail response sets it.
        ll_team_detail_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(mobile);
            }
        });
    }

    @OnClick({R.id.ll_baoxiandetail_3})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 投保dialog
     */
    private void showToubao() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_baoxian);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_dialog_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 打电话
     */
    private void callPhone(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【拨打电话】权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, phoneNumber);
        }
    }

    /**
     * Subscribes to findInsureDetail(item_id). Both callbacks cancel the loading dialog; on
     * failure the server message is shown as a toast.
     */
    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findInsureDetail(item_id), new BaseObserver<FalvDetailsBean>(this) {
            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(mContext,message);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onSuccess(FalvDetailsBean obj, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A null body leaves every view unfilled, and price and mobile keep their earlier
                // values.
                if (obj != null) {
                    banner.setImages(getImages(obj.getBanner())).start();
                    titleTv.setText(obj.getName());
                    // The six leading spaces indent the first line of the intro.
                    introTv.setText("      " + obj.getIntro());
                    // The raw price string is shown after a currency sign and kept in price for
                    // the insurance list.
                    priceTv.setText("￥" + obj.getPrice());
                    price = obj.getPrice();
                    mobile = obj.getMobile();
                    // An empty base URL is used, and the body is wrapped by getHtmlData before
                    // loading.
                    webView.loadDataWithBaseURL("", getHtmlData(obj.getContent()), "text/html", "utf-8", "");
                }
            }
        });
    }

    // 获取图片
    private List<String> getImages(List<String> obj) {
        List<String> imagesList = new ArrayList<>();
        if (obj != null) {
            for (int i = 0; i < obj.size(); i++) {
                imagesList.add(Constants.IP4 + obj.get(i));
            }
        }
        return imagesList;
    }

    /**
     * 设置静态网页数据
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" + " <style>img{max-width: 100%; width:auto; height:auto;}iframe{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * 点击投保，跳转投保列表
     */
    @OnClick(R.id.toubao_tv)
    public void onViewClicked() {
        startActivity(new Intent(mContext, ToubaoListActivity.class).putExtra("item_id", item_id).putExtra("price", price));
    }
}
