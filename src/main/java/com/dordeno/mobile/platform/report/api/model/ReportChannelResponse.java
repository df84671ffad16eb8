package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportChannelResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Same three fields as ReportVCMResponse.Data.
     */
    @Keep
    public class Data {
        @SerializedName("todocontent")
        public String todocontent;
        @SerializedName("todocode")
        public String todocode;
        @SerializedName("extra")
        public String extra;
    }
}
