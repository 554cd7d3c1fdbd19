/*
 * Lets the user publish an item: an amount, a contact mobile, a title, content, a buy or sell type
 * and up to three pictures. Pictures come back from an image picker in onActivityResult, which
 * appends each path to localPath and a compressed bitmap to bitmapList and shows them in a
 * horizontal list. On submit the form is validated and copied into fields, and every bitmap is
 * uploaded as base64 at the same time. Each returned address is kept in backlist by index. Once
 * every upload has answered, the addresses are joined with commas and sent with the form, the
 * stored city name and the uid to addInfo. The loading dialog opened for the uploads is closed
 * when that final request succeeds or fails.
 */
package com.example.paidandemo.activity.taohuo;

import android.Manifest;
import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstructionTeamDataAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.image.LocalMedia;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleaseBianminActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.max_money)
    EditText maxMoney;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.rb_buy)
    RadioButton rbBuy;
    @BindView(R.id.rb_sell)
    RadioButton rbSell;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    /**
     * Paths of every picture picked so far, in pick order; its size drives the three-picture limit
     * in checkPermissions and the empty check on submit.
     */
    private List<String> localPath;
    private List<LocalMedia> selectList;
    private ConstructionTeamDataAdapter adapter;
    private String title;
    private String mobile;
    private String money;
    private String content;
    private String image = "";
    /**
     * Sent as "type"; stays the empty string until a radio button is checked, because nothing is
     * checked in initView.
     */
    private String type = "";
    private String Imgurl;
    /**
     * Built up by the submit step in httpUpload; reset to null at the start of each upload round.
     */
    private String ImgAdd;
    /**
     * Compressed bitmaps, filled together with localPath, so index i of both lists refers to the
     * same picture; one upload is sent per entry.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Upload results keyed by the index of their bitmap, so they stay in pick order.
     */
    private Map<Integer, String> backlist = new TreeMap<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("发布");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // From here on, checking a button sets type through onCheckedChanged.
        radio.setOnCheckedChangeListener(this);

        localPath = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_bianmin;
    }

    @OnClick({R.id.iv_image, R.id.submit_tv, R.id.img_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // This path runs the same permission and count checks as img_select.
                checkPermissions();
                break;
            case R.id.img_select:
                checkPermissions();
                break;
            case R.id.submit_tv:
                // Values are kept in fields because the submit in httpUpload reads them later,
                // once every upload has answered.
                money = maxMoney.getText().toString().trim();
                mobile = mobileEt.getText().toString().trim();
                title = titleEt.getText().toString().trim();
                content = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(mContext, "请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "请输入联系人手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(mobile)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mContext, "请输入内容");
                    return;
                }
                // Checking localPath is enough, because onActivityResult grows it and bitmapList
                // together. Without this check bitmapList could be empty, no upload would start,
                // the answered counter would never reach the size and nothing would be submitted.
                if (localPath.size() == 0) {
                    ToastUtils.showToast(mContext, "请上传图片");
                    return;
                }
                httpUpload();
                break;
        }
    }

    /**
     * Adds the city name and uid saved in SPUtils, both defaulting to empty, to the form; uid goes
     * through String.valueOf because its stored type is not fixed here.
     */
    private void httpsubmit(String money, String mobile, String title, String content, String image) {
        Map<String, String> map = new HashMap<>();
        map.put("cityName", (String) SPUtils.get(mContext, "cityName", ""));
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("money", money);
        map.put("contact_mobile", mobile);
        map.put("title", title);
        map.put("content", content);
        map.put("imageUrl", image);
        map.put("type", type);
        addSubscribe(createAdd(ApiJavaService.class).addInfo(map), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object s, String message) {
                ToastUtils.showToast(ReleaseBianminActivity.this.mContext, "发布成功");
                ReleaseBianminActivity.this.finish();
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onFail(int code,String msg) {
                // On failure the form and pictures stay, so submitting again uploads all the
                // pictures once more.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(ReleaseBianminActivity.this.mContext, msg);
            }
        });
    }

    /**
     * 图片放大
     */
    private void magnifyThePicture() {
        // The dialog is built on the activity returned by ReflectionUtils.getActivity() rather
        // than on this one.
        Dialog mCameraDialog = new Dialog(ReflectionUtils.getActivity());
        mCameraDialog.setContentView(R.layout.dialog_pic);
        mCameraDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//使dialog背景透明
        mCameraDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_buy:
                type = "0";
                break;
            case R.id.rb_sell:
                type = "1";
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //100 为选图请求
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (int i = 0; i < images.size(); i++) {
                localPath.add(images.get(i).path);
                Bitmap bitmap = ImageUtils.compressPixel(images.get(i).path);
                bitmapList.add(bitmap);
            }
            adapter = new ConstructionTeamDataAdapter(this, localPath, imgSelect);
            //设置管理器
            rvTeam.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            //设置适配器
            rvTeam.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void httpUpload() {
        // Results of an earlier attempt are dropped so each submit starts clean.
        backlist.clear();
        ImgAdd = null;
        // A one-element array lets the anonymous callbacks share one counter. Success and failure
        // both increase it, and the submit runs when it equals bitmapList.size().
        final int[] answered = {0};
        // 等待上传返回后拼接图片地址再提交，首项前的 "null," 由 substring(5) 去掉
        final Runnable submit = new Runnable() {
            @Override
            public void run() {
                for (String s : backlist.values()) {
                    // Example: backlist {0:"a", 1:"b"} builds "null,a" and then "null,a,b", and
                    // substring(5) leaves "a,b". TreeMap iteration keeps the order 0, 1, 2 even if
                    // the answers come back as 2, 0, 1.
                    ImgAdd = ImgAdd + "," + s;
                }
                String substring = ImgAdd == null ? null : ImgAdd.substring(5);
                // If every upload failed, the loop never ran and ImgAdd is still null, so
                // "app.png" is sent as the image.
                if (substring==null){
                    substring="app.png";
                }
                httpsubmit(money, mobile, title, content, substring);
            }
        };
        // One request per bitmap, all started at once. A failure only shows a toast, and that
        // image is left out of the submit. Submission runs once every upload has answered.
        for (int i = 0; i < bitmapList.size(); i++) {
            // The index is captured so each answer lands in its own slot, whatever order the
            // responses arrive in.
            final int index = i;
            Map<String, String> selectMap = new HashMap<>();
            selectMap.put("imgUrl", StringUtils.bitmapToBase64(bitmapList.get(i)));
            addSubscribe(createAdd(ApiJavaService.class).upLoadImage(selectMap), new BaseObserver<String>(ReleaseBianminActivity.this) {
                @Override
                protected void onSuccess(String s, String message) {
                    backlist.put(index, s);
                    if (++answered[0] == bitmapList.size()) {
                        submit.run();
                    }
                }

                @Override
                protected void onFail(int code,String msg) {
                    ToastUtils.showToast(ReleaseBianminActivity.this.mContext, msg);
                    if (++answered[0] == bitmapList.size()) {
                        submit.run();
                    }
                }
            });
        }
        // Opened after all requests are subscribed. It is closed only in httpsubmit's callbacks,
        // which run after the last upload answers.
        ProgressDialogUtils.createLoadingDialog(this);
    }

    /**
     * 检查相关权限
     */
    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【写外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【读取外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【相机】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            if (localPath.size() >= 3){
                Toast.makeText(ReflectionUtils.getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
            }else if (3 - ConstructionTeamDataAdapter.tips == 1 || localPath.size() == 2) {
                select(1);
            }else if  (3 - ConstructionTeamDataAdapter.tips == 2 || localPath.size() == 1) {
                select(2);
            } else if (localPath.size() == 0){
                select(3);
            }
        }
    }

    /**
     * Opens the picker with the camera shown and multi-select capped at num. The result comes back
     * to onActivityResult under code 100.
     */
    public void select(int num) {
        ImagePicker imagePicker = ImagePicker.picker().showCamera(true).enableMultiMode(num);
        Intent pickIntent = imagePicker.buildPickIntent(ReleaseBianminActivity.this);
        startActivityForResult(pickIntent, 100);
    }
}
