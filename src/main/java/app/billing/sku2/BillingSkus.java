/*
 * Holds the product ids as two static lists: three subscription ids and one one-time purchase id.
 * The getters return these shared list objects themselves, not copies.
 */
package app.billing.sku2;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * 在这里注册SKU，值为SKU ID
 */
public final class BillingSkus {
    public static final List<String> subscriptionSkus = CollectionsKt.listOf(
            "week_premium",
            "month_premium",
            "yearly_premium"
    );

    public static final List<String> onetimeSkus = CollectionsKt.listOf(
            "watermark_remove_onetime"
    );

    public static final List<String> getSubscriptionSkus() {
        return subscriptionSkus;
    }

    public static final List<String> getOnetimeSkus() {
        return onetimeSkus;
    }
}
