/*
 * Fails the stream unless the found list has exactly as many entries as there are requested ids.
 * Because duplicates are removed per id beforehand, duplicate entries in skuIds also fail.
 */
package app.billing.gp.impl

import app.events.purchase.ProductInfo
import io.reactivex.functions.Consumer

internal class SkuCountChecker(private val skuIds: List<String>) : Consumer<List<ProductInfo>> {
    override fun accept(t: List<ProductInfo>) {
        if (t.size != skuIds.size) {
            throw RuntimeException("fail to get skuDetail")
        }
    }

}
