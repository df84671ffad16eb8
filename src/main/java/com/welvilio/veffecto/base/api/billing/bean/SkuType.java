/*
 * Billing product kinds stored in BillingSkuDetailDTO, with an empty constructor.
 */
package com.welvilio.veffecto.base.api.billing.bean;

public enum SkuType {
    WEEK_SUB, MONTH_SUB, YEAR_SUB, REMOVE_WATER_MARK(); // 清水印
    SkuType() {

    }
}
