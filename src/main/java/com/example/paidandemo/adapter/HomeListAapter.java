/*
 * Binds each home-list order to one row: text fields come straight from the item, and the poster's
 * avatar is loaded into head_iv through GlideUtils after Constants.IP4 is put in front of it.
 */
package com.example.paidandemo.adapter;


import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

public class HomeListAapter extends BaseQuickAdapter<HomeDataBean.ListBean, BaseViewHolder> {
    public HomeListAapter(int layoutResId, List<HomeDataBean.ListBean> data) {
        super(layoutResId, data);


    }

    @Override

    protected void convert(BaseViewHolder helper, HomeDataBean.ListBean item) {
        // The item must carry a non-null company and user. The address is the city text followed
        // directly by the district text with no separator, so city "X" and district "Y" give "XY".
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_start_time, item.getStart_time())
                .setText(R.id.tv_end_time, item.getEnd_time())
                .setText(R.id.tv_company_name, item.getCompany().getName())
                .setText(R.id.category_ids_text, item.getCategory_ids_text())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_builder_id, item.getBuilder_name());

        // Unlike the other adapters here, this one always puts Constants.IP4 in front of the
        // avatar path, with no check for an address that already holds "http".
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());
    }

}
