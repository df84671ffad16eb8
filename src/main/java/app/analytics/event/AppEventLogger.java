/*
 * Static helpers that report user actions as key-value analytics events. Each one builds a fresh
 * HashMap of string values and passes it to UserBehaviorLog.onKVEvent under a fixed event name. No
 * state is kept between calls and no call order is required. Non-string inputs are turned into
 * text with String.valueOf, and events without parameters send an empty map rather than null.
 */
package app.analytics.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import app.theme.ServiceLocator;

import java.util.HashMap;

public class AppEventLogger {
  public static void logHomeCreateClick() {
    UserBehaviorLog.onKVEvent("Homepage_Create_Button_Click", new HashMap<>());
  }

  public static void logDraftClear(String name, int num) {
    HashMap<String, String> map = new HashMap<>();
    map.put("name", name);
    // The map only holds strings, so a count of 3 is sent as the string "3".
    map.put("num", String.valueOf(num));
    UserBehaviorLog.onKVEvent("DraftPage_Clear_Choose", map);
  }

  public static void logDraftDelete(String from) {
    HashMap<String, String> map = new HashMap<>();
    map.put("from", from);
    UserBehaviorLog.onKVEvent("DraftPage_Video_Delete", map);
  }

  public static void logDraftPopClick(String name) {
    HashMap<String, String> map = new HashMap<>();
    map.put("name", name);
    UserBehaviorLog.onKVEvent("DraftPage_Video_Detail_Click", map);
  }

  /**
   * Sends the same event name as logDraftPopClick with an extra "sns" key, so the two are told
   * apart only by whether that key is present.
   */
  public static void logDraftPopClickWithSns(String name, String sns) {
    HashMap<String, String> map = new HashMap<>();
    map.put("name", name);
    map.put("sns", sns);
    UserBehaviorLog.onKVEvent("DraftPage_Video_Detail_Click", map);
  }

  public static void logPrivacyUpdatePopClick(String privacyVersion, String choose) {
    HashMap<String, String> map = new HashMap<>();
    map.put("privacy_version", privacyVersion);
    map.put("choose", choose);
    UserBehaviorLog.onKVEvent("Privacy_Update_Pop_Click", map);
  }

  /**
   * Takes the same keys as logPrivacyUpdatePopClick but sends a separate event name, so the first
   * and second privacy pop-ups are counted apart.
   */
  public static void logPrivacyUpdateSecPopClick(String privacyVersion, String choose) {
    HashMap<String, String> map = new HashMap<>();
    map.put("privacy_version", privacyVersion);
    map.put("choose", choose);
    UserBehaviorLog.onKVEvent("Privacy_Update_SecPop_Click", map);
  }

  public static void logPrivacyUpdatePopShow(String privacyVersion) {
    HashMap<String, String> map = new HashMap<>();
    map.put("privacy_version", privacyVersion);
    UserBehaviorLog.onKVEvent("Privacy_Update_Pop_Show", map);
  }

  public static void logIapTipsShow() {
    UserBehaviorLog.onKVEvent("IAP_Tips_Show", new HashMap<>());
  }

  public static void logHomeIntentEnter() {
    HashMap<String, String> map = new HashMap<>();
    // The color value is read from the system service on every call, so it reflects the dark-mode
    // setting at the moment the event is logged.
    if (ServiceLocator.getSystemService().isDarkMode()) {
      map.put("color", "dark");
    } else {
      map.put("color", "light");
    }
    UserBehaviorLog.onKVEvent("Homepage_Intent_Enter", map);
  }

  public static void logHomeIntentClick(String name) {
    HashMap<String, String> map = new HashMap<>();
    map.put("name", name);
    UserBehaviorLog.onKVEvent("Homepage_Intent_Click", map);
  }

  public static void logHomePermissionClick(String page, String result) {
    HashMap<String, String> map = new HashMap<>();
    map.put("page", page);
    map.put("result", result);

    // Despite the method name, this is reported under the authorization pop-up event, not under a
    // Homepage event.
    UserBehaviorLog.onKVEvent("Authorization_Pop_Click", map);
  }

  public static void logHomeDraftSwitch(String page, String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("page", page);
    map.put("type", type);

    UserBehaviorLog.onKVEvent("Homepage_Draft_Switch", map);
  }

  public static void logHomeMaterialClick(String ttid, String name, String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("ttid", ttid);
    map.put("name", name);
    map.put("type", type);

    UserBehaviorLog.onKVEvent("Homepage_Material_Click", map);
  }

  /**
   * Carries the same ttid, name and type keys as logHomeMaterialClick; only the event name
   * differs.
   */
  public static void logHomeMaterialShow(String ttid, String name, String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("ttid", ttid);
    map.put("name", name);
    map.put("type", type);

    UserBehaviorLog.onKVEvent("Homepage_Material_Show", map);
  }

  public static void logHomeSettingClick() {
    UserBehaviorLog.onKVEvent("Homepage_Setting_Button_Click", new HashMap<>());
  }
}
