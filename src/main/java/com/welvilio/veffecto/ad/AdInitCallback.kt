/*
 * Reacts to ad SDK initialisation by pushing the value 1 into the splash service's observeLikes
 * stream, so its subscribers see the change.
 */
package com.welvilio.veffecto.ad

import app.theme.ServiceLocator
import com.dordeno.jallarix.ads.AbsAdGlobalMgr

class AdInitCallback : AbsAdGlobalMgr.AdSdk.InitCallBack {

    override fun onInitFinished(sdkName: String) {
        // Publish the initialised state (1) unless it is already set
        if (1 != ServiceLocator.getSplashService().observeLikes().value) {
            val message = "onInitFinished:${ServiceLocator.getSplashService().observeLikes().value}"
            ServiceLocator.getSplashService().observeLikes().onNext(1)
        }
    }

    /**
     * SDK timing reports are ignored here.
     */
    override fun consumeInitTime(startTime: Long, endTime: Long, consumeTime: Long) {
    }

}
