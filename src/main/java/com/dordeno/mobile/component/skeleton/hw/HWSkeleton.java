/*
 * Wraps one detection handle of the HWSkeletonEngine singleton. The constructor draws a unique
 * long id and registers it with the engine. HWAIGetImageSkeletonFromBuffer converts a Bitmap to a
 * frame and runs detection under that id. HWAIReleaseHandler frees the id.
 */
package com.dordeno.mobile.component.skeleton.hw;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicLong;

import com.dordeno.mobile.component.skeleton.SkeletonContainer;
import com.dordeno.mobile.component.skeleton.base.SkeletonFrameInfo;

import sdk.hw.ai.skeleton.engine.core.HWSkeletonEngine;

public class HWSkeleton {
    public long handle;

    private static final AtomicLong LAST_HANDLE = new AtomicLong();

    /**
     * Lock-free id source. The id is the current time unless that is not above the last id issued,
     * in which case it is last+1. Example: last 1000 and now 1000 gives 1001; now 1500 gives 1500.
     * A failed compareAndSet means another thread won, so the loop rereads and retries.
     */
    private static long nextHandle() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = LAST_HANDLE.get();
            long next = Math.max(now, last + 1);
            if (LAST_HANDLE.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public HWSkeleton(){
        // The handle is unique, based on the creation time in milliseconds; release it with HWAIReleaseHandler.
        handle = nextHandle();
        HWSkeletonEngine.getInstance().createHandler(handle);
    }

    public SkeletonContainer HWAIGetImageSkeletonFromBuffer(Bitmap inBmp) {
        // bitmap2FrameInfo returns null on failure, and that null is passed straight to the
        // engine.
        SkeletonFrameInfo inFrame = SkeletonFrameInfo.bitmap2FrameInfo(inBmp, false);
        SkeletonContainer container = HWSkeletonEngine.getInstance().getImageSkeleton(handle, inFrame);
        return container;
    }

    public void HWAIReleaseHandler() {
        HWSkeletonEngine.getInstance().releaseHandler(handle);
    }

}
