/*
 * Drops only trial purchases of the target sku; non-trial purchases pass, as do trial purchases of
 * any other sku.
 */
package app.billing.gp.impl

import app.events.purchase.ProductPurchase
import io.reactivex.functions.Predicate

internal class PurchaseSkuMismatchFilter(private val targetSkuId: String) :
    Predicate<ProductPurchase> {
    override fun test(purchase: ProductPurchase): Boolean {
        return !purchase.isTrial || targetSkuId != purchase.skuId
    }
}
