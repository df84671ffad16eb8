/*
 * Holds the pose model paths on one shared instance and creates native skeleton handles from them.
 * createNativeHandler uses customPath when it is set, else modelPath, and passes it with the crop
 * model path from QESmartClient and the config. It reports a zero handle, and on a failed custom
 * path it clears that path and retries with modelPath.
 */
package app.skeleton;

import android.text.TextUtils;

import com.dordeno.mobile.component.common._AIEventReporter;
import com.dordeno.mobile.component.skeleton.QSkeleton;
import com.dordeno.mobile.component.skeleton.SkeletonConfig;
import com.dordeno.mobile.component.smarttrim.QESmartClient;

public class SkeletonEngine {
    public volatile static SkeletonEngine instance = null;
    public volatile String modelPath;
    public volatile String customPath;

    public static SkeletonEngine getInstance() {
        if (instance == null) {
            synchronized (SkeletonEngine.class) {
                if (instance == null) {
                    instance = new SkeletonEngine();
                }
            }
        }
        return instance;
    }

    public static long createNativeHandler(SkeletonConfig config) {
        // A null config is replaced by a default SkeletonConfig, so the native calls below get a
        // non-null config.
        if (config == null) {
            config = new SkeletonConfig();
        }

        boolean useCustom = !TextUtils.isEmpty(SkeletonEngine.getInstance().customPath);
        String path;
        if (useCustom) {
            path = SkeletonEngine.getInstance().customPath;
        } else {
            path = SkeletonEngine.getInstance().modelPath;
        }
        // A handle of 0 means failure; the retry below reuses the same crop model path and config.
        long handle = QSkeleton.XYAICreateHandler(path, QESmartClient.getCropModelPath(), config);
        if (handle == 0) {
            _AIEventReporter.reportALGInitFail(getReportType(),
                    1051,
                    "init error",
                    path);
        }
        if (handle == 0 && useCustom) {
            path = SkeletonEngine.getInstance().modelPath;
            // Clearing the override makes later create calls use modelPath directly.
            SkeletonEngine.getInstance().setCustomPath(null);
            handle = QSkeleton.XYAICreateHandler(path, QESmartClient.getCropModelPath(), config);
            if (handle == 0) {
                _AIEventReporter.reportALGInitFail(getReportType(),
                        1051,
                        "init error",
                        path);
            }
        }
        return handle;
    }

    /**
     * Type code for init-failure reports and for SkeletonModelApi.getDftModelInfo.
     */
    public static int getReportType() {
        return 9;
    }

    public long createHandler(SkeletonConfig config) {
        return createNativeHandler(config);
    }

    /**
     * Path the next create call tries first: customPath if it is non-empty, else modelPath.
     */
    public String getModelPath() {
        if (!TextUtils.isEmpty(SkeletonEngine.getInstance().customPath))
            return SkeletonEngine.getInstance().customPath;
        return SkeletonEngine.getInstance().modelPath;
    }

    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }
}
