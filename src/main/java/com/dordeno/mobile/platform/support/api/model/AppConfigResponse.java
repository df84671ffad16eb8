/*
 * Gson model for app configuration: a string array, a single string and a raw JSON object.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class AppConfigResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        @SerializedName("userPowerList")
        public String[] userPowerList;
        /**
         * Despite its name, a single String, not an array.
         */
        @SerializedName("abTagList")
        public String abTagList;
        /**
         * Kept as an unparsed JsonObject, so callers read its members themselves.
         */
        @SerializedName("efficacyList")
        public JsonObject efficacyList;
    }

}
