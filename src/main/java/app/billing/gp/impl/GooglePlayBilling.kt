/*
 * Implements the billing API for the Google Play channel on top of PaymentController, turning its
 * callbacks into RxJava streams. When the controller reports ready, the listener registered in
 * init pushes the current product and purchase lists into publishers. getPurchasedList2 and the
 * fallback sku lookup trigger a refresh and wait on those publishers. Every listener callback
 * except onStop recomputes the pro and watermark flags from current purchases, and the two flags
 * are OR-combined into the state read by observeProState and isAvailable. Purchase flows first
 * inspect existing purchases, then start a new purchase or report an existing one, and refresh on
 * success so the flags update.
 */
package app.billing.gp.impl

import android.app.Activity
import app.billing2.BillingManager
import app.core.pay.iap.channel.PayResultCallback
import app.billing.sku2.BillingSkus
import app.billing.subs.BillingApi
import app.billing.subs.ObservableFlag
import app.events.EventListener
import app.events.purchase.PayRequest
import app.events.purchase.ProductInfo
import app.events.purchase.ProductPurchase
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator
import app.util2.DisposableRegistry
import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO
import com.welvilio.veffecto.base.service.subs.BillingService
import com.dordeno.jallarix.vivaiap.payment.PayResult
import com.xiaojinzi.component.anno.ServiceAnno
import com.welvilio.veffecto.base.api.billing.bean.SkuType
import iap.purchase.query.PaymentController
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

@ServiceAnno(value = [BillingApi::class, BillingService::class], name = ["", "gp"])
class GooglePlayBilling : BillingApi, ObservableFlag {

    /**
     * Only observe() forwards to this service.
     */
    private val delegate = ServiceLocator.getBaseService()

    /**
     * Holds the last known sku detail list. getPrice and getCacheSkuDetails2 read its current
     * value; until it holds one, the cache lookup fails and queryGPSkuDetails falls back to
     * waiting on the publisher.
     */
    private val skuDetailsSubject = BehaviorSubject.create<List<ProductInfo>>()

    /**
     * Emits the product list each time the controller signals onReady; a subscriber sees only
     * lists emitted after it subscribes.
     */
    private val skuDetailsPublisher = PublishSubject.create<List<ProductInfo>>()
    /**
     * Emits the purchase list on onReady; getPurchasedList2 takes the first emission after it
     * subscribes.
     */
    private val purchasedListPublisher = PublishSubject.create<List<ProductPurchase>>()

    /**
     * True when updatePurchaseStates finds a qualifying purchase of a subscription sku; the false
     * default means isPro's value!! always finds a value.
     */
    private val isProRealBehaviorSubject = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * Set by the same test as the pro flag, but checked against the one-time sku list.
     */
    private val isWatermarkRemovedSubject = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * OR of the two flags above, fed by the combineLatest in init; the false default keeps
     * isAvailable from reading null.
     */
    private val canRemoveWaterMarkBehaviorSubject = BehaviorSubject.createDefault<Boolean>(false)

    init {
        DisposableRegistry.bind(skuDetailsSubject, skuDetailsPublisher)
        // combineLatest emits as soon as both flags have a value, which their defaults provide at
        // once. distinctUntilChanged forwards only changes: if pro turns true while the watermark
        // flag is already true, the OR stays true and nothing is emitted.
        DisposableRegistry.add(
            Observable.combineLatest(
                isProRealBehaviorSubject,
                isWatermarkRemovedSubject,
                OrCombiner
            ).distinctUntilChanged().subscribeBy(onNext = {
                canRemoveWaterMarkBehaviorSubject.onNext(it)
            })
        )
        // Registers this listener with the controller; each callback except onStop recomputes the
        // flags from the controller's current purchases.
        PaymentController.getInstance().logEvent(object : EventListener {
            override fun onReady() {
                // An exception while reading either list is swallowed. Reading the goods first
                // means a failure there skips both emissions, and waiters on the publishers then
                // time out after 8 seconds; the flag update below still runs.
                try {
                    skuDetailsPublisher.onNext(PaymentController.getInstance().providerGoods.all)
                    purchasedListPublisher.onNext(PaymentController.getInstance().providerPurchase.all)
                } catch (e: Exception) {
                }
                updatePurchaseStates()
            }

            override fun onResult(type: Int, success: Boolean, errorCode: String?) {
                updatePurchaseStates()
            }

            override fun onDetail(
                type: Int,
                success: Boolean,
                errorCode: String?,
                errorDetail: String?
            ) {
                updatePurchaseStates()
            }

            override fun onStop() {
            }

        })
    }

    override fun observeProState(): Observable<Boolean> {
        // Emits the combined pro-or-watermark state, deduplicated so repeated recomputations do
        // not re-emit the same value.
        return canRemoveWaterMarkBehaviorSubject.distinctUntilChanged()
    }

    /**
     * Buys targetSkuId unless purchases in mutexSkuIdList interfere. It keeps purchases whose sku
     * is in the mutex list, then drops trial purchases of the target itself. If none remain it
     * starts a new purchase; if more than one remains it fails with PurchaseCountIncorrect.
     * Example: with mutex [a, b], target a, and trial purchases of a and b, only b survives and is
     * passed to purchaseSku.
     */
    override fun purchaseWithMutex(
        activity: Activity,
        targetSkuId: String,
        mutexSkuIdList: MutableList<String>
    ): Completable {
        return getPurchasedList2()
            .flatMapObservable(PurchaseListToObservableSingle)
            .filter(PurchaseSkuInListFilter(mutexSkuIdList))
            .filter(PurchaseSkuMismatchFilter(targetSkuId))
            .toList()
            .flatMapCompletable(object : Function<List<ProductPurchase>, CompletableSource> {
                override fun apply(skusDetailList: List<ProductPurchase>): CompletableSource {
                    val payRequest = PayRequest("pay_channel_google", targetSkuId, "")
                    payRequest.status = 3
                    if (skusDetailList.isEmpty()) {
                        return purchaseSku(activity, payRequest, null)
                    } else if (skusDetailList.size > 1) {
                        throw BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.PurchaseCountIncorrect)
                    } else {
                        val purchase = skusDetailList[0]
                        // A trial purchase goes to purchaseSku, which copies its skuId and token
                        // into the request. A non-trial purchase is reported through
                        // consumePurchase instead.
                        if (purchase.isTrial) {
                            return purchaseSku(activity, payRequest, purchase)
                        } else {
                            return consumePurchase(purchase)
                        }
                    }
                }
            })
    }


    override fun isPro(): Boolean {
        // This can throw only if the subject had no value, and its false default rules that out.
        return isProRealBehaviorSubject.value!!
    }

    override fun isSubscribed(): Boolean {
        // True if any current purchase is both auto-renewing and a subscription; any exception
        // from the controller yields false.
        try {
            return PaymentController.getInstance().providerPurchase.all
                .any { it.isAutoRenew && it.isSubscription }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns details for exactly the requested ids, sorted in request order. The cache is tried
     * first. If the cache has no value or lacks an id, the fallback refreshes and waits up to 8
     * seconds for the next product list, then applies the same filter, dedupe and count check.
     * Duplicate ids in skuIds fail both paths, because only one entry per id survives.
     */
    override fun queryGPSkuDetails(skuIds: MutableList<String>): Single<List<GPSkuDetailDTO>> {
        if (!isGooglePayChannelEnabled()) {
            return Single.error(BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.NotSupportedGP))
        }
        return getCacheSkuDetails2(skuIds)
            .onErrorResumeNext {
                skuDetailsPublisher.firstOrError().timeout(8, TimeUnit.SECONDS)
                    .flatMapObservable(CacheSkuListToObservable)
                    .filter(object : Predicate<ProductInfo> {
                        override fun test(productDetail: ProductInfo): Boolean =
                            skuIds.contains(productDetail.id)
                    })
                    .distinct(CacheSkuIdMapper)
                    .toList()
                    .doOnSuccess(object : Consumer<List<ProductInfo>> {
                        override fun accept(list: List<ProductInfo>) {
                            if (list.size != skuIds.size) {
                                throw RuntimeException("fail to get skuDetail")
                            }
                        }
                    })
                    .doOnSubscribe {
                        restoreSync()
                    }
            }
            .flatMapObservable(SkuListToObservable)
            .map(SkuDetailDtoMapper)
            .sorted(SkuOrderComparator(skuIds))
            .toList()

    }

    /**
     * Keeps only non-trial purchases of the watermark one-time sku. If there are none, it starts a
     * fresh purchase of targetSkuId with no prior purchase attached. If there is one, it reports
     * it through consumePurchase; more than one fails with PurchaseCountIncorrect.
     */
    override fun purchase(activity: Activity, targetSkuId: String): Completable {
        return getPurchasedList2()
            .flatMapObservable(PurchaseListToObservable)
            .filter(WatermarkRemoveFilter)
            .filter(PendingPurchaseFilter)
            .toList()
            .flatMapCompletable(object : Function<List<ProductPurchase>, CompletableSource> {
                override fun apply(skusDetailList: List<ProductPurchase>): CompletableSource {
                    if (skusDetailList.isEmpty()) {
                        val payRequest = PayRequest(
                            "pay_channel_google",
                            targetSkuId,
                            ""
                        )
                        return purchaseSku(activity, payRequest, null)
                    } else if (skusDetailList.size > 1) {
                        throw BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.PurchaseCountIncorrect)
                    } else {
                        return consumePurchase(skusDetailList[0])
                    }
                }
            })
    }

    override fun observeProStatus(): Observable<Boolean> {
        // Unlike observeProState, this follows only the subscription flag.
        return isProRealBehaviorSubject.distinctUntilChanged()
    }

    override fun isAvailable(): Boolean {
        // Reads the combined OR flag, not just the pro flag.
        return canRemoveWaterMarkBehaviorSubject.value!!
    }

    override fun restore(): Completable {
        // Completes once a purchase list arrives after the refresh, or fails on the 8-second
        // timeout. The list itself is discarded; the flags are updated by the listener.
        return getPurchasedList2().ignoreElement()
    }

    override fun restoreSync() {
        // Asks the controller to refresh; the results arrive through the listener registered in
        // init.
        PaymentController.getInstance().refresh()
    }

    override fun isConnected(): Boolean {
        return isGooglePayChannelEnabled()
    }

    override fun isSupported(): Boolean {
        return isGooglePayChannelEnabled()
    }

    override fun getPrice(skuType: SkuType): String {
        // Maps the type to a sku id and looks it up in the cached details; returns an empty string
        // when nothing is cached or no entry matches.
        val skuId = BillingApi.skuIdMapper.toSkuId(skuType)
        return skuDetailsSubject.value?.firstOrNull { it.id == skuId }?.price ?: ""
    }

    override fun disconnect() {
        // Ends the billing client connection if one exists; otherwise does nothing.
        BillingManager.getInstance().getBillingClientOrNull()?.endConnection()
    }

    override fun release() {
        // Only recomputes the flags; no subscription or connection is torn down here.
        updatePurchaseStates()
    }


    override fun observe(): Single<Boolean> {
        return delegate.observe()
    }

    private fun consumePurchase(purchase: ProductPurchase): Completable {
        // Reports the purchase to the controller and completes on response code 0; any other code
        // fails with the mapped error. Results that arrive after disposal are dropped, and success
        // triggers a refresh so the flags pick up the change.
        return Completable.create { emitter ->
            PaymentController.getInstance().reportOrder(purchase) { result ->
                if (emitter.isDisposed) {
                    return@reportOrder
                }
                if (result.responseCode == 0) {
                    emitter.onComplete()
                } else {
                    emitter.onError(mapErrorCode(result.responseCode))
                }
            }
        }.doOnComplete {
            restoreSync()
        }
    }

    private fun purchaseSku(
        activity: Activity,
        payRequest: PayRequest,
        purchase: ProductPurchase?
    ): Completable {
        // Fails fast when there is no network or the Google channel is disabled; otherwise it
        // starts the purchase flow and refreshes on success.
        return Completable.create { emitter ->
            if (emitter.isDisposed) {
                return@create
            }
            if (!ServiceLocator.getNetworkService().isConnected()) {
                emitter.onError(BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.NetworkNotConnect))
                return@create
            }
            if (!isGooglePayChannelEnabled()) {
                emitter.onError(
                    BillingService.Companion.BillingException(
                        BillingService.Companion.BillingErrorCode.NotSupportedGP
                    )
                )
                return@create
            }

            // When an existing purchase is given, its skuId and purchaseToken go into the
            // request's outTradeNo and orderExtra.
            if (purchase != null) {
                payRequest.outTradeNo = purchase.skuId
                payRequest.orderExtra = purchase.purchaseToken
            }

            PaymentController.getInstance()
                .startPurchase(activity, "pay_channel_google", payRequest.skuId, object : PayResultCallback {
                    override fun onPayResult(result: PayResult, purchaseParam: String) {
                        if (emitter.isDisposed) {
                            return
                        }
                        // Extracts orderId from the first element's originalJson for
                        // SubscriptionTracker on a best-effort basis; any parse failure is ignored
                        // and does not change the outcome.
                        try {
                            val purchaseParamObj = JSONArray(purchaseParam)
                            val `object` = purchaseParamObj.getJSONObject(0)
                            val originalJson = JSONObject(`object`.getString("originalJson"))
                            val orderId = originalJson.getString("orderId")
                            SubscriptionTracker.setOrderId(orderId)
                        } catch (e: Exception) {
                        }

                        // Success requires both isSuccess and code 0. Any other code goes through
                        // mapErrorCode; for example, code 1 becomes Canceled.
                        if (result.isSuccess() && result.getCode() == 0) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(mapErrorCode(result.getCode()))
                        }
                    }

                }, payRequest)
        }.doOnComplete {
                restoreSync()
        }
    }

    /**
     * Recomputes both flags from the controller's current purchases. Pro requires a purchase that
     * is both a subscription and a trial, with its sku in subscriptionSkus; watermark applies the
     * same test against onetimeSkus. A failed read counts as false, so it can switch a flag off.
     */
    private fun updatePurchaseStates() {
        val containSubscription = try {
            PaymentController.getInstance()
                .providerPurchase
                .all
                .any { it.isSubscription() && it.isTrial() && BillingSkus.subscriptionSkus.contains(it.skuId)}
        } catch (e: Exception) {
            false
        }
        val containWatermark = try {
            PaymentController.getInstance()
                .providerPurchase
                .all
                .any { it.isSubscription() && it.isTrial() && BillingSkus.onetimeSkus.contains(it.skuId)}
        } catch (e: Exception) {
            false
        }
        isProRealBehaviorSubject.onNext(containSubscription)
        isWatermarkRemovedSubject.onNext(containWatermark)
    }

    /**
     * Fails when nothing is cached. Otherwise it filters the cached list to the requested ids,
     * keeps one entry per id, and fails through SkuCountChecker unless every id was found.
     */
    private fun getCacheSkuDetails2(skuIds: List<String>): Single<MutableList<ProductInfo>> {
        if (!skuDetailsSubject.hasValue()) {
            return Single.error(RuntimeException("fail to get skuDetail"))
        }
        return Single.just(skuDetailsSubject.value!!)
            .flatMapObservable(SkuDetailListToObservable)
            .filter(SkuIdInListFilter(skuIds))
            .distinct(SkuDetailIdMapper)
            .toList()
            .doOnSuccess(SkuCountChecker(skuIds))
    }

    private fun getPurchasedList2(): Single<List<ProductPurchase>> {
        // Refreshes on subscribe and takes the next purchase list from the publisher; fails with a
        // timeout if none arrives within 8 seconds.
        return purchasedListPublisher.firstOrError().timeout(8, TimeUnit.SECONDS)
            .doOnSubscribe {
                restoreSync()
            }
    }

    private fun isGooglePayChannelEnabled(): Boolean {
        return PaymentController.getInstance()
            .isChannelEnabled("pay_channel_google")
    }

    private fun mapErrorCode(errorCode: Int): BillingService.Companion.BillingException {
        // Maps controller codes to BillingErrorCode: 1 to Canceled, 7 to AlreadyOwned, -2 to
        // FeatureNotSupported, 8 to NotOwned, and any other code to Unknow.
        if (1 == errorCode) {
            return BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.Canceled)
        } else if (7 == errorCode) {
            return BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.AlreadyOwned)
        } else if (-2 == errorCode) {
            return BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.FeatureNotSupported)
        } else if (8 == errorCode) {
            return BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.NotOwned)
        }
        return BillingService.Companion.BillingException(BillingService.Companion.BillingErrorCode.Unknow)
    }

}
