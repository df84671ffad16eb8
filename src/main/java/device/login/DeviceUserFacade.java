/*
 * Static pass-through to the DeviceLogin singleton: reading returns its user info, and saving
 * hands a CacheRecord to its configure method.
 */
package device.login;

import app.cache.model.CacheRecord;

import com.dordeno.mobile.platform.device.model.DeviceUserInfo;

public class DeviceUserFacade {
    public static DeviceUserInfo getUserInfo() {
        return DeviceLogin.getInstance().getUserInfo();
    }

    public static void saveUserInfo(CacheRecord cacheRecord) {
        DeviceLogin.getInstance().configure(cacheRecord);
    }
}
