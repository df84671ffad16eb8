package com.velmetix.egm_home.module.material2.domain

import androidx.fragment.app.FragmentActivity
import app.analytics2.BannerItemKt
import app.gallery.GalleryModes
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2
import com.welvilio.veffecto.base.player.PlayerPrepareState
import com.welvilio.veffecto.base.player.PlayerState
import com.xiaojinzi.component.impl.Router
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import material.analytics.MaterialPageTracker
import material.detail.FollowSettings
import material.detail.MaterialDetailView
import material.detail.VcmFollowSettings
import material.progress.ProgressVO
import player.impl.PlayerUseCase
import player.impl.PlayerUseCaseImpl

/**
 * The material detail page (home/materialDetail2): the banner items of the home list as pages, one
 * of them selected and playing its video (one player for the page, PlayerUseCaseImpl, drawn into
 * the selected row's TextureView), and "use" of a page's preset, which opens the gallery to pick the
 * clip for a quick export with that preset. How the page was entered travels with it as the
 * "into_type" extra.
 */
class MaterialDetailUseCaseImpl2 @JvmOverloads constructor(
    followSettings: FollowSettings = VcmFollowSettings(),
    private val player: PlayerUseCaseImpl = PlayerUseCaseImpl()
) : MaterialDetailView, FollowSettings by followSettings, PlayerUseCase by player {

    /** How the detail page was entered; an absent "into_type" reads as a click. */
    object IntoType {
        /** A tap on a material in the home list. */
        val typeClick = 0

        /** The pager moved on to the next material by itself. */
        val typeAuto = 1

        /** Carried over from a drag (or a deep link) rather than a tap. */
        val typeDrag = 2
    }

    private var bannerItems: List<BannerConfig.Item> = emptyList()
    private val materialItems = BehaviorSubject.createDefault<List<MaterialDetailItemBeanVO2>>(emptyList())
    private val bannerIndex = BehaviorSubject.createDefault(-1)
    private val pageIndex = BehaviorSubject.createDefault(-1)
    private val selectedIndex = PublishSubject.create<Int>()
    private val autoPlay = BehaviorSubject.createDefault(true)
    private val progress = BehaviorSubject.createDefault(ProgressVO())
    private val intoType = BehaviorSubject.createDefault(IntoType.typeClick)
    private val firstShow = BehaviorSubject.createDefault(true)

    init {
        // the video shows once the player is ready: its row drops the picture and the loading animation
        player.prepareStateSubject.filter { it == PlayerPrepareState.STATE_READY }
            .subscribe { updatePlayingRow { it.isShowPlaceHolderView = false } }.addTo(player.disposables)
    }

    override fun getMaterialItemsStream() = materialItems
    override fun getBannerIndexStream() = bannerIndex
    override fun getPageIndexStream() = pageIndex
    override fun getSelectedIndexStream() = selectedIndex
    override fun getAutoPlayStream() = autoPlay
    override fun getProgressStream() = progress
    override fun getIntoTypeStream() = intoType
    override fun getFirstShowStream() = firstShow

    override fun getBannerItem(): BannerConfig.Item? = bannerItems.getOrNull(pageIndex.value!!)

    /** The items become pages (title, picture, video); position is the page to start on. */
    override fun setBannerItems(items: List<BannerConfig.Item>, position: Int) {
        bannerItems = items.toList()
        materialItems.onNext(bannerItems.map {
            MaterialDetailItemBeanVO2(
                name = it.configTitle ?: "",
                previewImageUrl = it.configUrl ?: "",
                videoUrl = it.configDetail,
                isShowPlaceHolderView = true,
                isShowPlayView = false
            )
        })
        bannerIndex.onNext(position)
    }

    /** Makes the page at position the playing one; both changed rows are announced. */
    override fun selectItem(position: Int) {
        val items = materialItems.value!!
        if (position !in items.indices) return
        val old = pageIndex.value!!
        items.forEachIndexed { i, item ->
            item.isPlay = i == position
            item.isShowPlayView = false
            item.isShowPlaceHolderView = true
            item.isShowLoadingView = i == position && !item.videoUrl.isNullOrEmpty()
        }
        pageIndex.onNext(position)
        bannerIndex.onNext(position)
        if (old in items.indices && old != position) selectedIndex.onNext(old)
        selectedIndex.onNext(position)
    }

    /** A tap on the playing page pauses it, a second one plays on. */
    override fun onItemClicked() {
        val items = materialItems.value!!
        val index = pageIndex.value!!
        if (index !in items.indices) return
        if (getPlayerState() == PlayerState.PLAYING) pause() else resume()
        items[index].isShowPlayView = getPlayerState() != PlayerState.PLAYING
        selectedIndex.onNext(index)
    }

    /** Uses the page's preset: the gallery opens to pick one clip for its quick export. */
    override fun openMaterialAt(activity: FragmentActivity, position: Int) {
        val item = bannerItems.getOrNull(position) ?: return
        val ttid = BannerItemKt.getTTid(item) ?: return
        MaterialPageTracker.INSTANCE.trackIntentClick("use", ttid, item.configTitle, intoType.value!!)
        Router.with(activity).hostAndPath("gallery/main")
            .putInt("gallery_mode_key", GalleryModes.MODE_EXPORT)
            .putString("ttid", ttid)
            .forward()
    }

    private fun updatePlayingRow(update: (MaterialDetailItemBeanVO2) -> Unit) {
        val index = pageIndex.value!!
        val item = materialItems.value!!.getOrNull(index) ?: return
        update(item)
        item.isShowLoadingView = false
        selectedIndex.onNext(index)
    }
}
