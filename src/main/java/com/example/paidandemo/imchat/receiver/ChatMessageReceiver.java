/*
 * Broadcast receiver that builds a ChatMessage from the JSON text carried in the intent's
 * "message" extra. It marks the message as received and read and stamps it with the arrival time.
 */
package com.example.paidandemo.imchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;

import com.example.paidandemo.imchat.modle.ChatMessage;

public class ChatMessageReceiver extends BroadcastReceiver {
    private ChatMessage chatMessage;

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        chatMessage = new ChatMessage();
        try {
            JSONObject jsonObject = new JSONObject(message);
            // String.valueOf turns a missing key into the text "null" rather than leaving the
            // field unset.
            chatMessage.setContentText(String.valueOf(jsonObject.get("contentText")));
        } catch (JSONException e) {
            // On malformed JSON the content text stays unset, but the flags and time below are
            // still applied.
            e.printStackTrace();
        }

        chatMessage.setIsMeSend(0);
        chatMessage.setIsRead(1);
        // Arrival time in epoch milliseconds, stored as a decimal string.
        chatMessage.setTime(System.currentTimeMillis() + "");


    }
}
