/*
 * Response of a consume call. data maps to a type with no fields, so its keys are discarded and
 * data is non-null only when an object was returned.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelConsumeResp extends BaseResponse {

    @SerializedName("data")
    public ConsumeResultData data;

    public static class ConsumeResultData {

    }

}
