package app.mediasource;

import android.content.Context;

import com.dordeno.mobile.platform.mediasource.version._MediaSourceInfo;

import app.mediasource.util.AppVersionUtils;
import app.storage.PrefStore;
import app.storage.PrefStoreManager;

/**
 * Classifies this launch as first install, normal or upgrade, using values persisted in the
 * "xy_media_source_info" store.
 */
public class MediaSourceTracker {
    
    public _MediaSourceInfo info;


    public MediaSourceTracker(Context context) {
        PrefStore pref = PrefStoreManager.getStore(context, "xy_media_source_info");
        info = new _MediaSourceInfo();
        // A stored install_time of 0, or none stored, means first launch. That branch writes the
        // current time, so later constructions take the else branch.
        boolean isFirstLaunch = (pref.getLong("install_time", 0) == 0);
        String currentVersionName = AppVersionUtils.getVersionName(context);
        long currentVersionCode = AppVersionUtils.getVersionCode(context);
        if (isFirstLaunch) { //首次安装
            info.f = _MediaSourceInfo.Type.FirstInstallLaunch;
            info.a = System.currentTimeMillis();
            info.b = currentVersionName;
            info.c = currentVersionCode;
            pref.putLong("install_time", info.a);
            pref.putString("install_version_name", info.b);
            pref.putLong("install_version_code", info.c);
            info.d = currentVersionName;
            info.e = currentVersionCode;
            pref.putString("last_version_name", info.b);
            pref.putLong("last_version_code", info.c);
        } else {
            // Stored values are read before the last_version keys are overwritten below, so the
            // comparison sees the previous launch's code.
            info.a = pref.getLong("install_time", 0);
            info.b = pref.getString("install_version_name", null);
            info.c = pref.getLong("install_version_code", 0);
            info.d = pref.getString("last_version_name", null);
            info.e = pref.getLong("last_version_code", 0);
            pref.putString("last_version_name", currentVersionName);
            pref.putLong("last_version_code", currentVersionCode);
            // Any different code counts as an upgrade, a lower one included. Each construction
            // rewrites the keys, so a second tracker in the same run reports NormalLaunch.
            if (info.e == currentVersionCode) {
                info.f = _MediaSourceInfo.Type.NormalLaunch;
            } else {
                info.f = _MediaSourceInfo.Type.UpgradeLaunch;
            }
        }

    }

    public _MediaSourceInfo getInfo() {
        return info;
    }

}
