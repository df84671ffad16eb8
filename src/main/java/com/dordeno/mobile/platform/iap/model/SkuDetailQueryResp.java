package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.k_2;
import e.k.e.t.c_2;

import java.util.List;

@Keep
public class SkuDetailQueryResp extends BaseResponse {

    @c_2("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @c_2("commodityCode")
        public String skuId;

        @c_2("title")
        public String name;

        @c_2("desc")
        public String description;

        /**
         * Prices are longs in the same unit. A realPrice of 600 against an originalPrice of 1000
         * gives a saving of 400.
         */
        @c_2("sort")
        public int order;

        @c_2("content")
        public k_2 content;

        /**
         * discount price
         */
        @c_2("realPrice")
        public long priceAmount;

        /**
         * original price
         */
        @c_2("originalPrice")
        public long previousPriceAmount;

        /**
         * discount
         */
        @c_2("discount")
        public float discount;

        /**
         * SKU type.
         */
        @c_2("commodityType")
        public int skuType;

    }

}
