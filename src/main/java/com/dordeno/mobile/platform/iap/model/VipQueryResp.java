/*
 * Response listing VIP memberships, each with a type, an end time and the "isEffect" flag read
 * into valid. For that primitive boolean, Gson also accepts a string such as "FALSE" and parses it
 * without regard to case.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class VipQueryResp extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @SerializedName("vipType")
        public String vipType;

        @SerializedName("endTime")
        public long endTime;

        /**
         * Return “FALSE” if "isEffect" is “FALSE”.
         */
        @SerializedName("isEffect")
        public boolean valid;
    }
}
