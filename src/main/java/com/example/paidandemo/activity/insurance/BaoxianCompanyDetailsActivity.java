/*
 * Lets a user set a head count, upload three photos and a staff spreadsheet, and submit an
 * insurance order for the product named by the launching intent. initView reads item_id and
 * fetches the product detail, which supplies the per-person yearly price that setMonneyTotal
 * multiplies by the head count. Each photo pick and the spreadsheet pick return through
 * onActivityResult under request codes 1 to 4, are sent to the server as Base64, and the URL the
 * server returns is stored in one of four string fields. verify requires all four fields to be
 * non-blank before the confirm popup appears. The popup's confirm button posts everything through
 * updateData, then opens SureOrderActivity with the returned id.
 */
package com.example.paidandemo.activity.insurance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.PublicUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Company insurance details: upload the required documents and staff list, then place the order.
 */
public class BaoxianCompanyDetailsActivity extends BaseActivity {
    private ImmersionBar mImmersionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_perdonnel_details)
    ImageView ivPerdonnelDetails;
    @BindView(R.id.iv_baoxian_detail_2)
    ImageView ivBaoxianDetail2;

    @BindView(R.id.tv_baoxian_detail_1)
    TextView tvBaoxianDetail1;
    @BindView(R.id.tv_perdonnel_details)
    TextView tvPerdonnelDetails;
    @BindView(R.id.tv_baoxian_detail_2)
    TextView tvBaoxianDetail2;
    @BindView(R.id.tv_mintitle)
    TextView tvMintitle;
    @BindView(R.id.iv_legal_person_front)
    ImageView ivLegalPersonFront;
    @BindView(R.id.iv_legal_person_reverse)
    ImageView ivLegalPersonReverse;
    @BindView(R.id.tv_insueance_num)
    TextView tvInsueanceNum;
    @BindView(R.id.tv_insueance_personage_total)
    TextView tvInsueancePersonageTotal;
    @BindView(R.id.img_company_two)
    ImageView imgCompanyTwo;

    private int Tag = 0;
    /**
     * Head count, starting at 1. The minus button refuses to go below 1, and the text watcher also
     * rewrites it from the displayed text.
     */
    private int insueance_num = 1;
    /**
     * Head count times oneYearMoney as a decimal string, e.g. 3 people at 200 gives "600". It
     * stays empty until the detail request succeeds and is sent as the order's money value.
     */
    private String personageTotalMoney = "";
    /**
     * These four hold server URLs returned by the uploads. Each stays empty until its upload
     * succeeds, and verify checks all four before ordering.
     */
    private String legal_person_front = "";
    private String legal_person_reverse = "";
    private String business_license = "";
    private String perdonnel_details = "";
    /**
     * Order id returned by addInsuranceInformation, passed on to SureOrderActivity.
     */
    private String id = "";

    /**
     * Product id from the intent's "item_id" extra, 0 when absent, used as the detail query key.
     */
    private int item_id;
    /**
     * Boxed so that null marks a price not loaded yet, which setMonneyTotal checks before
     * multiplying.
     */
    private Integer oneYearMoney;
    /**
     * Null until the detail loads, so the phone button does nothing before then; updateData reads
     * its id and forwards the whole bean.
     */
    private FalvDetailsBean falvDetailsBean;

    /**
     * Template download dialog: its deny button is wired once in initView, its confirm button each
     * time showNoticeDialog runs.
     */
    private ExitRoomDialog mExitRoomDialog;

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationOnClickListener(view -> finish());
        createStatusBarConfig().init();
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle,
                "\u786e\u5b9a\u8981\u4e0b\u8f7d\u4eba\u5458\u4fdd\u5355\u6a21\u677f\u5417?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(view -> mExitRoomDialog.dismiss());
        // The watcher is only added later in ininListener, so this first setText does not trigger
        // a recalculation.
        tvInsueanceNum.setText(String.valueOf(insueance_num));

        item_id = getIntent().getIntExtra("item_id", 0);
        // The detail request starts here; its response sets oneYearMoney and the first total.
        httpData();
        ininListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * One ButterKnife handler for every clickable view; each branch keys off the view id.
     */
    @OnClick({R.id.ll_team_detail_home, R.id.ll_team_detail_phone, R.id.layout_chat, R.id.iv_business_license,
            R.id.iv_perdonnel_details, R.id.ll_insurace_buy, R.id.ll_tv_insuranceinformation,
            R.id.iv_legal_person_front, R.id.iv_legal_person_reverse, R.id.iv_insurance_num_del, R.id.iv_insurance_num_add
    })
    public void onClick(View view) {
        switch ((view.getId())) {

            case R.id.ll_team_detail_home:
                goToActivity(MainActivity.class);
                finish();
                break;
            case R.id.ll_team_detail_phone:
                if (falvDetailsBean != null) {
                    callPhone(falvDetailsBean.getMobile());
                }
                break;
            case R.id.layout_chat:
                startActivity(new Intent(mContext, ConversationActivity.class).putExtra("chatType", "1").putExtra("fromId", "syschat"));
                break;
            case R.id.iv_insurance_num_del:
                // At 1 the count stays put and a toast is shown instead. Otherwise setText fires
                // the text watcher, which re-parses the count and recalculates, so the
                // setMonneyTotal call below runs a second time with the same result.
                if (insueance_num == 1){
                    ToastUtils.showToast(mContext, "\u4eba\u6570\u4e0d\u80fd\u5c11\u4e8e1\u4eba");
                }else {
                    insueance_num = insueance_num - 1;
                    tvInsueanceNum.setText(String.valueOf(insueance_num));
                }
                setMonneyTotal();
                break;
            case R.id.iv_insurance_num_add:
                // No upper bound; e.g. 2 becomes 3 and the total becomes 3 times oneYearMoney.
                insueance_num = insueance_num + 1 ;
                tvInsueanceNum.setText(String.valueOf(insueance_num));
                setMonneyTotal();
                break;
            case R.id.iv_legal_person_front:
                // Request codes 1, 2 and 3 select both the preview ImageView and the field the
                // uploaded URL lands in (front, reverse, license).
                select(1, 1);
                break;
            case R.id.iv_legal_person_reverse:
                select(1, 2);
                break;
            case R.id.ll_tv_insuranceinformation:
                showNoticeDialog();
                break;
            case R.id.iv_business_license:
                select(1, 3);
                break;
            case R.id.iv_perdonnel_details:
                // The spreadsheet goes through the file picker under request code 4 instead.
                selectXls();
                break;
            case R.id.ll_insurace_buy:
                // The popup appears only once all four uploads have returned URLs. A pick whose
                // upload is still running or has failed leaves its field as it was.
                if (verify()){
                    showBottom();
                }
                break;
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarAlpha(0.1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.1f);
        return mImmersionBar;
    }

    // Checks that every required document has been uploaded
    private Boolean verify(){
        boolean flag = false;
        // Checks run in the order front, reverse, license, spreadsheet, so each tap reports only
        // the first missing item.
        if (StringUtils.isBlank(legal_person_front)){
            ToastUtils.showToast(this, "\u8bf7\u4e0a\u4f20\u6cd5\u4eba\u8eab\u4efd\u8bc1\u6b63\u9762\u7167\u7247\uff01");
        }else if (StringUtils.isBlank(legal_person_reverse)){
            ToastUtils.showToast(this, "\u8bf7\u4e0a\u4f20\u6cd5\u4eba\u8eab\u4efd\u8bc1\u53cd\u9762\u7167\u7247\uff01");
        }else if (StringUtils.isBlank(business_license)){
            ToastUtils.showToast(this, "\u8bf7\u4e0a\u4f20\u8425\u4e1a\u6267\u7167\uff01");
        }else if (StringUtils.isBlank(perdonnel_details)){
            ToastUtils.showToast(this, "\u8bf7\u4e0a\u4f20\u4eba\u5458\u4fe1\u606f\u8868\u683c\uff01");
        }else {
            flag = true;
        }
        return flag;
    }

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
                // Empty text is skipped. Any other text goes through Integer.valueOf, so the view
                // must only ever hold digits or it throws NumberFormatException.
                if(tvInsueanceNum.getText().toString() != null && !tvInsueanceNum.getText().toString().equals("")){
                    insueance_num = Integer.valueOf(tvInsueanceNum.getText().toString());
                    setMonneyTotal();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.destroy(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian_company_details;
    }

    private void httpData() {
        // On success the bean is kept, the labels are filled and the first total is computed from
        // the current head count, e.g. 1 person at 300 gives "300".
        addSubscribe(createAdd(ApiJavaService.class).findInsureDetail(item_id), new BaseObserver<FalvDetailsBean>(this) {
            @Override
            protected void onSuccess(FalvDetailsBean data, String msg){
                // The loading dialog is cancelled on both success and failure.
                ProgressDialogUtils.cancelLoadingDialog();
                if (null != data){
                    falvDetailsBean = data;
                    tvBaoxianDetail1.setText(data.getName());
                    tvMintitle.setText(data.getMintitle());
                    tvBaoxianDetail2.setText(data.getIntro());
                    oneYearMoney = data.getOneyear();
                    personageTotalMoney = String.valueOf(insueance_num * oneYearMoney);
                    tvInsueancePersonageTotal.setText("\uffe5" + String.valueOf(insueance_num * oneYearMoney));
                    ivBaoxianDetail2.setBackgroundResource(R.mipmap.baoxian_company);
                    // Ids 6, 7 and 8 each pick a different second image; any other id leaves
                    // imgCompanyTwo unchanged.
                    if (data.getId() == 6){
                        imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_2);
                    }else if (data.getId() == 7){
                        imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_3);
                    }else if (data.getId() == 8){
                        imgCompanyTwo.setBackgroundResource(R.mipmap.baoxian_kind_2_4);
                    }
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }

    private void showBottom(){
        View popView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.baoxian_bottom_pop, null);
        PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so tapping elsewhere does not
        // close it; only the sure image closes it.
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setAnimationStyle(R.style.AnimBottom);
        pop.showAtLocation((View) findViewById(R.id.ll_botoom), Gravity.BOTTOM, 0, 0);
        // The window stays at half alpha until the sure button resets it.
        darkenBackground(0.5f);
        ImageView sure_pop = (ImageView) popView.findViewById(R.id.img_sure);
        sure_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is restored before dismissing. This click is the only path to the order
                // request.
                darkenBackground(1f);
                pop.dismiss();
                updateData();
            }
        });
    }

    /**
     * Recomputes the total price for the current number of people.
     */
    private void setMonneyTotal(){
        if (oneYearMoney == null) {
            return;
        }
        // E.g. 4 people at 150 each gives "600", which is both stored for the order and shown in
        // the label.
        personageTotalMoney = String.valueOf(insueance_num * oneYearMoney);
        tvInsueancePersonageTotal.setText("\uffe5" + String.valueOf(insueance_num * oneYearMoney));
    }

    /**
     * Sets the window alpha, used to dim the screen behind the popup.
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on every call, including the reset to alpha 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void showNoticeDialog() {
        mExitRoomDialog.show();
        // The confirm listener is replaced on each show. It hands the template address to whatever
        // app handles ACTION_VIEW, then closes the dialog.
        mExitRoomDialog.mConfirmBT.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://download.files.example/download/\u4fdd\u9669\u4eba\u5458\u660e\u7ec6\u8868\u6a21\u677f.xlsx?");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            mExitRoomDialog.dismiss();
        });
    }

    /**
     * Calls the given number, asking for the call permission first if needed.
     */
    private void callPhone(String mobile) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "\u8bf7\u5f00\u901a\u3010\u62e8\u6253\u7535\u8bdd\u3011\u6743\u9650");
            // After asking, the method returns without calling; a later tap finds the permission
            // granted and places the call.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PublicUtils.call(mContext, mobile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled pick, are ignored. Codes 1 to 3 come from select and
        // 4 from selectXls.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Each returned image replaces the preview and starts its own upload. With
                    // several images, the field keeps whichever upload finishes last.
                    for (int i = 0; i < images.size(); i++) {
                        Glide.with(this).load(images.get(i).path).into(ivLegalPersonFront);
                        // The picked image is compressed to a Bitmap before being Base64-encoded
                        // in updateImage.
                        updateImage(ImageUtils.compressPixel(images.get(i).path), 1);
                    }
                    break;
                case 2:
                    ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int i = 0; i < images1.size(); i++) {
                        Glide.with(this).load(images1.get(i).path).into(ivLegalPersonReverse);
                        updateImage(ImageUtils.compressPixel(images1.get(i).path), 2);
                    }
                    break;
                case 3:
                    ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int i = 0; i < images2.size(); i++) {
                        Glide.with(this).load(images2.get(i).path).into(ivBusinessLicense);
                        updateImage(ImageUtils.compressPixel(images2.get(i).path), 3);
                    }
                    break;
                case 4:
                    ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
                    // Each selected file is shown shortened, read as Base64 and uploaded. A blank
                    // encoding, such as after a read failure, sends nothing and leaves
                    // perdonnel_details unchanged.
                    if (essFiles != null && essFiles.size() != 0) {
                        for (EssFile essFile : essFiles) {
                            tvPerdonnelDetails.setText(shortenName(essFile.getName()));
                            String details = fileToBase64(essFile.getAbsolutePath());
                            if (!StringUtils.isBlank(details)){
                                upLoadFile(details);
                            }
                        }
                    }
                    break;
            }
        }
    }

    // Shortens names longer than 10 characters to their first 8 plus "..."
    private String shortenName(String name){
        String lastName;
        // E.g. "personnel_list.xlsx" (19 characters) becomes "personne..."; a name of exactly 10
        // characters is kept whole.
        if (name.length() > 10){
            String subString = name.substring(0, 8);
            lastName = subString + "...";
        }else {
            lastName = name;
        }
        return lastName;
    }

    private void updateImage(Bitmap bitmap, int forResult) {
        Map<String, String> map = new HashMap<>();
        // The bitmap travels as Base64 under "imgUrl". A failure only shows a toast and leaves the
        // target field as it was.
        String imgUrl = StringUtils.bitmapToBase64(bitmap);
        map.put("imgUrl", imgUrl);
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String url, String msg) {
                // forResult values outside 1 to 3 discard the returned URL.
                if (forResult == 1) {
                    legal_person_front = url;
                }
                if (forResult == 2) {
                    legal_person_reverse = url;
                }
                if (forResult == 3) {
                    business_license = url;
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
            }
        });
    }

    private void upLoadFile(String details) {
        Map<String, String> map = new HashMap<>();
        // The whole spreadsheet travels as one Base64 string under "fileUrl"; the returned URL
        // becomes perdonnel_details.
        map.put("fileUrl", details);
        addSubscribe(createAdd(ApiJavaService.class).upLoadFile(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String url, String msg) {
                perdonnel_details = url;
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
            }
        });
    }

    public void select(int imgMount, int requestCode) {
        // imgMount goes to enableMultiMode, and requestCode comes back to onActivityResult to
        // route the result.
        Intent intent = ImagePicker.picker()
                .showCamera(true)
                .enableMultiMode(imgMount)
                .buildPickIntent(this);
        startActivityForResult(intent, requestCode);
    }

    public void selectXls() {
        // Allows one xlsx or xls file; the result arrives under request code 4 in the
        // "extra_result_selection" extra.
        FilePicker.from(mContext)
                .chooseForMimeType()
                .setMaxCount(1)
                .setFileTypes("xlsx", "xls")
                .requestCode(4)
                .start();
    }

    /**
     * Sizes a buffer from the file length, does a single read and encodes with java.util.Base64,
     * which needs Android API level 26 or later. Any exception is printed and null is returned,
     * and the stream is closed in finally.
     */
    public static String fileToBase64(String path) {
        String base64 = null;
        InputStream in = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            base64 = Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    private void updateData(){
        Map<String, String> map = new HashMap<>();
        // The order form holds a fixed type "2", the head count, the product id, the four upload
        // URLs and the last computed total, all as strings.
        map.put("type", "2");
        map.put("people_number", String.valueOf(insueance_num));
        map.put("insurance_id", String.valueOf(falvDetailsBean.getId()));
        map.put("legal_person_front", legal_person_front);
        map.put("legal_person_reverse", legal_person_reverse);
        map.put("business_license", business_license);
        map.put("perdonnel_details", perdonnel_details);
        map.put("money", String.valueOf(personageTotalMoney));
        addSubscribe(createAdd(ApiJavaService.class).addInsuranceInformation(map), new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String data, String msg){
                ProgressDialogUtils.cancelLoadingDialog();
                // The returned data is the new order id. The confirm screen also gets orderType 2,
                // the bean and the money, and this screen then finishes.
                id = data;
                startActivity(new Intent(mContext, SureOrderActivity.class).putExtra("orderType", 2).putExtra("id", id).putExtra("falvDetailsBean", falvDetailsBean).putExtra("money", String.valueOf(personageTotalMoney)));
                finish();
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
            }
        });
    }
}
