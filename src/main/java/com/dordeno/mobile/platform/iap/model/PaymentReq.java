/*
 * Java-serializable bundle describing a payment: pay type, country, message tag, token and a
 * nested order. Its fields have no SerializedName, so any JSON form uses the field names as keys.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymentReq implements Serializable {

    public int payType;
    public String countryCode;
    public String msgTag;
    public String token;
    public PaymentOrderReq order;
}
