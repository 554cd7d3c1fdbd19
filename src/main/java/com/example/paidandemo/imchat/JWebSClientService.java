/*
 * Owns a single WebSocket connection to the chat server and turns each incoming text frame into an
 * app-wide broadcast. Screens such as ConversationActivity listen for that broadcast. connect
 * replaces any earlier client, and sendTextMsg writes JSON frames only while the socket is open.
 * onDestroy closes the current client but keeps the reference, so isClosed can still report its
 * state.
 */
package com.example.paidandemo.imchat;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.paidandemo.imchat.util.IMUtil;

import java.net.URI;

/**
 * 聊天 WebSocket 连接：连到 IMUtil.ws（带上 uid 参数，服务端据此识别用户），
 * 每收到一条消息（JSON 文本）就以 "com.example.paidandemo.content" 广播出去，extra "message" 为原文。
 */
public class JWebSClientService {
    public static final String ACTION_MESSAGE = "com.example.paidandemo.content";

    private JWebSocketClient client;

    /**
     * 以 uid 连上聊天服务，之前的连接先关闭
     */
    public void connect(Context context, String uid) {
        // Closing the old client first means a reconnect does not leave two sockets broadcasting
        // the same messages.
        onDestroy();
        // The application context is captured so the anonymous client does not hold on to an
        // Activity.
        final Context appContext = context.getApplicationContext();
        // For uid 42 the URI is IMUtil.ws followed by "?uid=42"; connect below starts the
        // handshake.
        client = new JWebSocketClient(URI.create(IMUtil.ws + "?uid=" + uid)) {
            @Override
            public void onMessage(String message) {
                // The base client's handling runs before the broadcast is sent.
                super.onMessage(message);
                Intent intent = new Intent(ACTION_MESSAGE);
                intent.putExtra("message", message);
                appContext.sendBroadcast(intent);
            }
        };
        client.connect();
    }

    public JWebSocketClient getClient() {
        return client;
    }

    public boolean isClosed() {
        // A service that never connected counts as closed, which is what lets ChatUtil.ininIMChat
        // connect on its first call.
        return client == null || client.isClosing() || client.isClosed();
    }

    /**
     * 发送文本消息，字段与聊天记录（ListChatMsg.ChatMsg）一致；conversatioId 为空时不带
     */
    public void sendTextMsg(String content, String fromId, String toUserId, String createAt, String conversatioId) {
        JSONObject json = new JSONObject();
        json.put("fromId", fromId);
        json.put("toUserId", toUserId);
        json.put("content", content);
        json.put("createAt", createAt);
        json.put("msgType", IMUtil.MSG_TYPE_TEXT);
        // A null or empty conversatioId omits the key entirely instead of sending an empty value.
        if (conversatioId != null && conversatioId.length() > 0) {
            json.put("conversatioId", conversatioId);
        }
        // When the socket is not open, the message is not sent and the caller gets no signal.
        if (client != null && client.isOpen()) {
            client.send(json.toJSONString());
        }
    }

    public void onDestroy() {
        if (client != null) {
            client.close();
        }
    }
}
