/*
 * Immutable billing value pairing a SkuType with a display price string and a numeric price
 * amount. The constructor rejects a null type or price through Kotlin null checks, and the getters
 * return the stored fields.
 */
package com.welvilio.veffecto.base.api.billing.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BillingSkuDetailDTO {

    public final SkuType skuType;
    public final String priceStr;
    public final long priceAmountCount;

    public BillingSkuDetailDTO(SkuType skuType, String priceStr, long priceAmountCount) {
        // Both checks throw on null; the long amount is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(skuType, "skuType");
        Intrinsics.checkNotNullParameter(priceStr, "priceStr");
        this.skuType = skuType;
        this.priceStr = priceStr;
        this.priceAmountCount = priceAmountCount;
    }

    public final long getPriceAmountCount() {
        return priceAmountCount;
    }

    public final String getPriceStr() {
        return priceStr;
    }

    public final SkuType getSkuType() {
        return skuType;
    }
}
