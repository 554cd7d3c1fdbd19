/*
 * Receives the stages of one send: prepare with an id and saved time, optional upload and progress
 * reports, then success or failure.
 */
package com.example.paidandemo.im.remote;

public interface SendMessageCallback {
    void onPrepare(long messageId, long savedTime);

    default void onMediaUpload(String remoteUrl) {
    }

    default void onProgress(long uploaded, long total) {

    }

    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);
}
