/*
 * Mutable bean for one received chat message, read and written through getters and setters.
 * isMeSend and isRead are int flags where 1 means yes, and time is kept as text.
 */
package com.example.paidandemo.imchat.modle;

/**
 * 收到的一条聊天消息：内容、是否自己发送（1 是，0 否）、是否已读（1 已读）和时间。
 */
public class ChatMessage {
    private String contentText;
    private int isMeSend;
    private int isRead;
    private String time;

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
