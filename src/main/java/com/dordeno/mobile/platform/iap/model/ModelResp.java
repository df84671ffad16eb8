package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

/**
 * Elements are untyped, so callers must check and cast each one before use.
 */
@Keep
public class ModelResp extends BaseResponse {

    @c_2("count")
    public int count;

    @c_2("data")
    public List<Object> data;

}
