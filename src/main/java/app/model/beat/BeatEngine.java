/*
 * Holds the beat detection model paths for the whole process and turns them into handles through
 * QBeat. createHandle reads the singleton's custom and default paths and reports each failed
 * creation through _AIEventReporter with module 11 and code 1051. When the custom path fails,
 * createHandle clears it and retries with the default path. A handle returned here is passed to
 * runBeatDetection and finally to releaseHandle.
 */
package app.model.beat;

import android.text.TextUtils;

import com.dordeno.mobile.component.beat.BeatInfo;
import com.dordeno.mobile.component.beat.QBeat;
import com.dordeno.mobile.component.common._AIEventReporter;

/**
 * 节拍检测引擎 - 单例模式
 * 封装节拍检测的Native算法调用
 */
public class BeatEngine {

    /**
     * The field is volatile so that the unlocked first check in getInstance sees a fully
     * constructed engine.
     */
    public static volatile BeatEngine instance;

    /**
     * Both paths are volatile, so a path written by setCustomPath on one thread is visible to
     * createHandle on another.
     */
    public volatile String defaultModelPath; // 默认模型路径
    public volatile String customModelPath;  // 自定义模型路径

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static BeatEngine getInstance() {
        if (instance == null) {
            synchronized (BeatEngine.class) {
                if (instance == null) {
                    instance = new BeatEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 获取模块ID
     * @return 节拍检测模块ID (11)
     */
    public static int getModuleId() {
        return 11;
    }

    /**
     * 创建节拍检测算法句柄
     * <p>
     * 模型路径选择逻辑:
     * 1. 优先使用自定义模型路径
     * 2. 自定义模型初始化失败时回退到默认模型
     * <p>
     * 初始化失败时上报事件
     *
     * @return 算法句柄，失败返回0
     */
    public static long createHandle() {
        long handler;

        // 判断是否使用自定义模型路径
        boolean isUseCustomModelPath = !TextUtils.isEmpty(getInstance().customModelPath);
        // A null or empty custom path goes straight to the default path, and no failed attempt is
        // reported for it.
        String modelPath = isUseCustomModelPath ? getInstance().customModelPath : getInstance().defaultModelPath;

        // 尝试创建算法句柄
        handler = QBeat.XYAICreateHandler(modelPath);

        // 初始化失败，上报事件
        if (handler == 0) {
            _AIEventReporter.reportALGInitFail(getModuleId(), 1051, "init error", modelPath);
        }

        // 自定义模型加载失败，回退到默认模型
        if (handler == 0 && isUseCustomModelPath) {
            // The default path is read before the custom path is cleared. After clearing, every
            // later createHandle goes straight to the default, e.g. a custom "/x" that fails once
            // is never tried again.
            String dftModelPath = getInstance().defaultModelPath;
            // 清除自定义路径配置
            getInstance().setCustomPath(null);
            handler = QBeat.XYAICreateHandler(dftModelPath);
            // 回退后仍然失败，上报事件
            if (handler == 0) {
                _AIEventReporter.reportALGInitFail(getModuleId(), 1051, "init error", dftModelPath);
            }
        }
        // Returns 0 when both attempts fail, after two failure reports.
        return handler;
    }

    /**
     * 运行节拍检测算法
     * <p>
     * 从音频数据中检测节拍
     *
     * @param handler 算法句柄
     * @param audioData 输入音频数据
     * @param dataSize 数据长度
     * @return 节拍检测信息
     */
    public BeatInfo runBeatDetection(long handler, float[] audioData, int dataSize) {
        return QBeat.RunBeatDetectionFromBuffer(handler, audioData, dataSize);
    }

    /**
     * 获取算法句柄
     * @return 算法句柄，失败返回0
     */
    public long getHandle() {
        // Calls the static createHandle, so the result comes from the singleton's paths, not from
        // this object's fields.
        long handler = createHandle();
        return handler;
    }

    /**
     * 释放算法句柄
     * <p>
     * 释放Native层资源
     *
     * @param handler 算法句柄
     */
    public void releaseHandle(long handler) {
        QBeat.XYAIReleaseHandler(handler);
    }

    /**
     * 设置自定义模型路径
     * <p>
     * 优先级高于默认模型
     *
     * @param customPath 自定义模型路径
     */
    public void setCustomPath(String customPath) {
        this.customModelPath = customPath;
    }
}
