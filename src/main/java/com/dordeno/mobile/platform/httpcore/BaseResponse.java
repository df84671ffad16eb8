/*
 * Gson-mapped reply envelope with a numeric code, a message and a success flag; @Keep keeps it
 * through shrinking.
 */
package com.dordeno.mobile.platform.httpcore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;
}
