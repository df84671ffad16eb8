/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves:
 * the members the app calls, handing downloads on to OkHttp. */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A download of one URL into dirPath/fileName through the OkHttp client. Progress, completion and
 * errors are delivered on the main thread; a partly written file is deleted on error.
 */
public class ANRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private DownloadProgressListener progressListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        tag = builder.tag;
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
    }

    public void startDownload(final DownloadListener listener) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dirPath, fileName);
                try {
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        main.post(() -> listener.onError(new ANError(code, null)));
                        return;
                    }
                    file.getParentFile().mkdirs();
                    final long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final long now = done;
                            if (progressListener != null) {
                                main.post(() -> progressListener.onProgress(now, total));
                            }
                        }
                    }
                    main.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    file.delete();
                    main.post(() -> listener.onError(new ANError(0, e)));
                } finally {
                    response.close();
                }
            }
        });
    }

    public static class DownloadBuilder {
        final String url;
        final String dirPath;
        final String fileName;
        Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
