/*
 * Gson model whose JSON "data" array becomes items, one Item per algorithm type with its model
 * version, download URL, accuracy and hash.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoModelV2Response extends BaseResponse {
    /**
     * Null, not empty, when the response has no "data" key.
     */
    @SerializedName("data")
    public List<Item> items;

    @Keep
    public class Item {
        @SerializedName("algoType")
        public int algoType;
        /**
         * An int here, while the request's AlgoData.platform is a String.
         */
        @SerializedName("modelPlatform")
        public int modelPlatform;
        @SerializedName("modelVersion")
        public String modelVersion;
        @SerializedName("downUrl")
        public String downUrl;
        @SerializedName("modelAccuracy")
        public int modelAccuracy;
        @SerializedName("hash")
        public String hash;
    }
}
