/*
 * Response listing purchasable items. Each Data renames server keys, such as "commodityCode" to
 * skuId, "title" to name, "realPrice" to priceAmount and "originalPrice" to previousPriceAmount.
 * Prices are longs and discount is a float.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SkuDetailQueryResp extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @SerializedName("commodityCode")
        public String skuId;

        @SerializedName("title")
        public String name;

        @SerializedName("desc")
        public String description;

        /**
         * "sort" is read into order, and a missing key gives 0.
         */
        @SerializedName("sort")
        public int order;

        /**
         * Kept as a raw JsonElement so any JSON shape is accepted; readers must inspect and
         * convert it themselves.
         */
        @SerializedName("content")
        public JsonElement content;

        /**
         * discount price
         */
        @SerializedName("realPrice")
        public long priceAmount;

        /**
         * original price
         */
        @SerializedName("originalPrice")
        public long previousPriceAmount;

        /**
         * discount
         */
        @SerializedName("discount")
        public float discount;

        /**
         * SKU type.
         */
        @SerializedName("commodityType")
        public int skuType;

    }

}
