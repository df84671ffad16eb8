/*
 * Copies the engine's INI asset files into the app files directory at startup when needed.
 * checkAndCopy decides from a stored flag, the region, engine state and the app version, and
 * copyAssets performs the copy. Afterwards both stored markers are updated so that later starts
 * can skip the copy.
 */
package editor.project;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;

import com.dordeno.jallarix.common.LogUtils;
import com.dordeno.jallarix.common.LogUtilsV2;

import java.util.Set;

import app.country.AppConfig;
import app.country.store.KeyValueStore;
import app.ui.holder.AppPrefs;
import app.util.AssetCopier;
import app.util2.AppUtils;
import app.xyt.region.RegionChecker;
import app.xyt.util.PathUtils;
import engine.resource.ResourcePaths;
import engine.state.EngineState;

public class StartupCopier {

    public static final String TAG = "i";

    public Context context;

    public StartupCopier(Context context) {
        this.context = context;
    }

    public final void copyAssets(AssetManager assets) {
        // Keys are asset names, so a name listed twice is copied only once; the destination is the
        // files path plus that name.
        final ContentValues assetCopy = new ContentValues();
        for (String asset : ResourcePaths.INI_FILES) {
            assetCopy.put(asset, ResourcePaths.getFilesPath() + asset);
        }
        if (assetCopy.size() > 0) {
            Set<String> assetNames = assetCopy.keySet();
            for (String assetName : assetNames) {
                String destPath = assetCopy.getAsString(assetName);
                LogUtils.i(TAG, "had copy " + assetName + " to " + destPath);
                AssetCopier.copyAsset(assetName, destPath, assets);
            }
        }
    }

    public void checkAndCopy() {
        try {
            // Config must be loaded first because the country read below comes from it.
            AssetsHelper.init();
            boolean needCopy = AppPrefs.getInstance().getBoolean("NEED_COPY_ASSERT", true);
            boolean isDomestic = RegionChecker.isChina(AppConfig.getInstance().country);
            long currentVersion = PathUtils.getVersionCode(AppUtils.getApplication());
            boolean versionUpdate = currentVersion != KeyValueStore.getLong("pref_apk_last_version", 0L);

            boolean doCopy = true;
            // Copying runs if any one condition holds: the engine is ready, the version differs
            // from the stored one, the region is not China per RegionChecker.isChina, or the copy
            // flag is still true (its default).
            if (EngineState.isReady() || versionUpdate || !isDomestic || needCopy) {
                doCopy = true;
            } else {
                doCopy = false;
            }
            if (doCopy) {
                LogUtilsV2.v("执行copy咯");
                AssetManager assets = context.getAssets();
                copyAssets(assets);
                // These markers are written only after copyAssets returns. If it throws, the catch
                // below skips them and the copy is attempted again on the next start.
                AppPrefs.getInstance().putBoolean("NEED_COPY_ASSERT", false);
                KeyValueStore.putLong("pref_apk_last_version", currentVersion);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
