/*
 * Removes one effect from the storyboard at a given index in its group; applyIncremental adds the
 * stored clone back and moves it to that index. The constructor stores a clone and also keeps the
 * model's group in fallbackGroupId, so getGroupId still answers when effect is null. models holds
 * the effect only after a successful engine call, and buildModifies reports that list.
 * buildModifies and buildRefreshEvent switch between delete and add wording by isWorking().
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
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectRemove extends SingleEffectOperate {
    public int position;
    /**
     * Group id taken from the model at construction; 0 when the model was null.
     */
    public int fallbackGroupId;
    public ArrayList<EffectDataModel> models = new ArrayList<>();
    /**
     * Returned by requiresRebuild; defaults to true.
     */
    public boolean refresh = true;

    public EffectRemove(int position, EffectDataModel dataModel) {
        this.position = position;
        if (dataModel != null) {
            fallbackGroupId = dataModel.groupId;
        }
        try {
            this.effect = dataModel.clone();
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        // Without a stored clone nothing is removed, and models is not cleared.
        if (effect == null) {
            return false;
        }
        models.clear();
        int ret = EffectDataLoader.removeEffect(context.getStoryboard(), getGroupId(), position);
        if (ret == 0) {
            models.add(effect);
        }
        return ret == 0;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // Cleared first so only this call's result is reported.
        models.clear();
        // The effect is added back at the end of its group and then moved. For example, count 5
        // and position 2 moves index 4 to 2. The move runs only when addEffect succeeded.
        int ret = EffectDataLoader.addEffect(context.getStoryboard(), effect
                , context.getDisplaySize(), StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard()));
        int count = EffectModelConverter.getEffectCount(context.getStoryboard(), getGroupId());
        if (ret == 0 && count - 1 != position) {
            EffectDataLoader.moveEffect(context.getStoryboard(), getGroupId(),
                    count - 1, position);
        }
        // models gets the effect whenever addEffect returned 0; the move does not affect the
        // result.
        if (ret == 0) {
            models.add(effect);
        }
        return ret == 0;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> events = new ArrayList<>();
        ModifyEvent modifyEvent = new EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL, getGroupId(), models);
        // When isWorking() is true the event becomes an add that carries position as its index;
        // the delete form leaves the index unset here.
        if (isWorking()) {
            modifyEvent.type = BaseOperate.ModifyType.MODIFY_TYPE_ADD;
            modifyEvent.index = position;
        }
        events.add(modifyEvent);
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        // When not working, a full refresh follows the removal; when working, the refresh names
        // the effect re-added at position.
        if (!isWorking()) {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
        } else {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ADD;
            event.effect = EffectModelConverter.getEffectAt(context.getStoryboard(),
                    getGroupId(), position);
        }
        return event;
    }

    @Override
    public boolean requiresRebuild() {
        return refresh;
    }

    public int getGroupId() {
        // Falls back to the group saved at construction when effect is null.
        return effect != null ? effect.groupId : fallbackGroupId;
    }

}
