package com.dordeno.mobile.component.skeleton.hw;

import android.graphics.Bitmap;

import com.dordeno.mobile.component.skeleton.SkeletonContainer;
import com.dordeno.mobile.component.skeleton.base.SkeletonFrameInfo;

import sdk.hw.ai.skeleton.engine.core.HWSkeletonEngine;

public class HWSkeleton {
    public long handle;

    public HWSkeleton(){
        // The handle is the creation time in milliseconds; release it with HWAIReleaseHandler.
        handle = System.currentTimeMillis();
        HWSkeletonEngine.getInstance().createHandler(handle);
    }

    public SkeletonContainer HWAIGetImageSkeletonFromBuffer(Bitmap inBmp) {
        // A failed conversion passes null on to the engine.
        SkeletonFrameInfo inFrame = SkeletonFrameInfo.bitmap2FrameInfo(inBmp, false);
        SkeletonContainer container = HWSkeletonEngine.getInstance().getImageSkeleton(handle, inFrame);
        return container;
    }

    public void HWAIReleaseHandler() {
        HWSkeletonEngine.getInstance().releaseHandler(handle);
    }

}
