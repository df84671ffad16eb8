/*
 * Prepares the on-disk directory of smart-crop models. It copies them out of the APK assets when
 * the stored model version is not 7 or the directory is missing, and it lets callers override the
 * engine's model path. prepareModelDir returns the directory either way. The version is recorded
 * only after all three copies succeed, so a partial copy is redone on the next call.
 */
package app.pelterex;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.storage2.AiModelPaths;
import app.storage2.FileUtils;
import app.storage2.ModelVersionPrefs;

import com.dordeno.mobile.component.common.AIConstants;
import com.dordeno.mobile.component.common.IModelApi;
import com.dordeno.mobile.component.common.ModelInfo;

import java.io.File;

/**
 * 主要是模型路径处理
 */
public class PelteRexModelApi implements IModelApi {

    /**
     * Example: on a first run the saved version reads 0, so the directory is deleted, copied again
     * and 7 is stored; a later call with the directory present skips the copy.
     */
    public static String prepareModelDir(Context context) {
        String sdCardPath = AiModelPaths.getModelPath(context);
        // Appended with no separator, so the result depends on the form of the path that
        // AiModelPaths returns.
        String smartModelPath = sdCardPath + "smartmodel";
        ModelVersionPrefs prefs = ModelVersionPrefs.getInstance();
        int savedVersion = prefs.getInt("smart_crop_model_version", 0);
        boolean needRefresh = false;
        if (savedVersion != 7) {
            needRefresh = true;
        } else if(!new File(smartModelPath).exists()){
            needRefresh = true;
        }
        if (needRefresh) {
            FileUtils.deleteDirectory(smartModelPath);
            AssetManager am = context.getAssets();
            boolean copyResult = true;
            String modelOne = "assets_android://engine/pelterex/face_det.xymodel";
            // && short-circuits, so after the first failed copy the remaining copies are skipped
            // and the version stays unsaved.
            copyResult = copyResult && copyModelAssets(am, modelOne, smartModelPath);
            String modelTwo = "assets_android://engine/pelterex/object_det.xymodel";
            copyResult = copyResult && copyModelAssets(am, modelTwo, smartModelPath);
            String modelThree = "assets_android://engine/pelterex/salient_det.xymodel";
            copyResult = copyResult && copyModelAssets(am, modelThree, smartModelPath);
            if (copyResult) {
                prefs.putInt("smart_crop_model_version", 7);
            }
        }
        return smartModelPath;
    }

    public static boolean copyModelAssets(AssetManager am, String assetModelName, String smartModelPath) {
        if (TextUtils.isEmpty(assetModelName)) return false;
        // Example: ".../engine/pelterex/face_det.xymodel" becomes
        // "<smartModelPath>/face_det.xymodel".
        String outFile = assetModelName.replace("assets_android://engine/pelterex", smartModelPath);
        FileUtils.makeDirs(new File(outFile).getParent());
        // The asset manager takes paths relative to the assets root, so the scheme prefix is
        // stripped, leaving "engine/pelterex/face_det.xymodel".
        assetModelName = assetModelName.substring("assets_android://".length());
        return FileUtils.copyAssetToPath(assetModelName, outFile, am);
    }

    @Override
    public ModelInfo getDftModelInfo() {
        //版本号使用 3位表示
        return AIConstants.createDftModelInfo(PelteRexEngine.getReportType(), 0, "2.1.0");
    }


    /**
     * 设置自定义模型路径
     *
     * @param customModelPath 自定义模型路径，内部不会检查路径有效性，请确保传入有效路径
     */
    @Override
    public void setCustomModelPath(String customModelPath) {
        PelteRexEngine.getInstance().setCustomPath(customModelPath);
    }


}
