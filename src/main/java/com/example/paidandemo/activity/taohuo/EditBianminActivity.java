/*
 * Loads an existing listing by the id passed in the launching Intent, fills the form and the
 * horizontal picture strip with it, and lets the user replace pictures and resubmit. Picture paths
 * live in localPath: server pictures carry the Constants.IP4 prefix and locally picked ones do
 * not, and only the local ones are compressed into bitmapList. On submit the fields are checked,
 * each local bitmap is uploaded as its own request, and a shared counter sends the final update
 * once every upload has answered. The type value is set only by the radio group's listener, also
 * when loading checks a button.
 */
package com.example.paidandemo.activity.taohuo;

import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstructionTeamDataAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ImageUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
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

public class EditBianminActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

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
    private String image = "";
    private ConstructionTeamDataAdapter adapter;
    /**
     * Paths shown in the strip, handed to the adapter at creation; entries are trimmed in
     * onActivityResult to make room for new picks, and the strip shows changes after
     * notifyDataSetChanged.
     */
    private List<String> localPath;
    /**
     * "0" for rb_buy and "1" for rb_sell; stays empty until a button is checked and is sent as
     * "type" in the update.
     */
    private String type = "";
    private List<LocalMedia> selectList;
    private String title;
    private String content;
    private String mobile;
    private String money;
    /**
     * Defaults to 1 when the Intent carries no "id" extra; used both to fetch the detail and as
     * "id" in the update.
     */
    private int id;
    /**
     * Compressed bitmaps of the local pictures in localPath order, rebuilt after each pick and
     * uploaded on submit.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private String imgName;
    /**
     * A TreeMap, so values() walks names by ascending picture index whatever order the responses
     * arrive in: if picture 1 answers before picture 0, picture 0's name still comes first.
     */
    private Map<Integer, String> backlist = new TreeMap<>();
    private String ImgAdd;
    private String Imgurl;
    /**
     * Upload responses still awaited in the current round; while above zero, httpUpload returns at
     * once.
     */
    private int pendingUploads;
    /**
     * Set by any failed upload in the current round, so the update is skipped once all responses
     * are in.
     */
    private boolean uploadFailed;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_bianmin;
    }


    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//让导航按钮显示出来
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("发布");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        id = this.getIntent().getIntExtra("id", 1);

        // Registered before the detail loads, so the buttons checked from the loaded type also set
        // type.
        radio.setOnCheckedChangeListener(this);

        localPath = new ArrayList<>();
        adapter = new ConstructionTeamDataAdapter(this, localPath, imgSelect);
        rvTeam.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTeam.setAdapter(adapter);
        // localPath is still empty here, so the loaded server pictures fill the strip unless a
        // pick has already returned.
        httpData();
    }

    @OnClick({R.id.iv_image, R.id.img_select, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Full re-pick of up to three pictures; when three come back onActivityResult clears
            // localPath first.
            case R.id.iv_image:
                startActivityForResult(ImagePicker
                        .picker()
                        .showCamera(true)
                        .enableMultiMode(3)
                        .buildPickIntent(this), 100);
                break;
            case R.id.img_select:
                if (localPath.size() >= 3) {
                    Toast.makeText(ReflectionUtils.getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
                } else {
                    // Limits the picker to the free slots, e.g. with two paths shown only one more
                    // is allowed. The static ConstructionTeamDataAdapter.tips value also steers
                    // the choice: 3 - tips == 1 picks one even when localPath holds fewer than
                    // two.
                    if (3 - ConstructionTeamDataAdapter.tips == 1 || localPath.size() == 2) {
                        select(1);

                    } else if (3 - ConstructionTeamDataAdapter.tips == 2 || localPath.size() == 1) {
                        select(2);
                    } else if (localPath.size() == 0) {
                        select(3);
                    }
                }
                break;
            case R.id.submit_tv:
                money = maxMoney.getText().toString().trim();
                mobile = mobileEt.getText().toString().trim();
                title = titleEt.getText().toString().trim();
                content = contentEt.getText().toString().trim();
                // Fields are checked in order and the first one that fails shows its toast; only
                // when all pass does httpUpload run.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(mContext, "请输入金额");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "请输入联系人手机号");
                } else if (!StringUtils.isPhoneNumberValid(mobile)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(mContext, "请输入标题");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mContext, "请输入内容");
                } else if (localPath.size() == 0) {
                    ToastUtils.showToast(mContext, "请上传图片");
                } else {
                    httpUpload();
                }
                break;
        }
    }

    /**
     * Builds imageUrl from freshly uploaded names first, then server pictures still in localPath
     * with the Constants.IP4 prefix stripped; local paths are skipped since their uploaded names
     * are already in imgName. E.g. imgName "a,b" and localPath [IP4 + "c", a local path] give
     * "a,b,c". Both callbacks close the loading dialog opened by httpUpload, and success closes
     * the screen.
     */
    private void httpsubmit(String money, String mobile, String title, String content, String imgName) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("money", money);
        map.put("contact_mobile", mobile);
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        List<String> list = new ArrayList<>();
        if (!StringUtils.isBlank(imgName)) {
            list.add(imgName);
        }
        for (String s : localPath) {
            if (s.contains(Constants.IP4)) {
                list.add(s.replace(Constants.IP4, ""));
            }
        }
        map.put("imageUrl", StringUtils.join(list.toArray(), ","));
        addSubscribe(createAdd(ApiJavaService.class).updateInfo(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String data, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "修改成功");
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id leaves type as it was.
        switch (i) {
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
        // Both pick paths use request code 100, so every pick result comes through here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Trims the tail of localPath to make room: e.g. three shown and one picked removes
            // index 2, leaving two kept paths plus the new one.
            if (images.size() == 3) {
                localPath.clear();
            } else if (images.size() == 2) {
                if (localPath.size() == 3) {
                    // remove the higher index first so the lower one stays valid
                    localPath.remove(2);
                    localPath.remove(1);
                } else if (localPath.size() == 2) {
                    localPath.remove(1);
                }

            } else if (images.size() == 1) {
                if (localPath.size() == 3) {
                    localPath.remove(2);
                }
            }
            // New picks go after the kept entries, so server pictures kept at the front stay
            // there.
            for (int i = 0; i < images.size(); i++) {
                localPath.add(images.get(i).path);
            }
            // Only locally picked pictures still shown get a bitmap, so bitmapList never holds the
            // pictures loaded from the server or ones trimmed above.
            bitmapList.clear();
            for (String s : localPath) {
                if (!s.contains(Constants.IP4)) {
                    Bitmap img = ImageUtils.compressPixel(s);
                    bitmapList.add(img);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the per-round state, then sends one upload per bitmap; a tap while a round is pending
     * does nothing.
     */
    private void httpUpload() {
        if (pendingUploads > 0) {
            return;
        }
        ImgAdd = null;
        imgName = null;
        backlist.clear();
        uploadFailed = false;
        // Set before any request is sent, so every callback counts down from the full number of
        // uploads.
        pendingUploads = bitmapList.size();
        for (int i = 0; i < bitmapList.size(); i++) {
            // Each picture goes out as its own Base64 request. Successful uploads put their
            // returned name in backlist at the picture's index.
            final int index = i;
            Map<String, String> selectMap = new HashMap<>();
            selectMap.put("imgUrl", StringUtils.bitmapToBase64(bitmapList.get(i)));
            addSubscribe(createAdd(ApiJavaService.class).upLoadImage(selectMap), new BaseObserver<String>(this) {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(mContext, msg);
                    uploadFailed = true;
                    onUploadFinished();
                }

                @Override
                protected void onSuccess(String image, String message) {
                    backlist.put(index, image);
                    onUploadFinished();
                }
            });
        }
        // Closed by the httpsubmit callbacks, or by onUploadFinished when an upload failed.
        ProgressDialogUtils.createLoadingDialog(this);
        // With no local pictures no callback will come, so the update goes out directly and
        // imgName stays null.
        if (bitmapList.size() == 0) {
            httpsubmit(money, mobile, title, content, imgName);
        }
    }

    /**
     * Runs once per upload response and only the last one acts. If any upload failed, its onFail
     * already showed a toast, so this just closes the dialog and sends nothing; otherwise it joins
     * the names and submits.
     */
    private void onUploadFinished() {
        pendingUploads--;
        if (pendingUploads > 0) {
            return;
        }
        if (uploadFailed) {
            ProgressDialogUtils.cancelLoadingDialog();
            return;
        }
        // E.g. backlist {0: "x", 1: "y"} builds ImgAdd "null,x,y", and the substring below gives
        // imgName "x,y".
        for (String s : backlist.values()) {
            ImgAdd = ImgAdd + "," + s;
        }
        // drops the leading "null," left by the unset ImgAdd
        imgName = ImgAdd.substring(5);
        httpsubmit(money, mobile, title, content, imgName);
    }

    /**
     * count is the most pictures the picker may return; results come back under request code 100
     * like a full re-pick.
     */
    private void select(int count) {
        startActivityForResult(ImagePicker
                .picker()
                .showCamera(true)
                .enableMultiMode(count)
                .buildPickIntent(this), 100);
    }

    /**
     * Fetches the listing by id and copies its fields into the form; the radio check in turn sets
     * type through onCheckedChanged.
     */
    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).findInfoDetailById(id), new BaseObserver<BianMinListBean.ListBean>(EditBianminActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onSuccess(BianMinListBean.ListBean listBean, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (listBean != null) {
                    titleEt.setText(listBean.getTitle());
                    contentEt.setText(listBean.getContent());
                    mobileEt.setText(listBean.getContact_mobile());
                    maxMoney.setText(listBean.getMoney());
                    if ("0".equals(listBean.getType())) {
                        rbBuy.setChecked(true);
                    } else if ("1".equals(listBean.getType())) {
                        rbSell.setChecked(true);
                    }
                    // The stored image string is comma-separated names; each gets the
                    // Constants.IP4 prefix, which is how httpsubmit and onActivityResult tell
                    // server pictures from local ones.
                    String[] split = listBean.getImage().split(",");
                    // Only fills an empty strip, so a response arriving after the user picked
                    // pictures does not add to them.
                    if (localPath.size()==0){
                        for (String s : split) {
                            localPath.add(Constants.IP4 + s);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
