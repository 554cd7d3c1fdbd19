/*
 * Builds a Message from a conversation and content, then passes it to the ChatManager singleton to
 * send. Text sends then pass null as the conversation's draft.
 */
package com.example.paidandemo.im.message.viewmodel;

import androidx.lifecycle.ViewModel;

import com.example.paidandemo.im.message.Message;
import com.example.paidandemo.im.message.MessageContent;
import com.example.paidandemo.im.message.TextMessageContent;
import com.example.paidandemo.im.model.Conversation;
import com.example.paidandemo.im.remote.ChatManager;

public class MessageViewModel  extends ViewModel {
    public void sendTextMsg(Conversation conversation, TextMessageContent textMessageContent) {
        sendMessage(conversation, textMessageContent);
        ChatManager.Instance().setConversationDraft(conversation, null);
    }

    public void sendMessage(Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        sendMessage(message);
    }

    public void sendMessage(Message message) {

        // The sender set here is overwritten with the same ChatManager userId inside
        // ChatManager.sendMessage.
        message.sender = ChatManager.Instance().getUserId();
        ChatManager.Instance().sendMessage(message, null);
    }


}
