package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class VipGoodsReq {

    /**
     * The constructor never sets this field, so it stays null unless assigned directly.
     */
    public String fineChannel;

    @c_2("countryCode")
    public String country;

    @c_2("lang")
    public String language;

    @c_2("promoChannel")
    public int channel;

    @c_2("modelCode")
    public int modelCode;

    @Keep
    public VipGoodsReq(String country, String language, int channel, int modelCode) {
        this.country = country;
        this.language = language;
        this.channel = channel;
        this.modelCode = modelCode;
    }
}
