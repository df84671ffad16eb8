/*
 * One VIP offer as configured by the server: integer codes for label, title, button and
 * description, a sort order, free-trial and price-display flags, a discount, and per-language
 * texts in textInfoList.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class VipGoodsConfig {

    @SerializedName("commodityName")
    public String goodsId;

    @SerializedName("offerLabel")
    public int labelType;

    @SerializedName("title")
    public int titleType;

    @SerializedName("btnText")
    public int btnTextType;

    /**
     * descriptionType is read from "commodityType", not from a key named after descriptions.
     */
    @SerializedName("commodityType")
    public int descriptionType;

    @SerializedName("sort")
    public int order;

    @SerializedName("isFree")
    public boolean freeTrial;

    @SerializedName("langText")
    public List<TextInfo> textInfoList;

    @SerializedName("isDisplayPrice")
    public boolean showPrice;

    @SerializedName("displayPriceType")
    public int displayPriceType;

    /**
     * Has no SerializedName, so Gson uses the field name "extend" as its JSON key.
     */
    public String extend;
    /**
     * 折扣因子，没有折扣是-1
     */
    @SerializedName("discount")
    public double discount = -1;

    /**
     * One set of texts for one language. lang is read from "textName", and the other fields use
     * their own names as keys.
     */
    @Keep
    public static class TextInfo {

        @SerializedName("textName")
        public String lang;

        public String offerLabel;

        public String title;

        public int userType;

        public String description;

        public String btnText;

    }

}
