/*
 * Carries one store product's id, currency code, formatted price and a numeric price amount.
 */
package com.dordeno.jallarix.base.bean.subscribe

import androidx.annotation.Keep

@Keep
data class GPSkuDetailDTO(val id: String,
                          val currencyCode: String,
                          val price: String,
                          val priceAmountCount: Long)
