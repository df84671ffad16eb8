package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.m_2;
import e.k.e.t.c_2;

public class AppConfigResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public class Data {
        @c_2("userPowerList")
        public String[] userPowerList;
        /**
         * A single String despite the name, unlike userPowerList, which is an array.
         */
        @c_2("abTagList")
        public String abTagList;
        @c_2("efficacyList")
        public m_2 efficacyList;
    }

}
