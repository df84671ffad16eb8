/*
 * Static helpers that log effect-editing actions as user-behavior events. Each builds a fresh map
 * of string fields and passes it with a fixed event name to UserBehaviorLog.onKVEvent.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public class EffectTracker {

    public static void recordCategoryIn2(String name, String type) {
        HashMap map = new HashMap();
        map.put("name", name);
        map.put("type", type);
        UserBehaviorLog.onKVEvent("VideoEdit_Effect_Category_Enter", map);
    }

    public static void recordFxApply2(String ttid, String name, boolean isVip) {
        HashMap map = new HashMap();
        map.put("ttid", ttid);
        map.put("name", name);
        // Boolean flags are logged as text, so isVip arrives as "true" or "false".
        map.put("is_vip", String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Effect_Use_Click", map);
    }

    public static void recordFxFunClick2(String tools) {
        HashMap map = new HashMap();
        map.put("tools", tools);
        UserBehaviorLog.onKVEvent("VideoEdit_Effect_Tools_Click", map);
    }

    /**
     * Takes the same fields as recordFxApply2 but reports them under the choose-click event name.
     */
    public static void recordFxPreview2(String ttid, String name, boolean isVip) {
        HashMap map = new HashMap();
        map.put("ttid", ttid);
        map.put("name", name);
        map.put("is_vip", String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Effect_Choose_Click", map);
    }

}
