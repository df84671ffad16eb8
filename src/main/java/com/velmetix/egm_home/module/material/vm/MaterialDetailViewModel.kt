/*
 * Holds the state of a detail screen that shows one list of categories repeated many times, with
 * each piece of state exposed as a BehaviorSubject. loadCategories builds the repeated lists, and
 * selections come in through selectIndex and drag positions through setMovementIndex. The init
 * block combines the two index streams to publish the title of the item under the current index,
 * and it calls vibrateLong on the main thread once a drag position settles. Guide visibility and
 * three remote config flags get their starting values when the object is built. Call
 * loadCategories before selectRelativeIndex, because that method reads categoryCount and pageSize.
 */
package com.velmetix.egm_home.module.material.vm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util2.DisposableRegistry
import app.util2.ListUtils
import app.country.vibrateLong
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.service.vcm.VCMConfigService
import com.dordeno.mobile.platform.support.api.model.brand.PrimaryCategory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MaterialDetailViewModel : BaseViewModel() {

    /**
     * The start value comes from preferences and defaults to true. Because a BehaviorSubject
     * replays its current value, the subscription in init writes this seed straight back, then
     * saves each later value.
     */
    val guideVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
            ServiceLocator.getSpService().getBool("SP_DEFAULT", "materialDetailShowGuide", true)
    )

    var categories: List<PrimaryCategory>? = null
        private set
    var label: String? = null

    val itemsSubject = BehaviorSubject.create<List<MaterialDetailItemBeanVO>>()

    val titleSubject = BehaviorSubject.create<String>()

    private val selectedIndex = BehaviorSubject.createDefault(SelectIndexBeanVO(0))
    val selectedIndexSubject: BehaviorSubject<SelectIndexBeanVO>
        get() = selectedIndex

    private val movementIndex = BehaviorSubject.create<Int>()

    val scrollProgressSubject = BehaviorSubject.create<Pair<Int, Float>>()

    /**
     * Returns null instead of throwing when categories is still null or currentIndex is out of
     * range, because the exception is caught.
     */
    val selectedCategory: PrimaryCategory?
        get() = try {
            categories!![currentIndex]
        } catch (e: Exception) {
            null
        }

    /**
     * A missing config key reads as Int.MIN_VALUE, which is then compared like any other value.
     * The same rule applies to the two flags below.
     */
    val tikTokFollowSubject = BehaviorSubject.createDefault(
            ServiceLocator.getVcmConfigService().getInt(
                    "follow_me_plz", Int.MIN_VALUE
            ) == VCMConfigService.ValueFollowMePlz.TikTokFollow.value
    )

    val insFollowSubject = BehaviorSubject.createDefault(
            ServiceLocator.getVcmConfigService().getInt(
                    "follow_me_plz", Int.MIN_VALUE
            ) == VCMConfigService.ValueFollowMePlz.InsFollow.value
    )

    val iLikeItSubject = BehaviorSubject.createDefault(
            ServiceLocator.getVcmConfigService().getInt(
                    "i_like_it", Int.MIN_VALUE
            ) == VCMConfigService.ValueILikeIt.Open.value
    )

    init {
        guideVisibleSubject
                .subscribeBy { ServiceLocator.getSpService().putBool("SP_DEFAULT", "materialDetailShowGuide", it) }
                .addTo(disposables)
        DisposableRegistry.bind(movementIndex, selectedIndex.map { it.index }).addTo(disposables)
        // The title follows either an explicit selection or the drag index once it has been quiet
        // for 300 ms. distinctUntilChanged drops a repeat of the same index, whichever stream it
        // comes from. Indices outside the items, and any index that arrives before loadCategories,
        // are dropped, so the title stays unchanged.
        Observable.merge(
                selectedIndex.map { it.index },
                movementIndex.debounce(300, TimeUnit.MILLISECONDS)
        ).distinctUntilChanged()
                .filter { itemsSubject.hasValue() }
                .filter { it in itemsSubject.value!!.indices }
                .map { itemsSubject.value!![it].name }
                .subscribeBy { titleSubject.onNext(it) }
                .addTo(disposables)
        // Only a drag position that holds for 100 ms vibrates, and only once per index. debounce
        // emits on a background scheduler, so observeOn moves the vibration to the main thread.
        movementIndex.debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vibrateLong() }
                .addTo(disposables)
    }

    fun hideGuide() {
        guideVisibleSubject.onNext(false)
    }

    val currentIndex: Int
        get() = selectedIndex.value!!.index

    // Offset is counted from the start of the middle copy of the repeated list
    fun selectRelativeIndex(offsetInPage: Int) {
        // With 3 categories, pageSize is 100, so an offset of 2 gives 3 * 50 + 2 = 152. With no
        // categories loaded, the offset is used as the index.
        selectedIndex.onNext(SelectIndexBeanVO(categoryCount * (pageSize / 2) + offsetInPage))
    }

    var categoryCount: Int = 0
        private set

    private var pageSize: Int = 0

    fun loadCategories(categories: List<PrimaryCategory>) {
        this.categoryCount = categories.size
        // Number of copies: at least two, and enough for the list to hold at least 300 items
        pageSize = if (categories.isEmpty()) 0 else
            max(299 / this.categoryCount + 1, 2)
        // categories and itemsSubject use the same pageSize, so their indices match. For example,
        // 3 categories gives 299 / 3 + 1 = 100 copies and 300 entries. With 400 categories, 299 /
        // 400 is 0, so max raises the count to 2 and the list has 800 entries.
        this.categories = ListUtils.times(categories, pageSize)
        this.itemsSubject.onNext(
                ListUtils.times(
                        categories.map {
                            MaterialDetailItemBeanVO(it.configTitle,
                                    it.advertiseList.map { advertisement -> advertisement.detailUrl })
                        },
                        pageSize
                )
        )
    }

    fun setMovementIndex(index: Int) {
        movementIndex.onNext(index)
    }

    fun postScrollProgress(scrollProgress: Pair<Int, Float>) {
        scrollProgressSubject.onNext(scrollProgress)
    }

    fun selectIndex(index: Int, type: Int = SelectIndexBeanVO.TYPE_SLIDE) {
        selectedIndex.onNext(SelectIndexBeanVO(index, type))
    }

    fun onPageVisibility(visible: Boolean) {

    }

    fun selectNext() {
        // Bounds are the ends of the repeated list, not of one copy of the categories, and
        // categories must already be loaded. Both moves are tagged as clicks.
        currentIndex.takeIf { it < categories!!.lastIndex }?.let { selectIndex(it + 1, SelectIndexBeanVO.TYPE_CLICK) }
    }

    fun selectPrevious() {
        currentIndex.takeIf { it > 0 }?.let { selectIndex(it - 1, SelectIndexBeanVO.TYPE_CLICK) }
    }

    /**
     * type records whether a selection came from sliding or from a click, and it defaults to a
     * slide.
     */
    @Keep
    data class SelectIndexBeanVO(val index: Int, val type: Int = TYPE_SLIDE) {
        companion object {

            const val TYPE_SLIDE = 0
            const val TYPE_CLICK = 1
        }
    }

    @Keep
    data class MaterialDetailItemBeanVO(val name: String, val urls: List<String>) : Parcelable {

        /**
         * Fields are read in the same order writeToParcel writes them, name and then urls, so the
         * two methods must keep that order.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeStringList(urls)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR, and this named companion provides it.
         */
        companion object CREATOR : Parcelable.Creator<MaterialDetailItemBeanVO> {
            override fun createFromParcel(parcel: Parcel): MaterialDetailItemBeanVO {
                return MaterialDetailItemBeanVO(parcel)
            }

            override fun newArray(size: Int): Array<MaterialDetailItemBeanVO?> {
                return arrayOfNulls(size)
            }
        }

    }
}
