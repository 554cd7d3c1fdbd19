/*
 * Single-method callback contract that receives a ChatMessage.
 */
package com.example.paidandemo.imchat.impl;

import com.example.paidandemo.imchat.modle.ChatMessage;

public interface UserImpl {
    void OnListener(ChatMessage message);
}
