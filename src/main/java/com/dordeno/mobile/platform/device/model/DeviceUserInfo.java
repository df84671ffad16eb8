/*
 * Plain holder for device identity data, with getDeviceModel building the model label from Android
 * build values.
 */
package com.dordeno.mobile.platform.device.model;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class DeviceUserInfo {

    public long duid;

    public int matchType;

    public String zoneCode;
    /**
     * device
     * {@link Build#MANUFACTURER}  + {@link  Build#MODEL}
     */
    public String deviceModel;

    public String deviceId;

    public long lastRequestTime;

    public static String getDeviceModel() {
        // Returns null if either value is empty; otherwise manufacturer 'Maker' and model 'Phone
        // 2' give 'Maker Phone 2'.
        if (TextUtils.isEmpty(Build.MANUFACTURER) || TextUtils.isEmpty(Build.MODEL)) {
            return null;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
