package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

/**
 * Response whose payload sits under "data". Attribution fields are Strings and stay null when not
 * filled.
 */
public class AppsFlyerPushResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public class Data {
        @c_2("mediaSource")
        public String mediaSource;
        @c_2("campaign")
        public String campaign;
        @c_2("afAdset")
        public String afAdset;
        @c_2("afAd")
        public String afAd;
        @c_2("vcmId")
        public String vcmId;
        /**
         * Same DeepLinkConfigVO shape that the other report responses carry.
         */
        @c_2("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
    }
}
