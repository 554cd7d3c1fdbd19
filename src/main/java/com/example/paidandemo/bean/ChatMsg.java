package com.example.paidandemo.bean;

/**
 * Chat message parse target of IMUtil.fromMsgByString; no caller reads its members.
 */
public class ChatMsg {
}
