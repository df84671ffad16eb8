/*
 * Gson model for a source-report response, where Data may hold a legacy ShareResponse, a
 * DeepLinkConfigVO and a matchType string. Its nested classes are static, so they can be created
 * without an outer instance.
 */
package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportSourceResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public static class ShareResponse {
        @SerializedName("origin")
        public String origin;
        @SerializedName("mediaSource")
        public String mediaSource;
        @SerializedName("extra")
        public String extra;
        @SerializedName("campaign")
        public String campaign;
        @SerializedName("adset")
        public String adset;
    }

    @Keep
    public static class Data {
        /**
         * The JSON key "uaIpResponse" differs from the Java name shareResponse; the field can be
         * renamed, but the annotation value must stay or the value stops binding.
         */
        @SerializedName("uaIpResponse")
        @Deprecated
        public ShareResponse shareResponse;
        /**
         * Bound from "deepLinkConfigVO" although the field is named deepLinkResponse.
         */
        @SerializedName("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkResponse;
        @SerializedName("matchType")
        public String matchType;
    }
}
