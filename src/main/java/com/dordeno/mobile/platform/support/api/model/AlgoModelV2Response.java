package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

public class AlgoModelV2Response extends BaseResponse {
    /**
     * Here "data" is a list, not an object, and it lands in items.
     */
    @c_2("data")
    public List<Item> items;

    @Keep
    public class Item {
        @c_2("algoType")
        public int algoType;
        /**
         * An int, while the request's platform is a String.
         */
        @c_2("modelPlatform")
        public int modelPlatform;
        @c_2("modelVersion")
        public String modelVersion;
        @c_2("downUrl")
        public String downUrl;
        @c_2("modelAccuracy")
        public int modelAccuracy;
        @c_2("hash")
        public String hash;
    }
}
