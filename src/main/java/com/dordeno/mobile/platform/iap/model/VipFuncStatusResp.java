package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

@Keep
public class VipFuncStatusResp extends BaseResponse {

    @c_2("data")
    public List<Data> data;

    /**
     * One entry per function. The start and end times are long values that mark the span this
     * entry covers.
     */
    @Keep
    public static class Data {

        @c_2("funcName")
        public String key;

        @c_2("funcTitle")
        public String name;

        @c_2("funcDesc")
        public String description;

        @c_2("payType")
        public int payType;

        @c_2("startTime")
        public long startTime;

        @c_2("endTime")
        public long endTime;
    }
}
