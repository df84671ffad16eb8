/*
 * Records which country code and zone apply, plus the Type that says how they were chosen and a
 * free-text reason. The setters guard two fields: an empty country code or a null zone is ignored
 * and the earlier value kept, while setType accepts null.
 */
package com.dordeno.mobile.platform.route.country;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 国家地区类型
 */
@Keep
public class CountryZone {

    /**
     * 记录国家地区类型对应的Key
     */
    public String mCountryCode;
    /**
     * 国家地区类型
     */
    public Type mType;
    /**
     * 国家地区类型 枚举
     */
    public Zone mZone;

    public String reason;

    public String getCountryCode() {
        return mCountryCode;
    }

    public Type getType() {
        return mType;
    }

    public Zone getZone() {
        return mZone;
    }

    /**
     * Empty or null input returns early, so this setter cannot clear a code once it is set; only a
     * direct write to mCountryCode can.
     */
    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }
        mCountryCode = countryCode;
    }

    public void setType(Type type) {
        this.mType = type;
    }

    public void setZone(Zone zone) {
        if (zone == null) {
            return;
        }
        mZone = zone;
    }


    /**
     * 国家地区类型来源
     */
    @Keep
    public enum Type {
        /**
         * 指定用户
         */
        USER,
        /**
         * 根据 SIM 国家
         */
        SIM,
        /**
         * 根据IP
         */
        IP,
        /**
         * 根据语言
         */
        LOCALE,
    }
}
