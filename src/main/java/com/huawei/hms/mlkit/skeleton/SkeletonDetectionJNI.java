/*
 * Declares the Java side of the native skeleton library. loadNativeLibrary loads it. The four
 * instance methods are native, so calling any of them before the library has loaded fails with a
 * link error.
 */
package com.huawei.hms.mlkit.skeleton;

import android.content.res.AssetManager;

import java.util.Map;

public class SkeletonDetectionJNI {
    public static void loadNativeLibrary() {
        try {
            System.loadLibrary("hiai_yogaskeletonjni");
        } catch (UnsatisfiedLinkError e) {
            String message = "loadLibrary failed. UnsatisfiedLinkError e: " + e;
            throw e;
        }
    }

    public native float calcSkeletonSimilarity(MultiObjectPosture multiObjectPosture, MultiObjectPosture multiObjectPosture2, int similarityStrategy);

    public native int createInstance(AssetManager assetManager, String modelPath, String configPath, int type);

    public native int destroyInstance();

    /**
     * The posture object goes in as an argument next to the image and options map, while the int
     * result comes straight from native code.
     */
    public native int skeletonDetect(Map<String, String> map, ImageData imageData, MultiObjectPosture multiObjectPosture, boolean isStableFiltering);
}
