/*
 * Gson model for a push response: the JSON "data" object becomes Data, which holds attribution
 * strings and an optional nested DeepLinkConfigVO, and any absent key leaves its field null.
 */
package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AppsFlyerPushResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        @SerializedName("mediaSource")
        public String mediaSource;
        @SerializedName("campaign")
        public String campaign;
        @SerializedName("afAdset")
        public String afAdset;
        @SerializedName("afAd")
        public String afAd;
        /**
         * vcmId is a String here, while DeepLinkConfigVO declares its own vcmId as an int.
         */
        @SerializedName("vcmId")
        public String vcmId;
        @SerializedName("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
    }
}
