package device.login.cache;

import android.text.TextUtils;

import com.dordeno.mobile.platform.device.model.DeviceRequest;
import com.dordeno.mobile.platform.device.model.DeviceUserInfo;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import com.google.gson.Gson;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

/**
 * Caches the device request and the device user info.
 */
public class DeviceCache {

    public PrefStore prefs;

    /**
     * Instantiates a new Device cache.
     */
    public DeviceCache() {
        // Keys in this file are "finger_print" for the request JSON, "device" for the user info
        // JSON and "report" for the reported flag.
        prefs = PrefStoreManager.getStore(DordeNoHttpCore.getHttpContext(), "DordeNoDeviceUser");
    }

    /**
     * Gets cached request.
     *
     * @return the cached request
     */
    public DeviceRequest getCachedRequest() {
        // A missing, empty or unparseable value all give null, so callers treat corrupt data as no
        // cache.
        String requestData = prefs.getString("finger_print", null);
        if (TextUtils.isEmpty(requestData)) {
            return null;
        }
        try {
            return new Gson().fromJson(requestData, DeviceRequest.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Save request.
     *
     * @param request the request
     */
    public void saveRequest(DeviceRequest request) {
        // A null request is ignored and the previously stored one is kept.
        if (request == null) {
            return;
        }
        prefs.putString("finger_print", new Gson().toJson(request));
    }

    /**
     * Gets cached user info.
     *
     * @return the cached user info
     */
    public DeviceUserInfo getCachedUserInfo() {
        String data = prefs.getString("device", null);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new Gson().fromJson(data, DeviceUserInfo.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Save user info.
     *
     * @param userInfo the user info
     */
    public void saveUserInfo(DeviceUserInfo userInfo) {
        // A null argument leaves the stored user info unchanged.
        if (userInfo == null) {
            return;
        }
        prefs.putString("device", new Gson().toJson(userInfo));
    }

    /**
     * Mark reported.
     */
    public void markReported() {
        prefs.putBoolean("report", true);
    }

    /**
     * Is reported boolean.
     *
     * @return the boolean
     */
    public boolean isReported() {
        // Reads false until markReported has been called.
        return prefs.getBoolean("report", false);
    }
}
