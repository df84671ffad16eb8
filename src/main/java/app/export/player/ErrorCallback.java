/*
 * Takes a playback error as an integer code with a message text.
 */
package app.export.player;

/**
 * 发生播放错误时的回调接口。
 */
public interface ErrorCallback {
    void onError(int errorCode, String msg);
}
