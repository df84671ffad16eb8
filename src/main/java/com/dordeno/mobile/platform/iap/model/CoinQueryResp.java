/*
 * Response listing coin accounts. Each Data holds one account's currency and amount plus a list of
 * per-pool sub-accounts, and Gson decodes all of them under the same key names.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CoinQueryResp extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @SerializedName("cuid")
        public long cuid;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("amount")
        public long amount;

        @SerializedName("createTime")
        public String createTime;

        /**
         * Left null when the key is absent, because Gson does not create an empty list for an
         * uninitialised field, so check for null before iterating.
         */
        @SerializedName("poolingAccountInfos")
        public List<PoolingAccountInfosBean> poolingAccountInfos;

        /**
         * Each entry tags a sub-account by poolingType with its own amount and currency; nothing
         * in this type ties these amounts to the parent's amount.
         */
        @Keep
        public static class PoolingAccountInfosBean {

            @SerializedName("cuid")
            public long cuid;

            @SerializedName("poolingType")
            public int poolingType;

            @SerializedName("currencyCode")
            public String currencyCode;

            @SerializedName("amount")
            public long amount;

            @SerializedName("createTime")
            public String createTime;

        }

    }

}
