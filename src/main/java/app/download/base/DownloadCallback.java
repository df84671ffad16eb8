/*
 * Receives download events on the view side; each method gets the item plus the extra value and
 * adapter that were passed to download().
 */
package app.download.base;

import app.base.BaseCallback;

public interface DownloadCallback extends BaseCallback {
    void onProgress(int progress, int extra, DownloadItem item, com.chad.library.adapter.base.BaseQuickAdapter callback);

    void onCompleted(DownloadItem item, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback);

    void onFailed(DownloadItem item, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback);
}
