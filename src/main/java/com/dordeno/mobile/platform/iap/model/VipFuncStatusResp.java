/*
 * Response listing VIP features. Each Data gives a feature key, title, description, pay type and a
 * start and end time, with server keys renamed, for example "funcName" to key.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class VipFuncStatusResp extends BaseResponse {

    @SerializedName("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @SerializedName("funcName")
        public String key;

        @SerializedName("funcTitle")
        public String name;

        @SerializedName("funcDesc")
        public String description;

        @SerializedName("payType")
        public int payType;

        /**
         * Both times are longs that default to 0 when the key is absent; this type does not fix
         * their unit.
         */
        @SerializedName("startTime")
        public long startTime;

        @SerializedName("endTime")
        public long endTime;
    }
}
