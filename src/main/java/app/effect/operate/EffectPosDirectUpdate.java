/*
 * Variant of EffectPosUpdate that always sends position changes straight to the engine and never
 * asks for a rebuild. It passes noUpdateEngine as false regardless of altPosInfo. Its refresh
 * always targets the single effect at position.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.WorkContext;
import jallarix.engine.clip.QEffect;

public class EffectPosDirectUpdate extends EffectPosUpdate {
    public EffectPosDirectUpdate(int position, EffectDataModel dataModel,
                                 EffectPosInfo posInfo, EffectPosInfo altPosInfo) {
        super(position, dataModel, posInfo, altPosInfo);
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        QEffect qEffect = EffectModelConverter.getEffectAt(context.getStoryboard()
                , getGroupId(), position);
        RefreshEvent event = new RefreshEvent();
        event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT;
        event.effect = qEffect;
        return event;
    }

    public boolean requiresRebuild() {
        // Never requires a rebuild, even when an alternate position info is set.
        return false;
    }

    public boolean applyPosInfo(WorkContext context, EffectPosInfo posInfo) {
        if (effect == null) {
            return false;
        }
        // Fixed at false, unlike the parent, where it depends on altPosInfo, so the info reaches
        // the engine on every call.
        boolean noUpdateEngine = false;
        if (EffectDataLoader.updateEffectPosInfo(context.getStoryboard(), getGroupId()
                , position, posInfo, noUpdateEngine, effect
                , StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard())) == 0) {
            // The model keeps the new info only after a result of 0, and only when it has position
            // info.
            if (effect.getScaleRotateViewState() != null) {
                effect.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
            }
            return true;
        }
        return false;
    }
}
