/*
 * Wraps the native face-expression calls of QFaceLandmark in static methods. faceExpressionInit
 * builds a QDetectorDesc from the FaceLandmarkCore singleton's model path and context, plus an
 * optional config, and returns the long that the native init gives back. Every other
 * face-expression method passes its long and int arguments straight to the native method of the
 * same name and returns that result unchanged. The only state kept here is a version number.
 */
package com.dordeno.mobile.component.facelandmark;

import app.face.landmark.FaceLandmarkCore;

public class EngineFace {

    /**
     * Java-side version returned by getVersion. It is separate from the string that
     * getEngineFaceVersion reads from the native library.
     */
    private static int ENGINE_FACE_VERSION = 2;

    /**
     * 获取算法版本号
     */
    public static int getVersion() {
        return ENGINE_FACE_VERSION;
    }

    //---------------------------------FaceLandmark---------------------------------------------
    public static long faceExpressionInit(AIExpressionConfig cfg) {
        // Model path and context come from FaceLandmarkCore on every call, even when cfg is null.
        // With a null cfg, the remaining fields keep whatever values QDetectorDesc starts them at.
        QDetectorDesc desc = new QDetectorDesc();
        desc.absModelPath = FaceLandmarkCore.getInstance().modelPath;
        desc.shareContext = FaceLandmarkCore.getInstance().context;

        if (cfg != null) {
            desc.detectorType = cfg.detectorType;
            desc.detectorProp = cfg.detectorProp;
            desc.detectorMode = cfg.detectorMode;
            desc.detectTraits = cfg.detectTraits;
            desc.storageCount = cfg.storageCount;
            desc.lbfModelSize = cfg.lbfModelSize;
            desc.lbfModelData = cfg.lbfModelData;
            desc.absShapePath = cfg.absShapePath;
            desc.pLogUser = cfg.pLogUser;
            desc.fnLogger = cfg.fnLogger;
            desc.maxFaces = cfg.maxFaces;
        }

        // The native result is returned as is, with no check for a zero or failed value.
        return QFaceLandmark.faceExpressionInit(desc);
    }

    public static int faceExpressionSetWorkMode(long faceHandle, int mode) {
        return QFaceLandmark.faceExpressionSetWorkMode(faceHandle, mode);
    }

    public static int faceExpressionSetProp(long handle, int prop, long param) {
        return QFaceLandmark.faceExpressionSetProp(handle, prop, param);
    }

    public static int faceExpressionGetProp(long handle, int prop, long param) {
        return QFaceLandmark.faceExpressionGetProp(handle, prop, param);
    }

    public static int faceExpressionEnableTrait(long handle, int traits) {
        return QFaceLandmark.faceExpressionEnableTrait(handle, traits);
    }

    public static int faceExpressionProcess4C(long handle, long imgHandle, long faceDesc) {
        return QFaceLandmark.faceExpressionProcess4C(handle, imgHandle, faceDesc);
    }

    public static int faceExpressionRotatePoint(long handle, long inout, int rotate) {
        return QFaceLandmark.faceExpressionRotatePoint(handle, inout, rotate);
    }

    public static int faceExpressionRotateRect(long handle, long rectHandle, int rotate) {
        return QFaceLandmark.faceExpressionRotateRect(handle, rectHandle, rotate);
    }

    public static void faceExpressionRelease(long handle) {
        QFaceLandmark.faceExpressionRelease(handle);
    }

    public static int faceExpressionMakeResult(long handle, long faceResult) {
        return QFaceLandmark.faceExpressionMakeResult(handle, faceResult);
    }

    public static int faceExpressionFreeResult(long handle, long faceResult) {
        return QFaceLandmark.faceExpressionFreeResult(handle, faceResult);
    }

    public static String getEngineFaceVersion() {
        return QFaceLandmark.getVersion();
    }
}
