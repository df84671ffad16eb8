package template.download;

import com.dordeno.jallarix.templatex.entity.TemplateChild;

/**
 * Interface for handling template downloads.
 */
public interface TemplateDownloadListener {

    /**
     * Start downloading the given template, notify the callback on status changes.
     *
     * @param templateChild Template being downloaded
     * @param callback Callback to notify when download finishes
     */
    void startDownload(TemplateChild templateChild, TemplateDownloadListener.DownloadCallback callback);

    /**
     * Callback for download events.
     */
    interface DownloadCallback {
        /**
         * Notify the caller when a download has started.
         */
        void onDownloadStart(TemplateChild templateChild);

        /**
         * Notify the caller when a download has finished successfully.
         */
        void onDownloadSuccess(TemplateChild templateChild, int resultCode, String localPath);

        /**
         * Notify the caller if a download has failed.
         */
        void onDownloadFailed(TemplateChild templateChild);
    }

}
