/*
 * Gson model whose "data" object carries three independent pieces: a raw deeplink string, a parsed
 * DeepLinkConfigVO and an AdEvent with ad-interaction details. Any of them is null when its key is
 * missing, so readers check each one before use.
 */
package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportUACResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        /**
         * A plain string kept beside the structured deepLinkConfigVO; nothing in this class ties
         * the two together.
         */
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
        @SerializedName("adEvent")
        public AdEvent adEvent;
    }

    /**
     * Every field is a String, including timestamp and the ids, so numeric JSON values are kept as
     * their literal text and large ids lose no precision.
     */
    @Keep
    public class AdEvent {
        @SerializedName("location")
        public String location;
        @SerializedName("interactionType")
        public String interactionType;
        @SerializedName("networkType")
        public String networkType;
        @SerializedName("externalCustomerId")
        public String externalCustomerId;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("networkSubtype")
        public String networkSubtype;
        @SerializedName("adEventId")
        public String adEventId;
        @SerializedName("campaignName")
        public String campaignName;
        @SerializedName("adGroupId")
        public String adGroupId;
        @SerializedName("conversionMetric")
        public String conversionMetric;
        /**
         * Separate from ReportSourceResponse.Data.matchType; each response carries its own.
         */
        @SerializedName("matchType")
        public String matchType;
        @SerializedName("campaignType")
        public String campaignType;
        @SerializedName("adType")
        public String adType;
        @SerializedName("campaignId")
        public String campaignId;
    }
}
