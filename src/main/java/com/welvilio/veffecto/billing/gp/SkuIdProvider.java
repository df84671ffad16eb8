package com.welvilio.veffecto.billing.gp;

import app.billing2.SkuProvider;

import j.n.h_2;

import java.util.List;

/**
 * Fixed product IDs: three subscription tiers and one one-time in-app item.
 */
public final class SkuIdProvider implements SkuProvider {

    @Override
    public List<String> getSubscriptionSkus() {
        return h_2.c(new String[]{"week_premium", "month_premium", "yearly_premium"});
    }

    @Override
    public List<String> getInAppSkus() {
        return h_2.c(new String[]{"watermark_remove_onetime"});
    }
}
