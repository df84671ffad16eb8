/*
 * Logs transition choice and use as user-behavior events through one shared instance, rejecting a
 * null ttid or name before any map is built.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TransitionTracker {
   public static final TransitionTracker instance = new TransitionTracker();

   public final void recordTransitionClick2(String ttid, String name) {
      Intrinsics.checkNotNullParameter(ttid, "ttid");
      Intrinsics.checkNotNullParameter(name, "name");
      final HashMap map = new HashMap();
      map.put("ttid", ttid);
      map.put("name", name);
      UserBehaviorLog.onKVEvent("VideoEdit_Transition_Choose_Click", map);
   }

   public final void recordTransitionUse2(String ttid, String name, int duration, boolean applyAll) {
      Intrinsics.checkNotNullParameter(ttid, "ttid");
      Intrinsics.checkNotNullParameter(name, "name");
      final HashMap m = new HashMap();
      m.put("ttid", ttid);
      m.put("name", name);
      // The duration is logged as decimal text with no unit conversion, so 500 becomes "500".
      m.put("transition_time", String.valueOf(duration));
      // applyAll maps to "yes" or "no", rather than the "true"/"false" text the other trackers use
      // for flags.
      if (applyAll) {
         m.put("is_applyall", "yes");
      } else {
         m.put("is_applyall", "no");
      }
      UserBehaviorLog.onKVEvent("VideoEdit_Transition_Use_Click", m);
   }
}
