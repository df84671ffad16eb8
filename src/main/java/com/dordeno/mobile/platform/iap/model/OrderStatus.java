/*
 * Maps an order-status response. Its data field uses ChargeResp's field-less result type, so no
 * keys inside data are kept, while the nested Data type declares status and unionCode.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderStatus extends BaseResponse {

    @SerializedName("data")
    public ChargeResp.ChargeResultData data;

    @Keep
    public static class Data {
        /**
         * Order state.
         */
        @SerializedName("status")
        public String status;

        @SerializedName("unionCode")
        public String unionCode;
    }

}
