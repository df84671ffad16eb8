/*
 * Keeps purchases whose isTrial is false; purchase uses it to drop trial purchases before
 * counting.
 */
package app.billing.gp.impl

import app.events.purchase.ProductPurchase
import io.reactivex.functions.Predicate

internal object PendingPurchaseFilter : Predicate<ProductPurchase> {
    override fun test(purchase: ProductPurchase): Boolean {
        return !purchase.isTrial
    }

}
