/*
 * Installs the beat detection model from the app assets into the model storage directory, and lets
 * callers point BeatEngine at another model. prepareBeatModel treats the model as installed only
 * when the stored beat_model_version is 1 and the target directory exists. Otherwise it deletes
 * the directory, copies the asset and records version 1 if the copy succeeds. copyAssetToFile maps
 * the asset URI prefix onto the target directory.
 */
package app.model.beat;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dordeno.mobile.component.common.AIConstants;
import com.dordeno.mobile.component.common.IModelApi;
import com.dordeno.mobile.component.common.ModelInfo;

import app.storage2.AiModelPaths;
import app.storage2.FileUtils;
import app.storage2.ModelVersionPrefs;

import java.io.File;

/**
 * 音乐节拍检测模型管理器
 * 负责模型的复制、路径管理等生命周期管理
 */
public class BeatModelApi implements IModelApi {

    /**
     * 准备节拍检测模型
     * <p>
     * 执行流程:
     * 1. 获取模型存储路径
     * 2. 检查模型是否已安装（版本检查）
     * 3. 如未安装，从assets复制模型文件
     * 4. 更新版本标记
     * <p>
     * 模型版本管理:
     * - 使用SharedPreferences存储当前模型版本
     * - 当前模型版本为1
     * - 版本不匹配时会重新复制模型文件
     *
     * @param context Android上下文
     * @return 模型存储目录路径
     */
    public static String prepareBeatModel(Context context) {
        // 构造模型存储路径: {modelPath}beat/
        String tarPath = AiModelPaths.getModelPath(context) + "beat";

        // 检查模型是否已安装（版本检查）
        boolean beatModelInstalled =
            ModelVersionPrefs.getInstance().getInt("beat_model_version", 0) == 1
                && new File(tarPath).exists();

        // 如未安装，执行复制操作
        if (!beatModelInstalled) {
            // 先删除旧的模型目录
            FileUtils.deleteDirectory(tarPath);

            // 从assets复制模型文件
            String sourcePath = "assets_android://engine/beat/beat_detection.xymodel";
            boolean ret = copyAssetToFile(context.getAssets(), sourcePath, tarPath);

            // On failure the version stays as it was, so the next call deletes and copies again.
            // If ModelVersionPrefs was never initialised, getInt gives 0 and putInt does nothing,
            // so every call copies.
            if (ret) {
                // 复制成功，更新版本标记
                ModelVersionPrefs.getInstance().putInt("beat_model_version", 1);
            }
        }

        // The path is returned even when the copy failed.
        return tarPath;
    }

    /**
     * 从assets复制文件到指定路径
     *
     * @param assetManager AssetManager实例
     * @param src source path (以"assets_android://engine/beat"开头)
     * @param dest destination path
     * @return true表示成功，false表示失败
     */
    public static boolean copyAssetToFile(AssetManager assetManager, String src, String dest) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }

        // 将assets_android://engine/beat替换为实际的dest路径
        String dstFile = src.replace("assets_android://engine/beat", dest);
        // E.g. dest "<models>beat" turns the beat source into
        // "<models>beat/beat_detection.xymodel", and its parent "<models>beat" is created next.
        File fileDir = new File(dstFile);
        String parentPath = fileDir.getParent();
        FileUtils.makeDirs(parentPath);

        // 执行实际的文件复制（去掉"assets_android://"前缀）
        return FileUtils.copyAssetToPath(src.substring(17), dstFile, assetManager);
    }

    @Override
    public ModelInfo getDftModelInfo() {
        // The module id comes from BeatEngine.getModuleId, which is 11.
        return AIConstants.createDftModelInfo(BeatEngine.getModuleId(), 0, "2.0.0");
    }

    @Override
    public void setCustomModelPath(String customPath) {
        BeatEngine.getInstance().setCustomPath(customPath);
    }
}
