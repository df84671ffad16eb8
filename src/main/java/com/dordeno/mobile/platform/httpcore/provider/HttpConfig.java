/*
 * Holds app-wide HTTP settings as public fields read through plain getters. getAppKeyCode derives
 * a number from the first six characters of the key.
 */
package com.dordeno.mobile.platform.httpcore.provider;

import app.net.monitor.EventReporter;

public class HttpConfig {

    public String appKey;
    public Integer productId;
    public Integer vestBagProductId; //马甲包产品Id
    public boolean isDebug;

    public EventReporter kvEventListener;

    public String getAppKey() {
        return appKey;
    }

    /**
     * appKey must be non-null, at least six characters long and start with six digits, or
     * substring or parseInt throws; for example "123456xyz" yields 123456.
     */
    public int getAppKeyCode() {
        return Integer.parseInt(appKey.substring(0, 6));
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getVestBagProductId() {
        return vestBagProductId;
    }

}
