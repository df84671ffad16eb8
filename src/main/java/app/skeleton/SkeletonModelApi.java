/*
 * Copies the pose model out of the APK assets into a "skeleton" directory under the model root
 * when needed, and forwards custom model paths to SkeletonEngine.
 */
package app.skeleton;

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

public class SkeletonModelApi implements IModelApi {

    /**
     * Refreshes when the saved version is not 3 (a missing key reads 0) or the directory is
     * missing. The old directory is deleted first, and 3 is stored only after a successful copy,
     * so a failure is retried on the next call.
     */
    public static String prepareModelDir(Context context) {
        String sdCardPath = AiModelPaths.getModelPath(context);
        String skeletonPath = sdCardPath + "skeleton";
        ModelVersionPrefs prefs = ModelVersionPrefs.getInstance();
        int savedVersion = prefs.getInt("skeleton_model_version", 0);
        boolean needRefresh = false;
        if (savedVersion != 3) {
            needRefresh = true;
        } else if(!new File(skeletonPath).exists()){
            needRefresh = true;
        }
        if (needRefresh) {
            FileUtils.deleteDirectory(skeletonPath);
            String modelName = "assets_android://engine/ai/skeleton/lite_pose.xymodel";
            if (copyModelAssets(context.getAssets(), modelName, skeletonPath)) {
                prefs.putInt("skeleton_model_version", 3);
            }
        }
        return skeletonPath;
    }

    public static boolean copyModelAssets(AssetManager am, String assetModelName, String skeletonPath) {
        if (TextUtils.isEmpty(assetModelName)) return false;
        // Example: the asset is written to "<skeletonPath>/lite_pose.xymodel", and makeDirs
        // creates that parent directory before the copy.
        String outFile = assetModelName.replace("assets_android://engine/ai/skeleton", skeletonPath);
        FileUtils.makeDirs(new File(outFile).getParent());
        // Stripping the scheme leaves the assets-relative name that the asset manager expects.
        assetModelName = assetModelName.substring("assets_android://".length());
        return FileUtils.copyAssetToPath(assetModelName, outFile, am);
    }

    @Override
    public ModelInfo getDftModelInfo() {
        //版本号使用 3位表示
        return AIConstants.createDftModelInfo(SkeletonEngine.getReportType(), 0, "2.0.1");
    }


    /**
     * 设置自定义模型路径
     *
     * @param customModelPath 自定义模型路径，内部不会检查路径有效性，请确保传入有效路径
     */
    @Override
    public void setCustomModelPath(String customModelPath) {
        // Takes effect on the next create call; if init fails with this path, the path is cleared
        // and modelPath is used instead.
        SkeletonEngine.getInstance().setCustomPath(customModelPath);
    }


}
