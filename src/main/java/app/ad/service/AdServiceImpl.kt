/*
 * Routes each ad call by place number to the first AdService2 from AdService2.all() whose
 * supports(place) is true, and logs load and show events through AdEventLogger with AdMob as the
 * platform. The query methods return false or null when no platform matches, while loadAd and
 * showAd throw AdLoadException(place). loadAd returns early when the ad is already cached and
 * otherwise preloads it, logging how long that took.
 */
package app.ad.service

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welvilio.veffecto.ad.base.module.AdPlatformType
import com.welvilio.veffecto.base.service.ad.AdLoadException
import com.xiaojinzi.component.anno.ServiceAnno
import ads.tracking.AdEventLogger
import app.ad.service2.AdService
import app.ad.service2.AdService2

@ServiceAnno(AdService::class)
class AdServiceImpl : AdService {
    override fun findAdView(place: Int): View? {
        return findPlatform(place)?.run {
            createView(place)
        }
    }

    override fun isAdReady(place: Int): Boolean {
        return findPlatform(place)?.isAdCached(place) ?: false
    }

    override suspend fun showAd(activity: FragmentActivity, place: Int) {
        var platform : AdService2? = findPlatform(place) ?: throw AdLoadException(place)
        platform!!.showAd(activity,place)
        AdEventLogger.logShowFinish(AdEventLogger.adTypeFromCode(platform.getServiceType()),AdPlatformType.AdMob,place.toString())
    }

    override suspend fun loadAd(place: Int) {
        var platform : AdService2? = findPlatform(place) ?: throw AdLoadException(place)
        val adType = AdEventLogger.adTypeFromCode(platform!!.getServiceType())
        AdEventLogger.logTrigger(adType,"$place")
        // Result codes are 1 when the ad is already cached (with duration -1), 0 after a
        // successful preload, and 2 when the preload throws. Durations are whole seconds, so a
        // preload of 1,800 ms logs 1.
        if (platform.isAdCached(place)) {
            AdEventLogger.logResult(adType, "$place",AdPlatformType.AdMob,1,-1)
            return
        }
        val before = System.currentTimeMillis()
        try {
            platform.preloadAd(place)
            val duration = (System.currentTimeMillis() - before) / 1000
            AdEventLogger.logResult(adType, "$place",AdPlatformType.AdMob,0,duration)
        }catch (e: Exception){
            val duration = (System.currentTimeMillis() - before) / 1000
            AdEventLogger.logResult(adType, "$place",AdPlatformType.AdMob,2,duration)
            // The exception is rethrown after logging so callers such as the reward flow see the
            // load as failed.
            throw e
        }
    }



    override fun isAdLoaded(place: Int): Boolean {
        return findPlatform(place)?.isAdCached(place) ?: false
    }

    override fun closeAd(place: Int) {
        findPlatform(place)?.releaseAd(place)
    }

    /**
     * The order of AdService2.all() decides which platform is used when several support the same
     * place.
     */
    fun findPlatform(place: Int): AdService2? {
        for (platform in AdService2.all()) {
            if (platform.supports(place)) {
                return platform
            }
        }
        return null
    }

}
