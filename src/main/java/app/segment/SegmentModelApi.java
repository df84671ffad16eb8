/*
 * Copies the segment model out of the APK assets into a "segment" directory under the model root
 * when the saved version is not 8 or the directory is gone. It also forwards custom model paths to
 * SegmentEngine.
 */
package app.segment;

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

public class SegmentModelApi implements IModelApi {

    public static String prepareModelDir(Context context) {
        String sdCardPath = AiModelPaths.getModelPath(context);
        String segmentPath = sdCardPath + "segment";
        ModelVersionPrefs prefs = ModelVersionPrefs.getInstance();
        int savedVersion = prefs.getInt("segment_model_version", 0);
        boolean needRefresh = false;
        // A missing key reads as 0, so a first run always refreshes. Version 8 is stored only if
        // the copy succeeds, so a failed copy is retried on the next call.
        if (savedVersion != 8) {
            needRefresh = true;
        } else if(!new File(segmentPath).exists()){
            needRefresh = true;
        }
        if (needRefresh) {
            FileUtils.deleteDirectory(segmentPath);
            String modelName = "assets_android://engine/ai/segment/seg_model.xymodel";
            if (copyModelAssets(context.getAssets(), modelName, segmentPath)) {
                prefs.putInt("segment_model_version", 8);
            }
        }
        return segmentPath;
    }

    public static boolean copyModelAssets(AssetManager am, String assetModelName, String segmentPath) {
        if (TextUtils.isEmpty(assetModelName)) return false;
        // Example: the asset is written to "<segmentPath>/seg_model.xymodel", and the stripped
        // name "engine/ai/segment/seg_model.xymodel" is what the asset manager is asked for.
        String outFile = assetModelName.replace("assets_android://engine/ai/segment", segmentPath);
        FileUtils.makeDirs(new File(outFile).getParent());
        assetModelName = assetModelName.substring("assets_android://".length());
        return FileUtils.copyAssetToPath(assetModelName, outFile, am);
    }

    @Override
    public ModelInfo getDftModelInfo() {
        //版本号使用 3位表示
        return AIConstants.createDftModelInfo(SegmentEngine.getReportType(), 1, "2.0.0");
    }

    /**
     * No validation here; SegmentEngine falls back to modelPath if init with this path fails.
     */
    @Override
    public void setCustomModelPath(String customModelPath) {
        SegmentEngine.getInstance().setCustomPath(customModelPath);
    }

}
