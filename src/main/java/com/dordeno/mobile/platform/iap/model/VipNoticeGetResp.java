/*
 * Response holding one notice setting: user and product ids as strings, the notice account, and
 * noticeType and state as integer codes.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class VipNoticeGetResp extends BaseResponse {

    @Keep
    public static class Data {
        @SerializedName("userId")
        public String userId;
        @SerializedName("productId")
        public String productId;
        @SerializedName("noticeAccount")
        public String noticeAccount;
        /**
         * Both fields default to 0 when absent, so a 0 cannot be told apart from a missing key.
         */
        @SerializedName("noticeType")
        public int noticeType;
        @SerializedName("state")
        public int state;
    }

    @SerializedName("data")
    public Data data;


}
