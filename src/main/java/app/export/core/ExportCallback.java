/*
 * Receives an export's lifecycle events, its progress, the output path and failure codes.
 */
package app.export.core;

public interface ExportCallback {
    void onStart();

    void onProgress(float progress);

    void onPause();

    void onFinish();

    void onOutputPath(String path);

    void onFailure(int errCode, String errDesc);
}
