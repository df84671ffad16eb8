/*
 * Releases a share handler once, when the observed lifecycle reaches ON_DESTROY; clearing the
 * field makes repeat events, and a null handler, do nothing.
 */
package com.dordeno.share;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import share.support.handler.ShareHandler;

public class SnsShareLifecycleObserver implements LifecycleObserver {

    public ShareHandler shareHandler;

    public SnsShareLifecycleObserver(ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (shareHandler != null) {
            shareHandler.release();
            shareHandler = null;
        }
    }
}
