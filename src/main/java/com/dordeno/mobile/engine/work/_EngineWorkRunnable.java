/*
 * Runnable wrapping one operation; equals matches runnables by getRunnableKey rather than by
 * identity.
 */
package com.dordeno.mobile.engine.work;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public abstract class _EngineWorkRunnable implements Runnable {

    public BaseOperate mBaseOperate;

    public _EngineWorkRunnable() {
    }

    public _EngineWorkRunnable(BaseOperate baseOperate) {
        this.mBaseOperate = baseOperate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof _EngineWorkRunnable) {
            String key = getRunnableKey();
            if (!TextUtils.isEmpty(key)) {
                return key.equals(((_EngineWorkRunnable) obj).getRunnableKey());
            }
        }
        return false;
    }

    /**
     * The key is the operation's class name only for operations that can apply incrementally, so
     * two such runnables of the same class compare equal. Any other runnable gets an empty key and
     * equals nothing, not even itself.
     */
    public String getRunnableKey() {
        if (mBaseOperate != null && mBaseOperate.canApplyIncremental()) {
            return mBaseOperate.getClass().getName();
        } else {
            return "";
        }
    }
}
