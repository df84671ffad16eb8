package app.segment;

public class SegmentInit {
    public long handle;

    /**
     * 常规分割功能初始化
     */
    public SegmentInit(SegParams params) {
        // Goes through the shared engine instance; the returned native handle is kept in handle.
        handle = SegmentEngine.getInstance().createHandler(params);

    }
}
