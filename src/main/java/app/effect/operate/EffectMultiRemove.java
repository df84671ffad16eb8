/*
 * Removes several effects from the storyboard in one operation and reports the ones actually
 * removed. The position field serves as the group id, both for removal and for the modify event.
 * Each effect's index is looked up in the clip by its unique id and group. Only a full refresh is
 * emitted, and applyIncremental always returns false.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.BaseOperate.EffectModify;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.OperaRefreshType;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.EffectDataLoader;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectMultiRemove extends SingleEffectOperate {
    public int position;
    public List<EffectDataModel> models;
    /**
     * Filled by rebuildStoryboard, in reverse list order, with the models whose removal returned
     * 0.
     */
    public ArrayList<EffectDataModel> removed = new ArrayList<>();

    public EffectMultiRemove(List<EffectDataModel> dataModel, int position) {
        // Copies the list so later changes to the caller's list do not affect it; a null list
        // throws here.
        this.models = new ArrayList<>(dataModel);
        this.position = position;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> events = new ArrayList<>();
        ModifyEvent eventTemp = new EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL_MULTI, getPosition(), removed);
        // When isWorking() is true the event is sent as a multi add instead.
        if(isWorking()) {
            eventTemp.type = BaseOperate.ModifyType.MODIFY_TYPE_ADD_MULTI;
        }
        events.add(eventTemp);
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
        return event;
    }

    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        removed.clear();
        // Walks from the last model to the first. Example: for three models, the third is looked
        // up and removed first, then the second, then the first, each after the previous removal.
        for (int i = models.size() - 1; i >= 0; i--) {
            EffectDataModel model = models.get(i);
            if (null != model) {
                int index = context.getClipInfo().indexOfEffect(model.getUniqueId(), model.groupId);
                if (EffectDataLoader.removeEffect(context.getStoryboard(), getPosition(), index) == 0) {
                    removed.add(model);
                }
            }
        }
        // Returns true even when no effect was removed.
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    public int getPosition() {
        return position;
    }
}
