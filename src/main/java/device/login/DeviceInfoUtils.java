/*
 * Static helpers that read device properties: Build fields, camera count, total RAM, the
 * advertising ID and the Android ID, using the context from DordeNoHttpCore.getHttpContext().
 * getDeviceInfoMap gathers display density and xdpi plus the Build, RAM and camera values into an
 * ordered string map. The advertising and Android IDs are fetched separately and are not part of
 * that map.
 */
package device.login;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class DeviceInfoUtils {
    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getCameraCount() {
        // Converted to a string so it can sit in the string map below.
        return String.valueOf(Camera.getNumberOfCameras());
    }

    public static String getTotalMemory() {
        long totalMemory = 0L;
        Context context = DordeNoHttpCore.getHttpContext();
        // Returns null when the service is unavailable.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager == null) {
            return null;
        } else {
            activityManager.getMemoryInfo(memoryInfo);
            totalMemory = memoryInfo.totalMem;
            // totalMem is in bytes; formatFileSize turns it into a readable size string for the
            // context's locale.
            return Formatter.formatFileSize(context, totalMemory);
        }
    }

    public static String getAdvertisingId() {
        String id = null;
        AdvertisingIdClient.Info adInfo = null;

        try {
            // AdvertisingIdClient throws when called on the main thread, and that lands in the
            // catch and yields null; a NoClassDefFoundError when Play services classes are absent
            // is caught too.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(DordeNoHttpCore.getHttpContext());
        } catch (NoClassDefFoundError | Exception ignored) {
            // 获取失败时返回 null
        }

        if (adInfo != null) {
            id = adInfo.getId();
        }

        return id;
    }

    public static String getAndroidId() {
        String androidId = null;

        try {
            // Any exception yields null.
            androidId = Settings.Secure.getString(DordeNoHttpCore.getHttpContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            // 获取失败时返回 null
        }

        return androidId;
    }

    public static HashMap<String, String> getDeviceInfoMap() {
        // LinkedHashMap keeps insertion order in the returned map; the s_RAM value is null when
        // getTotalMemory cannot read memory.
        LinkedHashMap<String, String> eventValues = new LinkedHashMap<>();
        DisplayMetrics dm = DordeNoHttpCore.getHttpContext().getResources().getDisplayMetrics();
        eventValues.put("s_Density", String.valueOf(dm.density));
        eventValues.put("s_Xdpi", String.valueOf(dm.xdpi));
        eventValues.put("s_Module", getModel());
        eventValues.put("s_Brand", getBrand());
        eventValues.put("s_Manufacturer", getManufacturer());
        eventValues.put("s_Board", getBoard());
        eventValues.put("s_HardWare", getHardware());
        eventValues.put("s_RAM", getTotalMemory());
        eventValues.put("s_CameraNum", getCameraCount());
        return eventValues;
    }
}
