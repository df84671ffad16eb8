package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The link the server matched to this device: what to do (todocode, todocontent) and its extra. */
@Keep
public class ChangeLinkResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public static class Data {
        @SerializedName("todocontent")
        public String todocontent;
        @SerializedName("todocode")
        public String todocode;
        @SerializedName("extra")
        public String extra;
    }
}
