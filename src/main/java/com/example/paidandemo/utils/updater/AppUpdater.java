/*
 * start picks a target file in the files directory from the URL, sets the static downloading flag,
 * and hands the request to OkHttpManager. When setHttpManager was not called, the shared
 * OkHttpManager instance is used. The anonymous DownloadListener runs on OkHttp's threads and
 * turns each event into an UpdateCallback call posted to the main Handler. On finish or error it
 * clears the flag; on finish it also posts install, which opens the system installer through a
 * VIEW intent. Call the two setters before start, because start reads both fields once.
 */
package com.example.paidandemo.utils.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Downloads the APK named by the config into the app's files directory, reports through the
 * UpdateCallback on the main thread and hands the finished file to the installer. Only one download
 * runs at a time.
 */
public class AppUpdater {
    /**
     * Static, so every AppUpdater in the process shares it; it is set in start and cleared from
     * OkHttp's threads, hence volatile.
     */
    private static volatile boolean downloading;

    private final Context context;
    private final UpdateConfig config;
    private OkHttpManager httpManager;
    private UpdateCallback callback;
    /**
     * Bound to the main looper, so callbacks and install run on the UI thread even though the
     * listener is called on OkHttp's threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, UpdateConfig config) {
        // The application context is kept so the updater holds no short-lived Activity across the
        // download; this is also why install needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (callback != null) {
            callback.onDownloading(downloading);
        }
        if (downloading) {
            return;
        }
        downloading = true;
        if (httpManager == null) {
            httpManager = OkHttpManager.getInstance();
        }
        final String url = config.getUrl();
        // The last path segment is used only when it ends in .apk: a path ending in /app/v2.apk
        // gives v2.apk, one ending in /download gives update.apk, and a null URL also gives
        // update.apk.
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        File file = new File(context.getFilesDir(), name != null && name.endsWith(".apk") ? name : "update.apk");
        if (callback != null) {
            callback.onStart(url);
        }
        httpManager.download(url, config.getHeaders(), file, new OkHttpManager.DownloadListener() {
            // Starts at -1, the same value an unknown length yields, so when the total is unknown
            // isChange stays false on every call.
            private int lastPercent = -1;

            @Override
            public void onProgress(final long progress, final long total) {
                // Whole percent by integer division: 8192 of 100000 bytes gives 8, the next 16384
                // gives 16 and counts as a change; a total of 0 or -1 gives -1.
                int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                final boolean isChange = percent != lastPercent;
                lastPercent = percent;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(progress, total, isChange);
                    }
                });
            }

            @Override
            public void onFinish(final File file) {
                // Cleared on OkHttp's thread before anything is posted, so a start made from the
                // callback's onFinish can already begin a new download.
                downloading = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(file);
                    }
                });
                // Posted straight to the handler rather than through post, so the installer opens
                // even without a callback; the main looper runs it after the onFinish runnable
                // posted above.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }

            @Override
            public void onError(final Exception e, final boolean canceled) {
                // Both failure kinds clear the flag so a later start can try again.
                downloading = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // canceled comes from the OkHttp call, so a cancelled call is reported as
                        // onCancel instead of onError.
                        if (canceled) {
                            callback.onCancel();
                        } else {
                            callback.onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the system installer on the APK; from API 24 through the app's FileProvider, before
     * that by its path.
     */
    private void install(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and covers the files directory that start writes into.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            // Before API 24 the installer reads the file itself, so it is made readable to it.
            file.setReadable(true, false);
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is required because
        // startActivity is called on the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Drops the runnable when no callback is set, since every runnable passed here calls callback.
     */
    private void post(Runnable runnable) {
        if (callback != null) {
            handler.post(runnable);
        }
    }
}
