/*
 * Shows each help document as one row holding only its title in tv_help_title.
 */
package com.example.paidandemo.adapter;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListHelpDocs;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class ListHelpDocsAdapter extends BaseQuickAdapter<ListHelpDocs.HelpDocs, BaseViewHolder> {
    public ListHelpDocsAdapter(int layoutResId, List<ListHelpDocs.HelpDocs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListHelpDocs.HelpDocs item) {
        helper.setText(R.id.tv_help_title, item.getTitle());
    }
}
