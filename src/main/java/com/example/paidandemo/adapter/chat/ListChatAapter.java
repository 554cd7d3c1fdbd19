package com.example.paidandemo.adapter.chat;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListChatConversatio;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DateUtils;
import com.example.paidandemo.viewholder.BaseQuickAdapter;
import com.example.paidandemo.viewholder.BaseViewHolder;

import java.util.List;

/**
 * In this conversation list, each row is drawn from the conversation's last message.
 */
public class ListChatAapter extends BaseQuickAdapter<ListChatConversatio.ChatConversatio, BaseViewHolder> {

    private int uid;
    public ListChatAapter(int layoutResId, List<ListChatConversatio.ChatConversatio> data, int uid) {
        super(layoutResId, data);
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListChatConversatio.ChatConversatio item) {
        // Name and avatar come from the last message's user, and are cleared when it has none. An avatar containing
        // "http" loads as it is; others are prefixed with Constants.IP4.
        if (item.getLastChatMsg().getUser() != null) {
            helper.setText(R.id.tv_name, item.getLastChatMsg().getUser().getName());
            if (item.getLastChatMsg().getUser().getAvatar().contains("http")) {
                Glide.with(mContext)
                        .load(item.getLastChatMsg().getUser().getAvatar())
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext)
                        .load(Constants.IP4 + item.getLastChatMsg().getUser().getAvatar())
                        .into((ImageView) helper.getView(R.id.iv_head));
            }
        } else {
            helper.setText(R.id.tv_name, "");
            Glide.with(mContext)
                    .load((String) null)
                    .into((ImageView) helper.getView(R.id.iv_head));
        }

        // Text messages show their content, and image and voice messages get a fixed label. Any
        // other type shows no text.
        if (item.getLastChatMsg().getMsgType().equals("RC:TxtMsg")){
            helper.setText(R.id.tv_content, item.getLastChatMsg().getContent());
        }else if (item.getLastChatMsg().getMsgType().equals("RC:ImgMsg")){
            helper.setText(R.id.tv_content, "[图片]");
        }else if (item.getLastChatMsg().getMsgType().equals("RC:HQVCMsg")){
            helper.setText(R.id.tv_content, "[语音]");
        }else {
            helper.setText(R.id.tv_content, "");
        }

        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getLastChatMsg().getCreateAt()));


    }
}
