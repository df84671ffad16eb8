package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class VipNoticeSetReq {

    @c_2("noticeType")
    public int noticeType;

    @c_2("noticeAccount")
    public String noticeAccount;

    @c_2("token")
    public String token;


}
