/*
 * Receives a single integer progress value on each change.
 */
package app.export.player;

/**
 * 播放进度变化回调接口。
 */
public interface ProgressCallback {
    void onProgressChanged(int progress);
}
