package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class VipNoticeGetReq {

    @c_2("token")
    public String token;

}
