/*
 * Declares JNI entry points that have no Java bodies. Each call runs native code and throws
 * UnsatisfiedLinkError if the library holding it has not been loaded. The faceLandmark methods
 * work from config and frame objects. The faceExpression methods pass every frame, result, point
 * and rect as a long value alongside the handle.
 */
package com.dordeno.mobile.component.facelandmark;

import com.dordeno.mobile.component.common.AIBaseConfig;
import com.dordeno.mobile.component.common.AIFrameInfo;

public class QFaceLandmark {

    public static native long faceLandmarkInit(AIBaseConfig config, int reserved);

    /**
     * Returns landmark data as a Java object. By contrast, faceLandmarkProcess4C takes the frame
     * and result as longs and returns an int.
     */
    public static native QFaceLandmarkInfo faceLandmarkProcess(long handle, AIFrameInfo frame, boolean traits, boolean smooth);

    public static native int faceLandmarkProcess4C( long handle, long frame, long faceDesc,boolean traits, boolean smooth);

    public static native void faceLandmarkRelease(long handle);

    //-------------------------------Face Expression-----------------------------------------------

    public static native long faceExpressionInit(QDetectorDesc detectorDesc);

    /**
     * EngineFace passes its mode argument here as assembly.
     */
    public static native int faceExpressionSetWorkMode(long handle, int assembly);

    public static native int faceExpressionSetProp(long handle, int prop, long param);

    public static native int faceExpressionGetProp(long handle, int prop, long param);

    public static native int faceExpressionEnableTrait(long handle, int traits);

    public static native int faceExpressionProcess4C(long handle, long frame, long faceResult);

    public static native int faceExpressionMakeResult(long handle, long faceDesc);

    public static native int faceExpressionRotatePoint(long handle, long inout, int rotate);

    public static native int faceExpressionRotateRect(long handle, long rectHandle, int rotate);

    public static native int faceExpressionFreeResult(long handle, long faceDesc);

    public static native void faceExpressionRelease(long handle);

    public static native String getVersion();
}
