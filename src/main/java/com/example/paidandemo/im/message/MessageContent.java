package com.example.paidandemo.im.message;

/**
 * 消息内容的基类，具体类型（如文本）继承它。
 */
public abstract class MessageContent {
}
