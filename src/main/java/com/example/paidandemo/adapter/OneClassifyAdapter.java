/*
 * Lists first-level skill categories. Each row shows the category name and reflects the item's
 * select flag twice, as the title colour and as the checkbox state. Changing the flag on a bean
 * and refreshing that row is therefore enough to update both.
 */
package com.example.paidandemo.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class OneClassifyAdapter extends BaseQuickAdapter<MySkillTypeBean.ListBean, BaseViewHolder> {
    /**
     * Passes only the layout to the base class and leaves the data list to it.
     */
    public OneClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OneClassifyAdapter(int layoutResId, @Nullable List<MySkillTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySkillTypeBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        TextView textView = helper.getView(R.id.tv_title);
        // Both branches set a colour, so a recycled view never keeps the previous row's highlight.
        if (item.isSelect()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.theme));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black1));
        }

        CheckBox checkbox = helper.getView(R.id.ck);
        // The checkbox is set in both branches for the same reason: a reused view must not keep
        // the check mark from another category.
        if (item.isSelect()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
    }
}
