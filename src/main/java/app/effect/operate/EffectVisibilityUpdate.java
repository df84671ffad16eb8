/*
 * Shows or hides the effect at a given index in its group with one engine call, then refreshes
 * that effect. It holds the caller's model itself rather than a clone, and it reads only the
 * model's group id. No modify events are produced, no rebuild is required, and applyIncremental
 * always returns false.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.List;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectVisibilityUpdate extends SingleEffectOperate {
    public int position;
    public boolean visible;

    public EffectVisibilityUpdate(int position, EffectDataModel dataModel, boolean visible) {
        this.position = position;
        this.effect = dataModel;
        this.visible = visible;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        return null;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT;
        event.effect = EffectModelConverter.getEffectAt(context.getStoryboard(),
                getGroupId(), position);
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        // Success means the engine call returned 0; the visible flag is passed as it was stored.
        return EffectDataLoader.updateEffectVisible(context.getStoryboard(), getGroupId(), position, visible) == 0;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    public int getGroupId() {
        return effect.groupId;
    }
}
