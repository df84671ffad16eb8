/*
 * Moves effects to match clips that have shifted on the storyboard. Each effect is recorded
 * relative to its clip, then placed again after the storyboard changes. The constructor reads the
 * head and tail clips and stores one Bounds per effect for each layer group: left holds the clip
 * index or a MIN_VALUE/MAX_VALUE marker for the head or tail clip, bottom holds the offset into
 * that clip, and right holds the groupId. Offsets are measured against clip starts at
 * construction. rebuildStoryboard runs applyAll, which places each effect from its saved offset
 * against the clip starts read at that time. It then trims overlapping layers and merges the
 * changed effects into the inherited effects and pendingEffects lists.
 */
package app.timeline.ops;

import app.effect.helper.EffectLayerUtils;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.engine.clip.ClipHelper;
import app.effect.convert.EffectDataLoader;
import app.engine.storyboard.ElteRelBuilder;
import app.project.geom.Bounds;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.effect.LayerInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import engine.model.layer.EffectLayers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClipShiftOperate extends AbstractEffectOperate {
    public ElteRelV2 headClip;
    public ElteRelV2 tailClip;
    public int layerIndex;
    public int targetPosition;
    public int oldPosition;
    public int newPosition;
    public int shiftLength;
    public int removeLength;
    /**
     * Per layer group, maps each effect to its saved placement. left is the clip index after the
     * shift, Integer.MIN_VALUE for the head clip or Integer.MAX_VALUE for the tail clip; bottom is
     * the offset inside that clip; right is the effect's groupId.
     */
    public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerEffects = new HashMap<>();
    public LinkedHashMap<EffectDataModel, Bounds> effectStates = new LinkedHashMap<>();

    /**
     * Filled by trimOverlappingLayers in applyAll; afterwards addList is merged into effects and
     * removeList into pendingEffects.
     */
    public List<EffectDataModel> addList = new ArrayList<>();
    public List<EffectDataModel> removeList = new ArrayList<>();
    public ClipShiftOperate(WorkContext workContext, int layerIndex, int targetPosition, int shiftLength, int removeLength) {
        this.layerIndex = layerIndex;
        this.targetPosition = targetPosition;
        this.shiftLength = shiftLength;
        this.removeLength = removeLength;
        buildClipLayers(workContext);
    }

    public final void buildClipLayers(WorkContext workContext) {
        // A null context or any negative argument stops here, leaving headClip and tailClip null
        // and layerEffects empty, so a later rebuild moves nothing from the layers.
        if (workContext == null || layerIndex < 0 || targetPosition < 0 || shiftLength < 0 || removeLength < 0) {
            return;
        }

        headClip = ElteRelBuilder.buildStartClip(workContext.getStoryboard());
        tailClip = ElteRelBuilder.buildEndClip(workContext.getStoryboard());

        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layersMap = EffectLayerUtils.groupLayersByType(workContext);
        if (layersMap == null) {
            return;
        }

        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layersMap.entrySet()) {
            buildEffectStates(workContext, entry.getValue(), new LayerInfo());
        }
    }

    public final void buildEffectStates(
            WorkContext workContext,
            LinkedHashMap<EffectDataModel, Integer> states,
            LayerInfo layerInfo
    ) {
        LinkedHashMap<EffectDataModel, Bounds> boundsMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> state : states.entrySet()) {
            EffectDataModel effect = state.getKey();
            if (effect == null || effect.getDestRange() == null) {
                continue;
            }

            VeRange range = effect.getDestRange();
            // The clip is found from the effect's start. An effect whose start lies in no known
            // clip gets no Bounds and is left where it is.
            ClipPosition clip = workContext.getProjectData().getClipPosition(range.getmPosition());
            if (clip == null || ElteRelV2.ClipType.UNKNOWN == clip.mClipType) {
                continue;
            }

            // Set for every accepted effect, so the group ends up with the groupId of the last
            // one.
            layerInfo.groupId = effect.groupId;
            Bounds bounds = new Bounds();
            bounds.right = effect.groupId;

            String hint = effect.getUniqueId();
            // Head-clip effects keep their absolute start in bottom, and the MIN_VALUE marker
            // makes applyLayers leave them in place. The index is zeroed on the looked-up
            // ClipPosition object itself.
            if (ElteRelV2.ClipType.THEME_START == clip.mClipType) {
                //片头
                clip.index = 0;
                bounds.left = Integer.MIN_VALUE;
                bounds.bottom = range.getmPosition();
            }
            else if (ElteRelV2.ClipType.THEME_END == clip.mClipType) {
                //片尾
                clip.index = 0;
                bounds.left = Integer.MAX_VALUE;
                // bottom becomes the offset from the tail clip's start. Example: tail true length
                // 3000, duration 20000 and start 18500 give 3000 - 1500 = 1500.
                bounds.bottom = tailClip.getClipTrueLength() - (workContext.getStoryboard().getDuration() - range.getmPosition());
            }
            else if (ElteRelV2.ClipType.NORMAL == clip.mClipType) {
                //普通
                int clipStart = ClipHelper.getClipStartTime(workContext.getStoryboard(), clip.index + (headClip == null ? 0 : 1));
                // Storyboard clip indexes count the head clip as slot 0, so clip index 2 is read
                // at slot 3 when a head exists. bottom is the effect's start relative to that
                // clip.
                bounds.bottom = range.getmPosition() - clipStart;
                adjustIndex(bounds, range.getmPosition(), clip);
            }
            boundsMap.put(effect, bounds);
        }

        layerEffects.put(layerInfo, boundsMap);
    }

    /**
     * Picks the clip index an effect belongs to after the shift. Clips after layerIndex move one
     * slot later. In the clip at layerIndex, an effect starting at or after targetPosition moves
     * to the next slot and its offset drops by targetPosition - shiftLength. Example: clip start
     * 0, targetPosition 3000, shiftLength 1000 and start 3500 give offset 3500 - 2000 = 1500 in
     * slot 1. Earlier clips, and earlier effects in that clip, keep their index.
     */
    public final void adjustIndex(Bounds bounds, int effectStart, ClipPosition clip) {
        if (clip.index > layerIndex) {
            bounds.left = clip.index + 1;
        }
        else if (clip.index == layerIndex) {
            if (effectStart >= targetPosition) {
                bounds.left = clip.index + 1;
                bounds.bottom = bounds.bottom - (targetPosition - shiftLength);
            }
            else {
                bounds.left = clip.index;
            }
        }
        else {
            bounds.left = clip.index;
        }
    }

    /**
     * Position 0 with length -1 is passed on without any trimming. Any other range is cut first,
     * and both cases then go through applyEffectOperate.
     */
    public final boolean checkEffectRange(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        VeRange range = effect.getDestRange();
        if (range.getmPosition() == 0 && range.getmTimeLength() == -1) {
            return applyEffectOperate(workContext, effect, bounds.right);
        }

        int duration = workContext.getStoryboard().getDuration();
        int effectEnd = range.getmPosition() + range.getmTimeLength();
        // An end past the storyboard is cut to fit. Example: position 18000, length 4000 and
        // duration 20000 give length 2000. Effects that already fit get the update too.
        if (effectEnd > duration) {
            int tarLength = duration - range.getmPosition();
            range.setmTimeLength(tarLength);
        }

        return applyEffectOperate(workContext, effect, bounds.right);
    }

    /**
     * Looks up the effect's storyboard index by uniqueId and groupId, runs an EffectRemove on it,
     * and adds the effect to pendingEffects only when that rebuild succeeds.
     */
    public final boolean applyEffect(WorkContext workContext, EffectDataModel effect, int groupId) {
        int effectIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effect.getUniqueId(), groupId);
        EffectRemove operate = new EffectRemove(effectIndex, effect);
        boolean ret = true;
        ret &= operate.rebuildStoryboard(workContext);
        recordAdded(ret, effect);
        return ret;
    }

    public final boolean applyStates(WorkContext workContext) {
        if (workContext == null) {
            return false;
        }

        boolean ret = true;
        for (Map.Entry<EffectDataModel, Bounds> entry : effectStates.entrySet()) {
            EffectDataModel effect = entry.getKey();
            Bounds bounds = entry.getValue();
            // A null effect or Bounds returns false at once; effects handled before it stay
            // applied.
            if (effect == null || bounds == null) {
                return false;
            }

            ret &= applyEffect(workContext, effect, bounds.right);
        }

        return ret;
    }

    public final boolean applyLayers(WorkContext workContext) {
        if (workContext == null) {
            return false;
        }

        boolean ret = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> entry : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, Bounds> layer = entry.getValue();
            LayerInfo layerInfo = entry.getKey();
            for (Map.Entry<EffectDataModel, Bounds> boundsEntry : layer.entrySet()) {
                EffectDataModel effect = boundsEntry.getKey();
                Bounds bounds = boundsEntry.getValue();
                if ((effect == null) || (effect.getDestRange() == null) || (bounds == null)) {
                    return false;
                }

                if (Integer.MIN_VALUE == bounds.left) {
                    continue;
                }
                if (Integer.MAX_VALUE == bounds.left) {
                    //相对片尾
                    ret &= applyRelativeMove(workContext, effect, bounds);
                }
                else {
                    //相对片中
                    ret &= moveEffect(workContext, effect, bounds);
                }
            }
            // Each layer is re-sorted by its new positions and stored back under the same
            // LayerInfo, ready for trimOverlappingLayers.
            layer = EffectLayerUtils.sortLayersByPosition(layer);
            layerEffects.put(layerInfo, layer);
        }

        return ret;
    }

    /**
     * Order matters: effects are moved first, then trimOverlappingLayers works on the updated
     * layerEffects and fills addList and removeList, which are merged last. ret is the AND of all
     * steps, so one failure gives false, yet the later steps still run.
     */
    public final boolean applyAll(WorkContext workContext) {
        boolean ret = true;

        ret &= applyLayers(workContext);
        ret &= applyStates(workContext);
        ret &= EffectLayerUtils.trimOverlappingLayers(workContext, layerEffects, addList, removeList, workContext.getStoryboard().getDuration());
        EffectLayers.mergeModels(effects, addList);
        EffectLayers.mergeModels(pendingEffects, removeList);

        return ret;
    }

    /**
     * Rebuilds the storyboard's copy of the effect at its current range with
     * EffectRangeUpdateOperate, and records the effect in effects on success.
     */
    public final boolean applyEffectOperate(WorkContext workContext, EffectDataModel effect, int groupId) {
        int effectIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effect.getUniqueId(), groupId);
        EffectRangeUpdateOperate operate = new EffectRangeUpdateOperate(effectIndex, effect, null);

        boolean ret = true;
        ret &= operate.rebuildStoryboard(workContext);

        recordRemoved(ret, effect);

        return ret;
    }

    public final boolean applyRelativeMove(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        if (tailClip == null) {
            return false;
        }
        // update position
        VeRange range = effect.getDestRange();
        // Reverses the tail offset from buildEffectStates, using the current duration. Example:
        // duration 21000, tail true length 3000 and bottom 1500 give 19500.
        int newPosition = workContext.getStoryboard().getDuration() - tailClip.getClipTrueLength() + bounds.bottom;
        range.setmPosition(newPosition);

        return applyEffectOperate(workContext, effect, bounds.right);
    }

    public final void recordAdded(boolean ret, EffectDataModel effect) {
        if (ret && effect != null) {
            pendingEffects.add(effect);
        }
    }

    public final void recordRemoved(boolean ret, EffectDataModel effect) {
        if (ret && effect != null) {
            effects.add(effect);
        }
    }

    public final boolean moveEffect(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        // bounds.left is a clip index; one is added when a head clip takes storyboard slot 0, and
        // the effect is placed at that clip's current start plus its saved offset.
        int index = bounds.left + (headClip == null ? 0 : 1);
        int clipStart = ClipHelper.getClipStartTime(workContext.getStoryboard(), index);
        // update position
        VeRange range = effect.getDestRange();
        // oldPosition and newPosition are instance fields overwritten on each call, so after
        // applyLayers they hold the values of the last effect moved.
        oldPosition = range.getmPosition();
        newPosition = clipStart + bounds.bottom;
        // An effect whose position is unchanged is not trimmed, rebuilt or recorded, and still
        // counts as success.
        if (oldPosition != newPosition) {
            range.setmPosition(newPosition);
            return checkEffectRange(workContext, effect, bounds);
        }
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        boolean ret = true;

        ret &= applyAll(workContext);

        return ret;
    }

    @Override
    public int getOperateType() {
        return 27;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return null;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        return null;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public boolean applyIncremental(WorkContext workContext) {
        return false;
    }
}
