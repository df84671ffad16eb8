/*
 * Logs music point editing actions as user-behavior events through one shared instance, turning
 * boolean and integer inputs into fixed text values.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public final class MusicTracker {
   public static final MusicTracker instance = new MusicTracker();

   public final void onAddPointClick() {
      UserBehaviorLog.onKVEvent("VideoEdit_Music_AddPoint_Click", new HashMap());
   }

   public final void onDeletePointClick() {
      UserBehaviorLog.onKVEvent("VideoEdit_Music_DeletePoint_Click", new HashMap());
   }

   public final void recordAutoPointClick(boolean isOn) {
      HashMap map = new HashMap();
      // The on/off state is written as the text "on" or "off" under status.
      if (isOn) {
         map.put("status", "on");
      } else {
         map.put("status", "off");
      }
      UserBehaviorLog.onKVEvent("VideoEdit_Music_AutoPoint_Click",map);
   }

   public final void recordAutoPointSwitch(int rhythm) {
      HashMap m = new HashMap();
      // Only 0 maps to "rhythm1"; any other value, such as 1 or -1, logs "rhythm2".
      if (rhythm == 0) {
         m.put("choose", "rhythm1");
      } else {
         m.put("choose", "rhythm2");
      }
      UserBehaviorLog.onKVEvent("VideoEdit_Music_AutoPoint_Switch",m);
   }
}
