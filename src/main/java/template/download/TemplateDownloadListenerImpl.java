package template.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask;

import java.io.File;

import app.template.path.TemplatePaths;
import app.template.xyt.InstallCallback;
import app.template.xyt.XytFacade;
import download.DownloadManager;

/**
 * Downloads a cloud template's package into its kind's folder and installs it; the child then
 * holds the installed template. The callback hears the start, then the success (code 0 and the
 * installed file) or the failure of the download or the install, on the main thread.
 */
public class TemplateDownloadListenerImpl implements TemplateDownloadListener {

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void startDownload(TemplateChild templateChild, DownloadCallback callback) {
        QETemplateInfo info = templateChild.getQETemplateInfo();
        callback.onDownloadStart(templateChild);
        if (info == null || TextUtils.isEmpty(info.downUrl)) {
            callback.onDownloadFailed(templateChild);
            return;
        }
        String dir = TemplatePaths.getPathForGroup(info.model);
        File file = new File(TextUtils.isEmpty(dir) ? TemplatePaths.templateRootPath : dir, Uri.parse(info.downUrl).getLastPathSegment());
        DownloadManager.instance.queryCompletedTask(new DownloadTask(info.downUrl, file))
                .subscribe(done -> XytFacade.installFromSdCard(file.getPath(), new InstallCallback() {
                    @Override
                    public void onSuccess() {
                        templateChild.setXytInfo(XytFacade.getInfo(XytFacade.ttidHexToLong(info.templateCode)));
                        templateChild.setProgress(100);
                        String path = templateChild.getXytInfo() == null ? file.getPath() : templateChild.getXytInfo().filePath;
                        main.post(() -> callback.onDownloadSuccess(templateChild, 0, path));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        main.post(() -> callback.onDownloadFailed(templateChild));
                    }
                }), error -> main.post(() -> callback.onDownloadFailed(templateChild)));
    }
}
