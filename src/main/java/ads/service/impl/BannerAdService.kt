/*
 * Adapts AdManager's banner slots, keyed by an integer type, to the AdService2 interface under the
 * name "banner". View creation, the support check and the cache check pass straight to AdManager.
 * preloadAd turns AdManager's listener callback into a suspending call: it requires a supported
 * type, skips types already cached, and otherwise waits for the load result.
 */
package ads.service.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.service2.AdService2
import app.util2.AppUtils
import com.welvilio.veffecto.base.service.ad.AdLoadException
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam
import com.xiaojinzi.component.anno.ServiceAnno
import ad.core.AdManager
import ads.listener.ViewAdsListenerAdapter
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@ServiceAnno(value = [AdService2::class], name = ["banner"])
class BannerAdService: AdService2 {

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
        // The support check, cache check, listener registration and load request all run in this
        // order on the main thread.
        withContext(Dispatchers.Main) {
            if (!isSupported(type)) {
                // An unsupported type fails at once with AdLoadException rather than starting a
                // load.
                throw AdLoadException(type)
            }
            if (isAdCached(type)) {
                // If an ad is already available there is nothing to load, so no listener is
                // registered.
                return@withContext
            }
            // Suspends until onAdLoaded fires. suspendCoroutine allows one resume only, so a
            // second callback on this listener would throw IllegalStateException.
            suspendCoroutine<Unit> { cont ->
                val adsListener = object : ViewAdsListenerAdapter() {

                    override fun onAdLoaded(
                        adInfo: AdPositionInfoParam?,
                        isWantedAd: Boolean,
                        error: String?
                    ) {
                        // Only isWantedAd decides the outcome, and error is not read. A load that
                        // is not wanted fails with AdLoadException for this type.
                        if (isWantedAd) cont.resume(Unit) else cont.resumeWithException(AdLoadException(type))
                    }
                }
                // The listener is set before loadAd so the load result reaches this coroutine.
                AdManager.setAdListener(type, adsListener)
                AdManager.loadAd(AppUtils.getApplication(), type)
            }
        }
    }

    override fun releaseAd(type: Int) {
        AdManager.releaseAd(type)
    }

    override fun getServiceType(): Int {
        // Banner's service type code; splash uses 1.
        return 3
    }
}
