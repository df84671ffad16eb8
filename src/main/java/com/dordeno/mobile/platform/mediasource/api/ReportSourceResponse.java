/*
 * Gson-mapped response to a source report: data carries a match type string, a deep-link
 * configuration and a deprecated share block.
 */
package com.dordeno.mobile.platform.mediasource.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO;

@Keep
public class ReportSourceResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    @Keep
    public static class Data {
        /**
         * Gson fills this field from the "uaIpResponse" key, so renaming the Java field is
         * harmless but changing the annotation breaks the mapping.
         */
        @SerializedName("uaIpResponse")
        @Deprecated
        public ShareResponse shareResponse;
        @SerializedName("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkResponse;
        @SerializedName("matchType")
        public String matchType;

    }

    @Keep
    public static class ShareResponse {
        @SerializedName("campaign")
        public String campaign;
        @SerializedName("adset")
        public String adset;
        @SerializedName("extra")
        public String extra;
        @SerializedName("origin")
        public String origin;
        @SerializedName("mediaSource")
        public String mediaSource;
    }
}
