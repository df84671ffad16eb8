package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

/**
 * Declares only the Data shape. No field in this class holds it.
 */
public class HDConfigResponse extends BaseResponse {

    @Keep
    public class Data {
        /**
         * Versions are kept as Strings.
         */
        @c_2("hdConfigVer")
        public String hdConfigVer;
        @c_2("engineVersion")
        public String engineVersion;
        @c_2("configFileVer")
        public String configFileVer;
    }
}
