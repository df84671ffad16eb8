/*
 * Returns a product's id, the key the cache lookup uses to keep one entry per sku.
 */
package app.billing.gp.impl

import app.events.purchase.ProductInfo
import io.reactivex.functions.Function

internal object SkuDetailIdMapper : Function<ProductInfo, String> {
    override fun apply(t: ProductInfo): String {
        return t.id
    }

}
