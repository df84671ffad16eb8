package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

/**
 * Holds the configuration list, which stays null unless filled.
 */
@Keep
public class VipGoodsConfigResp extends BaseResponse {

    @c_2("data")
    public List<VipGoodsConfig> data;
}
