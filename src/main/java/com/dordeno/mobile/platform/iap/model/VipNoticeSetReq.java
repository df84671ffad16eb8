/*
 * Request body that sets the notice account and its noticeType for the user identified by token.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VipNoticeSetReq {

    @SerializedName("noticeType")
    public int noticeType;

    @SerializedName("noticeAccount")
    public String noticeAccount;

    @SerializedName("token")
    public String token;


}
