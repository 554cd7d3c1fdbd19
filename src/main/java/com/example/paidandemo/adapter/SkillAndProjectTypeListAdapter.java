/*
 * Shows skill child items with name, unit, a check box mirroring each item's select flag, and a
 * cost input prefilled from a nonzero commission. Binding an item with a nonzero commission also
 * marks it selected. Typing a cost stores it as the commission and selects the item, and tapping
 * the box flips both the flag and the box. The list is held by reference, so these edits change
 * the caller's items directly.
 */
package com.example.paidandemo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MySkillTypeBean;

import java.util.List;

public class SkillAndProjectTypeListAdapter extends RecyclerView.Adapter<SkillAndProjectTypeListAdapter.ViewHolder> {
    private List<MySkillTypeBean.ListBean.ChildrenBean> item;

    public SkillAndProjectTypeListAdapter(List<MySkillTypeBean.ListBean.ChildrenBean> item) {
        this.item = item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Keeps this holder tied to one position, so listeners capturing position do not act on
        // another item after scrolling.
        holder.setIsRecyclable(false);
        holder.nameTv.setText(item.get(position).getName());
        holder.unitTv.setText(item.get(position).getUnit());
        // The box starts from the stored flag, so a rebind shows the current selection.
        holder.ck.setChecked(item.get(position).isSelect());
        // A commission of 0 counts as not set, leaving the input empty and its tag null. For a
        // commission of 80, the input shows "80", the tag records the position, and an unselected
        // item becomes selected.
        if (item.get(position).getCommission() != 0) {
            // The tag marks the input as prefilled for this position and is checked by the watcher
            // below.
            holder.moneyEt.setTag(position);
            holder.moneyEt.setText("" + item.get(position).getCommission());
            if (!item.get(position).isSelect()) {
                item.get(position).setSelect(true);
                holder.ck.setChecked(item.get(position).isSelect());
            }
        }
        holder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the box explicitly in each branch so the visible state always equals the
                // item's flag after a tap.
                if (item.get(position).isSelect()) {
                    //当前是选中状态 让他变非选中装填
                    item.get(position).setSelect(false);
                    holder.ck.setChecked(false);
                } else {
                    item.get(position).setSelect(true);
                    holder.ck.setChecked(true);
                }

            }
        });

        // The watcher is added after the prefill setText above, so writing the stored commission
        // into the input does not call it back during this bind.
        holder.moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框清空时无法解析数字
                if (s.length() == 0) {
                    return;
                }

                // A null tag means no commission was prefilled at bind. The typed value, such as
                // "50" giving 50, is stored, and the item and box are switched to selected.
                if (holder.moneyEt.getTag() == null) {
                    item.get(position).setCommission(Integer.valueOf(s.toString()));
                    Log.d("aaa", "-------------------------------------------" + s.toString());
                    if (!item.get(position).isSelect()) {

                        item.get(position).setSelect(true);
                        holder.ck.setChecked(item.get(position).isSelect());
                    }
                } else {
                    // The tag holds an Integer set at bind, and the cast unboxes it. The value is
                    // stored only when that tag equals this row's position.
                    if ((int) holder.moneyEt.getTag() == position) {
                        item.get(position).setCommission(Integer.valueOf(s.toString()));
                        Log.d("aaa", "-------------------------------------------" + s.toString());
                        if (!item.get(position).isSelect()) {
                            item.get(position).setSelect(true);
                            holder.ck.setChecked(item.get(position).isSelect());
                        }
                    }
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        return item.size();   //返回我们的数据源的条数
    }


    /**
     * 管理我们的Item
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView nameTv;
        @BindView(R.id.et_skill_cost)
        EditText moneyEt;
        @BindView(R.id.tv_skill_unit)
        TextView unitTv;
        @BindView(R.id.ck)
        CheckBox ck;

        //构造方法
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
