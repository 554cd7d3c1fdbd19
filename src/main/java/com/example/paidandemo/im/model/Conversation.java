package com.example.paidandemo.im.model;

/**
 * 会话：消息所属的聊天。
 */
public class Conversation {
}
