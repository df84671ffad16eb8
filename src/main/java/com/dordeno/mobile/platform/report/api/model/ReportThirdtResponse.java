/*
 * Gson model whose "data" object gives an origin, a numeric type, a callback URL, a campaign and
 * an optional DeepLinkConfigVO.
 */
package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportThirdtResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        @SerializedName("origin")
        public String origin;
        /**
         * An int, so an absent "type" key reads as 0 and cannot be told apart from an explicit 0.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("callBackUrl")
        public String callBackUrl;
        @SerializedName("campaign")
        public String campaign;
        @SerializedName("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
    }

}
