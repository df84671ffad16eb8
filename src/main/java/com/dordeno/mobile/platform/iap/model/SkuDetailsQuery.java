package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class SkuDetailsQuery {

    @c_2("commodityType")
    public int skuType;

    @c_2("lang")
    public String language;

    @c_2("countryCode")
    public String countryCode;
}
