/*
 * Holds one process-wide ChatManager, created lazily by Instance(), which stores the current user
 * id, connection and configuration fields, and a map from integer keys to MessageContent classes.
 * Sending stamps the given Message in place as outgoing and in Sending status. It sets serverTime
 * from the device clock and the sender from the stored userId. Callers such as MessageViewModel
 * reach it only through Instance(), so all of them share the same fields.
 */
package com.example.paidandemo.im.remote;

import android.content.Context;
import android.os.Handler;

import com.example.paidandemo.im.message.Message;
import com.example.paidandemo.im.message.MessageContent;
import com.example.paidandemo.im.message.MessageDirection;
import com.example.paidandemo.im.message.core.MessageStatus;
import com.example.paidandemo.im.model.Conversation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatManager {

    private static final String TAG = ChatManager.class.getName();

    private int connectionStatus;
    private static ChatManager INST;

    private static Context gContext;

    private Handler mainHandler;
    private Handler workHandler;

    private String userId;
    private String token;
    private String clientId;
    private int pushType;
    private String deviceToken;
    private boolean startLog;
    private Map<Integer, Class<? extends MessageContent>> messageContentMap = new HashMap<>();


    /**
     * When INST is unset, this prints a stack trace to show the calling path and then creates
     * the instance.
     */
    public static synchronized ChatManager Instance() {
        // Instance() is synchronized on the class, so two threads calling it first still create
        // only one instance.
        if (INST == null) {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
            INST = new ChatManager();
        }
        return INST;
    }


    public String getUserId() {
        return userId;
    }

    private String SERVER_HOST;

    private boolean isLiteMode = false;
    private int receiptStatus = -1;
    private int userReceiptStatus = -1;
    private int backupAddressStrategy = 1;
    private String backupAddressHost = null;
    private int backupAddressPort = 80;
    private String protoUserAgent = null;
    private Map<String, String> protoHttpHeaderMap = new ConcurrentHashMap<>();

    private boolean useSM4 = false;
    private boolean defaultSilentWhenPCOnline = true;

    private boolean isBackground = true;


    public void sendMessage(Message message, SendMessageCallback callback) {
        // Delegates with an expire duration of 0.
        sendMessage(message, 0, callback);
    }

    public void sendMessage(Message message, int expireDuration, SendMessageCallback callback) {
        message.direction = MessageDirection.Send;
        message.status = MessageStatus.Sending;
        // Uses local wall-clock milliseconds at the moment of the call, not a time reported by a
        // server.
        message.serverTime = System.currentTimeMillis();
        // Replaces any sender the caller set with this manager's userId, which stays null unless
        // something assigns it.
        message.sender = userId;
    }

    public void setConversationDraft(Conversation conversation, String draft) {
    }
}
