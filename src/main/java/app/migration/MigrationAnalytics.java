/*
 * Reports the outcome of a migration as the Dev_Migration_Result analytics event, with both flags
 * sent as the strings "true" or "false".
 */
package app.migration;

import android.text.TextUtils;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public final class MigrationAnalytics {
  public static final MigrationAnalytics INSTANCE = new MigrationAnalytics();

  public static void logMigrationResult(boolean success, String errorMsg, boolean isThisTime) {
    // Nothing is logged when errorMsg is null or empty, so a run without a message leaves no event
    // even if it succeeded.
    if (TextUtils.isEmpty(errorMsg)) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("success", String.valueOf(success));
    map.put("errorMsg", errorMsg);
    map.put("isThisTime", String.valueOf(isThisTime));
    UserBehaviorLog.onKVEvent("Dev_Migration_Result", map);
  }
}
