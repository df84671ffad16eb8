/*
 * Supplies the ad core with an AdEventLogger for tracking events and with one ad SDK for each
 * service registered in AdInfoService.
 */
package com.welvilio.veffecto.ad

import ad.tracking.AdEventListener
import com.welvilio.veffecto.ad.service.api.AdInfoService
import com.dordeno.jallarix.ads.AbsAdGlobalMgr

class AdSdkProvider : ad.core.AdSdkProvider {
    override fun getEventListener(): AdEventListener {
        return AdEventLogger()
    }

    override fun getSdkList(): List<AbsAdGlobalMgr.AdSdk> {
        // The list keeps the order of getServices().
        return AdInfoService.INSTANCE.getServices().map { it.getAdSdk() }
    }
}
