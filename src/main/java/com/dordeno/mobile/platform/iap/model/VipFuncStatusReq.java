/*
 * Request body asking for VIP feature status for a country and language, with channel sent as
 * "promoChannel". The constructor fills all three fields.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VipFuncStatusReq {

    @SerializedName("country")
    public String country;

    @SerializedName("lang")
    public String language;

    @SerializedName("promoChannel")
    public int channel;

    @Keep
    public VipFuncStatusReq(String country, String language, int channel) {
        this.country = country;
        this.language = language;
        this.channel = channel;
    }
}
