/*
 * Remaps time-ranged effects after the clip at startIndex in originalClips is replaced by the
 * clips in newClips. The constructor records, per effect, a target clip index and an offset in
 * source (trim) time. rebuildStoryboard later turns these back into timeline positions against the
 * storyboard then in the context, and reapplies each effect through effect operates. Effects whose
 * offset falls inside no new clip are removed instead. Successful updates and removals are
 * collected in the inherited effects and pendingEffects lists, then merged after overlapping
 * layers are trimmed.
 */
package app.editor.studio.project.operate.clip;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.effect.LayerInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.engine.clip.ClipHelper;
import app.effect.convert.EffectDataLoader;
import engine.model.layer.EffectLayers;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.engine.storyboard.ElteRelBuilder;
import app.effect.helper.EffectLayerUtils;
import app.project.geom.Bounds;
import app.effect.operate.EffectRemove;
import app.effect.operate.EffectRangeUpdateOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MigrationListener extends AbstractEffectOperate {

    public List<ElteRelV2> originalClips;
    public List<ElteRelV2> newClips;
    public ElteRelV2 headClip;
    public ElteRelV2 tailClip;
    /**
     * Per layer group, each kept effect with its Bounds: left is the target clip index, or
     * Integer.MIN_VALUE for the start theme clip and Integer.MAX_VALUE for the end theme clip;
     * bottom is the offset; right is the effect's groupId.
     */
    public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerEffects = new HashMap<>();
    /**
     * Effects whose target index resolved to -1; applyRemovedEffects handles these instead of
     * applyLayerEffects.
     */
    public LinkedHashMap<EffectDataModel, Bounds> removedEffects = new LinkedHashMap<>();
    public List<EffectDataModel> insertedEffects = new ArrayList<>();
    public List<EffectDataModel> updatedEffects = new ArrayList<>();
    /**
     * Counted without the start theme clip, which is why computeTrimOffset and
     * applyClipRelativeEffect add one when headClip exists.
     */
    public int startIndex;

    public MigrationListener(WorkContext data, List<ElteRelV2> originalClips, List<ElteRelV2> newClips, int index) {
        this.originalClips = ElteRelV2.cloneElteRelLists(originalClips);
        this.newClips = ElteRelV2.cloneElteRelLists(newClips);
        startIndex = index;
        buildLayerMap(data);
    }

    /**
     * Returns early when any input is missing or startIndex is negative, leaving both effect maps
     * empty, so rebuilding changes no effect here.
     */
    public final void buildLayerMap(WorkContext data) {
        if (data == null || originalClips == null || newClips == null || startIndex < 0) {
            return;
        }
        // Both must be set before collecting, since the end-theme offset and the head-clip index
        // shift read them.
        headClip = ElteRelBuilder.buildStartClip(data.getStoryboard());
        tailClip = ElteRelBuilder.buildEndClip(data.getStoryboard());
        // 生成有序特效图层组
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> effectLayers = EffectLayerUtils.groupLayersByType(data);
        if (effectLayers == null) {
            return;
        }
        for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> layerEntry : effectLayers.entrySet()) {
            collectLayerEffects(data, layerEntry.getValue(), new LayerInfo());
        }
    }

    /**
     * Resolves each effect of one group to Bounds and stores the group under filter; effects
     * without a dest range or on an unknown clip go into neither map.
     */
    public final void collectLayerEffects(WorkContext data, LinkedHashMap<EffectDataModel, Integer> modelLayer, LayerInfo filter) {
        LinkedHashMap<EffectDataModel, Bounds> nodes = new LinkedHashMap<>();
        EffectDataModel model;
        VeRange range;
        for (Map.Entry<EffectDataModel, Integer> effectEntry : modelLayer.entrySet()) {
            model = effectEntry.getKey();
            // Only this effect is skipped; the rest of its group is still recorded.
            if (model == null || model.getDestRange() == null) {
                continue;
            }
            range = model.getDestRange();
            ClipPosition gi = data.getProjectData().getClipPosition(range.getmPosition());
            if (null == gi || ElteRelV2.ClipType.UNKNOWN == gi.mClipType) {
                continue;
            }
            // The key ends up with the groupId of the last effect that reaches this line.
            filter.groupId = model.groupId;
            Bounds bounds = new Bounds();
            bounds.right = model.groupId;
            model.getUniqueId();
            if (ElteRelV2.ClipType.THEME_START == gi.mClipType) {
                gi.index = 0;
                // The start theme clip is outside the split, so its effects keep their absolute
                // position in bottom.
                bounds.left = Integer.MIN_VALUE;
                bounds.bottom = range.getmPosition();
            } else if (ElteRelV2.ClipType.THEME_END == gi.mClipType) {
                gi.index = 0;
                bounds.left = Integer.MAX_VALUE;
                // Offset from the tail clip's start: with duration 10000, the effect at 9200 and
                // tail length 2000, this gives 2000 - 800 = 1200; applyTailEffect reverses it.
                bounds.bottom = tailClip.getClipTrueLength() - (data.getStoryboard().getDuration() - range.getmPosition());
            } else if (ElteRelV2.ClipType.NORMAL == gi.mClipType) {
                // The trim offset is computed first because resolving the split clip tests bottom
                // against the new clips' trim ranges.
                computeTrimOffset(data, range, gi, bounds);
                computeTargetIndex(gi, bounds);
            }
            // 找不到目标片段的特效单独处理
            if (-1 == bounds.left) {
                removedEffects.put(model, bounds);
                continue;
            }
            nodes.put(model, bounds);
        }

        layerEffects.put(filter, nodes);
    }

    /**
     * Clips before startIndex keep their index, the replaced clip is resolved by offset, and later
     * clips shift by the number of extra new clips.
     */
    public final void computeTargetIndex(ClipPosition clip, Bounds bounds) {
        if (null == clip || null == bounds || clip.index < startIndex) {
            bounds.left = clip.index;
            return;
        }

        if (clip.index == startIndex) {
            resolveSingleClipIndex(clip, bounds);
        } else {
            shiftIndexAfter(clip, bounds);
        }

    }

    public final void shiftIndexAfter(ClipPosition clip, Bounds bounds) {
        // With startIndex 2 split into 3 new clips, a clip at index 4 moves to 4 + 2 = 6.
        bounds.left = clip.index + (newClips.size() - 1);
    }

    // 处理位于被拆分片段上的特效
    public final void resolveSingleClipIndex(ClipPosition clip, Bounds bounds) {
        // 判断裁切点[bounds.bottom]是否还在start~end之间
        if (newClips.size() > 1) {
            // With several new clips, the one whose trim range holds the offset decides the index.
            bounds.left = findClipIndexAtTrim(bounds);
            return;
        }
        // A single new clip keeps the index only while the offset lies in [trimStart, trimStart +
        // trueLength]; otherwise -1 sends the effect to removal.
        ElteRelV2 startClip = newClips.get(0);
        if (startIndex < 0 || null == originalClips || originalClips.size() - 1 < startIndex || originalClips.get(startIndex) == null) {
            bounds.left = -1;
            return;
        }
        boolean between = null != startClip && bounds.bottom >= startClip.getClipTrimStart() && bounds.bottom <= (startClip.getClipTrimStart() + startClip.getClipTrueLength());
        if (!between) {
            bounds.left = -1;
            return;
        }
        bounds.left = clip.index;
    }

    public final void computeTrimOffset(WorkContext data, VeRange range, ClipPosition clip, Bounds bounds) {
        ElteRelV2 cl = data.getProjectData().getClipByTime(range.getmPosition());
        if (null == cl) {
            return;
        }
        // Storyboard indexes include the start theme clip when one exists, hence the +1.
        int clipStart = ClipHelper.getClipStartTime(data.getStoryboard(), (headClip == null ? 0 : 1) + clip.index);
        // Converts timeline time to source time: a clip starting at 5000 with trimStart 2000 and
        // an effect at 6000 give bottom 3000.
        bounds.bottom = range.getmPosition() - clipStart + cl.getClipTrimStart();
    }

    /**
     * A range of position 0 and length -1 passes through unchanged; any other range is first
     * clamped to end at the storyboard duration.
     */
    public final boolean applyDestRange(WorkContext data, EffectDataModel bean, Bounds bounds) {

        if (0 == bean.getDestRange().getmPosition() && -1 == bean.getDestRange().getmTimeLength()) {
            return applyInsertedEffect(data, bean, bounds.right);
        }

        int duration = data.getStoryboard().getDuration();
        int rangeEnd = bean.getDestRange().getmPosition() + bean.getDestRange().getmTimeLength();
        // Position 9000 and length 2000 with duration 10000 end at 11000, so the length becomes
        // 1000.
        if (rangeEnd > duration) {
            // 修正 dest range
            bean.getDestRange().setmTimeLength(duration - bean.getDestRange().getmPosition());
        }

        return applyInsertedEffect(data, bean, bounds.right);
    }

    /**
     * Removes the effect through EffectRemove at its current storyboard index and lists it in
     * pendingEffects on success.
     */
    public final boolean applyRelocatedEffect(WorkContext data, EffectDataModel bean, int lastGroupId) {
        int pos = EffectDataLoader.getEffectIndex(data.getStoryboard(), bean.getUniqueId(), lastGroupId);
        EffectRemove op = new EffectRemove(pos, bean);
        boolean result = op.rebuildStoryboard(data);
        // record
        recordMoved(result, bean);
        return result;
    }

    public final boolean applyRemovedEffects(WorkContext data) {
        if (null == data) {
            return false;
        }
        boolean result = true;
        for (Map.Entry<EffectDataModel, Bounds> rule : removedEffects.entrySet()) {
            EffectDataModel bean = rule.getKey();
            Bounds bounds = rule.getValue();
            if (null == bean || null == bounds) {
                // A null entry aborts at once; removals already done stay applied.
                return false;
            }

            result &= applyRelocatedEffect(data, bean, bounds.right);
        }
        return result;
    }

    public final boolean applyLayerEffects(WorkContext data) {
        if (null == data) {
            return false;
        }
        boolean result = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerRule : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, Bounds> layer = layerRule.getValue();
            LayerInfo layerInfo = layerRule.getKey();
            for (Map.Entry<EffectDataModel, Bounds> effectRule : layer.entrySet()) {
                EffectDataModel bean = effectRule.getKey();
                Bounds bounds = effectRule.getValue();
                if (null == bean || null == bean.getDestRange() || null == bounds) {
                    // Returning here leaves later entries unapplied and this layer unsorted.
                    return false;
                }
                if (Integer.MIN_VALUE == bounds.left) {
                    result &= applyDestRange(data, bean, bounds);
                } else if (Integer.MAX_VALUE == bounds.left) {
                    result &= applyTailEffect(data, bean, bounds);
                } else {
                    result &= applyClipRelativeEffect(data, bean, bounds);
                }

            }
            // 排序
            LinkedHashMap<EffectDataModel, Bounds> resort = EffectLayerUtils.sortLayersByPosition(layer);
            // Replacing the value of an existing key is not a structural change to the HashMap, so
            // the entrySet iteration continues.
            layerEffects.put(layerInfo, resort);
        }
        return result;
    }

    public final boolean applyAllEffects(WorkContext data) {
        boolean result = true;
        // The &= operator evaluates both sides, so removals run after layer updates even when
        // those fail.
        result &= applyLayerEffects(data);
        result &= applyRemovedEffects(data);
        return result;
    }

    /**
     * Returns startIndex plus the position of the first new clip whose inclusive trim range holds
     * the offset. With ranges [0,1000] and [1000,3000], offset 1500 gives startIndex + 1, and
     * offset 1000 gives startIndex.
     */
    public final int findClipIndexAtTrim(Bounds bounds) {
        int result = -1;
        for (int i = 0, e = newClips.size(); i < e; i++) {
            ElteRelV2 cl = newClips.get(i);
            if (null == cl) {
                return -1;
            }
            if (bounds.bottom >= cl.getClipTrimStart() && bounds.bottom <= (cl.getClipTrimStart() + cl.getClipTrimLength())) {
                result = startIndex + i;
                break;
            }
        }
        return result;
    }

    /**
     * Updates the effect through EffectRangeUpdateOperate, located by unique id and lastGroupId,
     * and lists it in effects on success.
     */
    public final boolean applyInsertedEffect(WorkContext data, EffectDataModel bean, int lastGroupId) {
        int pos = EffectDataLoader.getEffectIndex(data.getStoryboard(), bean.getUniqueId(), lastGroupId);
        EffectRangeUpdateOperate op = new EffectRangeUpdateOperate(pos, bean, null);
        boolean result = op.rebuildStoryboard(data);
        // record
        recordInserted(result, bean);
        return result;
    }

    public final boolean applyTailEffect(WorkContext data, EffectDataModel bean, Bounds bounds) {
        if (null == tailClip) {
            return false;
        }
        // Duration 12000, tail length 2000 and offset 1200 give position 11200.
        bean.getDestRange().setmPosition(data.getStoryboard().getDuration() - tailClip.getClipTrueLength() + bounds.bottom);
        return applyInsertedEffect(data, bean, bounds.right);
    }

    public final void recordMoved(boolean result, EffectDataModel bean) {
        if (!result || null == bean) {
            return;
        }
        pendingEffects.add(bean);
    }

    public final void recordInserted(boolean result, EffectDataModel bean) {
        if (!result || null == bean) {
            return;
        }
        effects.add(bean);
    }


    /**
     * Rebuilds the timeline position from the target clip in the current storyboard, then clamps
     * and reapplies through applyDestRange.
     */
    public final boolean applyClipRelativeEffect(WorkContext data, EffectDataModel bean, Bounds bounds) {
        if (null == newClips || startIndex < 0 || null == originalClips || originalClips.size() - 1 < startIndex) {
            return false;
        }

        ElteRelV2 clip = ClipHelper.getElteRel(data.getStoryboard(), bounds.left);
        if (null == clip) {
            return false;
        }

        VeRange range = bean.getDestRange();
        if (null == range) {
            return false;
        }

        int clipStart = ClipHelper.getClipStartTime(data.getStoryboard(), bounds.left + (headClip != null ? 1 : 0));

        if (0 != range.getmPosition() || -1 != range.getmTimeLength()) {
            // Inverse of computeTrimOffset: a clip now starting at 7000 with trimStart 2000 and
            // offset 3000 gives position 8000.
            range.setmPosition(clipStart + bounds.bottom - clip.getClipTrimStart());
        }

        return applyDestRange(data, bean, bounds);
    }

    /**
     * Applies all effects, trims overlaps across layerEffects against the current duration, then
     * merges the trimmed insert and update lists with the recorded ones.
     */
    @Override
    public boolean rebuildStoryboard(WorkContext data) {
        boolean result = true;
        result &= applyAllEffects(data);
        result &= EffectLayerUtils.trimOverlappingLayers(data, layerEffects,
                insertedEffects, updatedEffects,
                data.getStoryboard().getDuration());
        EffectLayers.mergeModels(effects, insertedEffects);
        EffectLayers.mergeModels(pendingEffects, updatedEffects);
        return result;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return null;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public int getOperateType() {
        return 24;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext data) {
        return null;
    }
}
