/*
 * Shows skill child items in the item_skill_type_2 layout with name, unit and a check box bound to
 * each item's select flag. Tapping the box flips both the flag and the box. Selection is the only
 * thing this adapter changes on the list items, which it holds by reference, so the caller's
 * objects see the result.
 */
package com.example.paidandemo.adapter;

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

public class SkillAndProjectTypeListFabuAdapter extends RecyclerView.Adapter<SkillAndProjectTypeListFabuAdapter.ViewHolder> {
    private List<MySkillTypeBean.ListBean.ChildrenBean> item;

    public SkillAndProjectTypeListFabuAdapter(List<MySkillTypeBean.ListBean.ChildrenBean> item) {
        this.item = item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_type_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Prevents this holder from moving to another position, so the click listener's captured
        // position stays correct.
        holder.setIsRecyclable(false);
        holder.nameTv.setText(item.get(position).getName());
        holder.unitTv.setText(item.get(position).getUnit());
        // The box is set from the stored flag on every bind, so it shows the latest selection.
        holder.ck.setChecked(item.get(position).isSelect());

        holder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches update the item and the box together, keeping the visible check
                // equal to the item's flag.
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
            // The annotated fields are null until this call assigns the row's views to them.
            ButterKnife.bind(this, view);
        }
    }


}
