/*
 * Implements BillingService by forwarding each call to a second BillingService obtained from
 * BillingService.create(), and returns its results unchanged except for isSupported and
 * isConnected. The constructor also subscribes to the delegate's pro-status stream and copies each
 * emitted value into a stored preference, so the last known pro state can be read without
 * subscribing. The delegate must already exist when that subscription starts.
 */
package app.review

import androidx.fragment.app.FragmentActivity
import app.theme.ServiceLocator
import app.util2.registerToDisposableRegistry
import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO
import com.welvilio.veffecto.base.api.billing.bean.SkuType
import com.welvilio.veffecto.base.service.subs.BillingService
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * ServiceAnno registers this implementation under the BillingService interface for the component
 * library's service lookup.
 */
@ServiceAnno(BillingService::class)
class BillingServiceImpl : BillingService {

    /**
     * Kotlin runs property initializers and init blocks in source order, so this delegate must
     * stay declared above the init block, which reads it through observeProStatus.
     */
    private val billingService = BillingService.create()

    override fun querySkuDetails(skuTypes: List<SkuType>): Single<List<BillingSkuDetailDTO>> {
        return billingService.querySkuDetails(skuTypes)
    }

    override fun observeProState(): Observable<Boolean> {
        return billingService.observeProState()
    }

    override fun isPro(): Boolean {
        return billingService.isPro()
    }

    override fun isSubscribed(): Boolean {
        return billingService.isSubscribed()
    }

    override fun observeProStatus(): Observable<Boolean> {
        return billingService.observeProStatus()
    }

    override fun getSkuDetail(skuType: SkuType): Single<BillingSkuDetailDTO> {
        return billingService.getSkuDetail(skuType)
    }

    override fun isAvailable(): Boolean {
        return billingService.isAvailable()
    }

    /**
     * The target and mutually exclusive SKU types are passed through unchanged; the delegate
     * decides how the mutex list is used.
     */
    override fun purchase(act: FragmentActivity, targetSkuType: SkuType, mutexSkuTypeList: List<SkuType>): io.reactivex.Completable {
        return billingService.purchase(act, targetSkuType, mutexSkuTypeList)
    }

    override fun isSupported(): Boolean {
        // The delegate's result is not used; always reports true.
        billingService.isSupported()
        return true
    }

    override fun onError(e: BillingService.Companion.BillingException) {
        billingService.onError(e)
    }

    override fun getPrice(skuType: SkuType): String {
        return billingService.getPrice(skuType)
    }

    override fun restore(): io.reactivex.Completable {
        return billingService.restore()
    }

    override fun showSubscriptionPage(act: FragmentActivity): io.reactivex.Completable {
        return billingService.showSubscriptionPage(act)
    }

    override fun disconnect() {
        billingService.disconnect()
    }

    override fun isConnected(): Boolean {
        // The delegate's result is not used; always reports true.
        billingService.isConnected()
        return true
    }

    override fun observeProSingle(): Single<Boolean> {
        return billingService.observeProSingle()
    }

    override fun release() {
        billingService.release()
    }

    /**
     * Each pro-status value is written on the main thread to preference group "billing", key
     * "isProAfterLastUpdate"; for example, an emitted true stores true and overwrites the previous
     * value.
     */
    init {
        observeProStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    ServiceLocator.getSpService().putBool("billing", "isProAfterLastUpdate", it)
                }
            ).registerToDisposableRegistry()
    }
}
