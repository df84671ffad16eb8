package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class ReportUACResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public class Data {
        /**
         * Plain deeplink string, held apart from the structured deepLinkConfigVO.
         */
        @c_2("deeplink")
        public String deeplink;
        @c_2("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
        /**
         * adEvent stays null when not filled.
         */
        @c_2("adEvent")
        public AdEvent adEvent;
    }

    /**
     * Every AdEvent field, including timestamp and the ids, is a String, so no numeric conversion
     * happens here.
     */
    @Keep
    public class AdEvent {
        @c_2("location")
        public String location;
        @c_2("interactionType")
        public String interactionType;
        @c_2("networkType")
        public String networkType;
        @c_2("externalCustomerId")
        public String externalCustomerId;
        @c_2("timestamp")
        public String timestamp;
        @c_2("networkSubtype")
        public String networkSubtype;
        @c_2("adEventId")
        public String adEventId;
        @c_2("campaignName")
        public String campaignName;
        @c_2("adGroupId")
        public String adGroupId;
        @c_2("conversionMetric")
        public String conversionMetric;
        @c_2("matchType")
        public String matchType;
        @c_2("campaignType")
        public String campaignType;
        @c_2("adType")
        public String adType;
        @c_2("campaignId")
        public String campaignId;
    }
}
