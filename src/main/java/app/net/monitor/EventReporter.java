package app.net.monitor;

import java.util.HashMap;

/**
 * MetricsReporter calls this once per report with the assembled key-value map.
 */
public interface EventReporter {
    /**
     * 上报网络事件
     *
     * @param event    事件名称
     * @param keyValue 键值对
     */
    void onEvent(String event, HashMap<String, String> keyValue);

}
