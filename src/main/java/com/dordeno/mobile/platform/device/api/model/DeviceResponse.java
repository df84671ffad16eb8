package com.dordeno.mobile.platform.device.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

public class DeviceResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    /**
     * Non-static inner class, so each Data instance belongs to an enclosing DeviceResponse.
     */
    @Keep
    public class Data {
        @c_2("duid")
        public long duid;

        @c_2("duidDigest")
        public String duidDigest;

        @c_2("matchType")
        public int matchType;
    }
}
