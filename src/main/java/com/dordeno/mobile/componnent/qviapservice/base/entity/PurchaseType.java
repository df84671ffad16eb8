/*
 * Enumerates the two purchase kinds, TYPE_GOODS and TYPE_VIP.
 */
package com.dordeno.mobile.componnent.qviapservice.base.entity;

/**
 * @desc：购买类型
 */
public enum PurchaseType {
    TYPE_GOODS, TYPE_VIP
}
