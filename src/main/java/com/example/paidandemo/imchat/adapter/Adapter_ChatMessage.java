/*
 * Backs a ListView of chat records. Each row shows the send time and either the left bubble for a
 * received message or the right bubble for the user's own. Rows are recycled through convertView,
 * so both bubbles' visibility is set on every bind.
 */
package com.example.paidandemo.imchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListChatMsg;

import java.util.List;

/**
 * 聊天列表：对方的消息在左，自己的（isMeSend 不为 0）在右，上方是发送时间
 */
public class Adapter_ChatMessage extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference, so changes to the caller's list show after the adapter is
     * notified.
     */
    private final List<ListChatMsg.ChatMsg> list;

    public Adapter_ChatMessage(Context context, List<ListChatMsg.ChatMsg> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
        }
        ListChatMsg.ChatMsg item = list.get(position);
        // Any non-zero isMeSend counts as the user's own, so 1 and 2 both go right and only 0 goes
        // left.
        boolean isMeSend = item.getIsMeSend() != 0;
        ((TextView) convertView.findViewById(R.id.tv_sendtime)).setText(item.getCreateAt());
        // Both visibilities are reset on every bind because a recycled row may still carry the
        // other side's state.
        convertView.findViewById(R.id.rl_chat_left).setVisibility(isMeSend ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.ll_chat_right).setVisibility(isMeSend ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(isMeSend ? R.id.tv_content : R.id.tv_content_left)).setText(item.getContent());
        return convertView;
    }
}
