/*
 * Request body that submits store purchases for VIP handling. googlePlayOrderBos carries one
 * GooglePlayOrder per purchase, each with the store's original JSON, its signature and ad and
 * attribution ids, and appStoreOrderBo's type has no fields.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderVipPerform {

    @SerializedName("token")
    public String token;

    /**
     * A primitive int, so it is always sent, as 0 when unset.
     */
    @SerializedName("payType")
    public int payType;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("extend")
    public String extend;

    @SerializedName("appStoreOrderBo")
    public AppStoreOrder appStoreOrderBo;

    @SerializedName("googlePlayOrderBos")
    public GooglePlayOrder[] googlePlayOrderBos;

    @Keep
    public static class AppStoreOrder {

    }

    @Keep
    public static class GooglePlayOrder {

        /**
         * revenue is a string, so the amount goes out in whatever text form the caller sets, with
         * its currency in the next field.
         */
        @SerializedName("revenue")
        public String revenue;

        @SerializedName("currency")
        public String currency;

        @SerializedName("originalJson")
        public String originalJson;

        @SerializedName("signature")
        public String signature;

        @SerializedName("advertisingId")
        public String advertisingId;

        @SerializedName("appsflyerId")
        public String appsflyerId;

    }

}
