/*
 * Declares static native calls for skeleton detection: handle creation and release, reading a
 * frame back as SkeletonFrameInfo, and filling a SkeletonContainer from a native frame.
 */
package com.dordeno.mobile.component.skeleton.base;

import com.dordeno.mobile.component.skeleton.SkeletonContainer;

public class QSkeletonBase {
    public static native long CustomAICreateHandler();
    public static native void CustomAIReleaseHandler(long handler);
    public static native SkeletonFrameInfo FrameInfo2J(long handler);
    public static native SkeletonFrameInfo FrameInfoYV2J(long handler);
    public static native int SkeletonContainerInfo2C(long jniObj, long inFrame, SkeletonContainer container);
}
