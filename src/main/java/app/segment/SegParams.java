/*
 * Options that SegmentEngine.createHandler copies into a native segment config.
 */
package app.segment;

public class SegParams {
    public long funcPtr;
    public long userPtr;
    /**
     * 是否获取单通道结果
     */
    public boolean singleChannel;

    /**
     * 边缘平滑系数
     */
    public int fuzzyRadius;
}
