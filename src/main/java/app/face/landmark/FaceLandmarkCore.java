/*
 * Keeps the face landmark engine's model paths in a lazily created singleton and starts the native
 * engine with them. initLandmark prefers a non-empty custom path. If the engine returns handle 0,
 * it reports the failure, clears the custom path, and retries once with the default path. After
 * that, getModelPath also gives the default. Each failed init is reported with algorithm type 2
 * and code 1051.
 */
package app.face.landmark;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.mobile.component.common.AIBaseConfig;
import com.dordeno.mobile.component.common._AIEventReporter;
import com.dordeno.mobile.component.facelandmark.AIFaceCfg;
import com.dordeno.mobile.component.facelandmark.QFaceLandmark;

public class FaceLandmarkCore {
    public static volatile FaceLandmarkCore instance;
    public volatile String modelPath;
    public volatile String customModelPath;
    public Context context;

    public static int getAlgType() {
        return 2;
    }

    /**
     * Double-checked locking: instance is volatile, so another thread never sees it before
     * construction finishes.
     */
    public static FaceLandmarkCore getInstance() {
        if (instance == null) {
            synchronized (FaceLandmarkCore.class) {
                if (instance == null) {
                    instance = new FaceLandmarkCore();
                }
            }
        }
        return instance;
    }

    public static long initLandmark(AIFaceCfg config) {
        //创建一个仅包含引擎必要参数的 AIBaseConfig
        AIBaseConfig baseConfig = new AIBaseConfig();

        // With a null config, 6 faces are processed, and userData and funcPtr stay at
        // AIBaseConfig's defaults.
        int processFaceCount = 6;
        if (config != null) {
            baseConfig.userData = config.userData;
            baseConfig.funcPtr = config.funcPtr;
            processFaceCount = config.processFaceCount;
        }
        //modelPath优先使用手动设置的路径，否则使用默认路径
        boolean isCustom = !TextUtils.isEmpty(getInstance().customModelPath);
        String modelPath = isCustom ? getInstance().customModelPath : getInstance().modelPath;
        baseConfig.modelPath = modelPath;
        long handle = QFaceLandmark.faceLandmarkInit(baseConfig, processFaceCount);
        // A handle of 0 is the engine's failure value.
        if (handle == 0) {
            _AIEventReporter.reportALGInitFail(FaceLandmarkCore.getAlgType(), 1051, "init error", modelPath);
        }

        // Only one retry is made. Clearing the custom path lasts for the singleton, so later inits
        // start from the default. If the default also fails, 0 is returned.
        if (handle == 0 && isCustom) {
            //如果手动设置的路径加载失败，需要清除，使用默认路径重新加载
            String dftPath = getInstance().modelPath;
            getInstance().setCustomModelPath(null);
            baseConfig.modelPath = dftPath;
            handle = QFaceLandmark.faceLandmarkInit(baseConfig, processFaceCount);

            if (handle == 0) {
                _AIEventReporter.reportALGInitFail(FaceLandmarkCore.getAlgType(), 1051, "init error", dftPath);
            }
        }
        return handle;
    }


    public long init(AIFaceCfg mConfig) {
        return initLandmark(mConfig);
    }


    public String getVersion() {
        return QFaceLandmark.getVersion();
    }

    /**
     * Uses the same choice as initLandmark. It reads the singleton's fields, not this object's,
     * which are the same when obtained through getInstance.
     */
    public String getModelPath() {
        if (!TextUtils.isEmpty(getInstance().customModelPath)) {
            //如果存在手动设置的，则使用直接路径
            return getInstance().customModelPath;
        } else {
            //否则使用默认路径
            return getInstance().modelPath;
        }
    }

    public void setCustomModelPath(String customModelPath) {
        this.customModelPath = customModelPath;
    }

}
