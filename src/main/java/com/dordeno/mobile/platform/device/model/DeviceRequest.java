/*
 * Gson-serialised body describing a device: the identifiers uuid, deviceId, idfaId and oaid, plus
 * platform, device info and country code, each under its JSON name. Fields are public and also
 * have getters and setters, except platform, which has only a getter. equals and hashCode cover
 * all seven fields, with two nulls counted as equal, so two requests built from the same values
 * match.
 */
package com.dordeno.mobile.platform.device.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeviceRequest {

    @SerializedName("uuid")
    public String uuid;

    /**
     * Platform
     */
    @SerializedName("platform")
    public int platform = 1;

    @SerializedName("deviceId")
    public String deviceId;

    /* iOS user identification id */
    @SerializedName("idfaId")
    public String idfaId;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("deviceInfo")
    public String deviceInfo;

    @SerializedName("countryCode")
    public String countryCode;

    /**
     * Leaves every field except platform null, so a fresh request carries only the platform value.
     */
    public DeviceRequest() {
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIdfaId() {
        return idfaId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setIdfaId(String idfaId) {
        this.idfaId = idfaId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeviceRequest)) {
            return false;
        }

        DeviceRequest o = (DeviceRequest) obj;
        if (platform != o.platform) {
            return false;
        }

        // Null-safe comparison: two nulls count as equal, while a null and a non-null value do
        // not.
        if (deviceId != null ? !deviceId.equals(o.deviceId) : o.deviceId != null) {
            return false;
        }

        if (idfaId != null ? !idfaId.equals(o.idfaId) : o.idfaId != null) {
            return false;
        }

        if (uuid != null ? !uuid.equals(o.uuid) : o.uuid != null) {
            return false;
        }
        if (oaid != null ? !oaid.equals(o.oaid) : o.oaid != null) {
            return false;
        }

        if (countryCode != null ? !countryCode.equals(o.countryCode) : o.countryCode != null) {
            return false;
        }

        return deviceInfo != null ? deviceInfo.equals(o.deviceInfo) : o.deviceInfo == null;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares with a multiplier of 31, starting from
        // platform and using 0 for null, so equal requests hash alike.
        int result = platform;
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (idfaId != null ? idfaId.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (oaid != null ? oaid.hashCode() : 0);
        result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        return result;
    }
}
