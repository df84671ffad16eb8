package app.ad.service2

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Completable

/**
 * One ad format's service ("splash", "reward", "banner"), over the ad manager. AdServiceImpl picks
 * the first one that [supports] a position.
 */
interface AdService2 {
    /** The ad view of [type], or null. */
    fun createView(type: Int): View?

    /** Whether a loaded ad of [type] may be shown now. */
    fun canShow(type: Int): Boolean = isAdCached(type)

    /** Whether [type] can be served: it is configured and its ad SDK has started. */
    fun isSupported(type: Int): Boolean

    suspend fun showAd(activity: FragmentActivity, type: Int)

    /** Completes once an ad of [type] is loaded; services without one give null. */
    fun getAdHolder(type: Int): Completable? = null

    suspend fun loadAdWithCallback(type: Int) = preloadAd(type)

    /** Whether an ad of [type] is loaded and may be shown. */
    fun isAdCached(type: Int): Boolean

    suspend fun preloadAd(type: Int)

    fun releaseAd(type: Int)

    /** 1 splash, 2 reward, 3 banner (see AdEventLogger.adTypeFromCode). */
    fun getServiceType(): Int

    /** The positions of each service type are listed in AdService.AdPositions. */
    fun supports(place: Int): Boolean = when (getServiceType()) {
        1 -> AdService.singlePositions
        2 -> AdService.firstPositions
        3 -> AdService.secondPositions
        else -> emptyList()
    }.contains(place)

    companion object {
        private val names = listOf("splash", "reward", "banner")

        /** The registered services, in the order AdServiceImpl tries them. */
        fun all(): List<AdService2> = names.mapNotNull { ServiceManager.get(AdService2::class.java, it) }
    }
}
