/*
 * Adds one effect to the storyboard at a given index within its group, and applyIncremental takes
 * it out again from that index. The constructor stamps a fresh unique id on the caller's model,
 * stores a clone, and points the clone's position info at that id and group. rebuildStoryboard
 * appends the effect, moves it from the group's last index to position, then runs an
 * EffectLayerUpdate for the same index. The models list holds the effect only after a successful
 * engine call, and buildModifies reports that list. buildModifies and buildRefreshEvent choose add
 * or delete wording by isWorking().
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

import app.effect.convert.ClipEffectIds;
import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardSizeUtils;
import engine.model.layer.EffectLayers;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

public class EffectAdd extends SingleEffectOperate {
    /**
     * Index inside the effect's group, used for the move after adding, for removal in
     * applyIncremental, and as the modify event's index.
     */
    public int position;
    public boolean keepOnUndo;
    public boolean added;
    /**
     * Gets the effect only when the engine call returned 0, so after a failed call buildModifies
     * sends an empty list.
     */
    public ArrayList<EffectDataModel> models = new ArrayList<>();
    /**
     * Returned by requiresRebuild; setRefresh can turn it off.
     */
    public boolean refresh = true;

    public EffectAdd(int position, boolean keepOnUndo, boolean added, EffectDataModel dataModel) {
        this.position = position;
        this.keepOnUndo = keepOnUndo;
        this.added = added;
        // The new id is written onto the caller's own model before cloning, so the caller's object
        // carries it as well.
        dataModel.setUniqueId(ClipEffectIds.newEffectId());
        // Position info is optional, so both layers are checked before writing to it.
        if (dataModel.getScaleRotateViewState() != null
                && dataModel.getScaleRotateViewState().mEffectPosInfo != null) {
            dataModel.getScaleRotateViewState().mEffectPosInfo.engineId = dataModel.getUniqueId();
            dataModel.getScaleRotateViewState().mEffectPosInfo.groupId = dataModel.groupId;
        }
        try {
            this.effect = dataModel.clone();
        } catch (Throwable t) {
        }
        // Applies the same id and group to the clone's own position info.
        syncPosInfo();
        models.add(this.effect);
    }

    public boolean getAdded() {
        return added;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        // Cleared first so a repeated call does not report the effect twice.
        models.clear();
        if (effect == null) {
            return false;
        }
        // Only effects in these five groups are placed into the clip's grouped-effect layers
        // before the add.
        if (getGroupId() == 3 || getGroupId() == 8
                || getGroupId() == 20 || getGroupId() == 6
                || getGroupId() == 40) {
            EffectLayers.placeInLayer(effect, context.getClipInfo().getGroupedEffects());
        }
        // A return of 0 means success; the move below treats the new effect as the last entry of
        // its group.
        int ret = EffectDataLoader.addEffect(context.getStoryboard(), effect,
                context.getDisplaySize(), StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard()));
        try {
            // Example: with 4 effects after the add and position 1, index 3 is moved to 1; with
            // position 3 no move is made. An exception while counting or moving leaves ret
            // unchanged, so the result still reflects the add.
            int count = EffectModelConverter.getEffectCount(context.getStoryboard(), getGroupId());
            if (ret == 0 && count - 1 != position) {
                EffectDataLoader.moveEffect(context.getStoryboard(), getGroupId(),
                        count - 1, position);
            }
        } catch (Throwable e) {
        }
        if (ret == 0) {
            models.add(effect);
        }
        // The layer update runs even when the add failed, because it is the left operand; the
        // result is true only if both succeeded.
        return new EffectLayerUpdate(effect, position).rebuildStoryboard(context) && ret == 0;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        models.clear();
        // Removes whatever sits at position in the effect's group, so position must still be the
        // index the effect was placed at.
        int ret = EffectDataLoader.removeEffect(context.getStoryboard(), effect.groupId
                , position);
        if (ret == 0) {
            models.add(effect);
        }
        return ret == 0;
    }

    @Override
    public boolean requiresRebuild() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> events = new ArrayList<>();
        ModifyEvent modifyEvent = new EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_ADD, getGroupId(), models);
        // The index is set for both the add and the delete form of the event.
        modifyEvent.index = position;
        // When isWorking() is true the same event is sent as a delete.
        if (isWorking()) {
            modifyEvent.type = BaseOperate.ModifyType.MODIFY_TYPE_DEL;
        }
        events.add(modifyEvent);
        return events;
    }

    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        // When not working, the refresh carries the engine effect now at position; when working,
        // the whole effect set is refreshed instead.
        if (!isWorking()) {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ADD;
            event.effect = EffectModelConverter.getEffectAt(context.getStoryboard(),
                    getGroupId(), position);
        } else {
            event.refreshType = OperaRefreshType.TYPE_REFRESH_EFFECT_ALL;
        }
        return event;
    }

    public int getGroupId() {
        return effect.groupId;
    }

    public boolean getKeepOnUndo() {
        return keepOnUndo;
    }

    /**
     * Shorthand with keepOnUndo and added both true.
     */
    public EffectAdd(int position, EffectDataModel dataModel) {
        this(position, true, true, dataModel);
    }
    /**
     * Does nothing when the effect or either layer of its position info is null.
     */
    public final void syncPosInfo() {
        if (effect == null || effect.getScaleRotateViewState() == null ||
                effect.getScaleRotateViewState().mEffectPosInfo == null) {
            return;
        }
        effect.getScaleRotateViewState().mEffectPosInfo.engineId = effect.getUniqueId();
        effect.getScaleRotateViewState().mEffectPosInfo.groupId = effect.groupId;
    }
}
