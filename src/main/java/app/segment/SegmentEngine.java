/*
 * Holds the segmentation model paths on one shared instance and turns SegParams into a native
 * segment handle. createHandler maps the options into AISegCfg. createNativeHandler then copies
 * them into QSegCfg with the chosen path, reports a zero handle, and retries with modelPath after
 * clearing a failed custom path.
 */
package app.segment;

import android.text.TextUtils;

import com.dordeno.mobile.component.common._AIEventReporter;
import com.dordeno.mobile.component.segment.AISegCfg;
import com.dordeno.mobile.component.segment.QSegCfg;
import com.dordeno.mobile.component.segment.QSegment;

public class SegmentEngine {
    public volatile static SegmentEngine instance = null;
    public volatile String modelPath;
    public volatile String customPath;

    public static SegmentEngine getInstance() {
        if (instance == null) {
            synchronized (SegmentEngine.class) {
                if (instance == null) {
                    instance = new SegmentEngine();
                }
            }
        }
        return instance;
    }

    public static long createNativeHandler(AISegCfg params) {
        QSegCfg cfg = new QSegCfg();
        boolean useCustom = !TextUtils.isEmpty(SegmentEngine.getInstance().customPath);
        if (useCustom) {
            cfg.mPath = SegmentEngine.getInstance().customPath;
        } else {
            cfg.mPath = SegmentEngine.getInstance().modelPath;
        }
        cfg.mMaskChannel = params.mMaskChannel;
        cfg.mFuzzyRadius = params.mFuzzyRadius;
        cfg.funcPtr = params.funcPtr;
        cfg.userPtr = params.userPtr;
        // A handle of 0 counts as failure; on the retry only mPath changes, and the other cfg
        // fields are reused.
        long handle = QSegment.XYAICreateHandler(cfg);
        if (handle == 0) {
            _AIEventReporter.reportALGInitFail(getReportType(),
                    1051,
                    "init error",
                    cfg.mPath);
        }
        if (handle == 0 && useCustom) {
            cfg.mPath = SegmentEngine.getInstance().modelPath;
            // Clearing the override makes later create calls use modelPath directly.
            SegmentEngine.getInstance().setCustomPath(null);
            handle = QSegment.XYAICreateHandler(cfg);
            if (handle == 0) {
                _AIEventReporter.reportALGInitFail(getReportType(),
                        1051,
                        "init error",
                        cfg.mPath);
            }
        }
        return handle;
    }

    /**
     * Type code sent with init-failure reports and used by SegmentModelApi.getDftModelInfo.
     */
    public static int getReportType() {
        return 0;
    }

    public long createHandler(SegParams config) {
        AISegCfg params = new AISegCfg();
        params.funcPtr = config.funcPtr;
        params.userPtr = config.userPtr;
        // singleChannel true gives a 1-channel mask, and false gives 4 channels.
        params.mMaskChannel = config.singleChannel ? 1 : 4;
        params.mFuzzyRadius = config.fuzzyRadius;
        return createNativeHandler(params);
    }

    /**
     * Path the next create call tries first: customPath if it is non-empty, else modelPath.
     */
    public String getModelPath() {
        if (!TextUtils.isEmpty(SegmentEngine.getInstance().customPath))
            return SegmentEngine.getInstance().customPath;
        return SegmentEngine.getInstance().modelPath;
    }

    /**
     * No validation here; a bad path shows up only as a failed init followed by the fallback.
     */
    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }
}
