package com.example.paidandemo.utils.updater;

import java.io.File;

/**
 * What AppUpdater reports. Called on the main thread.
 */
public interface UpdateCallback {

    /**
     * Called first by start: true when a download is already running, in which case no other
     * starts.
     */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /**
     * Bytes so far and the whole size (-1 when the server does not say); isChange is true when
     * the whole percent has moved since the last call.
     */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
