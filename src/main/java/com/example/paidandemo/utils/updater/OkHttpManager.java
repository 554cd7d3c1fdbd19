/*
 * One lazily created OkHttpClient, built through double-checked locking, streams a GET response
 * into a file and reports to the package-private DownloadListener. download returns at once for a
 * valid URL; OkHttp's dispatcher threads then call the listener with progress per buffer and one
 * final onFinish or onError. A response that is not 2xx, a network failure or a failed write all
 * end in onError. A URL that cannot be parsed is reported synchronously on the caller's thread.
 */
package com.example.paidandemo.utils.updater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp, on OkHttp's own threads.
 */
public class OkHttpManager {
    /**
     * volatile so the double-checked getInstance never hands out a partly constructed manager.
     */
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;

    interface DownloadListener {
        void onProgress(long progress, long total);

        void onFinish(File file);

        void onError(Exception e, boolean canceled);
    }

    private OkHttpManager() {
        // 15 s to connect and 30 s allowed between reads; no overall call timeout is set, so a
        // long but steady download is not cut off.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the answer to url into file. A partly written file is deleted on failure.
     */
    void download(String url, Map<String, String> headers, final File file, final DownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        try {
            // Request.Builder.url throws for a URL it cannot parse; the error goes to the listener
            // on the caller's thread, and no call is made.
            builder.url(url);
        } catch (RuntimeException e) {
            listener.onError(e, false);
            return;
        }
        // headers must not be null; UpdateConfig always supplies a map, possibly empty.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // enqueue runs the call on OkHttp's dispatcher, so download returns immediately and every
        // listener call below happens on a background thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e, call.isCanceled());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx code becomes an IOException naming it, such as "HTTP 404"; the file
                // has not been opened yet, so it is left as it was.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onError(new IOException("HTTP " + response.code()), false);
                    return;
                }
                // -1 when the server sends no Content-Length; it is passed unchanged to
                // onProgress.
                long total = body.contentLength();
                long progress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        progress += len;
                        // Called once per read of up to 8 KB, so a 1 MB file gives at least 128
                        // calls.
                        listener.onProgress(progress, total);
                    }
                } catch (IOException e) {
                    // Covers read and write failures alike, including the IOException a cancelled
                    // call raises mid-stream, which is why isCanceled is checked again here.
                    file.delete();
                    listener.onError(e, call.isCanceled());
                    return;
                } finally {
                    // The response is closed on every path; onFinish below runs only after both
                    // streams and the response are closed.
                    response.close();
                }
                listener.onFinish(file);
            }
        });
    }
}
