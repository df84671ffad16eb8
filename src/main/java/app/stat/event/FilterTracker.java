/*
 * Static helpers that log filter-editing actions, including the AI effect filter and the body
 * filter, as user-behavior events. Each call builds a new map of string fields and hands it with a
 * fixed event name to UserBehaviorLog.onKVEvent. The calls share no state and need no particular
 * order.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public class FilterTracker {

    /**
     * Events with no attributes still pass an empty map rather than null.
     */
    public static void onAiEffectFilterClick(){
        UserBehaviorLog.onKVEvent("VideoEdit_Custom_AIeffectfilter_Click",new HashMap<>());
    }

    public static void onAiEffectFilterAdd(){
        UserBehaviorLog.onKVEvent("VideoEdit_Custom_AIeffectfilter_Add",new HashMap<>());
    }

    /**
     * No null checks are made here; HashMap accepts null values, so nulls go straight into the
     * event map.
     */
    public static void recordBodyFilter2(final String time, final String result, final String ttid) {
        final HashMap<String , String> m = new HashMap<>();
        m.put("time" , time);
        m.put("result" , result);
        m.put("ttid" , ttid);
        UserBehaviorLog.onKVEvent("VideoEdit_Bodyfilter_Result" , m);
    }

    public static void onBodyFilterInfoShow(){
        UserBehaviorLog.onKVEvent("VideoEdit_Bodyfilter_Info_Show" , new HashMap<>());
    }

    public static void recordFilterApply2(final String ttid, final String name, final boolean isVip) {
        final HashMap<String , String> map = new HashMap<>();
        map.put("ttid" , ttid);
        map.put("name" , name);
        // isVip becomes the text "true" or "false" through String.valueOf.
        map.put("is_vip" , String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Filter_Use_Click",map);
    }

    /**
     * Same fields as recordFilterApply2, logged under the apply-to-all event name.
     */
    public static void recordFilterApplyAll2(final String ttid, final String name, final boolean isVip) {
        final HashMap<String , String> map = new HashMap<>();
        map.put("ttid" , ttid);
        map.put("name" , name);
        map.put("is_vip" , String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Filter_UseAll_Apply",map);
    }

    public static void recordFilterGroupClick2(final String name) {
        final HashMap map = new HashMap();
        map.put("name" , name);
        UserBehaviorLog.onKVEvent("VideoEdit_Filter_Group_Click" , map);
    }

    public static void recordFilterIn2(final String name, final String type) {
        final HashMap m = new HashMap();
        m.put("name" , name);
        m.put("type" , type);
        UserBehaviorLog.onKVEvent("VideoEdit_Filter_Category_Enter" , m);
    }

    /**
     * Logs five fields, with result passed in as free text, whereas recordAiEffectIdentify derives
     * its result from a boolean.
     */
    public static void recordFilterPreview2(final String ttid, final String name, final String type, final boolean isVip, final String result) {
        final  HashMap m = new HashMap();
        m.put("ttid" , ttid);
        m.put("name" , name);
        m.put("type" , type);
        m.put("is_vip" , String.valueOf(isVip));
        m.put("result" , result);
        UserBehaviorLog.onKVEvent("VideoEdit_Filter_Choose_Click",m);
    }

    public static void recordAiEffectIdentify(boolean success) {
        HashMap map = new HashMap();
        // Maps the boolean to fixed text: true gives "success" and false gives "fail".
        map.put("result" , success  ? "success" : "fail");
        UserBehaviorLog.onKVEvent("VideoEdit_Custom_AIeffectfilter_Identify" , map);
    }

}
