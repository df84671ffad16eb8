/*
 * Gates creation of HWSkeleton objects behind a one-time, process-wide init that hands an
 * HWSkeletonClientConfig to _QEBaseClient. createHWSkeleton throws IllegalStateException until
 * init has run.
 */
package com.dordeno.mobile.component.skeleton.hw;

import android.content.Context;

import com.dordeno.mobile.component.skeleton._QEBaseClient;

import sdk.hw.ai.skeleton.engine.core.HWSkeletonClientConfig;

public class HWSkeletonClient {

    public static volatile boolean isInit;

    /**
     * AI Init
     */
    public static void init(Context context) {
        // The volatile flag is checked inside the class lock, so concurrent callers run
        // _QEBaseClient.init once.
        synchronized ( HWSkeletonClient.class ) {
            if (!isInit) {
                _QEBaseClient.init(new HWSkeletonClientConfig());
                // Set only after init returns, so if init throws, a later call tries again.
                isInit = true;
            }
        }
    }

    public static int getVersion(){
        return _QEBaseClient.getVersion();
    }

    /**
     * @note 创建骨骼检测句柄
     */
    public static HWSkeleton createHWSkeleton() {
        // Fails fast before any engine handle is registered.
        checkInit();
        return new HWSkeleton();
    }

    public static void checkInit() {
        if (!isInit) {
            throw new IllegalStateException( "sorry, " + "HW AI module should init first!" );
        }
    }
}
