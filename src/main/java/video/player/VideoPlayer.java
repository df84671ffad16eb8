package video.player;

import android.view.Surface;

/**
 * 视频播放器接口定义
 */
public interface VideoPlayer {
    /**
     * 设置播放画面
     *
     * @param surface 提供播放画面的Surface
     */
    void setSurface(Surface surface);

    /**
     * 设置监听
     *
     * @param listener {@link PlayerListener}
     */
    void setListener(PlayerListener listener);

    /**
     * 准备播放的视频源
     *
     * @param path 视频文件或者URI
     */
    void prepare(String path);

    /**
     * 获取当前播放进度
     *
     * @return 当前播放进度
     */
    long getCurrentPosition();

    /**
     * 获取视频时长
     *
     * @return 视频时长
     */
    long getDuration();

    /**
     * 播放暂停
     */
    void pause();

    /**
     * 释放播放器
     */
    void release();

    /**
     * seek 到指定点播放
     *
     * @param position 播放点
     */
    void seekTo(long position);

    /**
     * 播放
     */
    void start();
}
