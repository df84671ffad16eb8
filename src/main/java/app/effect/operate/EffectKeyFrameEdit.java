/*
 * Writes an effect's key frames to the storyboard at a given index, keeping a before clone in
 * effect and an after clone in updated. rebuildStoryboard applies the before clone and
 * applyIncremental the after clone, both through applyKeyFrame. getEffect returns one or the other
 * by isWorking(). The disabled flag is passed to the engine with the key frames, and it also
 * suppresses the modify and refresh events.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectKeyFrameEdit extends SingleEffectOperate {
    public int position;
    public boolean disabled;
    /**
     * Optional after state; when it is null, applyIncremental fails and requiresRebuild is false.
     */
    public EffectDataModel updated;

    public EffectKeyFrameEdit(int position, EffectDataModel effect, EffectDataModel after) {
        this.position = position;
        try {
            // Both models are stored as clones rather than as the caller's objects.
            this.effect = effect.clone();
            if (after != null) {
                this.updated = after.clone();
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyKeyFrame(context, effect);
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        if (updated == null) {
            return false;
        }
        return applyKeyFrame(context, updated);
    }

    @Override
    public boolean requiresRebuild() {
        // A rebuild is required only when there is an after state and the edit is not disabled.
        return !disabled && updated != null;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        if (disabled) {
            // A disabled edit returns null here, not an empty list.
            return null;
        }
        List<ModifyEvent> events = new ArrayList<>();
        List<EffectDataModel> changedModels = new ArrayList<>();
        changedModels.add(getEffect());
        events.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE,
                getGroupId(), changedModels));
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        if (disabled) {
            return null;
        }
        RefreshEvent event = new RefreshEvent();
        event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT;
        event.effect = EffectModelConverter.getEffectAt(context.getStoryboard(),
                getGroupId(), position);
        return event;
    }

    @Override
    public EffectDataModel getEffect() {
        // Returns the after clone while isWorking() is true and the before clone otherwise.
        return isWorking() ? updated : effect;
    }

    public int getGroupId() {
        // The group comes from the before clone even while the after clone is applied.
        return effect.groupId;
    }

    public final boolean applyKeyFrame(WorkContext context, EffectDataModel src) {
        // The engine returns 0 on success; the flip handling below runs whatever the result.
        int result = EffectDataLoader.updateKeyFrames(context.getStoryboard(),
                getGroupId(), position, src, disabled);
        ArrayList<EffectKeyFrameRange> keyFrameRanges = src.getKeyFrameRanges();
        // Only with exactly one key frame range is the first position info (index 0) read back
        // from the engine. It is given the model's flip flags, saved into the model, and pushed
        // through an EffectPosUpdate whose alternate equals its main info, so the engine is
        // updated.
        if (keyFrameRanges != null && src.getKeyFrameRanges().size() == 1) {
            EffectPosInfo posInfo = EffectDataLoader.getEffectPosInfo(context.getStoryboard(), getGroupId(), position, 0);
            if (posInfo != null){
                posInfo.isHorFlip = src.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
                posInfo.isVerFlip = src.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
                src.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
                new EffectPosUpdate(position, src,  src.getScaleRotateViewState().mEffectPosInfo,
                        src.getScaleRotateViewState().mEffectPosInfo).rebuildStoryboard(context);
            }
        }
        // The result depends only on the key frame update; the outcome of the position update is
        // ignored.
        return result == 0;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }
}
