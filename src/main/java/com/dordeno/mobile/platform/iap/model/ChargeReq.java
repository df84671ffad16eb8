/*
 * Request body for a charge call. Gson writes skuId under "commodityCode" and countryCode under
 * "country", and the other fields under their own names.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChargeReq {

    @SerializedName("commodityCode")
    public String skuId;

    @SerializedName("token")
    public String token;

    @SerializedName("channel")
    public String channel;

    @SerializedName("country")
    public String countryCode;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("extend")
    public String extend;

}
