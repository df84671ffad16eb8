package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

/**
 * One page of coin log entries; hasMore tells whether a further page exists.
 */
@Keep
public class CoinLogQueryResp extends BaseResponse {

    @c_2("totalCount")
    public int totalCount;

    @c_2("page")
    public int page;

    @c_2("pageSize")
    public int pageSize;

    @c_2("items")
    public List<Item> data;

    @c_2("hasMore")
    public boolean hasMore;

    @Keep
    public static class Item {

        @c_2("poolingType")
        public int poolingType;//池子类型

        @c_2("opType")
        public int opType;

        @c_2("businessType")
        public int businessType;

        @c_2("currencyCode")
        public String currencyCode;

        /**
         * Stored as a long, so values beyond the int range still fit.
         */
        @c_2("num")
        public long num;

        @c_2("createTime")
        public String createTime;

        @c_2("businessId")
        public String businessId;

        @c_2("cuid")
        public long cuid;

    }

}
