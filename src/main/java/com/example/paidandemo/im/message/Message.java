/*
 * Plain holder for one chat message with public fields; serverTime is in milliseconds, and nothing
 * here fills or checks the fields.
 */
package com.example.paidandemo.im.message;

import com.example.paidandemo.im.message.core.MessageStatus;
import com.example.paidandemo.im.model.Conversation;

/**
 * 一条聊天消息：所属会话、内容、发送者、方向、状态和时间（毫秒）。
 */
public class Message {
    public Conversation conversation;
    public MessageContent content;
    public String sender;
    public MessageDirection direction;
    public MessageStatus status;
    public long serverTime;
}
