package com.welvilio.veffecto.ad

import ad.tracking.AdEventListener
import com.welvilio.veffecto.ad.service.api.AdInfoService
import com.dordeno.jallarix.ads.AbsAdGlobalMgr

class AdSdkProvider : com.ads.mediation.core.manager.AdSdkProvider {
    override fun getEventListener(): AdEventListener {
        return AdEventLogger()
    }

    override fun getSdkList(): List<AbsAdGlobalMgr.AdSdk> {
        val list = AdInfoService.getList()
        return list.map { it.getAdService() }
    }
}
