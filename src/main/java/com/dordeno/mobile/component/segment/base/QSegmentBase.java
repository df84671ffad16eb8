/*
 * Declares static native entry points for segmentation. They create and release a handle, read a
 * native frame back as SegFrameInfo, and write a byte array into a native frame. Others fetch and
 * release mask boundary points and label connected components. Every call works through long
 * handles or pointers that the caller passes in, so no state is kept on the Java side.
 */
package com.dordeno.mobile.component.segment.base;

public class QSegmentBase {

    public static native long CustomAICreateHandler();
    public static native void CustomAIReleaseHandler(long handler);
    public static native SegFrameInfo FrameInfo2J(long handler);
    public static native SegFrameInfo FrameInfoYV2J(long handler);
    public static native int FrameInfo2C(long handler, long outframe, byte[] inframe, int hasAlpha);


    public static native int CustomAIGetMaxMaskBoundaryPoints4C(long handler, long frame);
    public static native int CustomAIGetMaskBoundaryPoints4C(long segmentBoundaryPoints, int labelIndex, int boundaryPointsCountMax, long frame, long handler);
    public static native void CustomAIReleaseBoundaryPoints4C(long handler);
    public static native void CustomAIReleasePointsContainer4C(long handler);
    public static native int CustomAIConnectComponentLabel4C(long segmentBoundaryPoints, long frame, int width, long handle);
    public static native void CustomAIReleaseLabelContainer4C(long handler);
}
