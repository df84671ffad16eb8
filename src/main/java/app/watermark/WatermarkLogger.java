/*
 * Reports watermark page clicks as user behaviour events.
 */
package app.watermark;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

/**
 * 水印页面点击日志记录
 */
public final class WatermarkLogger {

    public static final WatermarkLogger INSTANCE = new WatermarkLogger();

    /**
     * Sends Watermark_Page_Click with a one-entry map whose name key carries value.
     */
    public final void logPageClick(String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", value);
        UserBehaviorLog.onKVEvent("Watermark_Page_Click", hashMap);
    }
}
