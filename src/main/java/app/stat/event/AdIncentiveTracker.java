/*
 * Logs the completion of an incentive ad as a key-value user-behavior event through a single
 * shared tracker instance.
 */
package app.stat.event;

import com.dordeno.jallarix.common.UserBehaviorLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AdIncentiveTracker {

    public static final AdIncentiveTracker instance = new AdIncentiveTracker();
    
    public final void recordAdPlayFinish2(final String ttid , final String name, final String type , final boolean from_edit){
        
        // Non-null checks on the three strings throw before any event is built; from_edit is a
        // primitive and needs no check.
        Intrinsics.checkNotNullParameter(ttid , "ttid");
        Intrinsics.checkNotNullParameter(name , "name");
        Intrinsics.checkNotNullParameter(type , "type");

        final HashMap<String , String> m = new HashMap<>();
        m.put("ttid" , ttid);
        m.put("name" , name);
        m.put("type" , type);
        m.put("from" , from_edit ? "edit" : "material");
        UserBehaviorLog.onKVEvent("Ad_Incentive_Done" , m);
    }
}
