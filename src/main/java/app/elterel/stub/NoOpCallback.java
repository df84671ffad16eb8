/*
 * Supplies an ExportCallback where one is required but no reaction is wanted; start, progress,
 * pause, finish, output path and failure events all return immediately.
 */
package app.elterel.stub;

import app.export.core.ExportCallback;

/**
 * ExportCallback that ignores every notification.
 */
public class NoOpCallback implements ExportCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onOutputPath(String path) {
    }

    @Override
    public void onFailure(int errCode, String errDesc) {
    }
}
