package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class VipNoticeGetResp extends BaseResponse {

    @Keep
    public static class Data {
        /**
         * userId and productId are Strings here, unlike the numeric ids in the HTTP parameters.
         */
        @c_2("userId")
        public String userId;
        @c_2("productId")
        public String productId;
        @c_2("noticeAccount")
        public String noticeAccount;
        @c_2("noticeType")
        public int noticeType;
        @c_2("state")
        public int state;
    }

    @c_2("data")
    public Data data;


}
