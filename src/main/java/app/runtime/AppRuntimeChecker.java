/*
 * Records each process launch under one preference key. On the first call it reads the JSON
 * snapshot left by the previous launch, then overwrites it with the current version name, version
 * code and start time. It then compares the old snapshot with the new one. The static flag makes
 * later calls in the same process return at once.
 */
package app.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.mobile.component.utils.runtime.AppRuntimeModel;

import app.log2.AppVersion;
import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

import com.google.gson.Gson;

/*
  App runtime recorder
 */
public class AppRuntimeChecker {

    private static final String SP_KEY_RUNTIME = "App_RuntimeSp";

    public static boolean init;

    public static void recordLaunch(Context context) {
        if (init) {
            return;
        }
        // The flag is set before any storage work, so a second call returns early even if the
        // steps below throw.
        init = true;

        PrefStore sp = PrefStoreManager.getStore(context, SP_KEY_RUNTIME);
        // This is null on a fresh install, and Gson's fromJson returns null for a null string,
        // which the check below handles.
        String runtimeStr = sp.getString(SP_KEY_RUNTIME, null);
        AppRuntimeModel runtimeModel =
                new Gson()
                        .fromJson(runtimeStr, AppRuntimeModel.class);
        AppRuntimeModel model = new AppRuntimeModel();
        model.versionName = AppVersion.getVersionName(context);
        model.versionCode = AppVersion.getVersionCode(context);
        model.startTime = System.currentTimeMillis();
        // The new snapshot is written before the old one is examined, so from here on the previous
        // values live only in runtimeModel.
        sp.putString(SP_KEY_RUNTIME, new Gson().toJson(model));

        long pastTime = 0L;
        boolean firstStartInVer = true;
        // The old snapshot counts only if all three fields were filled; otherwise pastTime stays 0
        // and firstStartInVer stays true.
        if (runtimeModel != null
                && runtimeModel.startTime != 0
                && runtimeModel.versionCode > 0
                && !TextUtils.isEmpty(runtimeModel.versionName)) {
            pastTime = runtimeModel.startTime;
            // Only the version name is compared, so "2.1" against "2.1" gives false even if the
            // version code changed.
            firstStartInVer = !(runtimeModel.versionName.equals(model.versionName));
        }
    }
}
