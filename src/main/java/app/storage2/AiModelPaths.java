package app.storage2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * AI模型存储路径管理类
 * <p>
 * 负责管理和提供AI模型的存储路径
 * 优先使用外部存储，如外部存储不可用则使用内部存储
 * <p>
 * 模型路径结构: {外部存储}/.QEngine/.aiModel/
 */
public class AiModelPaths {

    /** 完整的模型存储路径 */
    public static String modelPath;

    /** 模型基础存储路径 */
    public static String baseDir;

    /**
     * 获取模型存储路径
     * <p>
     * 同步方法，确保线程安全的延迟初始化
     *
     * @param context Android上下文
     * @return 模型存储的完整路径
     */
    public static synchronized String getModelPath(Context context) {
        // The first call fixes the path for the process. Later changes in storage availability are
        // not picked up.
        if (TextUtils.isEmpty(modelPath)) {
            initPaths(context);
        }
        return modelPath;
    }

    /**
     * 初始化模型存储路径
     * <p>
     * 存储路径选择优先级:
     * 1. 外部存储 (External Storage)
     * 2. 内部存储 (Internal Storage)
     *
     * @param context Android上下文
     */
    public static void initPaths(Context context) {
        // 优先使用外部存储
        File file = context.getExternalFilesDir(null);

        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files directory is used.
        if (file != null) {
            baseDir = file.getAbsolutePath();
            if (!TextUtils.isEmpty(baseDir)) {
                // 确保路径以分隔符结尾
                if (!baseDir.endsWith(File.separator)) {
                    baseDir += File.separator;
                }
            }
        }

        // 如果外部存储不可用，使用内部存储
        if (TextUtils.isEmpty(baseDir)) {
            baseDir = context.getFilesDir().getAbsolutePath();
            if (!baseDir.endsWith(File.separator)) {
                baseDir += File.separator;
            }
        }

        // 确保基础路径以分隔符结尾
        if (!baseDir.endsWith(File.separator)) {
            // The result always ends with a separator, so "{modelPath}beat" needs none of its own,
            // e.g. "…/files/.QEngine/.aiModel/beat".
            baseDir += File.separator;
        }

        // 组装完整的模型路径: {baseDir}.QEngine/.aiModel/
        modelPath = baseDir + ".QEngine/.aiModel/";
    }
}
