/*
 * Receives download state changes and per-type progress with current and total sizes.
 */
package ai.model.download.algo;

public interface DownloadListener {
    void onStatus(DownloadStatus status);

    void onProgress(int aiType, int state, int progress, long currentSize, long totalSize);
}
