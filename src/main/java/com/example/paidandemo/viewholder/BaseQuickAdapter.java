/*
 * Keeps the rows' data in mData and inflates every row from the one layout given at construction;
 * onBindViewHolder passes each item with its holder to the subclass's convert. Click and
 * long-press handlers are attached once per holder in onCreateViewHolder and read the holder's
 * adapter position when the event happens, so they stay correct after inserts. Child-view clicks
 * are wired through BaseViewHolder, which reads mOnItemChildClickListener from this adapter.
 * Listeners are looked up at event time, so they can be set or replaced at any moment.
 */
package com.example.paidandemo.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：按 layoutResId 生成每一行，由子类在 convert 里把一条数据填进行里。
 * 行点击、长按和行内子控件点击（BaseViewHolder.addOnClickListener）交给对应的监听。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** 列表所在的 Context，第一次建行时取自 RecyclerView */
    protected Context mContext;
    /**
     * The caller's list is kept as given, so changes made to it outside addData need their own
     * notify call.
     */
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Package-private so BaseViewHolder's child-click handlers can read it.
     */
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList, so getItemCount and addData never see null.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view, this);
        view.setOnClickListener(v -> {
            // getAdapterPosition is NO_POSITION while the row is being removed or before its first
            // layout; such clicks are ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The press stays unconsumed (false) when no listener is set or the position is gone;
            // otherwise the listener's own result decides.
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // getItem gives null only for positions outside mData.
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 超出范围时返回 null
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 追加到列表末尾并刷新新增的行
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        // The insert starts at the old size: 3 rows plus 2 new ones announce positions 3 and 4.
        int start = mData.size();
        mData.addAll(newData);
        // Only the new rows are announced, so existing rows are not rebound.
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
