/*
 * Serializable holder for two float arrays, beat positions and downbeat positions, written in the
 * shape of a Kotlin class. The constructor and both setters reject null arrays through Intrinsics
 * checks. The Companion object has no members, and no code here reads the int or string constants.
 */
package com.dordeno.mobile.engine.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AiPointData implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final int RHYTHM_1 = 0;
    public static final int RHYTHM_2 = 1;
    public static final String MUSIC_AI_POINT_AiDATA = "MUSIC_AI_POINT_AiDATA";
    public static final String MUSIC_AI_POINT_RHYPHM = "MUSIC_AI_POINT_RHYPHM";
    public static final String MUSIC_AI_POINT_SELFDATA = "MUSIC_AI_POINT_SELFDATA";
    public static final String MUSIC_AI_POINT_SWITCH = "MUSIC_AI_POINT_SWITCH";

    public AiPointData(float[] beatPos, float[] downBeatPos) {
        Intrinsics.checkNotNullParameter(beatPos, "beatPos");
        Intrinsics.checkNotNullParameter(downBeatPos, "downBeatPos");
        // The arrays are stored by reference, not copied, so later writes to the caller's arrays
        // show through this object.
        this.beatPos = beatPos;
        this.downBeatPos = downBeatPos;
    }

    // 节拍
    public float[] beatPos;
    public float[] downBeatPos;

    public final float[] getBeatPos() {
        return this.beatPos;
    }

    public final float[] getDownBeatPos() {
        return this.downBeatPos;
    }

    public final void setBeatPos(float[] beatPos) {
        // "<set-?>" is the parameter name reported in the error when null is passed.
        Intrinsics.checkNotNullParameter(beatPos, "<set-?>");
        this.beatPos = beatPos;
    }

    public final void setDownBeatPos(float[] downBeatPos) {
        Intrinsics.checkNotNullParameter(downBeatPos, "<set-?>");
        this.downBeatPos = downBeatPos;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and this only delegates to the no-argument constructor;
         * the static Companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
