package app.skeleton;

import com.dordeno.mobile.component.skeleton.SkeletonConfig;

public class SkeletonInit {
    public long handle;

    public SkeletonInit(SkeletonConfig config) {
        // Goes through the shared engine instance; the returned native handle is kept in handle.
        handle = SkeletonEngine.getInstance().createHandler(config);
    }
}
