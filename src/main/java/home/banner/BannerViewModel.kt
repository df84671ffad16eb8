/*
 * Loads home banner items into a subject when the object is built and looks up a banner's position
 * by the ttid in each item's JSON event content.
 */
package home.banner

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import app.home.banner.HomeTemplateRepository
import com.welvilio.veffecto.base.service.vcm.VCMConfigService
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

class BannerViewModel : BaseViewModel() {

    init {
        ServiceLocator.getVcmConfigService()
            .getInt("tutorials_open", VCMConfigService.TutorialsOpen.Pro.value)
        MutableLiveData(listOf(BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item()))
        MutableLiveData(listOf(BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item()))
    }

    /**
     * Has no initial value, so it stays null until a load succeeds.
     */
    val bannerItems = BehaviorSubject.create<List<BannerConfig.Item>>()

    init {
        MutableLiveData(
            listOf(
                BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item(),
                BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item()
            )
        )
    }

    val loadedState = BehaviorSubject.create<Boolean>()

    init {
        // Must stay below the bannerItems declaration, because initializers run in order.
        startLoading()
    }

    /**
     * Returns the first index whose eventContent ttid matches. It returns -1 for an empty ttid,
     * when nothing is loaded yet, or when there is no match. One item with malformed JSON or no
     * ttid aborts the whole search with -1.
     */
    fun findIndexByTtid(ttid: String): Int {

        return try {
            bannerItems.value?.let { items ->
                if (!TextUtils.isEmpty(ttid)) {
                    items.forEachIndexed { index, item ->
                        val itemTtid = JSONObject(item.eventContent).getString("ttid")
                        if (ttid == itemTtid) {
                            return@let index
                        }
                    }
                }
                -1
            }
        } catch (e: Exception) {
            -1
        } ?: -1
    }

    fun startLoading() {
        loadBanners()
    }

    fun loadBanners() {
        // Errors are ignored, so a failed load leaves the previous items in place.
        HomeTemplateRepository.INSTANCE.getHomeTemplates().subscribeBy(NoOpErrorHandler) {
            bannerItems.onNext(it)
        }.addTo(disposables)
    }

    object NoOpErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
        }
    }

}
