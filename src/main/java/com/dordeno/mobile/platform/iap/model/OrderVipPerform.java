package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class OrderVipPerform {

    @c_2("token")
    public String token;

    @c_2("payType")
    public int payType;

    @c_2("countryCode")
    public String countryCode;

    @c_2("extend")
    public String extend;

    @c_2("appStoreOrderBo")
    public AppStoreOrder appStoreOrderBo;

    /**
     * This is an array, so it may hold several orders; it stays null unless assigned.
     */
    @c_2("googlePlayOrderBos")
    public GooglePlayOrder[] googlePlayOrderBos;

    @Keep
    public static class AppStoreOrder {

    }

    @Keep
    public static class GooglePlayOrder {

        @c_2("revenue")
        public String revenue;

        @c_2("currency")
        public String currency;

        /**
         * Pass this and signature through exactly as received. Any change to originalJson means it
         * no longer matches signature.
         */
        @c_2("originalJson")
        public String originalJson;

        @c_2("signature")
        public String signature;

        @c_2("advertisingId")
        public String advertisingId;

        @c_2("appsflyerId")
        public String appsflyerId;

    }

}
