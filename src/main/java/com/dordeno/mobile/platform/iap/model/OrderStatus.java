package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class OrderStatus extends BaseResponse {

    @c_2("data")
    public ChargeResp.ChargeResultData data;

    @Keep
    public static class Data {
        /**
         * Order state.
         */
        @c_2("status")
        public String status;

        @c_2("unionCode")
        public String unionCode;
    }

}
