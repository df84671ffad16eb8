/*
 * Contract for applying and querying a theme on a storyboard, notified through OperateListener
 * when edits finish.
 */
package app.engine.theme;

import app.queue.OperateListener;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

/**
 *
 * 主题模板的应用和修改逻辑控制器
 *
 */
public interface ThemeController extends OperateListener {

    void applyCanvasFrame();

    int getDuration();

    void play();

    void release();

    ThemeClips getClips();

    VeMSize getCanvasSize();
}
