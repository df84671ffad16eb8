package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class ReportChannelResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    /**
     * Same three fields as ReportVCMResponse.Data.
     */
    @Keep
    public class Data {
        @c_2("todocontent")
        public String todocontent;
        @c_2("todocode")
        public String todocode;
        @c_2("extra")
        public String extra;
    }
}
