package app.download.base;

import app.base.BaseCallback;

/**
 * Implemented by the view; each notify method in BaseDownloader calls one of these.
 */
public interface DownloadCallback extends BaseCallback {
    /**
     * progress is a percent from 0 to 100.
     */
    void onProgress(int progress, int extra, DownloadItem item, e.h.a.a.a.a callback);

    void onCompleted(DownloadItem item, int extra, e.h.a.a.a.a callback);

    void onFailed(DownloadItem item, int extra, e.h.a.a.a.a callback);
}
