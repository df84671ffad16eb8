/*
 * Sends analytics events through DeviceLogin's callback about device identifiers, registration,
 * installs and upgrades. The change reporters send an event only when the old and new values are
 * both non-empty and differ. reportNewInstall and reportUpgrade use InstallVersionStore so that an
 * event fires once per install and once per version increase. reportUniqueDevice keeps an encoded
 * copy of the user info in a file under cacheDir. On a later call it reports whether the stored
 * duid matches the current one.
 */
package device.login;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import app.log2.Logger;
import com.dordeno.mobile.platform.device.model.DeviceRequest;
import com.dordeno.mobile.platform.device.model.DeviceUserInfo;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import device.login.cache.DeviceCache;
import device.login.cache.InstallVersionStore;
import app.platform.mobile.sdk.device.util.FileStore;
import app.platform.mobile.sdk.device.util.PermissionChecker;
import device.login.util.StringCodec;

import java.io.File;
import java.util.HashMap;

public class DeviceReporter {
    public static String cacheDir;

    static {
        // Evaluated once at class load; every file path built in reportUniqueDevice starts from
        // it.
        cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".medi/";
    }

    public static void reportIdentityChange(DeviceRequest oldRequest, DeviceRequest newRequest) {
        // Nothing is reported if either request is null; each of the three ID pairs is checked on
        // its own, so one call can emit up to three events.
        if (oldRequest != null && newRequest != null) {
            reportFieldChange("uuid", oldRequest.getUuid(), newRequest.getUuid());
            reportFieldChange("android", oldRequest.getDeviceId(), newRequest.getDeviceId());
            reportFieldChange("adid", oldRequest.getIdfaId(), newRequest.getIdfaId());
        }

    }

    public static void reportFieldChange(String fieldname, String oldValue, String newValue) {
        if (!TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue)) {
            if (oldValue.equals(newValue)) {
                return;
            }

            HashMap eventValues = new HashMap();
            // Example: fieldname "uuid" with values "a" and "b" sends Dev_Device_Change_uuid with
            // result "---a---b---".
            eventValues.put("result", "---" + oldValue + "---" + newValue + "---");
            DeviceLogin.getInstance().getCallback().reportEvent("Dev_Device_Change_" + fieldname, eventValues);
        }

    }

    public static void reportDeviceModelChange(String oldValue, String newValue) {
        // Same rule as reportFieldChange, but under one fixed event name.
        if (!TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue)) {
            if (oldValue.equals(newValue)) {
                return;
            }

            HashMap eventValues = new HashMap();
            eventValues.put("result", "---" + oldValue + "---" + newValue + "---");
            DeviceLogin.getInstance().getCallback().reportEvent("Dev_Device_Change_Device_Model", eventValues);
        }

    }

    public static void reportCheckReason(boolean needCheck, String reason) {
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("needCheck", String.valueOf(needCheck));
        // reason is stored as given, including null.
        eventValues.put("reason", reason);
        DeviceLogin.getInstance().getCallback().reportEvent("Dev_Device_Check_Reason", eventValues);
    }

    public static void reportRegister(DeviceRequest request, int matchType, Throwable throwable) {
        HashMap eventValues = new HashMap();
        // Empty or null IDs are sent as the literal text "null", so every key is present; request
        // itself must be non-null.
        eventValues.put("uuidValue", TextUtils.isEmpty(request.getUuid()) ? "null" : request.getUuid());
        eventValues.put("androididValue", TextUtils.isEmpty(request.getDeviceId()) ? "null" : request.getDeviceId());
        eventValues.put("adidValue", TextUtils.isEmpty(request.getIdfaId()) ? "null" : request.getIdfaId());
        eventValues.put("oaidValue", TextUtils.isEmpty(request.getOaid()) ? "null" : request.getOaid());
        // A negative matchType is sent as "false"; otherwise the match type itself is sent.
        eventValues.put("success", matchType >= 0 ? String.valueOf(matchType) : "false");
        if (throwable != null) {
            // Formatted as the exception's simple class name, a dash and its message, for example
            // "IOException-timeout".
            eventValues.put("error", throwable.getClass().getSimpleName() + "-" + throwable.getMessage());
        }

        DeviceLogin.getInstance().getCallback().reportEvent("Dev_Device_Register", eventValues);
    }

    public static void reportUniqueDevice(DeviceCache deviceCache) throws Exception {
        DeviceUserInfo userInfo = DeviceUserFacade.getUserInfo();
        // Without user info or a zoneCode the method does nothing.
        if (userInfo != null && userInfo.zoneCode != null) {
            // The file key is the package name plus zoneCode, encoded with StringCodec and then
            // Base64, and appended after productId and an underscore, so different packages, zones
            // or products use different files.
            String filekey = DordeNoHttpCore.getHttpContext().getPackageName() + userInfo.zoneCode;
            String encode = StringCodec.encode(filekey);
            byte[] bytes = encode.getBytes();
            String inFilekey = Base64.encodeToString(bytes, Base64.DEFAULT);
            String instanceCacheDir = cacheDir;
            instanceCacheDir = instanceCacheDir + DordeNoHttpCore.getHttpConfig().getProductId() + "_" + inFilekey;
            Logger.log("DeviceUserBehaviour", "package=" + DordeNoHttpCore.getHttpContext().getPackageName() + ",filePath=" + instanceCacheDir);
            // Already-reported or missing storage permission stops here, so the file is read or
            // written at most once per DeviceCache reported state.
            if (deviceCache.isReported() || !PermissionChecker.hasStoragePermissions(DordeNoHttpCore.getHttpContext())) {
                Logger.log("DeviceUserBehaviour", "no permission or has ben report!");
                return;
            }

            //读文件
            DeviceUserInfo fileInfo = null;
            File file = new File(instanceCacheDir);
            if (file.exists()) {
                String cache = FileStore.readString(instanceCacheDir);
                // Reverses the write below: the content is decoded with StringCodec and then
                // parsed as JSON.
                cache = StringCodec.decode(cache);
                fileInfo = new com.google.gson.Gson().fromJson(cache, DeviceUserInfo.class);
            }

            if (fileInfo == null) {
                Logger.log("DeviceUserBehaviour", "no info in sdcard,write write!");
                // Marked before writing, so a later call returns at the check above even if the
                // write throws.
                deviceCache.markReported();
                String writeJson = new com.google.gson.Gson().toJson(userInfo);
                writeJson = StringCodec.encode(writeJson);
                FileStore.writeString(instanceCacheDir, writeJson);
            } else {
                deviceCache.markReported();
                String result;
                // A matching duid sends "true"; otherwise both duid/zoneCode pairs are joined with
                // underscores, for example "_1_a_2_b_".
                if (fileInfo.duid == userInfo.duid) {
                    result = "true";
                } else {
                    result = "_" + userInfo.duid + "_" + userInfo.zoneCode + "_" + fileInfo.duid + "_" + fileInfo.zoneCode + "_";
                }

                HashMap<String, String> eventValues = new HashMap<>();
                eventValues.put("result", result);
                Logger.log("DeviceUserBehaviour", "has sdcard upload = " + result);
                DeviceLogin.getInstance().getCallback().reportEvent("Dev_Device_Unique_V2", eventValues);
            }
        }

    }

    public static void reportNewInstall(DeviceRequest request, String countryCode) {
        InstallVersionStore installVersionStore = InstallVersionStore.getInstance();
        // Fires only when no install version was saved before; both versions are saved first, so
        // later calls skip this and reportUpgrade has a baseline.
        if (!installVersionStore.hasInstallVersion()) {
            installVersionStore.saveInstallVersion();
            installVersionStore.saveCurrentVersion();
            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.put("adid", request.getIdfaId());
            eventValues.put("oaid", request.getOaid());
            eventValues.put("androidid", request.getDeviceId());
            eventValues.put("uuid", request.getUuid());
            eventValues.put("countryCode", countryCode);
            DeviceLogin.getInstance().getCallback().reportEvent("Device_New_Install", eventValues);
        }

    }

    public static void reportUpgrade(DeviceRequest request, String countryCode) {
        InstallVersionStore installVersionStore = InstallVersionStore.getInstance();
        // Read before saveCurrentVersion, so the comparison uses the previously saved version;
        // stored 5 with appVersionCode 7 sends Device_Upgrade with fromVersion "5".
        long fromVersion = installVersionStore.getCurrentVersion();
        installVersionStore.saveCurrentVersion();
        if (fromVersion < InstallVersionStore.appVersionCode()) {
            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.put("adid", request.getIdfaId());
            eventValues.put("oaid", request.getOaid());
            eventValues.put("androidid", request.getDeviceId());
            eventValues.put("uuid", request.getUuid());
            eventValues.put("countryCode", countryCode);
            eventValues.put("fromVersion", String.valueOf(fromVersion));
            DeviceLogin.getInstance().getCallback().reportEvent("Device_Upgrade", eventValues);
        }
    }
}
