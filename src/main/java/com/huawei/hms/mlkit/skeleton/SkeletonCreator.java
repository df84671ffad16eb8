/*
 * Answers the binder call that produces a skeleton delegate by storing the result of a.a() in a
 * public field and returning it.
 */
package com.huawei.hms.mlkit.skeleton;

import android.os.RemoteException;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlkit.skeleton.common.IRemoteSkeletonCreator;
import com.huawei.hms.mlkit.skeleton.common.IRemoteSkeletonDelegate;

@KeepOriginal
public class SkeletonCreator extends IRemoteSkeletonCreator.Stub {
    public IRemoteSkeletonDelegate remoteSkeletonDelegate = null;

    @Override
    public IRemoteSkeletonDelegate newRemoteSkeletonDelegate() throws RemoteException {
        // Each call overwrites the stored delegate, so the field only ever refers to the one
        // returned last.
        this.remoteSkeletonDelegate = a.a();
        return this.remoteSkeletonDelegate;
    }
}
