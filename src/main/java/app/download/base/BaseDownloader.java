/*
 * Downloads an item's file into a directory chosen by group type and reports progress, completion
 * or failure to the attached view. Subclasses supply the URL, the file name and the validity test.
 * download() checks the item, the network and the view, then startDownload() starts an
 * AndroidNetworking request tagged with the URL. Each notify method updates the item before
 * passing the extra value and adapter on to the view, if one is attached.
 */
package app.download.base;

import android.content.Context;

import app.net.monitor.EventReporter;
import app.template.path.TemplatePaths;
import app.util.NetworkUtils;
import app.util2.AppUtils;
import com.velmetix.egm_base.controller.BaseController;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jallarix.utils.LogUtils;

public abstract class BaseDownloader<T extends DownloadItem> extends BaseController<DownloadCallback> {
    public Context context;
    public int groupType;
    /**
     * An entry is added in startDownload and removed in either download callback, so after
     * completion or failure the same URL can be requested again.
     */
    public ArrayList<String> downloadingUrls = new ArrayList<>();

    public BaseDownloader(Context context, int groupType) {
        this.context = context;
        this.groupType = groupType;
        // Each construction initializes AndroidNetworking with the application context and an
        // OkHttp client from the monitored client factory, whose event reporter discards every
        // event.
        OkHttpClient client = DordeNoHttpCore.getMonitorHttpClient(new EventReporter() {
            @Override
            public void onEvent(String eventId, HashMap<String, String> keyValues) {

            }
        }, "123").build();
        AndroidNetworking.initialize(AppUtils.getApplication(), client);
    }

    /**
     * A true result makes download() return before the network check, so no request is made and no
     * view callback follows.
     */
    public abstract boolean isInvalid(T item);

    public abstract String getUrl(T item);

    public abstract String getFileName(T item);

    public void download(T item, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback, int position, String id) {
        if (item == null || isInvalid(item)) {
            return;
        }
        // The view check skips downloads that no attached view would be told about.
        if (!NetworkUtils.checkNetworkWithNotify(context, true) || getView() == null) {
            return;
        }
        startDownload(item, extra, callback, position, id);
    }

    /**
     * Synchronized so that the contains check and the add on downloadingUrls happen as one step
     * when two threads start the same URL.
     */
    public synchronized void startDownload(T item, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback, int position, String id) {
        String url = getUrl(item);
        String fileName = getFileName(item);
        String filePath = getDownloadDir();
        // A URL that is already being downloaded is not requested again
        if (downloadingUrls.contains(url)) {
            return;
        }
        downloadingUrls.add(url);
        File dir = new File(filePath);
        ANRequest.DownloadBuilder request = AndroidNetworking.download(url, filePath, fileName);
        request.setPriority(Priority.MEDIUM);
        request.setTag(url);
        ANRequest downloadTask = request.build();
        downloadTask.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long current, long total) {
                // Whole percent by integer division: 512 of 2048 bytes gives 25, and a zero total
                // reports 0 instead of dividing by zero.
                long progress = total == 0 ? 0 : (current * 100 / total);

                LogUtils.i("BaseDownloader", "download process:url=" + url + ",progress=" + progress);
                notifyProgress(item, (int) progress, extra, callback);
            }
        });
        downloadTask.startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                // Plain concatenation relies on the directory ending in '/', as every directory
                // from getDownloadDir does; for a groupType with no directory the path is just the
                // file name.
                String path = filePath + fileName;
                LogUtils.i("BaseDownloader", "download completed:url=" + url + ",path=" + path);
                downloadingUrls.remove(url);
                notifyCompleted(item, path, extra, callback);
            }

            @Override
            public void onError(ANError error) {
                LogUtils.i("BaseDownloader", "download fail:url=" + url);
                downloadingUrls.remove(url);
                notifyFailed(item, extra, callback);
            }
        });
    }

    /**
     * groupType 8, 20, 3 and 6 select the sticker, collage, subtitle and fx directories; any other
     * value returns an empty string.
     */
    public final String getDownloadDir() {
        String dir = "";
        if (groupType == 8) {
            dir = TemplatePaths.stickerPath;
        } else if (groupType == 20) {
            dir = TemplatePaths.collagePath;
        } else if (groupType == 3) {
            dir = TemplatePaths.subtitlePath;
        } else if (groupType == 6) {
            dir = TemplatePaths.fxPath;
        }
        return dir;
    }

    public final synchronized void notifyFailed(T item, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback) {
        String message = "OpenTrimC : FAIL" + " name = " + getFileName(item);
        // Progress goes back to -1, the same value a new DownloadItem starts with.
        item.setCompleted(false);
        item.setProgress(-1);
        item.setFailed(true);
        DownloadCallback view = getView();
        if (view != null) {
            view.onFailed(item, extra, callback);
        }
    }

    public final synchronized void notifyProgress(T item, int progress, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback) {
        String message = "OpenTrimC : Progress" + " name = " + getFileName(item) + progress;
        // Only progress and the failed flag change here; the completed flag and the path keep
        // their earlier values.
        item.setProgress(progress);
        item.setFailed(false);
        DownloadCallback view = getView();
        if (view != null) {
            view.onProgress(progress, extra, item, callback);
        }
    }

    public final synchronized void notifyCompleted(T item, String path, int extra, com.chad.library.adapter.base.BaseQuickAdapter callback) {
        String message = "OpenTrimC : COMPLETED" + " name = " + getFileName(item);
        // The path is set before the view is told, so onCompleted can read item.getPath().
        item.setCompleted(true);
        item.setPath(path);
        item.setFailed(false);
        DownloadCallback view = getView();
        if (view != null) {
            view.onCompleted(item, extra, callback);
        }
    }
}
