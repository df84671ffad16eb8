package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

/**
 * There is one entry per account, and each entry can be split further into pooling accounts.
 */
@Keep
public class CoinQueryResp extends BaseResponse {

    @c_2("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @c_2("cuid")
        public long cuid;

        @c_2("currencyCode")
        public String currencyCode;

        /**
         * The amount is a long, so totals beyond the int range still fit.
         */
        @c_2("amount")
        public long amount;

        @c_2("createTime")
        public String createTime;

        /**
         * Stays null unless it is filled, so check it before iterating.
         */
        @c_2("poolingAccountInfos")
        public List<PoolingAccountInfosBean> poolingAccountInfos;

        @Keep
        public static class PoolingAccountInfosBean {

            @c_2("cuid")
            public long cuid;

            @c_2("poolingType")
            public int poolingType;

            @c_2("currencyCode")
            public String currencyCode;

            @c_2("amount")
            public long amount;

            @c_2("createTime")
            public String createTime;

        }

    }

}
