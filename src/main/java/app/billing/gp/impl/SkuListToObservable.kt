/*
 * Flattens the found sku list into single emissions, so queryGPSkuDetails can map each one to a
 * DTO, sort them and collect them again.
 */
package app.billing.gp.impl

import app.events.purchase.ProductInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SkuListToObservable : Function<List<ProductInfo>, ObservableSource<out ProductInfo>> {
    override fun apply(t: List<ProductInfo>): ObservableSource<out ProductInfo> {
        return Observable.fromIterable(t)
    }

}
