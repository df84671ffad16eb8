/*
 * Sets the penetrate-human flag of the effect at a given index in its group and reports it as an
 * update. It stores the caller's model itself, not a clone, so rebuildStoryboard reads the model's
 * flag as it is at that moment. EffectAdd runs one right after adding an effect. There is no
 * incremental path, and no rebuild is required.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import jallarix.engine.clip.QEffect;

public class EffectLayerUpdate extends SingleEffectOperate {
    public int position;

    public EffectLayerUpdate(EffectDataModel dataModel, int position) {
        this.effect = dataModel;
        this.position = position;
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
        // The refresh names the engine effect now at position.
        QEffect qEffect = EffectModelConverter.getEffectAt(context.getStoryboard()
                , getGroupId(), position);
        RefreshEvent event = new RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT;
        event.effect = qEffect;
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        // Success means the engine call returned 0.
        return EffectDataLoader.updatePenetrateHuman(context.getStoryboard(), getGroupId()
                , position, effect.isPenetrateHuman()) == 0;
    }

    public int getGroupId() {
        return effect.groupId;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }
}
