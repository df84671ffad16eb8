/*
 * Supplies rewarded-video ads to the AdService2 registry under the name "reward", handing each
 * call to AdManager by position. Preloading runs under a 20-second limit, waits for the init
 * service's signal if the position is not yet supported, then loads on the main thread and
 * suspends until the load callback answers. Showing needs an ad that is already cached and
 * suspends until the ad is dismissed, succeeding only if the reward callback reported true first.
 * Both the load and show paths call AdManager.setAdListener, each installing its own listener for
 * the position.
 */
package ads.service.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.service2.AdService2
import app.theme.ServiceLocator
import ad.core.AdManager
import ads.listener.VideoAdsListenerAdapter
import ads.tracking.AdEventLogger
import app.util2.AppUtils
import com.welvilio.veffecto.ad.base.module.AdPlatformType
import com.welvilio.veffecto.base.service.ad.AdLoadException
import com.welvilio.veffecto.base.service.ad.AdShowException
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam
import com.dordeno.jallarix.ads.listener.VideoRewardListener
import com.xiaojinzi.component.anno.ServiceAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@ServiceAnno(AdService2::class, name = ["reward"])
class RewardAdServiceImpl : AdService2 {
    override fun createView(pos: Int): View? {
        return AdManager.getAdView(pos)
    }

    override fun isSupported(id: Int): Boolean {
        return AdManager.hasAd(id)
    }

    override fun getServiceType(): Int {
        return 2
    }

    /**
     * Returns normally only after a rewarded view; an uncached ad or a dismissal without a reward
     * both end in AdShowException.
     */
    override suspend fun showAd(activity: FragmentActivity, pos: Int) {
        withContext(Dispatchers.Main) {
            if (!isAdCached(pos)) {
                throw AdShowException(pos, null)
            }
            // This is a plain suspendCoroutine, so cancelling the caller does not end the wait;
            // only the dismiss callback does.
            suspendCoroutine<Unit> { cont ->
                var isRewarded = false
                val adListener = @Suppress("DEPRECATION") object : VideoAdsListenerAdapter() {
                    override fun onShowVideoAd(
                        positionInfoParam: AdPositionInfoParam,
                        isLoaded: Boolean
                    ) {
                        super.onShowVideoAd(positionInfoParam, isLoaded)
                    }

                    override fun onVideoAdDismiss(positionInfoParam: AdPositionInfoParam) {
                        super.onVideoAdDismiss(positionInfoParam)
                        // isRewarded holds the last value the reward listener gave; if no reward
                        // callback came before dismissal it stays false and the show fails.
                        if (isRewarded) {
                            cont.resume(Unit)
                        } else {
                            cont.resumeWithException(AdShowException(pos, null))
                        }
                    }

                    // Logs the show with an ad type derived from getServiceType() and the platform
                    // always given as AdMob.
                    override fun onVideoAdDisplay(positionInfoParam: AdPositionInfoParam) {
                        super.onVideoAdDisplay(positionInfoParam)
                        // 打点 广告显示
                        AdEventLogger.logShow(
                            AdEventLogger.adTypeFromCode(getServiceType()),
                            AdPlatformType.AdMob,
                            "$pos"
                        )
                    }
                }
                // Set before showRewardVideo so that the display and dismiss callbacks for this
                // show reach this listener.
                AdManager.setAdListener(pos, adListener)
                val rewardListener = VideoRewardListener { positionInfoParam, isVideoRewarded ->
                    isRewarded = isVideoRewarded
                }
                AdManager.showRewardVideo(activity, pos, rewardListener)
            }
        }
    }

    override fun isAdCached(pos: Int): Boolean {
        return AdManager.isAdAvailable(pos)
    }

    override suspend fun preloadAd(position: Int) {
        // The 20,000 ms limit covers both the init wait and the load; when it runs out the block
        // is cancelled with a timeout exception.
        withTimeout(20_000) {
            withContext(Dispatchers.IO) {
                // Wait for initialization when the position is not supported yet
                if (!isSupported(position)) {
                    ServiceLocator.getInitService().initSignal().await()
                }
                loadAd(position)
            }
        }
    }

    override fun releaseAd(position: Int) {
        AdManager.releaseAd(position)
    }

    /**
     * Returns at once when the ad is already cached, so repeated preloads do not load again; an
     * unsupported position fails right away without waiting for init.
     */
    suspend fun loadAd(pos: Int) {
        return withContext(Dispatchers.Main) {
            if (!isSupported(pos)) {
                throw AdLoadException(pos)
            }
            if (isAdCached(pos)) {
                return@withContext
            }
            suspendCancellableCoroutine<Unit> { cont ->
                val adListener = @Suppress("DEPRECATION") object : VideoAdsListenerAdapter() {
                    override fun onAdLoaded(
                        positionInfoParam: AdPositionInfoParam,
                        isLoaded: Boolean,
                        message: String
                    ) {
                        // Only the isLoaded flag decides the outcome; the message is not used.
                        if (isLoaded) cont.resume(Unit) else cont.resumeWithException(AdLoadException(pos))
                    }
                }
                AdManager.setAdListener(pos, adListener)
                // Loads with the application context, not an activity.
                AdManager.loadAd(AppUtils.getApplication(), pos)
            }
        }
    }
}
