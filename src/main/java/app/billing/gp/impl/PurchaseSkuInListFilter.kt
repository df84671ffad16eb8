/*
 * Keeps a purchase only when its skuId appears in the given list; an empty list rejects every
 * purchase.
 */
package app.billing.gp.impl

import app.events.purchase.ProductPurchase
import io.reactivex.functions.Predicate

internal class PurchaseSkuInListFilter(private val skuIds: List<String>) :
    Predicate<ProductPurchase> {
    override fun test(purchase: ProductPurchase): Boolean {
        return skuIds.contains(purchase.skuId)
    }
}
