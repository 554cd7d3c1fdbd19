// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: a spinner and a line of text below the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;
    private boolean loading, noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        progress = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextColor(0xff666666);
        title.setTextSize(16);
        addView(title);
        show(0);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ClassicsFooter setDrawableSize(float sizeDp) {
        progress.getLayoutParams().width = dp(sizeDp);
        progress.getLayoutParams().height = dp(sizeDp);
        progress.requestLayout();
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float sizeSp) {
        title.setTextSize(sizeSp);
        return this;
    }

    /**
     * The library's ClassicsFooter also shows an arrow while the footer is pulled and a completion
     * text after loading ends; this stub only shows or hides the spinner and switches among four
     * texts.
     */
    private void show(float percent) {
        progress.setVisibility(loading && !noMoreData ? VISIBLE : GONE);
        String text = noMoreData ? "没有更多数据了" : loading ? "正在加载..." : percent >= 1 ? "释放立即加载" : "上拉加载更多";
        if (!text.contentEquals(title.getText())) {
            title.setText(text);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        show(percent);
    }

    @Override
    public void onLoading(boolean loading) {
        this.loading = loading;
        show(0);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        show(0);
        return true;
    }
}
