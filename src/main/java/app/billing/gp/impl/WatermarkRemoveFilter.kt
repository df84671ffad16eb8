/*
 * Keeps only purchases of the watermark_remove_onetime sku, so purchase counts just those when
 * deciding whether to buy or report.
 */
package app.billing.gp.impl

import app.events.purchase.ProductPurchase
import io.reactivex.functions.Predicate

internal object WatermarkRemoveFilter : Predicate<ProductPurchase> {
    override fun test(productPurchase: ProductPurchase): Boolean {
        return productPurchase.skuId == "watermark_remove_onetime"
    }

}
