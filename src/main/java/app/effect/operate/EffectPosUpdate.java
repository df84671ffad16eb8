/*
 * Applies a position info to the effect at a given index in its group. rebuildStoryboard applies
 * posInfo and applyIncremental applies altPosInfo, both through applyPosInfo, which also saves the
 * applied info into the stored model clone. Whether altPosInfo exists decides three things
 * together: requiresRebuild, whether the engine call is told not to update the engine, and whether
 * the refresh is display-only or for the effect.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import jallarix.engine.clip.QEffect;

public class EffectPosUpdate extends SingleEffectOperate {
    public int position;
    /**
     * altPosInfo is optional; when it is null, requiresRebuild is false and applyIncremental
     * passes null on to applyPosInfo.
     */
    public EffectPosInfo posInfo, altPosInfo;

    public EffectPosUpdate(int position, EffectDataModel dataModel, EffectPosInfo posInfo, EffectPosInfo altPosInfo) {
        this.position = position;
        try {
            // All inputs are stored as clones. posInfo must be non-null; a null makes the clone
            // throw, and posInfo and altPosInfo then stay null.
            this.effect = dataModel.clone();
            this.posInfo = (EffectPosInfo) posInfo.clone();
            if (altPosInfo != null) {
                this.altPosInfo = (EffectPosInfo) altPosInfo.clone();
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> events = new ArrayList<>();
        List<EffectDataModel> models = new ArrayList<>();
        models.add(effect);
        events.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), models));
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        QEffect qEffect = EffectModelConverter.getEffectAt(context.getStoryboard()
                , getGroupId(), position);
        RefreshEvent event = new RefreshEvent();
        // Without an alternate info only the display is refreshed; with one, the effect at
        // position is refreshed.
        if (!requiresRebuild()) {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_DISPLAY;
        } else {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT;
        }
        event.effect = qEffect;
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyPosInfo(context, posInfo);
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // Applies the alternate info, which may be null.
        return applyPosInfo(context, altPosInfo);
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return altPosInfo != null;
    }

    public int getGroupId() {
        return effect.groupId;
    }

    public boolean applyPosInfo(WorkContext context, EffectPosInfo posInfo) {
        if (effect == null) {
            return false;
        }
        // Example: altPosInfo null makes requiresRebuild false, so noUpdateEngine is true; with an
        // alternate set it is false.
        boolean noUpdateEngine = !requiresRebuild();
        if (EffectDataLoader.updateEffectPosInfo(context.getStoryboard(), getGroupId()
                , position, posInfo, noUpdateEngine, effect
                , StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard())) == 0) {
            // The model saves the info only after a result of 0, so a failed call leaves the model
            // as it was.
            if (effect.getScaleRotateViewState() != null) {
                effect.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
            }
            return true;
        }
        return false;
    }
}
