package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

import java.util.List;

@Keep
public class VipGoodsConfig {

    @c_2("commodityName")
    public String goodsId;

    @c_2("offerLabel")
    public int labelType;

    @c_2("title")
    public int titleType;

    @c_2("btnText")
    public int btnTextType;

    @c_2("commodityType")
    public int descriptionType;

    @c_2("sort")
    public int order;

    @c_2("isFree")
    public boolean freeTrial;

    /**
     * A list of text entries, each tagged with its lang; it stays null unless filled.
     */
    @c_2("langText")
    public List<TextInfo> textInfoList;

    @c_2("isDisplayPrice")
    public boolean showPrice;

    @c_2("displayPriceType")
    public int displayPriceType;

    public String extend;
    /**
     * 折扣因子，没有折扣是-1
     */
    @c_2("discount")
    public double discount = -1;

    @Keep
    public static class TextInfo {

        @c_2("textName")
        public String lang;

        public String offerLabel;

        public String title;

        public int userType;

        public String description;

        public String btnText;

    }

}
