/*
 * Keeps a product only if its id is among the requested ids; an empty list rejects everything.
 */
package app.billing.gp.impl

import app.events.purchase.ProductInfo
import io.reactivex.functions.Predicate

internal class SkuIdInListFilter(private val skuIds: List<String>) : Predicate<ProductInfo> {
    override fun test(productInfo: ProductInfo): Boolean {
        return skuIds.contains(productInfo.id)
    }

}
