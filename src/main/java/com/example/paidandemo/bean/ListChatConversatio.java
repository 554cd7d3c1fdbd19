/*
 * Lists the user's chat conversations. Each one names its two participant ids and carries its last
 * message with the sender's name and avatar. Every field has a setter, so conversations can be
 * built or changed in code. LastChatMsg is nested inside ChatConversatio, while UserBean sits at
 * the outer level and is the type that LastChatMsg.user resolves to.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Chat conversations of the user, each with its last message.
 */
public class ListChatConversatio {
    private List<ChatConversatio> chatConversatioList;

    public List<ChatConversatio> getChatConversatioList() {
        return chatConversatioList;
    }

    public static class ChatConversatio {
        private String chatType;
        /**
         * Nothing here says which of the two ids is the current user, so callers must compare
         * both.
         */
        private int userId1;
        private int userId2;
        /**
         * Null when the conversation has no last message key, so guard it before reading content.
         */
        private LastChatMsg lastChatMsg;

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public int getUserId1() {
            return userId1;
        }

        public void setUserId1(int userId1) {
            this.userId1 = userId1;
        }

        public int getUserId2() {
            return userId2;
        }

        public void setUserId2(int userId2) {
            this.userId2 = userId2;
        }

        public LastChatMsg getLastChatMsg() {
            return lastChatMsg;
        }

        public void setLastChatMsg(LastChatMsg lastChatMsg) {
            this.lastChatMsg = lastChatMsg;
        }

        public static class LastChatMsg {
            private String content;
            private String msgType;
            /**
             * createAt is the raw string received, so parse it before ordering conversations.
             */
            private String createAt;
            /**
             * Refers to ListChatConversatio.UserBean, which is a separate class from
             * ListChatMsg.UserBean even though the fields are the same.
             */
            private UserBean user;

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

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }
        }
    }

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
