/*
 * Binds information entries: the title, the intro rendered from HTML, the first ten characters of
 * the creation time, and an optional picture loaded through GlideUtils.
 */
package com.example.paidandemo.adapter;

import android.text.Html;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListInformation;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class InformationListAdapter extends BaseQuickAdapter<ListInformation.Information, BaseViewHolder> {
    public InformationListAdapter(int layoutResId, List<ListInformation.Information> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListInformation.Information item) {
        // Html.fromHtml turns markup in the intro into styled text. getCreateAt() must be non-null
        // and at least ten characters long, or substring throws.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_intro, Html.fromHtml(item.getIntro()))
                .setText(R.id.tv_time, item.getCreateAt().substring(0, 10));
        // Both branches set visibility because rows are recycled. A row that last showed a picture
        // must hide iv_image when this item has none.
        if (!StringUtils.isBlank(item.getImage())) {
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, item.getImage(), helper.getView(R.id.iv_image), new RequestOptions());
        } else {
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
        }
    }
}
