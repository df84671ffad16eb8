/*
 * Builds string maps of ad load details and sends them as named developer events through the
 * application manager's singleton. Each method starts from an empty map and adds only the fields
 * whose source object or message is non-null. The event is sent in every case, so a null config
 * still produces an event with fewer keys. The three events cover the start of a load, its result,
 * and the steps of delivering that result.
 */
package com.dordeno.jallarix.ads.event;

import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.lifecycle.AdApplicationMgr;

import java.util.HashMap;

public final class AdDevEventDef {

    /**
     * Shared instance; the class keeps no state, so one instance serves every caller.
     */
    public static final AdDevEventDef INSTANCE = new AdDevEventDef();

    public final void onAdLoad(AdConfigParam adconfigParam) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (adconfigParam != null) {
            hashMap.put("adType", String.valueOf(adconfigParam.adType));
            hashMap.put("position", String.valueOf(adconfigParam.position));
            hashMap.put("providerOrder", String.valueOf(adconfigParam.providerOrder));
            // When no usable id exists at the current index this value is "0", so the key is
            // present whenever the config is.
            hashMap.put("decryptPlacementId", adconfigParam.getDecryptPlacementId());
        }
        AdApplicationMgr.Companion.getInstance().onEvent("Dev_Mid_Ad_Load", hashMap);
    }

    public final void onAdLoadResult(boolean adLoaded, AdConfigParam adconfigParam, String msg) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Added ahead of the null checks, so onAdLoadResult(false, null, null) still sends
        // isSuccess=false as its only key.
        hashMap.put("isSuccess", String.valueOf(adLoaded));
        if (adconfigParam != null) {
            hashMap.put("adType", String.valueOf(adconfigParam.adType));
            hashMap.put("position", String.valueOf(adconfigParam.position));
            hashMap.put("providerOrder", String.valueOf(adconfigParam.providerOrder));
            hashMap.put("decryptPlacementId", adconfigParam.getDecryptPlacementId());
        }
        if (msg != null) {
            hashMap.put("msg", msg);
        }
        AdApplicationMgr.Companion.getInstance().onEvent("Dev_Mid_Ad_Load_Result", hashMap);
    }

    /**
     * Records one step of delivering a load result. Position and providerOrder are taken from
     * infoParam when it is present, and msg goes under "msg".
     */
    public final void onAdLoadResultCallbackStep(AdPositionInfoParam infoParam, String msg) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (infoParam != null) {
            hashMap.put("position", String.valueOf(infoParam.position));
            hashMap.put("providerOrder", String.valueOf(infoParam.providerOrder));
        }
        if (msg != null) {
            hashMap.put("msg", msg);
        }
        AdApplicationMgr.Companion.getInstance().onEvent("Dev_Mid_Ad_Load_Result_Callback_Step", hashMap);
    }

}
