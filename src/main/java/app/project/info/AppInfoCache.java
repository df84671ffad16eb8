/*
 * Lazily caches channel code, app version, device id and country code from AppConfig in volatile
 * static fields; each getter fetches from AppConfig only while the cached value is null or empty,
 * so an empty result is fetched again next call. Concurrent first calls may each fetch, and the
 * last write stays.
 */
package app.project.info;

import android.text.TextUtils;

import app.country.AppConfig;

public class AppInfoCache {
    public static volatile String channelCode = "";
    public static volatile String appVersion = "";
    public static volatile String countryCode = "";
    public static volatile String deviceId = "";

    public static String getChannelCode() {
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = AppConfig.getInstance().channelCode;
        }
        return channelCode;
    }

    public static String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppConfig.getInstance().getAppVersion();
        }
        return appVersion;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppConfig.getInstance().getDeviceId();
        }
        return deviceId;
    }

    public static String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = AppConfig.getInstance().getCountryCode();
        }
        return countryCode;
    }
}
