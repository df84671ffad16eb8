package app.skeleton;

import com.dordeno.mobile.component.skeleton.SkeletonConfig;

public class SkeletonInit {
    public SkeletonInit(SkeletonConfig config) {
        // Goes through the shared engine instance; the returned native handle is not kept.
        SkeletonEngine.getInstance().createHandler(config);
    }
}
