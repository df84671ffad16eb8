/*
 * Lists the product ids the billing layer works with: three subscription ids and one one-time
 * in-app id, each built as a new mutable list per call.
 */
package com.welvilio.veffecto.billing.gp;

import app.billing2.SkuProvider;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SkuIdProvider implements SkuProvider {

    @Override
    public List<String> getSubscriptionSkus() {
        return CollectionsKt.mutableListOf(new String[]{"week_premium", "month_premium", "yearly_premium"});
    }

    @Override
    public List<String> getInAppSkus() {
        return CollectionsKt.mutableListOf(new String[]{"watermark_remove_onetime"});
    }
}
