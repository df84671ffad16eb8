/*
 * Holds an update for one effect at a track index: a clone of the current model and an optional
 * clone of the updated model. rebuildStoryboard writes the current model back to the storyboard,
 * while applyIncremental writes the updated one. Both pass isPathChanged and the storyboard size
 * to the loader. getEffect picks the model by isWorking(), so buildModifies reports whichever
 * model matches that state.
 */
package app.effect.operate;

import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import app.effect.convert.EffectDataLoader;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新 effect 的 path
 */
public class EffectPathUpdateOperate extends SingleEffectOperate {

    public int trackIndex;
    public EffectDataModel updatedModel;

    public EffectPathUpdateOperate(int trackIndex, EffectDataModel effect, EffectDataModel updatedEffect) {
        this.trackIndex = trackIndex;
        try {
            // A clone failure is swallowed, which leaves effect null, or leaves updatedModel null
            // if only the second clone fails.
            this.effect = effect.clone();
            if (updatedEffect != null)
                this.updatedModel = updatedEffect.clone();
        } catch (Throwable e) {

        }
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifyEvents = new ArrayList<>();
        List<EffectDataModel> sources = new ArrayList<>();
        sources.add(getEffect());
        modifyEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), sources));
        return modifyEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext engine) {
        PlayerRefreshListener.RefreshEvent refreshEvent = new PlayerRefreshListener.RefreshEvent();
        // Group 3 asks for a refresh of all effects. Any other group refreshes only the single
        // effect now stored at this group and track.
        if (effect.groupId == 3) {
            refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
        } else {
            refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT;
            refreshEvent.effect = EffectModelConverter.getEffectAt(engine.getStoryboard(), getGroupId(), trackIndex);
        }
        return refreshEvent;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext engine) {
        // A null effect means the constructor's clone failed, so nothing is written.
        if (effect == null) {
            return false;
        }

        return EffectDataLoader.updateEffect(engine.getStoryboard(), getGroupId(), trackIndex, this.effect, StoryboardSizeUtils.getStoryboardSize(engine.getStoryboard()), isPathChanged()) == 0;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext engine) {
        return EffectDataLoader.updateEffect(engine.getStoryboard(), getGroupId(), trackIndex, this.updatedModel, StoryboardSizeUtils.getStoryboardSize(engine.getStoryboard()), isPathChanged()) == 0;
    }

    @Override
    public boolean requiresRebuild() {
        // Without an updated model there is nothing to apply, so no rebuild is requested.
        return updatedModel != null;
    }

    @Override
    public EffectDataModel getEffect() {
        // While isWorking() is true the updated model is reported, and otherwise the original.
        if (isWorking()) {
            return this.updatedModel;
        }
        return this.effect;
    }

    public int getGroupId() {
        return effect.groupId;
    }

    public final boolean isPathChanged() {
        // The checks on the two paths work out as follows. If updated is "a" and original is "b",
        // the result is true. If updated is null and original is "b", it is true. If both are
        // null, it is false. If updated is "a" and original is null, equals returns false, so the
        // result is true.
        if (updatedModel == null) {
            return false;
        }
        if (updatedModel.getEffectPath() != null) {
            return !updatedModel.getEffectPath().equals(effect.getEffectPath());
        }
        return effect.getEffectPath() != null;
    }
}
