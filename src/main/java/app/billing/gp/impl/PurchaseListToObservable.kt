/*
 * Emits each purchase of a list in order, so purchase can filter them individually and collect the
 * survivors with toList.
 */
package app.billing.gp.impl

import app.events.purchase.ProductPurchase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object PurchaseListToObservable : Function<List<ProductPurchase>, ObservableSource<out ProductPurchase>> {
    override fun apply(t: List<ProductPurchase>): ObservableSource<out ProductPurchase> {
        return Observable.fromIterable(t)
    }

}
