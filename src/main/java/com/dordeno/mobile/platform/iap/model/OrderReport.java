package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

/**
 * The price is a String, so it keeps its text exactly as given and does not pass through
 * floating-point rounding.
 */
@Keep
public class OrderReport {

    @c_2("orderId")
    public String orderId;

    @c_2("productName")
    public String productName;

    @c_2("afRevenue")
    public String priceAmount;

    @c_2("eventCurrency")
    public String currencyCode;

    @c_2("advertisingId")
    public String googleAdId;

    @c_2("appsflyerId")
    public String appsFlyerId;

    @c_2("purchaseTime")
    public long purchaseTime;
}
