package com.example.paidandemo.im;

/**
 * 会话列表一侧的聊天广播。这个 Fragment 没有宿主；MainActivity 只用它的 ChatMessageReceiver，
 * 为 "com.example.paidandemo.content"（JWebSClientService 转发的每条聊天消息）注册。
 */
public class ConversationFragment {

    /**
     * 聊天广播接受者：由 imchat 的 ChatMessageReceiver 解析 "message"
     */
    public static class ChatMessageReceiver extends com.example.paidandemo.imchat.receiver.ChatMessageReceiver {
    }
}
