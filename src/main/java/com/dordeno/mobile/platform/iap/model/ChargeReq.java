package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class ChargeReq {

    @c_2("commodityCode")
    public String skuId;

    @c_2("token")
    public String token;

    @c_2("channel")
    public String channel;

    @c_2("country")
    public String countryCode;

    @c_2("couponCode")
    public String couponCode;

    @c_2("extend")
    public String extend;

}
