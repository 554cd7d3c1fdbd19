/*
 * Chat screen for one counterpart, built on IMchatActivity. The title comes from the passed user,
 * or is 客服 when chatType is "1". It registers a filtered receiver for the WebSocket broadcast, so
 * only messages whose sender equals the fromId extra reach IMchatActivity's handling. The receiver
 * is removed in onDestroy.
 */
package com.example.paidandemo.im.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.imchat.IMchatActivity;
import com.example.paidandemo.imchat.JWebSClientService;
import com.example.paidandemo.imchat.util.IMUtil;

/**
 * 聊天页：IMchatActivity 的聊天（聊天记录、经 WebSocket 发送；视图由 IMchatActivity_ViewBinding 绑定）。
 * extras："chatType"（"0" 单聊，"1" 系统/客服），"fromId"（对方 id 或 "syschat"），单聊时 "user"（对方 UserBean）。
 * 打开期间收下对方发来的消息。
 */
public class ConversationActivity extends IMchatActivity {

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromId = getIntent().getStringExtra("fromId");
        UserBean user = (UserBean) getIntent().getSerializableExtra("user");
        TextView title = findViewById(R.id.tv_groupOrContactName);
        // With no user and a chatType other than "1", the title keeps whatever the layout shows.
        if (user != null) {
            title.setText(user.getName());
        } else if ("1".equals(getIntent().getStringExtra("chatType"))) {
            title.setText("客服");
        }

        // 只把这位对方发来的消息交给 IMchatActivity 的接收者
        receiver = new IMchatActivity.ChatMessageReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ListChatMsg.ChatMsg msg = IMUtil.fromListChatMsgByString(intent.getStringExtra("message"));
                // The sender id is compared as text, so a numeric fromId 12 matches the extra
                // "12". A message that fails to parse (null) is dropped, and so is every message
                // when the fromId extra is null.
                if (msg != null && String.valueOf(msg.getFromId()).equals(fromId)) {
                    // Matching messages reach the parent's handler with the same intent untouched.
                    super.onReceive(context, intent);
                }
            }
        };
        // The receiver is registered only after the title is set, and it stays active until
        // onDestroy, so messages arrive only while this screen exists.
        registerReceiver(receiver, new IntentFilter(JWebSClientService.ACTION_MESSAGE));
    }

    @Override
    protected void onDestroy() {
        // Guards against unregistering a receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
