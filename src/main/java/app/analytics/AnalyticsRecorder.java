/*
 * Turns editor, export and share actions into named key-value events sent through
 * UserBehaviorLog.onKVEvent, and each method builds a fresh string map for its event. Lists of
 * material ids are flattened into strings where each id is followed by a comma.
 * recordExportMaterial2 also stores the id string for each kind and the quick-export flag in the
 * shared ExportMaterialInfo.instance. recordMaterialExportSuccess and recordExportActionDetailed
 * read those values back, so they report whatever the latest recordExportMaterial2 call stored.
 * The ai-filter ids are sent but not stored, so those two later events never carry them.
 */
package app.analytics;

import android.text.TextUtils;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;
import java.util.List;

public class AnalyticsRecorder {

    /**
     * The ttids are joined with no separator, while each name gets its own trailing comma. For
     * example, ttids [a, b] and names [x, y] give ttid "ab" and name "x,y,". Both lists must be
     * non-null because both are iterated.
     */
    public static void recordExportBodyFilter2(List<String> ttidList, List<String> nameList) {
        HashMap<String, String> map = new HashMap<>();
        String ttids = "";
        for (String ttid : ttidList) {
            ttids += ttid;
        }
        String names = "";
        for (String name : nameList) {
            names += name + ",";
        }
        map.put("ttid", ttids);
        map.put("name", names);

        // num is added only for a non-empty ttid list. With an empty list the event carries an
        // empty ttid, an empty or filled name, and no num.
        if (ttidList.size() > 0) {
            map.put("num", String.valueOf(ttidList.size()));
        }
        UserBehaviorLog.onKVEvent("VideoEdit_Bodyfilter_Export", map);

    }
    /**
     * clipNum is sent as its decimal string, so 3 becomes "3".
     */
    public static void recordAiEffect2(int clipNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("clip_num", String.valueOf(clipNum));

        UserBehaviorLog.onKVEvent("VideoEdit_Custom_AIeffectfilter_Export", map);
    }

    /**
     * Events with no parameters still pass an empty map rather than null.
     */
    public static void recordPlayClick() {
        HashMap<String, String> map = new HashMap<>();
        UserBehaviorLog.onKVEvent("VideoEdit_Video_Play_Click", map);
    }

    /**
     * 点击myproject按钮
     */
    public static void recordMyProjectClick() {
        HashMap<String, String> map = new HashMap<>();
        UserBehaviorLog.onKVEvent("Homepage_MyProject_Button_Click", map);
    }

    public static void recordClipDelete2(String how) {
        HashMap<String, String> map = new HashMap<>();
        map.put("how", how);
        UserBehaviorLog.onKVEvent("VideoEdit_Video_Delete_Success", map);
    }

    public static void recordAddClick() {
        HashMap<String, String> map = new HashMap<>();
        UserBehaviorLog.onKVEvent("VideoEdit_Video_Add_Click", map);
    }

    public static void recordPurchaseFloatShow() {
        HashMap<String, String> map = new HashMap<>();
        UserBehaviorLog.onKVEvent("VideoEdit_Purchase_Float_Show", map);
    }

    public static void recordMainFunClick2(String tools) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tools", tools);
        UserBehaviorLog.onKVEvent("VideoEdit_Main_Tools_Click", map);
    }

    public static void recordPicTrim2(int finalDuration) {
        HashMap<String, String> map = new HashMap<>();
        map.put("final_duration", String.valueOf(finalDuration));
        UserBehaviorLog.onKVEvent("VideoEdit_Pic_Duration_Drag", map);
    }

    public static void recordTimelineClick2(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        UserBehaviorLog.onKVEvent("VideoEdit_Timeline_Click", map);
    }

    public static void recordTimelineTrim2(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        UserBehaviorLog.onKVEvent("VideoEdit_Timeline_Trim", map);
    }


    public static void recordEditBack2(String how) {
        HashMap<String, String> map = new HashMap<>();
        map.put("how", how);
        UserBehaviorLog.onKVEvent("VideoEdit_Page_Exit", map);
    }


    public static void recordEditEnter2(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        UserBehaviorLog.onKVEvent("VideoEdit_Page_Enter", map);
    }

    public static void recordEditBackClick2(String choose) {
        HashMap<String, String> map = new HashMap<>();
        map.put("choose", choose);
        UserBehaviorLog.onKVEvent("VideoEdit_Back_Button_Choose", map);
    }

    public static void recordExportSettingClick() {
        HashMap<String, String> map = new HashMap<>();
        UserBehaviorLog.onKVEvent("VideoEdit_ExportSetting_Button_Click", map);
    }

    /**
     * Both the resolution and the frame rate are sent as strings. For example, 30 becomes "30"
     * under frames_second.
     */
    public static void recordExportClick2(String resolution, int framesPerSecond) {
        HashMap<String, String> map = new HashMap<>();
        map.put("resolution", resolution);
        map.put("frames_second", String.valueOf(framesPerSecond));
        UserBehaviorLog.onKVEvent("VideoEdit_Video_Export_Click", map);
    }

    public static void recordExportStart2(String resolution, int framesPerSecond,boolean ixsaVex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("resolution", resolution);
        map.put("frames_second", String.valueOf(framesPerSecond));
        // ixsaVex is reported as "quick_export" or "normal_export", the same values the later
        // export events use.
        map.put("export_type", ixsaVex ? "quick_export" : "normal_export");
        UserBehaviorLog.onKVEvent("VideoEdit_Video_Export_Start", map);
    }

    /**
     * Each of the seven lists is joined into a string with a comma after every id. For example,
     * [t1, t2] becomes "t1,t2," and an empty list becomes "". All seven lists must be non-null.
     */
    public static void recordExportMaterial2(List<String> aiFilterMaterialList, List<String> filterMaterialList, List<String> effectMaterialList, List<String> textMaterialList, List<String> patternMaterialList, List<String> stickerMaterialList, List<String> transitionMaterialList,boolean ixsaVex) {
        HashMap<String, String> map = new HashMap<>();
        String aiFilterTtids = "";
        for (String s : aiFilterMaterialList) {
            aiFilterTtids += s + ",";
        }
        String filterTtids = "";
        for (String s : filterMaterialList) {
            filterTtids += s + ",";
        }
        String effectTtids = "";
        for (String s : effectMaterialList) {
            effectTtids += s + ",";
        }
        String textTtids = "";
        for (String s : textMaterialList) {
            textTtids += s + ",";
        }
        String patternTtids = "";
        for (String s : patternMaterialList) {
            patternTtids += s + ",";
        }
        String stickerTtids = "";
        for (String s : stickerMaterialList) {
            stickerTtids += s + ",";
        }
        String transitionTtids = "";
        for (String s : transitionMaterialList) {
            transitionTtids += s + ",";
        }
        // These strings are stored before the event is sent so that the later success and share
        // events can repeat them. An empty list stores "", which those events then leave out.
        ExportMaterialInfo.instance.setEffectTtid(effectTtids);
        ExportMaterialInfo.instance.setFilterTtid(filterTtids);
        ExportMaterialInfo.instance.setTextTtid(textTtids);
        ExportMaterialInfo.instance.setPatternTtid(patternTtids);
        ExportMaterialInfo.instance.setStickerTtid(stickerTtids);
        ExportMaterialInfo.instance.setTransitionTtid(transitionTtids);
        ExportMaterialInfo.instance.setIxsaVex(ixsaVex);
        map.put("effect_ttid", effectTtids);
        // The aiFilter ids appear only in this event; they are never written to
        // ExportMaterialInfo.
        map.put("aiFilter_ttid", aiFilterTtids);
        map.put("filter_ttid", filterTtids);
        map.put("text_ttid", textTtids);
        map.put("pattern_ttid", patternTtids);
        map.put("sticker_ttid", stickerTtids);
        map.put("transition_ttid", transitionTtids);
        map.put("export_type", ixsaVex ? "quick_export" : "normal_export");
        UserBehaviorLog.onKVEvent("VideoEdit_Material_Export", map);
    }

    public static void recordMaterialExportSuccess() {
        HashMap<String, String> map = new HashMap<>();
        // Each material kind is added only when its stored string is non-empty, so a kind with no
        // materials is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getFilterTtid())) {
            map.put("filter_ttid", ExportMaterialInfo.instance.getFilterTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getEffectTtid())) {
            map.put("effect_ttid", ExportMaterialInfo.instance.getEffectTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getPatternTtid())) {
            map.put("pattern_ttid", ExportMaterialInfo.instance.getPatternTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getTextTtid())) {
            map.put("text_ttid", ExportMaterialInfo.instance.getTextTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getStickerTtid())) {
            map.put("sticker_ttid", ExportMaterialInfo.instance.getStickerTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getTransitionTtid())) {
            map.put("transition_ttid", ExportMaterialInfo.instance.getTransitionTtid());
        }
        // export_type is always present and comes from the stored flag, not from a parameter.
        if(ExportMaterialInfo.instance.isIxsaVex()){
            map.put("export_type","quick_export");
        }else{
            map.put("export_type","normal_export");
        }

        UserBehaviorLog.onKVEvent("VideoEdit_Material_Export_Success", map);
    }

    /**
     * result, time and resolution are passed through as given. fileSize, fps and duration are
     * turned into decimal strings.
     */
    public static void recordExport2(int duration, String result, String time, long fileSize, String resolution, int fps,List<String> templateList,boolean ixsaVex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", result);
        map.put("time", time);
        map.put("fileSize", String.valueOf(fileSize));
        map.put("resolution", resolution);
        map.put("export_type",ixsaVex ? "quick_export" : "normal_export");
        map.put("frameSeconds", String.valueOf(fps));
        map.put("video_duration", String.valueOf(duration));
        // Unlike the material lists, a null templateList is accepted here. is_demo is sent only
        // for a non-empty list, joined with a trailing comma, so [d1] gives "d1,".
        if (templateList!=null && templateList.size()>0){
            StringBuilder s = new StringBuilder();
            for (String item : templateList) {
                s.append(item);
                s.append(",");
            }
            map.put("is_demo", s.toString());
        }

        UserBehaviorLog.onKVEvent("VideoEdit_Video_Export_Result", map);
    }

    /**
     * Uses the same event name as recordExportActionDetailed, but this variant carries only name.
     */
    public static void recordExportAction2(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        UserBehaviorLog.onKVEvent("ExportPage_Intent_Click", map);
    }

    public static void recordExportActionDetailed(String name, String sns) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("sns", sns);
        // Adds the same stored material fields and export_type as recordMaterialExportSuccess to
        // the share action's name and sns.
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getFilterTtid())) {
            map.put("filter_ttid", ExportMaterialInfo.instance.getFilterTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getEffectTtid())) {
            map.put("effect_ttid", ExportMaterialInfo.instance.getEffectTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getPatternTtid())) {
            map.put("pattern_ttid", ExportMaterialInfo.instance.getPatternTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getTextTtid())) {
            map.put("text_ttid", ExportMaterialInfo.instance.getTextTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getStickerTtid())) {
            map.put("sticker_ttid", ExportMaterialInfo.instance.getStickerTtid());
        }
        if (!TextUtils.isEmpty(ExportMaterialInfo.instance.getTransitionTtid())) {
            map.put("transition_ttid", ExportMaterialInfo.instance.getTransitionTtid());
        }
        if(ExportMaterialInfo.instance.isIxsaVex()){
            map.put("export_type","quick_export");
        }else{
            map.put("export_type","normal_export");
        }


        UserBehaviorLog.onKVEvent("ExportPage_Intent_Click", map);
    }

    public static void recordFollowShow2(String ttid, String sns) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty ttid or sns is left out. If both are empty, the event is sent with an
        // empty map.
        if (!TextUtils.isEmpty(ttid)) {
            map.put("ttid", ttid);
        }
        if (!TextUtils.isEmpty(sns)) {
            map.put("sns", sns);
        }
        UserBehaviorLog.onKVEvent("Material_Followus_Pop_Show", map);
    }

    public static void recordFollowShowClick2(String ttid, String sns, String choose) {
        HashMap<String, String> map = new HashMap<>();
        // Each of the three values is optional in the same way, so an event can carry any subset
        // of ttid, sns and choose.
        if (!TextUtils.isEmpty(ttid)) {
            map.put("ttid", ttid);
        }
        if (!TextUtils.isEmpty(sns)) {
            map.put("sns", sns);
        }
        if (!TextUtils.isEmpty(choose)) {
            map.put("choose", choose);
        }
        UserBehaviorLog.onKVEvent("Material_Followus_Pop_Click", map);
    }

}
