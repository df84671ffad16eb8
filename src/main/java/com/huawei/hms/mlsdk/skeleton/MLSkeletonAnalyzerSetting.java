/*
 * Carries the two integers, type and analyzerType, that MLSkeletonAnalyzer copies into its
 * SkeletonOptionsParcel; its Factory builds instances with both defaulting to 0.
 */
package com.huawei.hms.mlsdk.skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class MLSkeletonAnalyzerSetting {
    @KeepOriginal
    public static final int TYPE_NORMAL = 0;
    @KeepOriginal
    public static final int TYPE_YOGA = 1;
    public int analyzerType;
    public int type;

    /**
     * The byte argument is ignored; this only delegates to the two-argument constructor.
     */
    public MLSkeletonAnalyzerSetting(int type, int analyzerType, byte unused) {
        this(type, analyzerType);
    }

    public MLSkeletonAnalyzerSetting(int type, int analyzerType) {
        this.type = type;
        this.analyzerType = analyzerType;
    }

    /**
     * Each create call returns a new setting, and setAnalyzerType returns this so calls can be
     * chained.
     */
    public static class Factory {
        public int analyzerType = 0;
        /**
         * The Factory has no setter for this field, so it stays 0 unless assigned directly.
         */
        public int type = 0;

        @KeepOriginal
        public MLSkeletonAnalyzerSetting create() {
            return new MLSkeletonAnalyzerSetting(this.type, this.analyzerType, (byte) 0);
        }

        @KeepOriginal
        public Factory setAnalyzerType(int i) {
            this.analyzerType = i;
            return this;
        }
    }
}
