/*
 * Pairs a Message with mutable per-row display state: focus, downloading, progress, playing and
 * checked flags, all set by callers.
 */
package com.example.paidandemo.im.model;

import com.example.paidandemo.im.message.Message;

public class UiMessage {
    public Message message;
    public boolean isFocus;
    public boolean isDownloading;
    public int progress;
    public boolean isPlaying;
    public boolean isChecked;

    public UiMessage(Message message) {
        this.message = message;
    }
}
