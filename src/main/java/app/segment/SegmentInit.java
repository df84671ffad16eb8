package app.segment;

public class SegmentInit {
    /**
     * 常规分割功能初始化
     */
    public SegmentInit(SegParams params) {
        // Goes through the shared engine instance; the returned native handle is not kept.
        SegmentEngine.getInstance().createHandler(params);

    }
}
