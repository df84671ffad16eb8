/*
 * Reports a share's start, success, error or cancellation, each with its platform code.
 */
package share.support.handler;

/**
 * 分享回调
 */
public interface ShareCallback {
    void onStart(int sns);
    void onSuccess(int sns);
    void onError(int sns, int errType, String errMsg);
    void onCancel(int sns);
}
