package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportVCMResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Same fields as ReportChannelResponse.Data. The two classes are separate, so a change to one
     * does not reach the other.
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
