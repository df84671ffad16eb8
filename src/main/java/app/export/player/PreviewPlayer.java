package app.export.player;

import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * Preview 的播放器接口，抽象出与 Preview 交互时的必要接口.
 * <p>
 * SurfaceHolder 用于展示视频的区域.
 * SurfaceRect 当前视频缩放后，展示在 SurfaceView 上的 Rect.
 * CropRect 当前视频被裁剪之后的 Rect.
 * PreviewWidth/PreviewHeight 用于 Preview 尺寸的初始化
 * PlayerListener 当前 Player 开始，停止时回调
 */
public interface PreviewPlayer {
    SurfaceHolder getSurfaceHolder();

    /**
     * Both rect getters take a video width and height and return the rect for that size.
     */
    Rect getSurfaceRect(int width, int height);

    Rect getCropRect(int width, int height);

    int getPreviewWidth();

    int getPreviewHeight();

    void setIPlayerListener(PlayerListener callback);

    interface PlayerListener {
        void onStart();

        void onStop();
    }

    /**
     * One float per edge, in the order left, top, right, bottom.
     */
    void setPadding(float left, float top, float right, float bottom);

}
