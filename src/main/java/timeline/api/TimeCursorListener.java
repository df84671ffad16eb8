/*
 * Callback pair: seekTo carries the cursor position in milliseconds, and stop carries no data.
 */
package timeline.api;

/**
 * 响应来自Timeline发出的滚动或停止事件
 */
public interface TimeCursorListener {

    void seekTo(long timeMs);

    void stop();
}
