/*
 * Static helpers that log text and subtitle editing actions as user-behavior events, each building
 * a new string map and sending it with a fixed event name to UserBehaviorLog.onKVEvent.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public class TextTracker {
    
    public static void recordSubtitleAdd2(String ttid, String category, boolean isVip) {
        HashMap map = new HashMap();
        map.put("ttid" , ttid);
        map.put("category" , category);
        map.put("is_vip" , String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Text_Add",map);
    }
    
    /**
     * Carries the same three fields as recordSubtitleAdd2 but under the text click event.
     */
    public static void recordSubtitleClick2(String ttid, String category, boolean isVip) {
        HashMap map = new HashMap();
        map.put("ttid" , ttid);
        map.put("category" , category);
        map.put("is_vip" , String.valueOf(isVip));
        UserBehaviorLog.onKVEvent("VideoEdit_Text_Click" , map);
    }
    
    public static void recordSubtitleDownload2(String ttid, String result) {
        HashMap map = new HashMap();
        map.put("ttid" , ttid);
        map.put("result" , result);
        UserBehaviorLog.onKVEvent("VideoEdit_Text_Download_Result",map);
    }
    
    /**
     * tools is stored without a check, so a null reaches the map as a null value.
     */
    public static void recordTextFunction(String tools){
        HashMap map = new HashMap();
        map.put("tools" , tools);
        UserBehaviorLog.onKVEvent("VideoEdit_Text_Tools_Click" , map);
    }

    public static void recordDeleteMulti2(String result,int num){
        HashMap map = new HashMap();
        map.put("result" , result);
        // The count is sent as decimal text, so 3 becomes "3" and a negative count keeps its sign.
        map.put("num" , String.valueOf(num));
        UserBehaviorLog.onKVEvent("VideoEdit_Text_Multiple_Delete" , map);
    }


}
