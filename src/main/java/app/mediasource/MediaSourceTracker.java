/*
 * Classifies the current launch as first install, normal launch or upgrade by comparing the
 * running version with values saved in a preference store, and exposes the result as an info
 * object. The constructor does all the work once. On first launch it records the install time and
 * version. Otherwise it reads the saved install and last-seen values, then overwrites the
 * last-seen version with the current one.
 */
package app.mediasource;

import android.content.Context;

import com.dordeno.mobile.platform.mediasource.version._MediaSourceInfo;

import app.log2.AppVersion;
import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

public class MediaSourceTracker {
    
    public _MediaSourceInfo info;


    public MediaSourceTracker(Context context) {
        PrefStore pref = PrefStoreManager.getStore(context, "xy_media_source_info");
        info = new _MediaSourceInfo();
        // A stored install time of 0, or a missing key, counts as first launch, so the saved time
        // alone marks the app as already installed.
        boolean isFirstLaunch = (pref.getLong("install_time", 0) == 0);
        String currentVersionName = AppVersion.getVersionName(context);
        long currentVersionCode = AppVersion.getVersionCode(context);
        if (isFirstLaunch) { //首次安装
            info.type = _MediaSourceInfo.Type.FirstInstallLaunch;
            info.installTime = System.currentTimeMillis();
            info.installVersionName = currentVersionName;
            info.installVersionCode = currentVersionCode;
            pref.putLong("install_time", info.installTime);
            pref.putString("install_version_name", info.installVersionName);
            pref.putLong("install_version_code", info.installVersionCode);
            info.lastVersionName = currentVersionName;
            info.lastVersionCode = currentVersionCode;
            pref.putString("last_version_name", info.installVersionName);
            pref.putLong("last_version_code", info.installVersionCode);
        } else {
            info.installTime = pref.getLong("install_time", 0);
            info.installVersionName = pref.getString("install_version_name", null);
            info.installVersionCode = pref.getLong("install_version_code", 0);
            info.lastVersionName = pref.getString("last_version_name", null);
            info.lastVersionCode = pref.getLong("last_version_code", 0);
            // The saved last version was already read into info before this overwrite, so the
            // comparison below still sees the previous launch's value; e.g. stored 5 with current
            // 6 gives UpgradeLaunch, and the next launch at 6 gives NormalLaunch.
            pref.putString("last_version_name", currentVersionName);
            pref.putLong("last_version_code", currentVersionCode);
            if (info.lastVersionCode == currentVersionCode) {
                info.type = _MediaSourceInfo.Type.NormalLaunch;
            } else {
                info.type = _MediaSourceInfo.Type.UpgradeLaunch;
            }
        }

    }

    public _MediaSourceInfo getInfo() {
        return info;
    }

}
