/*
 * Lists the channels an attribution result can come from, with Null as the default when none
 * applies.
 */
package com.dordeno.mobile.platform.mediasource.model;

import androidx.annotation.Keep;

@Keep
public enum From {
    Null,
    UAC,
    HUAWEI,
    AFPush,
    Third,
    Tiktok,
    FB,
    qulink,
    applink,
    firebase,
    Lme,
    GPRefer,
    SourceReport,
    AppFlyer,
    branch
}
