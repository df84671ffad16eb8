/*
 * Sends material page analytics. Each method builds a string map of event parameters and hands it
 * to UserBehaviorLog.onKVEvent under a fixed event name. Null ttid, name, type and eventCode
 * values are sent as empty strings, so those keys are present whenever their method sets them. The
 * intoType methods turn MaterialDetailUseCaseImpl2.IntoType values into how labels.
 */
package material.analytics;

import com.velmetix.egm_home.module.material2.domain.MaterialDetailUseCaseImpl2;
import com.dordeno.jallarix.common.UserBehaviorLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MaterialPageTracker {
    public static final MaterialPageTracker INSTANCE = new MaterialPageTracker();

    /**
     * result is agree when agreed is true and disagree otherwise; page is always materialpage.
     */
    public final void trackAuthorizationClick(boolean agreed) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "materialpage");
        params.put("result", agreed ? "agree" : "disagree");
        UserBehaviorLog.onKVEvent("Authorization_Pop_Click", params);
    }

    /**
     * how is sent unchanged and must be non-null; the other three arguments are blanked when null.
     */
    public final void trackDetailShow(String how, String ttid, String name, String type) {
        Intrinsics.checkNotNullParameter(how, "how");
        HashMap<String, String> params = new HashMap<>();
        params.put("how", how);
        String blank = "";
        // Example: ttid null, name Foo and type null send ttid and type as empty strings and name
        // as Foo.
        if (ttid == null) {
            ttid = blank;
        }
        params.put("ttid", ttid);
        if (name == null) {
            name = blank;
        }
        params.put("name", name);
        if (type != null) {
            blank = type;
        }
        params.put("type", blank);
        UserBehaviorLog.onKVEvent("MaterialPage_Detail_Show", params);
    }

    public final void trackIntentClick(String action, String ttid, String name, int intoType) {
        Intrinsics.checkNotNullParameter(action, "action");
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        String blank = "";
        if (ttid == null) {
            ttid = blank;
        }
        params.put("ttid", ttid);
        if (name == null) {
            name = blank;
        }
        params.put("name", name);
        // Click maps to click_into, auto to slide and drag to undertake_jump; any other intoType
        // leaves how out of the map.
        if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeClick()) {
            params.put("how", "click_into");
        } else {
            if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeAuto()) {
                params.put("how", "slide");
            } else {
                if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeDrag()) {
                    params.put("how", "undertake_jump");
                }
            }
        }
        UserBehaviorLog.onKVEvent("MaterialPage_Intent_Click", params);
        String message = "materialPage_Intent_Click() called with: action = " + action + ", ttid = " + ttid + ", name = " + name + ", how = " + intoType;
    }

    /**
     * Sends the same event name as trackDetailShow, but derives how from intoType and adds
     * eventCode; here no argument is checked for null.
     */
    public final void trackDetailShowWithHow(String ttid, String name, String eventCode, String type, int intoType) {
        String ttidValue = ttid;
        String nameValue = name;
        String eventCodeValue = eventCode;
        String typeValue = type;
        HashMap<String, String> params = new HashMap<>();
        if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeClick()) {
            params.put("how", "click_into");
        } else {
            if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeAuto()) {
                params.put("how", "slide");
            } else {
                if (intoType == MaterialDetailUseCaseImpl2.IntoType.INSTANCE.getTypeDrag()) {
                    params.put("how", "undertake_jump");
                }
            }
        }
        String blank = "";
        if (ttidValue == null) {
            ttidValue = blank;
        }
        params.put("ttid", ttidValue);
        if (nameValue == null) {
            nameValue = blank;
        }
        params.put("name", nameValue);
        if (eventCodeValue == null) {
            eventCodeValue = blank;
        }
        params.put("eventCode", eventCodeValue);
        // blank takes the type value only after ttid, name and eventCode have used it as their
        // empty default, so this step must stay last.
        if (typeValue != null) {
            blank = typeValue;
        }
        params.put("type", blank);
        UserBehaviorLog.onKVEvent("MaterialPage_Detail_Show", params);
        String message = "materialPage_Detail_Show2() called with: ttid = " + ttid + ", name = " + name + ", eventCode = " + eventCode + ", type = " + type;
    }
}
