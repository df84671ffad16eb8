package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The order part of a {@link PaymentReq}; serializable, as PaymentReq is.
 */
@Keep
public class PaymentOrderReq implements Serializable {
}
