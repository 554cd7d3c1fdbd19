/*
 * Holds one row's views, looked up on first use through getView and cached by id, so rebinding a
 * recycled row does not repeat findViewById. Every setter goes through getView and returns this,
 * and addOnClickListener connects child views to the adapter passed in, reporting the row's
 * position at click time.
 */
package com.example.paidandemo.viewholder;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一行的 ViewHolder：缓存 findViewById 的结果，setter 都返回自身以便链式调用。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; an id absent from the row maps to null and is searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final BaseQuickAdapter adapter;

    public BaseViewHolder(View view, BaseQuickAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Searches only within this row's itemView.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: the type the caller assigns to must match the view's real class, or a
        // ClassCastException occurs at the caller's assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * false 时隐藏但保留占位（INVISIBLE）
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * false 时隐藏且不占位（GONE）
     */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 行内子控件的点击交给适配器的 OnItemChildClickListener，带上这一行的位置
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            // Ids not present in the row are skipped instead of failing.
            if (view == null) {
                continue;
            }
            // setOnClickListener replaces any earlier listener, so calling this on every bind does
            // not stack handlers.
            view.setOnClickListener(v -> {
                // Read at click time, since the holder is rebound to other items as rows recycle.
                int position = getAdapterPosition();
                if (adapter.mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.mOnItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
