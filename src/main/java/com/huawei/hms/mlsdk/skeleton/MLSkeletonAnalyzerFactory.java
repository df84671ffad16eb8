/*
 * Creates skeleton analyzers for one MLApplication. getInstance wraps MLApplication.getInstance()
 * in a new factory on each call. Both getSkeletonAnalyzer overloads delegate to
 * MLSkeletonAnalyzer.getAnalyzer, so their analyzers come from its shared cache.
 */
package com.huawei.hms.mlsdk.skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.common.MLApplication;

public class MLSkeletonAnalyzerFactory {
    /**
     * Built once from Factory defaults, with type 0 and analyzerType 0, so the no-argument
     * overload passes this same setting object on every call.
     */
    public static MLSkeletonAnalyzerSetting defaultSetting = new MLSkeletonAnalyzerSetting.Factory().create();
    public final MLApplication application;

    public MLSkeletonAnalyzerFactory(MLApplication mLApplication) {
        this.application = mLApplication;
    }

    @KeepOriginal
    public static MLSkeletonAnalyzerFactory getInstance() {
        MLApplication instance = MLApplication.getInstance();
        return new MLSkeletonAnalyzerFactory(instance);
    }

    @KeepOriginal
    public MLSkeletonAnalyzer getSkeletonAnalyzer() {
        return MLSkeletonAnalyzer.getAnalyzer(this.application, defaultSetting);
    }

    @KeepOriginal
    public MLSkeletonAnalyzer getSkeletonAnalyzer(MLSkeletonAnalyzerSetting mLSkeletonAnalyzerSetting) {
        return MLSkeletonAnalyzer.getAnalyzer(this.application, mLSkeletonAnalyzerSetting);
    }
}
