/*
 * Direction of a message; Send, for outgoing messages, is the only value.
 */
package com.example.paidandemo.im.message;

/**
 * 消息方向：Send 为自己发出的消息。
 */
public enum MessageDirection {
    Send
}
