package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class VipFuncStatusReq {

    @c_2("country")
    public String country;

    @c_2("lang")
    public String language;

    @c_2("promoChannel")
    public int channel;

    @Keep
    public VipFuncStatusReq(String country, String language, int channel) {
        this.country = country;
        this.language = language;
        this.channel = channel;
    }
}
