/*
 * Sends canvas analytics events through UserBehaviorLog.onKVEvent, one for a frame click and one
 * for a pattern click, each carrying a small string map.
 */
package app.canvas.board;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public final class CanvasBehaviorLog {
    public static final CanvasBehaviorLog instance = new CanvasBehaviorLog();

    public final void logFrameClick(String frame) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("frame", frame);
        UserBehaviorLog.onKVEvent("VideoEdit_Canvas_Frame_Click", hashMap);
    }

    public final void logPatternClick(String ttid, boolean isVip) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ttid", ttid);
        // The is_vip value is sent as the text "true" or "false", produced by String.valueOf.
        hashMap.put("is_vip", String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Canvas_Pattern_Click", hashMap);
    }
}
