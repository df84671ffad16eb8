/*
 * Holds the volume change for one audio effect, identified by its group and track index, together
 * with the volume to apply when run and the volume to apply when undone. Both rebuildStoryboard
 * and applyIncremental go through applyVolume, which writes to the storyboard first and copies the
 * value into the cloned model only when that write returns 0. buildModifies reports the cloned
 * model as an update, and buildRefreshEvent asks only for a display refresh.
 */
package app.effect.operate;

import app.effect.convert.EffectDataLoader;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频 音量 音效操作
 */
public class AudioVolumeOperate extends SingleEffectOperate {

    public int trackIndex;
    public int appliedVolume;
    public int originalVolume;

    /**
     * 构造方法
     *
     * @param trackIndex 轨道索引号
     * @param appliedVolume 执行时应用的音量
     * @param originalVolume 撤销时应用的音量
     */
    public AudioVolumeOperate(int trackIndex, EffectDataModel effectDataModel, int appliedVolume, int originalVolume) {
        // If cloning fails, the exception is swallowed and effect stays null; applyVolume then
        // returns false without touching the storyboard.
        this.trackIndex = trackIndex;
        try {
            this.effect = effectDataModel.clone();
        } catch (Throwable throwable) {
            // ignore
        }

        this.appliedVolume = appliedVolume;
        this.originalVolume = originalVolume;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifyEvents = new ArrayList<>();
        List<EffectDataModel> sources = new ArrayList<>();
        sources.add(this.effect);
        modifyEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), sources));
        return modifyEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext engine) {
        PlayerRefreshListener.RefreshEvent refreshEvent = new PlayerRefreshListener.RefreshEvent();
        refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_DISPLAY;
        return refreshEvent;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext engine) {
        // Runs with appliedVolume, the volume the constructor documents for execution.
        return applyVolume(engine, appliedVolume);
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean applyIncremental(WorkContext engine) {
        // Runs with originalVolume, the volume the constructor documents for undo.
        return applyVolume(engine, originalVolume);
    }

    @Override
    public boolean requiresRebuild() {
        // A negative originalVolume, for example -1, makes this false; zero or more makes it true.
        return originalVolume >= 0;
    }

    public int getGroupId() {
        return this.effect.groupId;
    }

    public final boolean applyVolume(WorkContext engine, int volume) {
        if (effect == null) {
            return false;
        }
        // The loader reports success as 0; any other code counts as failure.
        boolean result =  EffectDataLoader.setEffectVolume(engine.getStoryboard(), this.getGroupId(), trackIndex, volume) == 0;
        if (result) {
            // Updated only on success, so the model sent by buildModifies matches the last volume
            // the storyboard accepted.
            effect.audioVolume = volume;
        }
        return result;
    }
}
