/*
 * Shows one image full screen, loaded from the intent's "url" extra, and closes on a tap.
 */
package com.example.paidandemo.activity.other;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * Shows the image at "url" full screen; a tap closes it.
 */
public class PicViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_view;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView ivPic = findViewById(R.id.iv_pic);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivPic);
        ivPic.setOnClickListener(v -> finish());
    }
}
