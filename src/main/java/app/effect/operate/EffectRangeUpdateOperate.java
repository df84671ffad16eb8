/*
 * Holds a range and key-frame change for one effect at a track index: a clone of the current model
 * and an optional clone of the updated model. Each apply path runs in three steps. It writes the
 * chosen model's range to the storyboard and stops with false if the loader returns nonzero. It
 * then pairs the two models' key-frame ranges by index. Finally it writes the chosen model's key
 * frames and treats 0 as success. rebuildStoryboard uses the current model, applyIncremental uses
 * the updated one, and the two swap the receiver and argument of save. getEffect picks the model
 * by isWorking().
 */
package app.effect.operate;

import app.effect.convert.EffectModelConverter;
import app.effect.convert.EffectDataLoader;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jallarix.utils.LogUtils;

/**
 * 修改 effect 的 range 使用
 */
public class EffectRangeUpdateOperate extends SingleEffectOperate {
    public int trackIndex;
    public EffectDataModel updatedModel;

    public EffectRangeUpdateOperate(int trackIndex, EffectDataModel effect, EffectDataModel updatedEffect) {
        this.trackIndex = trackIndex;
        try {
            // A clone failure is swallowed, leaving effect, or only updatedModel, null.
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
        refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = EffectModelConverter.getEffectAt(engine.getStoryboard(), getGroupId(), trackIndex);
        return refreshEvent;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext engine) {
        // A null effect means the constructor's clone failed, so the storyboard is left alone.
        if (effect == null) {
            return false;
        }
        if (EffectDataLoader.updateEffectRange(engine.getStoryboard(), getGroupId(), trackIndex, this.effect) != 0) {
            return false;
        }
        // Pairing runs only when both lists exist and are the same size. For example, with 3 and 3
        // entries it runs, but with 3 and 2 it is skipped entirely and the key frames are written
        // unchanged.
        if (this.effect.keyFrameRanges != null && updatedModel != null && updatedModel.keyFrameRanges != null && updatedModel.keyFrameRanges.size() == this.effect.keyFrameRanges.size()) {
            //遍历传递keyframe
            for (int i = 0; i < this.effect.keyFrameRanges.size(); i++) {
                EffectKeyFrameRange keyFrameRange = updatedModel.keyFrameRanges.get(i);
                EffectKeyFrameRange storeKeyFrameRange = this.effect.keyFrameRanges.get(i);
                // A null entry on either side skips just that index and leaves the others paired.
                if (keyFrameRange == null || storeKeyFrameRange == null) {
                    continue;
                }
                // On this path save is called on updatedModel's entry, with the matching entry of
                // effect as its argument.
                keyFrameRange.save(storeKeyFrameRange);
            }
        }
        // The last argument is false on both apply paths.
        int result = EffectDataLoader.updateKeyFrames(engine.getStoryboard(), getGroupId(), trackIndex, this.effect, false);
        LogUtils.d("RangeUtils : ", " range result = " + result);
        return result == 0;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext engine) {
        // The updated model's range goes in first, and a nonzero code stops before any key frame
        // is touched.
        if (EffectDataLoader.updateEffectRange(engine.getStoryboard(), getGroupId(), trackIndex, this.updatedModel) != 0) {
            return false;
        }
        if (this.effect.keyFrameRanges != null && updatedModel != null && updatedModel.keyFrameRanges != null && updatedModel.keyFrameRanges.size() == this.effect.keyFrameRanges.size()) {
            //遍历传递keyframe
            for (int i = 0; i < this.effect.keyFrameRanges.size(); i++) {
                EffectKeyFrameRange keyFrameRange = updatedModel.keyFrameRanges.get(i);
                EffectKeyFrameRange storeKeyFrameRange = this.effect.keyFrameRanges.get(i);
                if (keyFrameRange == null || storeKeyFrameRange == null) {
                    continue;
                }
                // The reverse of rebuildStoryboard: save is called on effect's entry, with
                // updatedModel's entry as its argument.
                storeKeyFrameRange.save(keyFrameRange);
            }
        }
        // Key frames are written from updatedModel, the model this path applies.
        return EffectDataLoader.updateKeyFrames(engine.getStoryboard(), getGroupId(), trackIndex, this.updatedModel, false) == 0;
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
}
