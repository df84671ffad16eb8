/*
 * Request body reporting a completed purchase. Gson renames several fields: priceAmount goes out
 * as "afRevenue", currencyCode as "eventCurrency" and googleAdId as "advertisingId".
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderReport {

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("afRevenue")
    public String priceAmount;

    @SerializedName("eventCurrency")
    public String currencyCode;

    @SerializedName("advertisingId")
    public String googleAdId;

    @SerializedName("appsflyerId")
    public String appsFlyerId;

    /**
     * A primitive long, so an unset time is sent as 0 rather than left out.
     */
    @SerializedName("purchaseTime")
    public long purchaseTime;
}
