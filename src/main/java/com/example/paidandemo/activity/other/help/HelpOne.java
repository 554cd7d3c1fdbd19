/*
 * Shows a single help topic chosen by the integer "type" extra, out of five topics laid out side
 * by side in one layout. Each supported type makes its own container and text view visible, hides
 * the other four of each, and loads that topic's HTML string into its text view. The toolbar gets
 * a back arrow that finishes the activity.
 */
package com.example.paidandemo.activity.other.help;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

public class HelpOne extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_help_1)
    View helpView1;
    @BindView(R.id.rl_help_2)
    View helpView2;
    @BindView(R.id.rl_help_3)
    View helpView3;
    @BindView(R.id.rl_help_5)
    View helpView5;
    @BindView(R.id.rl_help_7)
    View helpView7;
    @BindView(R.id.ll_text_help_1)
    TextView textView1;
    @BindView(R.id.ll_text_help_2)
    TextView textView2;
    @BindView(R.id.ll_text_help_3)
    TextView textView3;
    @BindView(R.id.ll_text_help_5)
    TextView textView5;
    @BindView(R.id.ll_text_help_7)
    TextView textView7;

    /**
     * Read from the intent in initView; ListHelpActivity launches this screen with 1, 2, 3, 5 or
     * 7.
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
        // Unboxes an Integer extra, so launching without "type" throws NullPointerException at
        // this cast.
        type = (int) getIntent().getSerializableExtra("type");
        // For example, type 3 shows helpView3 and textView3, hides the other eight views and
        // renders help_three into textView3. Types 4 and 6 go to HelpFour instead. A value outside
        // 1, 2, 3, 5 and 7 matches no branch, so all views keep the visibility from the layout and
        // no text is set.
        if (type == 1) {
            helpView1.setVisibility(View.VISIBLE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            // Only the visible text view is filled; the hidden ones keep the text from the layout.
            textView1.setText(Html.fromHtml(this.getString(R.string.help_one)));
        } else if (type == 2) {
            helpView2.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView2.setText(Html.fromHtml(this.getString(R.string.help_two)));
        } else if (type == 3) {
            helpView3.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);
            textView3.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView3.setText(Html.fromHtml(this.getString(R.string.help_three)));
        } else if (type == 5) {
            helpView5.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);
            textView5.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView5.setText(Html.fromHtml(this.getString(R.string.help_five)));
        } else if (type == 7) {
            helpView7.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            textView7.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setText(Html.fromHtml(this.getString(R.string.help_seven)));
        }
        // Shown in a separate text view because the action bar's own title is turned off above.
        toolbarTitle.setText(getResources().getString(R.string.help_center));
        // The back arrow finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpOne.this.finish();
            }
        });
    }

    /**
     * The layout must hold all five topic containers and text views, because HelpOne_ViewBinding
     * requires each id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.help_one;
    }
}
