/*
 * Request body listing device hardware and OS details, plus one AlgoData entry for each algorithm
 * type being asked about.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AlgoModelV2Req {
    public String cpuName;
    public String gpuName;
    public String phoneModel;
    public String osVersion;
    /**
     * Starts empty rather than null, so callers add entries directly.
     */
    public List<AlgoData> typeList = new ArrayList<>();

    @Keep
    public static class AlgoData {
        public int algoType;
        public String platform;
        /**
         * Stays -1 unless the caller sets it.
         */
        public int modelAccuracy = -1; // 默认值
    }
}
