/*
 * Request body for VIP offers by country, language, promoChannel and modelCode. The constructor
 * sets those four fields, while fineChannel has no SerializedName and stays null unless it is
 * assigned.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VipGoodsReq {

    public String fineChannel;

    @SerializedName("countryCode")
    public String country;

    @SerializedName("lang")
    public String language;

    @SerializedName("promoChannel")
    public int channel;

    @SerializedName("modelCode")
    public int modelCode;

    @Keep
    public VipGoodsReq(String country, String language, int channel, int modelCode) {
        this.country = country;
        this.language = language;
        this.channel = channel;
        this.modelCode = modelCode;
    }
}
