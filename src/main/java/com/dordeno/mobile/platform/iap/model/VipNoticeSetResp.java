package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

@Keep
public class VipNoticeSetResp extends BaseResponse {

    /**
     * Has no fields, so there is nothing in it for callers to read.
     */
    @Keep
    public static class Data {

    }

    @c_2("data")
    public Data data;
}
