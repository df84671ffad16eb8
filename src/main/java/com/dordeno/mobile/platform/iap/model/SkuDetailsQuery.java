/*
 * Request body for item details, filtered by skuType (sent as "commodityType"), language (sent as
 * "lang") and countryCode.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SkuDetailsQuery {

    @SerializedName("commodityType")
    public int skuType;

    @SerializedName("lang")
    public String language;

    @SerializedName("countryCode")
    public String countryCode;
}
