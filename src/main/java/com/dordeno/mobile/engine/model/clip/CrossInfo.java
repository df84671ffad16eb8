/*
 * Describes a transition between clips with two sets of timings. The first is the configured
 * duration from the template at crossPath. The second is what the engine actually uses: an overlap
 * plus left and right portions, and optional trans portions. The five-argument constructor derives
 * the engine timings from the configured duration. Afterwards, updateEngineInfo can overwrite them
 * with the engine's values. save and the copy constructor copy every field, and getRealDuration
 * reports the engine overlap rather than the configured duration.
 */
package com.dordeno.mobile.engine.model.clip;

import androidx.annotation.Keep;

@Keep
public class CrossInfo implements Cloneable {
    public static final int TRANSITON_NEED_CLIP_MIN_DURATION = 1000;
    public String crossPath; //特效转场模板地址
    public int duration; //特效转场配置时长
    public int overlapDuration;
    public int engineLeftDuration;
    public int engineRightDuration;
    public int transLeftDuration;
    public int transRightDuration;
    public int cfgIndex;
    public boolean isStatic;
    public boolean applyByTheme;

    public CrossInfo() {
    }

    public CrossInfo(String crossPath, int duration, int cfgIndex) {
        this(crossPath, duration, cfgIndex, false, false);
    }

    /**
     * The overlap starts equal to the duration and each engine side gets half of it. Integer
     * division drops the remainder, so duration 1001 gives 500 and 500, one short of the overlap.
     * The trans durations stay 0 until updateEngineInfo sets them.
     */
    public CrossInfo(String crossPath, int duration, int cfgIndex, boolean isStatic, boolean applyByTheme) {
        this.crossPath = crossPath;
        this.duration = duration;
        this.overlapDuration = duration;
        this.engineLeftDuration = duration / 2;
        this.engineRightDuration = duration / 2;
        this.cfgIndex = cfgIndex;
        this.isStatic = isStatic;
        this.applyByTheme = applyByTheme;
    }

    /**
     * Goes through save, so a null source leaves an empty instance with a null path and all
     * durations 0.
     */
    public CrossInfo(CrossInfo info) {
        save(info);
    }

    @Override
    public CrossInfo clone() throws CloneNotSupportedException {
        return (CrossInfo) super.clone();
    }

    /**
     * This three-argument form leaves transLeftDuration and transRightDuration unchanged.
     */
    public void updateEngineInfo(int overlapDuration,
                                 int engineLeftDuration, int engineRightDuration) {
        this.overlapDuration = overlapDuration;
        this.engineLeftDuration = engineLeftDuration;
        this.engineRightDuration = engineRightDuration;
    }

    public void updateEngineInfo(int overlapDuration,
                                 int engineLeftDuration, int engineRightDuration,
                                 int transLeftDuration, int transRightDuration) {
        this.overlapDuration = overlapDuration;
        this.engineLeftDuration = engineLeftDuration;
        this.engineRightDuration = engineRightDuration;
        this.transLeftDuration = transLeftDuration;
        this.transRightDuration = transRightDuration;
    }

    public void save(CrossInfo crossInfo) {
        if (crossInfo == null) {
            return;
        }

        this.crossPath = crossInfo.crossPath;
        this.duration = crossInfo.duration;
        this.cfgIndex = crossInfo.cfgIndex;
        this.isStatic = crossInfo.isStatic;
        this.applyByTheme = crossInfo.applyByTheme;
        this.overlapDuration = crossInfo.overlapDuration;
        this.engineLeftDuration = crossInfo.engineLeftDuration;
        this.engineRightDuration = crossInfo.engineRightDuration;
        this.transLeftDuration = crossInfo.transLeftDuration;
        this.transRightDuration = crossInfo.transRightDuration;
    }

    /**
     * Checks only duration, overlap and the two engine sides. Path, cfgIndex, the flags and the
     * trans durations are ignored, and null returns false.
     */
    public boolean isDurationEqual(CrossInfo info) {
        if (info == null) {
            return false;
        }
        return this.duration == info.duration
                && this.overlapDuration == info.overlapDuration
                && this.engineLeftDuration == info.engineLeftDuration
                && this.engineRightDuration == info.engineRightDuration;
    }

    /**
     * Returns the engine overlap. This can differ from duration once updateEngineInfo has applied
     * engine values.
     */
    public int getRealDuration() {
        return overlapDuration;
    }


}
