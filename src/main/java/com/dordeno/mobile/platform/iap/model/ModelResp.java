/*
 * Generic list response with a count. Entries are typed Object, so Gson yields maps, lists,
 * strings, doubles or booleans rather than model instances.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ModelResp extends BaseResponse {

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Object> data;

}
