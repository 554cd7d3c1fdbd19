/*
 * Holds the chat history between two users as a list of ChatMsg rows. Each row has sender and
 * receiver ids, text, type, duration, time, two int flags, a MessageContent and the sender's user
 * data. Every field has a setter, so rows can also be made in code. Inside this file the nested
 * ChatMsg shadows the top-level ChatMsg of the same package, so other code must write
 * ListChatMsg.ChatMsg to reach this one.
 */
package com.example.paidandemo.bean;

import com.example.paidandemo.imchat.modle.MessageContent;
import java.util.List;

/**
 * Chat history between two users.
 */
public class ListChatMsg {
    private List<ChatMsg> chatMsgList;

    public List<ChatMsg> getChatMsgList() {
        return chatMsgList;
    }

    public static class ChatMsg {
        /**
         * Ids are strings here, unlike the int ids of ListChatConversatio.
         */
        private String fromId;
        private String toUserId;
        private String content;
        private String msgType;
        /**
         * Kept as text, so parse it before using it as a number.
         */
        private String durationd;
        private String createAt;
        /**
         * isMeSend and isRead are ints that read 0 when absent.
         */
        private int isMeSend;
        private int isRead;
        /**
         * May be null when absent, so check it before reading.
         */
        private MessageContent messageContent;
        private UserBean user;

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getDurationd() {
            return durationd;
        }

        public void setDurationd(String durationd) {
            this.durationd = durationd;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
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

        public MessageContent getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(MessageContent messageContent) {
            this.messageContent = messageContent;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Same fields as ListChatConversatio.UserBean but a separate class, so neither can be assigned
     * to the other.
     */
    public static class UserBean {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
