/*
 * Response of a notice update. Its data type has no fields, so only the BaseResponse fields and
 * whether data is present carry information.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class VipNoticeSetResp extends BaseResponse {

    @Keep
    public static class Data {

    }

    @SerializedName("data")
    public Data data;
}
