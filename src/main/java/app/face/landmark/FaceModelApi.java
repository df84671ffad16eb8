/*
 * Supplies the face model files and metadata to the engine framework. getModelDir copies three
 * bundled model assets into a "face" directory under the app's model path whenever the stored
 * version is not 4 or the directory is missing. It records version 4 only after all three copies
 * succeed. Custom paths are passed on to the FaceLandmarkCore singleton.
 */
package app.face.landmark;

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

public class FaceModelApi implements IModelApi {

    public static String getModelDir(Context context) {
        String modelDir = AiModelPaths.getModelPath(context) + "face";
        // The version defaults to 0, so the first call on a device always deletes the directory
        // and copies.
        if (ModelVersionPrefs.getInstance().getInt("face_model_version", 0) != 4
                || !new File(modelDir).exists()) {
            FileUtils.deleteDirectory(modelDir);
            AssetManager assets = context.getAssets();
            // The && chain stops at the first failed copy and skips saving the version, so the
            // next call deletes and copies again.
            final boolean b = copyModel(assets,
                    "assets_android://engine/ai/face/fas.xymodel", modelDir) &&
                    copyModel(assets,
                            "assets_android://engine/ai/face/fds.xymodel", modelDir) &&
                    copyModel(assets,
                            "assets_android://engine/ai/face/fo.xymodel", modelDir);
            if (b) {
                ModelVersionPrefs.getInstance().putInt("face_model_version", 4);
            }
        }
        return modelDir;
    }

    public static boolean copyModel(AssetManager assetManager
            , String assetPath, String targetDir) {
        if (TextUtils.isEmpty(assetPath)) {
            return false;
        }
        //将资源路径的前缀替换为目标目录
        String path = assetPath.replace("assets_android://engine/ai/face", targetDir);
        FileUtils.makeDirs(new File(path).getParent());
        //去掉 "assets_android://" 前缀得到资源内的相对路径
        return FileUtils.copyAssetToPath(assetPath.substring(17), path, assetManager);
    }

    @Override
    public ModelInfo getDftModelInfo() {
        // Type 2 matches FaceLandmarkCore.getAlgType(), which also tags the init failure reports.
        return AIConstants.createDftModelInfo(FaceLandmarkCore.getAlgType(), 1, "3.0.0");
    }

    @Override
    public void setCustomModelPath(String path) {
        FaceLandmarkCore.getInstance().setCustomModelPath(path);
    }
}
