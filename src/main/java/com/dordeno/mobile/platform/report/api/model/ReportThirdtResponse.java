package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class ReportThirdtResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public class Data {
        @c_2("origin")
        public String origin;
        /**
         * type is an int and reads 0 when not filled.
         */
        @c_2("type")
        public int type;
        @c_2("callBackUrl")
        public String callBackUrl;
        @c_2("campaign")
        public String campaign;
        /**
         * Shares the DeepLinkConfigVO shape with the other report responses.
         */
        @c_2("deepLinkConfigVO")
        public DeepLinkConfigVO deepLinkConfigVO;
    }

}
