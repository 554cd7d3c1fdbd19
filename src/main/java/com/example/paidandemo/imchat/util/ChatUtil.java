/*
 * Holds the app's single JWebSClientService and connects it on demand with the stored uid. Other
 * code reaches the service and its socket through the static getters.
 */
package com.example.paidandemo.imchat.util;

import android.content.Context;

import com.example.paidandemo.imchat.JWebSClientService;
import com.example.paidandemo.imchat.JWebSocketClient;
import com.example.paidandemo.utils.SPUtils;

/**
 * IM 入口：登录后由 ininIMChat 以当前 uid 连上聊天 WebSocket，之后由 getjWebSClientService 取用。
 */
public class ChatUtil {
    private static final JWebSClientService jWebSClientService = new JWebSClientService();

    /**
     * 已有未关闭的连接时不重复连接
     */
    public static void ininIMChat(Context context) {
        // Repeated calls return early while a client is open or still connecting, since isClosed
        // is false for both.
        if (!jWebSClientService.isClosed()) {
            return;
        }
        // A missing uid gives "" and a socket URI ending in "?uid=".
        String uid = String.valueOf(SPUtils.get(context, "uid", ""));
        jWebSClientService.connect(context, uid);
    }

    public static JWebSClientService getjWebSClientService() {
        return jWebSClientService;
    }

    public static JWebSocketClient getClient() {
        return jWebSClientService.getClient();
    }
}
