// Stand-in for SmartRefreshLayout 1.x MaterialHeader: a spinning disc that slides out as the content is pulled down.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;
    private boolean refreshing;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(64));
        progress = new ProgressBar(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        progress.setBackground(disc);
        progress.setElevation(dp(2));
        progress.setVisibility(INVISIBLE);
        addView(progress, new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        setSize(1);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The spinner takes the first colour. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            // Only colors[0] is used; the library's MaterialHeader cycles its spinner through all
            // the colours it is given.
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    /** 0 gives the large disc (56dp), any other value the default one (40dp). */
    public MaterialHeader setSize(int size) {
        int diameter = dp(size == 0 ? 56 : 40);
        int padding = diameter / 5;
        progress.setPadding(padding, padding, padding, padding);
        progress.getLayoutParams().width = diameter;
        progress.getLayoutParams().height = diameter;
        progress.requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        if (refreshing) {
            return;
        }
        float shown = Math.min(1f, percent);
        progress.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
        progress.setScaleX(shown);
        progress.setScaleY(shown);
        progress.setAlpha(shown);
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            progress.setVisibility(VISIBLE);
            progress.setScaleX(1f);
            progress.setScaleY(1f);
            progress.setAlpha(1f);
        }
    }
}
