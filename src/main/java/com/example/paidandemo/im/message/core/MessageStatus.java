/*
 * Delivery state of a message; Sending is the only value.
 */
package com.example.paidandemo.im.message.core;

/**
 * 消息状态：Sending 为正在发送。
 */
public enum MessageStatus {
    Sending
}
