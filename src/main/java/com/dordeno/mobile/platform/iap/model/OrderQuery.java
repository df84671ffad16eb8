/*
 * Request body that asks for the state of one order, identified by orderId and sent with the
 * user's token.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderQuery {

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("token")
    public String token;
}
