/*
 * Drives a theme on one WorkContext's storyboard. It writes the canvas frame size into the
 * storyboard, reports duration and canvas size, and forwards completed operations to a
 * ThemeClipsImpl it creates. release disables both the controller and its clips and drops the
 * engine reference; afterwards the guarded methods return early, null or 0. Every method except
 * getClips is synchronized on the controller.
 */
package app.engine.theme;

import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.effect.convert.StoryboardSizeUtils;
import app.engine.service2.StoryboardParamOps;
import app.queue.WorkContext;

public class ThemeControllerImpl implements ThemeController {
    public WorkContext engine;
    public boolean enabled;
    public ThemeClips clips;

    public ThemeControllerImpl(WorkContext engine) {
        this.engine = engine;
        enabled = true;
        // The clips share this WorkContext and load their clips at construction.
        clips = new ThemeClipsImpl(engine);
    }

    @Override
    public synchronized void play() {
        if (!enabled) {
            return;
        }
        if (clips != null) {
            clips.reload();
        }
    }

    @Override
    public synchronized void release() {
        // The enabled checks in the other methods are what keep them from using engine once it has
        // been set to null below.
        enabled = false;
        if (clips != null) {
            clips.release();
        }
        engine = null;
    }

    @Override
    public synchronized void applyCanvasFrame() {
        // Nothing changes when getStoryboardSize returns null. Otherwise the width and height are
        // written as int params with index -1, then the storyboard flag is set and the size is
        // cached.
        if (!enabled || engine.getStoryboard() == null) {
            return;
        }
        VeMSize size = StoryboardSizeUtils.getStoryboardSize(engine.getStoryboard());
        if (size != null) {
            StoryboardParamOps storyboardParamOps = ServiceManager.get(StoryboardParamOps.class);
            storyboardParamOps.setIntParam(engine.getStoryboard(), -1, "canvasFrameWidth", size.width);
            storyboardParamOps.setIntParam(engine.getStoryboard(), -1, "canvasFrameHeight", size.height);

            StoryboardSizeUtils.setStoryboardFlag(engine.getStoryboard(), true);
            StoryboardSizeUtils.cacheStoryboardSize(engine.getStoryboard(), size);
        }
    }

    @Override
    public synchronized int getDuration() {
        if (!enabled || engine.getStoryboard() == null) {
            return 0;
        }
        // Gives 0 when the controller is disabled or there is no storyboard.
        return engine.getStoryboard().getDuration();
    }

    @Override
    public synchronized void onOperateDone(BaseOperate operate) {
        // The clips object repeats this applied check and also ignores operations after its own
        // release.
        if (!operate.isApplied() || !enabled) {
            return;
        }
        if (clips != null) {
            clips.applyOperate(operate);
        }
    }

    @Override
    public synchronized VeMSize getCanvasSize() {
        if (!enabled) {
            return null;
        }
        return StoryboardSizeUtils.getStoryboardPointSize(engine.getStoryboard());
    }

    @Override
    public ThemeClips getClips() {
        return clips;
    }
}
