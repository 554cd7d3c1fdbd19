/*
 * getItemOffsets reserves space after each item, and onDraw paints that strip under the items in
 * the given color. For a grid layout manager the cross direction also gets space (right in
 * vertical mode, bottom in horizontal), but onDraw paints only the main-direction strip, so those
 * extra gaps show the RecyclerView's background. The insets and the color affect only drawing,
 * never the offsets.
 */
package com.example.paidandemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表间隔线：每项后面留 space（px）并用 color 填充；线两端缩进 startInset / endInset（px）。
 * orientation 为 RecyclerView.VERTICAL 时间隔在每项下方，HORIZONTAL 时在右侧。
 * 网格（Grid / StaggeredGrid）里格子之间的另一个方向也留同样的 space。
 */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final int startInset;
    private final int endInset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerSpacingItemDecoration(Context context, int orientation, int space, int startInset, int endInset, int color) {
        this.orientation = orientation;
        this.space = space;
        this.startInset = startInset;
        this.endInset = endInset;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Checked on each call, so replacing the layout manager changes the offsets on the next
        // layout.
        boolean grid = manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager;
        if (orientation == RecyclerView.VERTICAL) {
            // Every item, the last one included, gets the trailing space.
            outRect.set(0, 0, grid ? space : 0, space);
        } else {
            outRect.set(0, 0, space, grid ? space : 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so strips are painted just for rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts at the child's bottom edge, where getItemOffsets left room;
                // with space 2, insets 16 and 0 and a row from x 0 to 360, it covers x 16 to 360
                // and bottom to bottom + 2.
                int top = child.getBottom();
                c.drawRect(child.getLeft() + startInset, top, child.getRight() - endInset, top + space, paint);
            } else {
                // Horizontal mode mirrors this: the strip lies right of each child, inset from its
                // top and bottom.
                int left = child.getRight();
                c.drawRect(left, child.getTop() + startInset, left + space, child.getBottom() - endInset, paint);
            }
        }
    }
}
