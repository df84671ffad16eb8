package app.elterel.stub;

import app.export.core.ExportCallback;

/**
 * ExportCallback that ignores the finish notification.
 */
public class NoOpCallback implements ExportCallback {
    @Override
    public void onFinish() {

    }
}
