/*
 * Holds the Data shape with three version strings; the class itself declares no data field.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class HDConfigResponse extends BaseResponse {

    @Keep
    public class Data {
        /**
         * Versions are Strings, so dotted forms such as "1.2.3" parse without loss.
         */
        @SerializedName("hdConfigVer")
        public String hdConfigVer;
        @SerializedName("engineVersion")
        public String engineVersion;
        @SerializedName("configFileVer")
        public String configFileVer;
    }
}
