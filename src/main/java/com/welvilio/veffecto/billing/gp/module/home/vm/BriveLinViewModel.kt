/*
 * Drives a subscription screen that offers a monthly and a yearly plan, and exposes its state to
 * the UI as Rx observables backed by subjects. On creation it maps the selected plan type to a
 * product id and computes the yearly discount each time product details arrive. It also starts
 * loading those details from the billing service. A purchase runs through the billing service with
 * the loading flag shown around it, and a success schedules a restore trigger two seconds later.
 * The restoring and purchasing flags stop purchase while either is set, and restore returns early
 * while restoring is set.
 */
package com.welvilio.veffecto.billing.gp.module.home.vm

import android.app.Activity
import com.welvilio.veffecto.base.service.subs.GooglePlayBillingService
import com.welvilio.veffecto.billing.gp.bean.SkuDetailVO
import com.welvilio.veffecto.subscription.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import core.common.kit.base.DebugLog
import core.common.kit.base.PlaceHolder
import core.common.kit.base.ext.app
import core.common.kit.base.ext.subscribeSafely
import core.common.kit.base.track.event.WatermarkTracker
import core.common.kit.base.viewmodel.ViewModelBase
import core.common.kit.billing.config.PurchaseConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt

class BriveLinViewModel : ViewModelBase() {

    enum class ItemType {
        Month,
        Year
    }

    /**
     * Set to true only by emitDelayedRestoreTrigger and otherwise changed only through
     * setRestoring. While it is true, purchase and restore both do nothing.
     */
    private var restoring: Boolean = false
    /**
     * True from the moment the purchase stream is subscribed until it finishes, so a second tap
     * cannot start an overlapping purchase.
     */
    private var purchasing: Boolean = false
    private val billingService: GooglePlayBillingService =
            ServiceManager.get(GooglePlayBillingService::class.java)!!
    private val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val messageSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val skuLoaded: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val skuLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val discountPercent: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Has no initial value, so observers receive nothing until the first successful load.
     */
    private val skuDetails: BehaviorSubject<List<SkuDetailVO>> = BehaviorSubject.create()
    /**
     * Gets its first value from the init subscription to selectedItemType, so it holds an id
     * before purchase reads it with a non-null assertion.
     */
    private val selectedSkuId: BehaviorSubject<String> = BehaviorSubject.create()
    private val selectedItemType: BehaviorSubject<ItemType> = BehaviorSubject.createDefault(ItemType.Year)
    /**
     * A PublishSubject, so observers see only triggers emitted after they subscribe.
     */
    private val restoreTrigger: PublishSubject<PlaceHolder> = PublishSubject.create()

    init {
        // The BehaviorSubject replays its default Year at once, so selectedSkuId is filled with
        // "yearly_premium" during construction.
        selectedItemType.subscribe {
            selectedSkuId.onNext(
                    if (it == ItemType.Month) {
                        "month_premium"
                    } else {
                        "yearly_premium"
                    }
            )
        }.let(mDisposables::add)
        skuDetails
                .filter { it.all { vo -> vo.skuId in listOf("month_premium", "yearly_premium") } }
                .subscribeSafely {
                    // Any size other than two, including an empty list, resets the discount to 0.
                    if (it.size == 2) {
                        val monthSkuDetail = if (it[0].skuId == "month_premium") it[0] else it[1]
                        val yearSkuDetail = if (it[0].skuId == "month_premium") it[1] else it[0]
                        // Percentage saved by the yearly plan compared with twelve monthly payments
                        val discount = 100f - yearSkuDetail.priceAmountCount * 100f / monthSkuDetail.priceAmountCount / 12
                        // With a monthly priceAmountCount of 10 and a yearly one of 60, the
                        // calculation is 60*100/10/12 = 50, so 100 - 50 = 50 is emitted. A yearly
                        // price above twelve monthly payments gives a negative value.
                        discountPercent.onNext(discount.roundToInt())
                    } else {
                        discountPercent.onNext(0)
                    }
                }.let(mDisposables::add)
        // Runs from the constructor, so details start loading as soon as the model exists.
        loadSkus()
    }

    fun getDiscountPercent(): Observable<Int> = discountPercent

    fun getMessage(): Observable<String> = messageSubject

    fun getSelectedItemType(): Observable<ItemType> = selectedItemType

    fun getSkuLoaded(): Observable<Boolean> = skuLoaded

    fun getSkuLoading(): Observable<Boolean> = skuLoading

    fun getLoading(): Observable<Boolean> = loading

    fun getSkuDetails(): Observable<List<SkuDetailVO>> = skuDetails

    fun getRestoreTrigger(): Observable<PlaceHolder> = restoreTrigger

    fun getRestoring() = restoring

    fun setRestoring(restoring: Boolean) {
        this.restoring = restoring
    }

    /**
     * The billing call is made before the returned stream is subscribed. The flags are set only
     * when that stream is subscribed, inside doOnSubscribe.
     */
    fun purchase(activity: Activity) {
        if (!restoring && !purchasing) {
            WatermarkTracker.trackEvent("\u53d1\u8d77\u8ba2\u9605")
            WatermarkTracker.trackStart()
            billingService.subscribe(activity, selectedSkuId.value!!, PurchaseConfig.getSkus())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        purchasing = true
                        showLoading(true)
                    }
                    .doFinally {
                        purchasing = false
                        showLoading(false)
                    }
                    .subscribe({
                        DebugLog.log("Thank you to be our PRO")
                        WatermarkTracker.trackSuccess()
                        // A successful purchase is followed two seconds later by a restore
                        // trigger, and restoring is marked true at once.
                        emitDelayedRestoreTrigger()
                    }, {
                        // Unwraps the error before classifying it. Only billing exceptions reach
                        // onBillingError; timeouts and any other errors are only tracked and
                        // logged.
                        val exception = Utils.getRealThrowable(it)
                        if (exception is GooglePlayBillingService.Companion.BillingException) {
                            // A user cancel is tracked separately from the other billing error
                            // codes, which are tracked by name.
                            if (exception.billingErrorCode == GooglePlayBillingService.Companion.BillingErrorCode.Canceled) {
                                WatermarkTracker.trackCancel()
                            } else {
                                WatermarkTracker.trackError(exception.billingErrorCode.name)
                            }
                            billingService.onBillingError(exception)
                        } else if (exception is TimeoutException) {
                            WatermarkTracker.trackError("Timeout")
                            DebugLog.log("Timeout")
                        } else {
                            WatermarkTracker.trackError("Unknow Error")
                            DebugLog.log("Error")
                        }
                    })
                    .let(mDisposables::add)
        }
    }

    fun selectItemType(itemType: ItemType) {
        selectedItemType.onNext(itemType)
    }

    /**
     * Queries both ids, wraps each result in a SkuDetailVO and collects them into one list emitted
     * to skuDetails. skuLoading is true from subscription until doFinally, which runs on success
     * and on failure.
     */
    fun loadSkus() {
        billingService
                .querySkuDetails(listOf("month_premium", "yearly_premium"))
                .flatMapObservable { it -> Observable.fromIterable(it) }
                .map { it -> SkuDetailVO(it) }
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    skuLoading.onNext(true)
                    loading.onNext(false)
                }
                .doFinally { skuLoading.onNext(false) }
                .subscribe({
                    skuDetails.onNext(it)
                    loading.onNext(false)
                    skuLoaded.onNext(true)
                }, {
                    loading.onNext(true)
                    val exception = Utils.getRealThrowable(it)
                    // NotSupportedGP gets its own message, and every other failure gets the
                    // general error tip.
                    if (exception is GooglePlayBillingService.Companion.BillingException
                            && exception.billingErrorCode == GooglePlayBillingService.Companion.BillingErrorCode.NotSupportedGP) {
                        messageSubject.onNext(app.resources.getString(R.string.res_gp_not_support1))
                    } else {
                        messageSubject.onNext(app.resources.getString(R.string.res_error_tip1))
                    }
                    skuLoaded.onNext(false)
                })
                .let(mDisposables::add)
    }

    /**
     * When billing is not ready, restore is never called. A NotSupportedGP error is reported to
     * the billing service instead.
     */
    fun restore() {
        if (restoring) {
            return
        }
        if (billingService.isBillingReady()) {
            val onSuccess = Action { DebugLog.log(R.string.res_restore_success) }
            val onFail = Consumer<Throwable> { DebugLog.log(R.string.res_restore_fail) }
            // The timeout fails the restore if it has not finished within 8 seconds. Success then
            // reaches the callbacks 300 ms later on the main thread. Both callbacks only log.
            billingService.restore()
                    .timeout(8, TimeUnit.SECONDS)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .doFinally {
                        // Hides the loading state on success, failure or disposal, matching the
                        // showLoading(true) call made at subscription.
                        showLoading(false)
                    }
                    .doOnSubscribe {
                        showLoading(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, onFail)
                    .let(mDisposables::add)
        } else {
            billingService.onBillingError(
                    GooglePlayBillingService.Companion.BillingException(
                            GooglePlayBillingService.Companion.BillingErrorCode.NotSupportedGP
                    )
            )
        }
    }

    /**
     * Marks restoring as true as soon as it is subscribed, then emits one PlaceHolder on
     * restoreTrigger after two seconds. Nothing here sets restoring back to false, so that is left
     * to setRestoring.
     */
    fun emitDelayedRestoreTrigger() {
        Completable.complete()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    restoring = true
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { restoreTrigger.onNext(PlaceHolder.getInstance()) }
                .let(mDisposables::add)
    }
}
