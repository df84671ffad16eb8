package app.events;

/**
 * EventListener 是一个监听器接口，由 EventHub 分发事件。
 */
public interface EventListener {
    /**
     * 准备就绪时回调
     */
    void onReady();

    /**
     * 有了新的结果时回调
     * @param code 状态码
     * @param success 是否成功
     * @param errMsg 错误信息
     */
    void onResult(int code, boolean success, String errMsg);

    /**
     * 停止时回调
     */
    void onStop();

    /**
     * Like onResult plus one extra string; EventHub.notifyDetail passes its detail argument as
     * extra.
     */
    void onDetail(int code, boolean success, String errMsg, String extra);

}
