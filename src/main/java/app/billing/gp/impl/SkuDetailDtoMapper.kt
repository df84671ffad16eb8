/*
 * Copies a ProductInfo's id, currency, price and priceAmount into a GPSkuDetailDTO, which is what
 * queryGPSkuDetails returns to callers.
 */
package app.billing.gp.impl

import app.events.purchase.ProductInfo
import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO
import io.reactivex.functions.Function

internal object SkuDetailDtoMapper : Function<ProductInfo, GPSkuDetailDTO> {
    override fun apply(productInfo: ProductInfo): GPSkuDetailDTO {
        return GPSkuDetailDTO(productInfo.id, productInfo.currency, productInfo.price, productInfo.priceAmount)
    }

}
