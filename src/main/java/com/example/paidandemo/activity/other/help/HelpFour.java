/*
 * Shows one of two variants of a help page in a single layout, picked by the integer "type" extra
 * from the launching intent. initView sets up the toolbar as the action bar with a back arrow that
 * finishes the activity, and fills four text views with HTML-rendered strings. It then makes the
 * "4" group of sections and images visible and hides the "6" group, or the reverse.
 */
package com.example.paidandemo.activity.other.help;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

public class HelpFour extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_help_4_1)
    View helpView41;
    @BindView(R.id.ll_help_4_2)
    View helpView42;
    @BindView(R.id.ll_help_4_3)
    View helpView43;
    @BindView(R.id.ll_help_4_4)
    View helpView44;
    @BindView(R.id.ll_help_6_1)
    View helpView61;
    @BindView(R.id.ll_help_6_2)
    View helpView62;
    @BindView(R.id.ll_help_6_3)
    View helpView63;
    @BindView(R.id.ll_help_6_4)
    View helpView64;

    @BindView(R.id.ll_help_4_img_1)
    ImageView imageView41;
    @BindView(R.id.ll_help_4_img_2)
    ImageView imageView42;
    @BindView(R.id.ll_help_4_img_3)
    ImageView imageView43;

    @BindView(R.id.ll_help_6_img_1)
    ImageView imageView61;
    @BindView(R.id.ll_help_6_img_2)
    ImageView imageView62;
    @BindView(R.id.ll_help_6_img_3)
    ImageView imageView63;

    @BindView(R.id.ll_text_help_4_1)
    TextView textView41;
    @BindView(R.id.ll_text_help_6_1)
    TextView textView61;
    @BindView(R.id.ll_text_help_6_2)
    TextView textView62;
    @BindView(R.id.ll_text_help_4)
    TextView textView4;

    /**
     * Copied from the intent in initView and afterwards only compared with 4.
     */
    private int type = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    //初始化控件
    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The extra must hold an Integer because the cast unboxes it, so a missing extra throws
        // NullPointerException here.
        type = (int) getIntent().getSerializableExtra("type");
        // All four texts are filled for both variants; only the visibility set below differs
        // between them.
        textView41.setText(Html.fromHtml(this.getString(R.string.ll_text_help_4_1)));
        textView61.setText(Html.fromHtml(this.getString(R.string.ll_text_help_6_1)));
        textView62.setText(Html.fromHtml(this.getString(R.string.ll_text_help_6_2)));
        textView4.setText(Html.fromHtml(this.getString(R.string.ll_text_help_4_4)));
        // Only 4 selects the first group; every other value, including the 6 that ListHelpActivity
        // sends, falls to the else branch and shows the 6 group.
        if (type == 4) {
            helpView41.setVisibility(View.VISIBLE);
            helpView42.setVisibility(View.VISIBLE);
            helpView43.setVisibility(View.VISIBLE);
            helpView44.setVisibility(View.VISIBLE);
            imageView41.setVisibility(View.VISIBLE);
            imageView42.setVisibility(View.VISIBLE);
            imageView43.setVisibility(View.VISIBLE);

            helpView61.setVisibility(View.GONE);
            helpView62.setVisibility(View.GONE);
            helpView63.setVisibility(View.GONE);
            helpView64.setVisibility(View.GONE);
            imageView61.setVisibility(View.GONE);
            imageView62.setVisibility(View.GONE);
            imageView63.setVisibility(View.GONE);
        } else {
            helpView41.setVisibility(View.GONE);
            helpView42.setVisibility(View.GONE);
            helpView43.setVisibility(View.GONE);
            helpView44.setVisibility(View.GONE);
            imageView41.setVisibility(View.GONE);
            imageView42.setVisibility(View.GONE);
            imageView43.setVisibility(View.GONE);

            helpView61.setVisibility(View.VISIBLE);
            helpView62.setVisibility(View.VISIBLE);
            helpView63.setVisibility(View.VISIBLE);
            helpView64.setVisibility(View.VISIBLE);
            imageView61.setVisibility(View.VISIBLE);
            imageView62.setVisibility(View.VISIBLE);
            imageView63.setVisibility(View.VISIBLE);
        }
        // The action bar's own title is turned off above, so the screen title goes into this text
        // view instead.
        toolbarTitle.setText(getResources().getString(R.string.help_center));
        // The navigation icon enabled through setDisplayHomeAsUpEnabled closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpFour.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_four;
    }
}
