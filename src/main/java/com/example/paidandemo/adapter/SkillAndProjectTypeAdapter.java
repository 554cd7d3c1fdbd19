/*
 * Shows skill child items as rows with a name, a per-unit price label, a cost input and a check
 * box, and writes user edits straight into the list items. Each bind attaches a text watcher that
 * stores the typed cost as the item's commission. It also attaches a click listener that flips the
 * item's select flag. The list is kept by reference, so whoever passed it in sees these changes on
 * the same objects.
 */
package com.example.paidandemo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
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

public class SkillAndProjectTypeAdapter extends RecyclerView.Adapter<SkillAndProjectTypeAdapter.ViewHolder> {

    /**
     * 数据源
     */
    private List<MySkillTypeBean.ListBean.ChildrenBean> mList;

    //构造方法
    public SkillAndProjectTypeAdapter(List<MySkillTypeBean.ListBean.ChildrenBean> mList) {
        // Assignment keeps the caller's list itself, so edits made by the listeners below land in
        // the caller's items.
        this.mList = mList;
    }

    /**
     * 管理器去创建View并且返回ViewHolder，RecyclerView需要一个ViewHolder的时候，管理器就会用LayoutInflater去填充一个新的视图
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skill_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A non-recyclable holder is not handed to another position, so the watcher and click
        // listener that capture this position keep updating the same item.
        holder.setIsRecyclable(false);
        holder.nameTv.setText(mList.get(position).getName());
        // A unit of "hour" is shown as "元/hour".
        holder.unitTv.setText("元/" + mList.get(position).getUnit());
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

                // Integer.valueOf parses the whole text, so "120" stores 120. Text that is not a
                // whole number within int range throws NumberFormatException.
                mList.get(position).setCommission(Integer.valueOf(s.toString()));

            }
        });
        holder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the item's select flag on each tap. The CheckBox toggles its own checked
                // state on click, so the flag and the box change together.
                if (!mList.get(position).isSelect()) {
                    mList.get(position).setSelect(true);

                } else {
                    mList.get(position).setSelect(false);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();   //返回我们的数据源的条数
    }

    /**
     * 管理我们的Item，同时也是做一个缓存的作用
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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
            // Fills the four annotated fields from this row's views. They stay null until this
            // call runs.
            ButterKnife.bind(this,view);
        }
    }

}
