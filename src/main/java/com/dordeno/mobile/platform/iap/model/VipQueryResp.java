package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

@Keep
public class VipQueryResp extends BaseResponse {

    @c_2("data")
    public List<Data> data;

    @Keep
    public static class Data {

        @c_2("vipType")
        public String vipType;

        @c_2("endTime")
        public long endTime;

        /**
         * Return “FALSE” if "isEffect" is “FALSE”.
         */
        @c_2("isEffect")
        public boolean valid;
    }
}
