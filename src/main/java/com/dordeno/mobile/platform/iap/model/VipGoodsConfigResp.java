/*
 * Response carrying the list of VIP offers; data is null, not empty, when the key is absent.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class VipGoodsConfigResp extends BaseResponse {

    @SerializedName("data")
    public List<VipGoodsConfig> data;
}
