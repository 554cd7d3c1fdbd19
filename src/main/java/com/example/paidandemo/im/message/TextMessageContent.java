/*
 * Text payload of a message, set once in the constructor and exposed through a getter only.
 */
package com.example.paidandemo.im.message;

/**
 * 文本消息内容。
 */
public class TextMessageContent extends MessageContent {
    private String content;

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
