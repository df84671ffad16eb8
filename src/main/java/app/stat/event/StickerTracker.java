/*
 * Logs sticker-editing actions as user-behavior events through one shared instance. Each method
 * checks its string arguments for null, builds a fresh map and sends it under a fixed event name.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StickerTracker {
   public static final StickerTracker instance = new StickerTracker();

   public final void recordStickerCategoryIn(String name, String type) {
      // Intrinsics.checkNotNullParameter throws on a null argument, so no event is logged for that
      // call.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      final HashMap map = new HashMap();
      map.put("name", name);
      map.put("type", type);
      UserBehaviorLog.onKVEvent("VideoEdit_Sticker_Category_Enter", map);
   }

   public final void recordStickerFunClick2(String tools) {
      Intrinsics.checkNotNullParameter(tools, "tools");
      final  HashMap map = new HashMap();
      map.put("tools", tools);
      UserBehaviorLog.onKVEvent("VideoEdit_Sticker_Tools_Click", map);
   }

   public final void recordStickerPreview2(String ttid, String name, String category, boolean isVip) {
      Intrinsics.checkNotNullParameter(ttid, "ttid");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(category, "category");
      final HashMap map = new HashMap();
      map.put("ttid", ttid);
      map.put("name", name);
      map.put("category", category);
      // isVip is logged as "true" or "false"; the other fields are the caller's strings unchanged.
      map.put("is_vip", String.valueOf(isVip));
      UserBehaviorLog.onKVEvent("VideoEdit_Sticker_Choose_Click", map);
   }
}
