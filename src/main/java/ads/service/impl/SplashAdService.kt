/*
 * Adapts AdManager's splash slots to AdService2 under the name "splash", turning AdManager
 * listener callbacks into suspending calls. showAd registers a listener that logs each display and
 * resumes when the ad is dismissed. It then shows an already loaded ad on the top activity from
 * ActivityStack. preloadAd checks support and availability first, and waits for the load callback
 * only when a supported ad is not yet available. Each call registers its listener before asking
 * AdManager to load or show.
 */
package ads.service.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.service2.AdService2
import app.base.ActivityStack
import app.util2.AppUtils
import com.welvilio.veffecto.base.service.ad.AdLoadException
import com.welvilio.veffecto.ad.base.module.AdPlatformType
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam
import com.xiaojinzi.component.anno.ServiceAnno
import ad.core.AdManager
import ads.listener.SplashAdsListenerAdapter
import ads.tracking.AdEventLogger
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@ServiceAnno(value = [AdService2::class], name = ["splash"])
class SplashAdService: AdService2 {

    override fun createView(type: Int): View? {
        return AdManager.getAdView(type)
    }

    override fun canShow(type: Int): Boolean {
        return super.canShow(type)
    }

    override fun isSupported(type: Int): Boolean {
        return AdManager.hasAd(type)
    }

    override suspend fun showAd(
        activity: FragmentActivity,
        type: Int
    ) {
        withContext(Dispatchers.Main) {
            // The coroutine stays suspended for the whole time the splash is on screen. It resumes
            // on dismissal, or with an exception when nothing can be shown.
            suspendCoroutine { cont ->
                AdManager.setAdListener(type, object: SplashAdsListenerAdapter() {

                    override fun onAdDismiss(
                        param: AdPositionInfoParam
                    ) {
                        cont.resume(Unit)
                    }

                    // Logs an impression for every display, with the ad type derived from
                    // getServiceType() (1), AdMob as the platform, and the slot type as text.
                    override fun onAdDisplay(param: AdPositionInfoParam) {
                        super.onAdDisplay(param)
                        AdEventLogger.logShow(
                            AdEventLogger.adTypeFromCode(getServiceType()),
                            AdPlatformType.AdMob,
                            type.toString()
                        )
                    }
                })
                // showAd starts no load itself. If no ad is available it fails at once with a
                // plain Exception, so the type needs a completed preloadAd first.
                if (AdManager.isAdAvailable(type)) {
                    // The ad is shown on ActivityStack's top activity, not on the activity
                    // parameter. If there is no top activity, the call fails with a plain
                    // Exception.
                    val topActivity = ActivityStack.getInstance().topActivity
                    topActivity?.let {
                        AdManager.showAd(topActivity, type)
                    } ?: run {
                        cont.resumeWithException(Exception())
                    }
                } else {
                    cont.resumeWithException(Exception())
                }
            }
        }
    }

    override fun getAdHolder(type: Int): Completable? {
        return super.getAdHolder(type)
    }

    override suspend fun loadAdWithCallback(type: Int) {
        return super.loadAdWithCallback(type)
    }

    override fun isAdCached(type: Int): Boolean {
        return AdManager.isAdAvailable(type)
    }

    override suspend fun preloadAd(type: Int) {
        withContext(Dispatchers.Main) {
            suspendCoroutine<Unit> { cont ->
                if (isSupported(type) && !AdManager.isAdAvailable(type)) {
                    AdManager.setAdListener(type, object : SplashAdsListenerAdapter() {

                        override fun onAdLoaded(
                            param: AdPositionInfoParam?,
                            isWantedAd: Boolean,
                            error: String?
                        ) {
                            // Success rests on isWantedAd alone, and the error text is ignored.
                            if (isWantedAd) cont.resume(Unit) else cont.resumeWithException(AdLoadException(type))
                        }

                    })
                    AdManager.loadAd(AppUtils.getApplication(), type)
                } else if (!isSupported(type)) {
                    // An unsupported type fails with AdLoadException. A supported type that is
                    // already cached falls to the final branch and resumes without loading.
                    cont.resumeWithException(AdLoadException(type))
                } else {
                    cont.resume(Unit)
                }
            }
        }
    }

    override fun releaseAd(type: Int) {
        AdManager.releaseAd(type)
    }

    override fun getServiceType(): Int {
        // Code 1 marks splash (banner uses 3) and also sets the ad type logged in onAdDisplay.
        return 1
    }
}
