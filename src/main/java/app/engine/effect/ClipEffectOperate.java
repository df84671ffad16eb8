/*
 * Pushes the background parameter data of clip to the storyboard entry at clipIndex.
 * rebuildStoryboard and applyIncremental both call applyEffectParam. It first calls
 * ClipHelper.updateEffectParams, then calls ClipHelper.applyClipEffectParams with the derived
 * flag, and succeeds when that second call returns 0. No constructor sets clip or clipIndex, so
 * both must be assigned before either run.
 */
package app.engine.effect;

import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClipEffectOperate extends AbstractEffectOperate {
    public ElteRelV2 clip;
    public int clipIndex;
    public boolean isChanged;

    /**
     * Holds the flag from the latest applyEffectParam, so it has meaning only after a run.
     */
    public boolean isEffectChanged() {
        return isChanged;
    }

    public final boolean applyEffectParam(WorkContext context) {
        EffectPropData[] params = clip.getClipBgParamData();
        // the flag passed on is the inverse of the current engine state
        isChanged = !ClipHelper.updateEffectParams(context.getStoryboard(), clipIndex, params);
        return ClipHelper.applyClipEffectParams(context.getStoryboard(), clipIndex, params, isChanged) == 0;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();
        // Always asks for a clip reload plus an empty effect event, whatever the run returned.
        mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        mEvents.add(new BaseOperate.EffectModify());
        return mEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return event;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyEffectParam(context);
    }

    @Override
    public int getOperateType() {
        return 9;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return applyEffectParam(context);
    }
}
