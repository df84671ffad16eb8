/*
 * Gson model of a server reply that adds to BaseResponse a data object holding a numeric duid, its
 * digest and a match type.
 */
package com.dordeno.mobile.platform.device.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class DeviceResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        @SerializedName("duid")
        public long duid;

        @SerializedName("duidDigest")
        public String duidDigest;

        @SerializedName("matchType")
        public int matchType;
    }
}
