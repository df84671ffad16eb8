/*
 * One page of coin ledger entries. Gson fills the paging fields and reads the "items" array into
 * the field named data, one Item per entry.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CoinLogQueryResp extends BaseResponse {

    /**
     * Numeric and boolean fields default to 0 and false when their key is absent, so a missing
     * hasMore reads as no further pages.
     */
    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("page")
    public int page;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("items")
    public List<Item> data;

    @SerializedName("hasMore")
    public boolean hasMore;

    /**
     * Each entry records one change of a currency amount; opType and businessType are server codes
     * that this type does not interpret.
     */
    @Keep
    public static class Item {

        @SerializedName("poolingType")
        public int poolingType;//池子类型

        @SerializedName("opType")
        public int opType;

        @SerializedName("businessType")
        public int businessType;

        @SerializedName("currencyCode")
        public String currencyCode;

        /**
         * A long, so amounts beyond the int range are read without overflow.
         */
        @SerializedName("num")
        public long num;

        @SerializedName("createTime")
        public String createTime;

        @SerializedName("businessId")
        public String businessId;

        @SerializedName("cuid")
        public long cuid;

    }

}
