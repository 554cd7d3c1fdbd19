/*
 * Lets the user edit a profile: initData fills the form from a PersonDataBean passed in the
 * launching intent. Tapping the avatar row checks storage and camera permissions, then opens an
 * image picker; each picked image is compressed, Base64-encoded and uploaded, and the returned
 * path replaces headIvUrl. The submit button validates the form, shows a loading dialog and posts
 * the fields to updateUsers, closing the screen on success. headIvUrlType links the permission
 * check to the upload callback: it is set to 1 just before picking and reset to 0 once an upload
 * result is applied.
 */
package com.example.paidandemo.activity.me;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.CitySelectUtils;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人资料
 */
public class UserDataActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mobile_et)
    TextView mobileEt;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.head_iv)
    ImageView ivImage;
    @BindView(R.id.sex_yes_ck)
    CheckBox sexYesCk;
    @BindView(R.id.sex_no_ck)
    CheckBox sexNoCk;
    @BindView(R.id.tv_chny_time)
    TextView tv_chny_time;


    //省份
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    //城市
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    //地区
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    private CitySelectUtils citySelectUtils;
    private TimePickerView timePickerView;
    private PersonDataBean personDataBean;

    private String businessLicenseImage = "", city = "";
    /**
     * Server path of the avatar, not a full URL unless it came that way from the bean; it is
     * seeded by initData, replaced by each applied upload, and httpSubmit refuses to submit while
     * it is empty.
     */
    private String headIvUrl = "";
    /**
     * Holds only a birthday picked in this session; it stays empty when the user keeps the stored
     * one, and then editPersondata sends no barthday field.
     */
    private String chny_time = "";
    private String provinceID;
    private String cityID;
    private String areaID;

    /**
     * Set to 1 by checkPermissions just before the picker opens; httpUpload applies a result only
     * while it is 1 and then resets it to 0, so after each pick only the first successful upload
     * changes the avatar.
     */
    private int headIvUrlType = 0, businessLicenseImageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns the
        // toolbar-backed bar configured here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("个人资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // One picker instance is reused for every tap on the birthday row.
        timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);

        // Unchecking a box does not check the other one, so both can end up unchecked; httpSubmit
        // rejects that case.
        sexYesCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexYesCk.isChecked()) {
                    sexNoCk.setChecked(false);
                }
            }
        });

        sexNoCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexNoCk.isChecked()) {
                    sexYesCk.setChecked(false);
                }
            }
        });

    }

    @OnClick({R.id.ll_head_image, R.id.submit_tv, R.id.ll_chny_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_image:
                checkPermissions();
                break;
            case R.id.submit_tv:
                httpSubmit();
                break;
            case R.id.ll_chny_time:
                // 时间选择器
                timePickerView.setTitle("出生年月");
                timePickerView.show();
                // The listener is registered again on each tap, replacing the previous one; doing
                // it after show() still works because the callback fires only when the user
                // confirms a date.
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The same formatted string is shown and stored, so the value sent as
                        // barthday matches what the user sees.
                        tv_chny_time.setText(StringUtils.getTime(date));
                        chny_time = StringUtils.getTime(date);

                    }
                });
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The caller passes the current profile under the key bean; if it is absent the form stays
        // blank.
        personDataBean = (PersonDataBean) getIntent().getSerializableExtra("bean");

        if (personDataBean != null) {
            // An avatar containing https is loaded as a full URL; anything else is treated as a
            // path and prefixed with Constants.IP4, the same prefix httpUpload uses for fresh
            // uploads.
            if (personDataBean.getAvatar().contains("https")) {
                GlideUtils.load(mContext, personDataBean.getAvatar(), ivImage, new RequestOptions());
            } else {
                GlideUtils.load(mContext, Constants.IP4 + personDataBean.getAvatar(), ivImage, new RequestOptions());

            }
            if (personDataBean.getMobile() != "" && personDataBean.getMobile() != null) {
                mobileEt.setText(personDataBean.getMobile());
            }
            // The raw stored value is kept, not the prefixed one, so resubmitting without a new
            // upload sends the avatar back unchanged.
            headIvUrl = personDataBean.getAvatar();
            etName.setText(personDataBean.getName());
            // Sex code 1 checks sexYesCk and any other value checks sexNoCk, matching the 1 and 2
            // codes that editPersondata sends.
            if (personDataBean.getSex() == 1) {
                sexYesCk.setChecked(true);
            } else {
                sexNoCk.setChecked(true);
            }
            if (personDataBean.getBarthday() != "" && personDataBean.getBarthday() != null) {
                // The stored birthday is only displayed; chny_time stays empty, so it is not
                // resent unless a new date is picked.
                tv_chny_time.setText(personDataBean.getBarthday());
            }
            if (personDataBean.getCards() != "" && personDataBean.getCards() != null) {
                et_card.setText(personDataBean.getCards());
            }

        }
    }

    // 下载word
    private void downloadFile() {
        String url = Constants.IP + "示例认证授权书.docx";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir("", url.substring(url.lastIndexOf("/") + 1));
        //获取系统服务
        DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载的文件加入到队列当中
        dManager.enqueue(request);
        ToastUtils.show(mContext, "已下载请到我的下载里面查看");
    }


    /**
     * 选择头像
     */
    private void select() {
        ImagePicker imagePicker = ImagePicker.picker().showCamera(true).enableMultiMode(1);
        Intent intent = imagePicker.buildPickIntent(this);
        // Request code 100 is what routes the picker result to its case in onActivityResult.
        startActivityForResult(intent, 100);
    }


    /**
     * 选择图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a result other than RESULT_OK, which is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //获取返回的图片信息
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem local : images) {
                        String path = local.path;
                        String base64 = StringUtils.bitmapToBase64(ImageUtils.compressPixel(path));
                        httpUpload(base64);
                    }
                    break;

            }
        }
    }

    /**
     * 上传图片
     *
     * @param base64 图片的Base64编码
     */
    private void httpUpload(String base64) {
        Map<String, String> map = new HashMap<>();
        // The image travels as Base64 text in the imgUrl form field rather than as a file part.
        map.put("imgUrl", base64);
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(this) {

            @Override
            protected void onFail(int status, String msg) {
                // A failed upload only shows a toast; headIvUrlType stays 1, so a later upload can
                // still be applied.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String s, String msg) {
                if (headIvUrlType == 1) {
                    headIvUrl = s;
                    // The server returns a path; only the displayed copy gets the Constants.IP4
                    // prefix, while headIvUrl stores the bare path for submission.
                    GlideUtils.load(mContext, Constants.IP4 + s, ivImage, new RequestOptions());
                    headIvUrlType = 0;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Blanks the title of item_preservation from menu_web so that the item shows no text in
        // the toolbar.
        MenuItem item1 = menu.findItem(R.id.item_preservation);
        item1.setTitle("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every menu selection without acting on it; the back arrow works through the
        // navigation listener set in initView.
        return true;
    }


    /**
     * 提交
     */
    private void httpSubmit() {
        // Checks run in order and stop at the first failure with a toast: avatar, name, identity
        // number, then sex.
        if (TextUtils.isEmpty(headIvUrl)) {
            ToastUtils.showToast(mContext, "请上传头像");
            return;
        }

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入昵称");
            return;
        }

        // The identity number is optional; it is checked with Hutool's IdcardUtil only when it is
        // non-blank after trimming.
        if (!TextUtils.isEmpty(et_card.getText().toString().trim()) && !IdcardUtil.isValidCard(et_card.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "身份证号格式有误");
            return;
        }

        // Fails only when neither box is checked.
        if (!sexYesCk.isChecked()) {
            if (!sexNoCk.isChecked()) {
                ToastUtils.showToast(mContext, "请选择性别");
                return;
            }
        }
        // The loading dialog opened here is closed in both callbacks of editPersondata.
        ProgressDialogUtils.createLoadingDialog(this);
        editPersondata();
    }


    /**
     * 申请权限
     */
    private void checkPermissions() {
        // Checks write storage, read storage and camera in that order and requests only the first
        // one missing, so each tap asks for at most one permission; the picker opens only when all
        // three are granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【写外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【读取外部存储器】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(mContext, "请开通【相机】权限");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1);
        } else {

            // Must be set before select() so that httpUpload accepts the resulting upload.
            headIvUrlType = 1;
            select();

        }
    }


    /**
     * 个人信息修改
     */
    private void editPersondata() {
        Map<String, String> map = new HashMap<>();
        // uid comes from SPUtils storage, defaulting to an empty string when none is saved.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("name", etName.getText().toString().trim());
        map.put("avatar", headIvUrl);

        if (et_card.getText() != null) {
            // Sent whenever getText returns a value, even an empty one after trimming, so clearing
            // the field is submitted too.
            map.put("card", et_card.getText().toString().trim());
        }


        if (chny_time != null && chny_time != "") {
            map.put("barthday", chny_time);
        }

            // Sex is encoded as 1 or 2; httpSubmit has already ensured that one box is checked.
            if (sexYesCk.isChecked()) {
                map.put("sex", "1");
            } else if (sexNoCk.isChecked()) {
                map.put("sex", "2");
            }

        addSubscribe(createAdd(ApiJavaService.class).updateUsers(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int status, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // The dialog is closed on both paths before the toast.
                ProgressDialogUtils.cancelLoadingDialog();

                ToastUtils.showToast(mContext, "保存成功");
                // Success closes the screen without setting a result for the caller.
                finish();
            }
        });
    }
}
