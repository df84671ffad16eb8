/*
 * Drives a subscription purchase screen through RxJava subjects. It loads the week, month and year
 * subscription details at construction, keeps the chosen plan, and runs purchase and restore flows
 * against the billing service from ServiceLocator. Views read state through the get...Stream
 * methods. Picking an ItemType feeds selectedSkuType, which purchase reads. A successful purchase
 * marks the model busy and, two seconds later, emits on subscribeSignal.
 */
package com.welvilio.veffecto.billing.module.home.view

import androidx.fragment.app.FragmentActivity
import app.base.SharedInstance
import app.base.ToastUtils
import app.billing.sku.SubscriptionSkus
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.api.billing.bean.SkuDetailVO
import com.welvilio.veffecto.base.api.billing.bean.SkuType
import com.welvilio.veffecto.base.service.subs.BillingService
import com.welvilio.veffecto.billing.R
import app.billing.subs.BillingApi
import com.xiaojinzi.component.support.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.util2.AppUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BriveLinViewModel : BaseViewModel() {

    enum class ItemType {
        Week,
        Month,
        Year;

        /**
         * Resolves the store product id by passing the matching SkuType to BillingApi.skuIdMapper:
         * Week maps to WEEK_SUB, Month to MONTH_SUB and Year to YEAR_SUB.
         */
        fun getSkuId(): String {
            return when (this) {
                ItemType.Week -> BillingApi.skuIdMapper.toSkuId(SkuType.WEEK_SUB)
                ItemType.Month -> BillingApi.skuIdMapper.toSkuId(SkuType.MONTH_SUB)
                ItemType.Year -> BillingApi.skuIdMapper.toSkuId(SkuType.YEAR_SUB)
            }
        }
    }

    /**
     * loadSkus sets this to false when a load starts or succeeds, and to true when it fails.
     */
    val loadingState = BehaviorSubject.createDefault(false)
    val errorMessage = BehaviorSubject.createDefault("")
    /**
     * Turns true only after a successful load, and false after a failure.
     */
    val skuReady = BehaviorSubject.createDefault(false)
    val skuLoading = BehaviorSubject.createDefault(false)
    val firstLoading = BehaviorSubject.createDefault(0)
    /**
     * Has no initial value, so subscribers receive nothing until the first successful load.
     */
    val skuList = BehaviorSubject.create<List<SkuDetailVO>>()
    /**
     * Declared before selectedItemType because that property's initializer pushes into it during
     * construction; if it were declared after, it would still be null at that point.
     */
    val selectedSkuType = BehaviorSubject.create<SkuType>()
    /**
     * The default is Year, so the subscription below runs at once and sets YEAR_SUB. This is why
     * purchase can read selectedSkuType.value with !!. Any value other than Month or Week falls
     * through to YEAR_SUB.
     */
    val selectedItemType = BehaviorSubject.createDefault(ItemType.Year)
        .apply {
            subscribe {
                when (it) {
                    ItemType.Month -> selectedSkuType.onNext(SkuType.MONTH_SUB)
                    ItemType.Week -> selectedSkuType.onNext(SkuType.WEEK_SUB)
                    else -> selectedSkuType.onNext(SkuType.YEAR_SUB)
                }
            }.addTo(disposables)
        }
    /**
     * Has no replay, so only subscribers present when delayedSuccess fires receive the signal.
     */
    val subscribeSignal = PublishSubject.create<SharedInstance>()

    /**
     * Only stored and read back, through setPendingReturn and isPendingReturn.
     */
    private var isPendingReturn = false
    /**
     * Blocks restorePurchases, purchase and the back key in SubscribeAct. delayedSuccess sets it
     * to true, and only setBusy clears it.
     */
    private var isBusy = false
    /**
     * Stays true from subscription until a purchase terminates, so a repeated purchase call in
     * between returns early.
     */
    private var isPurchasing = false

    init {
        // Runs after every property initializer above, so all the subjects exist when loadSkus
        // uses them.
        loadSkus()
    }

    fun loadSkus() {
        // Queries the three plans, wraps each result in SkuDetailVO and collects them into one
        // list in the query's order. Work is subscribed on the io scheduler and there is no
        // observeOn, so the subjects emit on a background thread.
        ServiceLocator.getBillingService()
                .querySkuDetails(listOf(SkuType.WEEK_SUB, SkuType.MONTH_SUB, SkuType.YEAR_SUB))
                .flatMapObservable { it.toObservable() }
                .map { sku ->
                    SkuDetailVO(sku)
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // skuLoading brackets the request: it is true here and turns false in
                    // doFinally after either outcome.
                    skuLoading.onNext(true)
                    loadingState.onNext(false)
                }
                .doFinally {
                    skuLoading.onNext(false)
                }
                .subscribeBy(onError = {
                    loadingState.onNext(true)
                    val realThrowable = Utils.getRealThrowable(it)
                    when (realThrowable) {
                        is BillingService.Companion.BillingException -> {
                            // The error is classified after Utils.getRealThrowable. Only the
                            // NotSupportedGP code gets its own message; every other
                            // BillingException, and any other error, shows the generic tip.
                            if (realThrowable.billingErrorCode == BillingService.Companion.BillingErrorCode.NotSupportedGP) {
                                errorMessage.onNext(AppUtils.getApplication().resources.getString(R.string.res_gp_not_support1))
                            } else {
                                errorMessage.onNext(AppUtils.getApplication().resources.getString(R.string.res_error_tip1))
                            }
                        }
                        else -> {
                            errorMessage.onNext(AppUtils.getApplication().resources.getString(R.string.res_error_tip1))
                        }
                    }
                    skuReady.onNext(false)
                }, onSuccess = {
                    skuList.onNext(it)
                    loadingState.onNext(false)
                    skuReady.onNext(true)
                }).addTo(disposables)
    }

    fun restorePurchases() {
        // Ignored while busy, for example during the two seconds after a successful purchase.
        if (isBusy) {
            return
        }
        val billingService: BillingService = ServiceLocator.getBillingService()
        // When billing is unsupported, nothing starts; a NotSupportedGP error goes to the
        // service's onError instead.
        if (billingService.isSupported()) {
            // The restore must finish within 8 seconds or it fails with a timeout, and completion
            // is then held for 300 ms. Toasts run on the main thread, and every error, including a
            // timeout, shows the same failure toast.
            billingService.restore()
                    .timeout(8, TimeUnit.SECONDS)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .doFinally { setLoading(false) }
                    .doOnSubscribe { setLoading(true) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        ToastUtils.showToastById(R.string.res_restore_fail)
                    }, onComplete = {
                        ToastUtils.showToastById(R.string.res_restore_success)
                    }).addTo(disposables)
        } else {
            billingService.onError(BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.NotSupportedGP))
        }
    }

    fun selectItemType(itemType: ItemType) {
        // The subscription set up on selectedItemType maps this value to selectedSkuType.
        selectedItemType.onNext(itemType)
    }

    fun setPendingReturn(pendingReturn: Boolean) {
        this.isPendingReturn = pendingReturn
    }

    fun setBusy(busy: Boolean) {
        this.isBusy = busy
    }

    fun purchase(activity: FragmentActivity) {
        if (isBusy || isPurchasing) {
            return
        }
        SubscriptionTracker.trackClick("发起订阅")
        SubscriptionTracker.trackStart()
        // Buys whatever plan selectedSkuType holds, which is Year unless changed. The callbacks
        // run on the main thread.
        ServiceLocator.getBillingService()
                .purchase(activity, selectedSkuType.value!!, SubscriptionSkus.getSubscriptionSkus())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isPurchasing = true
                    setLoading(true)
                }
                .doFinally {
                    isPurchasing = false
                    setLoading(false)
                }
                .subscribe({
                    ToastUtils.showToast("Thank you to be our PRO")
                    SubscriptionTracker.trackSuccess()
                    // The screen does not close here; delayedSuccess signals SubscribeAct two
                    // seconds later.
                    delayedSuccess()
                }, {
                    val realThrowable = Utils.getRealThrowable(it)
                    when (realThrowable) {
                        is BillingService.Companion.BillingException -> {
                            // A cancel is tracked as a cancel, and any other billing error as a
                            // failure named after its error code. Both are then passed to the
                            // billing service's onError, with no toast here.
                            if (realThrowable.billingErrorCode == BillingService.Companion.BillingErrorCode.Canceled) {
                                SubscriptionTracker.trackCancel()
                            } else {
                                SubscriptionTracker.trackFail(realThrowable.billingErrorCode.name)
                            }
                            ServiceLocator.getBillingService().onError(realThrowable)
                        }
                        is TimeoutException -> {
                            // Timeouts and all remaining errors each get a tracker failure label
                            // and a short toast.
                            SubscriptionTracker.trackFail("Timeout")
                            ToastUtils.showToast("Timeout")
                        }
                        else -> {
                            SubscriptionTracker.trackFail("Unknow Error")
                            ToastUtils.showToast("Error")
                        }
                    }
                })
                .addTo(disposables)

    }

    /**
     * The stream getters return the subjects typed as Observable. Streams backed by
     * BehaviorSubject replay their latest value to new subscribers; the subscribe stream does not.
     */
    fun getErrorMessageStream(): Observable<String> {
        return errorMessage
    }

    fun getItemTypeStream(): Observable<ItemType> {
        return selectedItemType
    }

    fun getSkuReadyStream(): Observable<Boolean> {
        return skuReady
    }

    fun getSkuLoadingStream(): Observable<Boolean> {
        return skuLoading
    }

    fun getLoadingStream(): Observable<Boolean> {
        return loadingState
    }

    fun getSkuListStream(): Observable<List<SkuDetailVO>> {
        return skuList
    }

    fun getSubscribeStream(): Observable<SharedInstance> {
        return subscribeSignal
    }

    fun isPendingReturn() = isPendingReturn
    fun isBusy() = isBusy

    /**
     * The outer subscribeOn makes setBusy(true) run on the main thread at subscription. The chain
     * then waits two seconds. delay without a scheduler uses the computation scheduler, so
     * subscribeSignal emits from that thread.
     */
    fun delayedSuccess() {
        Completable.complete()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    setBusy(true)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    subscribeSignal.onNext(SharedInstance.getInstance())
                }
                .addTo(disposables)
    }

}
