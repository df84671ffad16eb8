package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class ReportSourceResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public static class ShareResponse {
        @c_2("origin")
        public String origin;
        @c_2("mediaSource")
        public String mediaSource;
        @c_2("extra")
        public String extra;
        @c_2("campaign")
        public String campaign;
        @c_2("adset")
        public String adset;
    }

    /**
     * Both nested classes here are static, so they can be created without an outer
     * ReportSourceResponse.
     */
    @Keep
    public static class Data {
        /**
         * The key "uaIpResponse" differs from the field name shareResponse.
         */
        @c_2("uaIpResponse")
        @Deprecated
        public ShareResponse shareResponse;
        /**
         * The key "deepLinkConfigVO" differs from the field name deepLinkResponse.
         */
        @c_2("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkResponse;
        @c_2("matchType")
        public String matchType;
    }
}
