/*
 * Fixed list of subscription SkuTypes in the order week, month, year.
 */
package app.billing.sku;

import com.welvilio.veffecto.base.api.billing.bean.SkuType;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SubscriptionSkus {

    public static final List<SkuType> subscriptionSkus = CollectionsKt.listOf(new SkuType[]{SkuType.WEEK_SUB, SkuType.MONTH_SUB, SkuType.YEAR_SUB});

    /**
     * Returns the same shared list instance on every call.
     */
    public final static List<SkuType> getSubscriptionSkus() {
        return subscriptionSkus;
    }
    
}
