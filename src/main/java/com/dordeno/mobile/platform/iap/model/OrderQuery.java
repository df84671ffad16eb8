package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class OrderQuery {

    @c_2("orderId")
    public String orderId;

    @c_2("token")
    public String token;
}
