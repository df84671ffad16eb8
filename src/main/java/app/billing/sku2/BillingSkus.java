package app.billing.sku2;

import j.n.g_2;
import j.n.h_2;

import java.util.List;

/**
 * 在这里注册SKU，值为SKU ID
 */
public final class BillingSkus {
    /**
     * Each string is used as a SKU ID, so it must match that ID exactly.
     */
    public static final List<String> subscriptionSkus = h_2.h(
            "week_premium",
            "month_premium",
            "yearly_premium"
    );

    public static final List<String> onetimeSkus = g_2.b(
            "watermark_remove_onetime"
    );

    public static final List<String> getSubscriptionSkus() {
        return subscriptionSkus;
    }

    public static final List<String> getOnetimeSkus() {
        return onetimeSkus;
    }
}
