/*
 * Declares the ad contract keyed by integer position, plus default bridges for callers outside
 * coroutines. loadForJava runs loadAd in GlobalScope and hands back a Completable. showForJava
 * takes the top activity itself and then calls showAd.
 */
package app.ad.service2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.ActivityStack
import com.welvilio.veffecto.base.service.ad.AdLoadException
import com.welvilio.veffecto.base.service.ad.AdShowException
import io.reactivex.Completable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCompletable

interface AdService {
    /**
     * 获取[position]广告
     */
    fun findAdView(position: Int): View?

    /**
     * [position] 是否准备好，可以进行展示
     */
    fun isAdReady(position: Int): Boolean

    fun isAdLoaded(position: Int): Boolean

    /**
     * @param position 广告位
     * @throws [AdLoadException]
     */
    @Throws(AdLoadException::class)
    suspend fun showAd(activity: FragmentActivity, position: Int)

    suspend fun loadAd(position: Int)

    /** 关闭广告*/
    fun closeAd(position: Int)

    companion object AdPositions {
        val singlePositions = listOf(1)
        val firstPositions = listOf(2, 3)
        val secondPositions = listOf(6, 7)
    }

    fun loadForJava(adPosition: Int): Completable {
        // GlobalScope.launch starts the load immediately, not on subscription. Because Exception
        // is caught, the returned Completable completes even when loading fails.
        val job = GlobalScope.launch {
            try {
                this@AdService.loadAd(adPosition)
            } catch (ex: Exception) {
                // 忽略加载失败
            }
        }
        return job.asCompletable(GlobalScope.coroutineContext)
    }

    suspend fun showForJava(adPosition: Int) {
        val activity = ActivityStack.getInstance().topActivity
        // The is check also rejects a null top activity, so both a missing activity and a
        // non-FragmentActivity throw AdShowException carrying the position.
        if (activity is FragmentActivity) {
            this@AdService.showAd(activity, adPosition)
        } else {
            throw AdShowException(
                adPosition,
                "topActivity FragmentActivity is null"
            )
        }
    }
}
