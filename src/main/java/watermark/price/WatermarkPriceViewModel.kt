/*
 * Exposes the price text for the REMOVE_WATER_MARK SKU, which is fetched once at construction and
 * shown as "$--" until it arrives.
 */
package watermark.price

import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import app.util2.subscribeSingle
import com.welvilio.veffecto.base.api.billing.bean.SkuType
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class WatermarkPriceViewModel : BaseViewModel() {

    private val priceDesc = BehaviorSubject.createDefault<String>("$--")

    init {
        ServiceLocator.getBillingService().getSkuDetail(SkuType.REMOVE_WATER_MARK)
            .retry(2)
            .subscribeSingle(
                onSuccess = {
                    priceDesc.onNext(it.priceStr)
                }
            ).addTo(disposables)
    }

    fun observePriceDesc(): Observable<String> {
        // Repeated equal strings are emitted only once.
        return priceDesc.distinctUntilChanged()
    }
}
