/*
 * Gson-mapped response whose data payload is a single boolean, alongside the inherited base
 * response fields.
 */
package com.dordeno.mobile.platform.mcenter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dordeno.mobile.platform.httpcore.BaseResponse;

@Keep
public class PushClientResponse extends BaseResponse    {
    @SerializedName("data")
    public boolean data;
}
