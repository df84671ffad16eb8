/*
 * Places every effect on the storyboard again against the clip it sat in. At construction, if the
 * context, crossInfo and a non-empty groupKey are present, it clears the inherited effects and
 * pendingEffects lists. It then stores one Bounds per effect for each layer group: left holds the
 * clip index or a MIN_VALUE/MAX_VALUE marker for the head or tail clip, bottom holds the offset
 * into that clip, and right holds the groupId. rebuildStoryboard moves each effect from those
 * offsets against the clip starts read at that time, trims overlapping layers and merges the
 * results into effects and pendingEffects.
 */
package app.timeline.ops;

import android.text.TextUtils;

import app.effect.helper.EffectLayerUtils;
import app.effect.operate.EffectRangeUpdateOperate;
import app.engine.clip.ClipHelper;
import app.effect.convert.EffectDataLoader;
import app.engine.storyboard.ElteRelBuilder;
import app.project.geom.Bounds;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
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

public class CrossClipOperate extends AbstractEffectOperate {
    public CrossInfo crossInfo;

    public ElteRelV2 headClip;
    public ElteRelV2 tailClip;
    public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerEffects = new HashMap<>();

    public String groupKey;

    public List<EffectDataModel> addList = new ArrayList<>();
    public List<EffectDataModel> removeList = new ArrayList<>();

    public CrossClipOperate(WorkContext workContext, String groupKey, CrossInfo crossInfo, boolean fillTail) {
        this.groupKey = groupKey;
        this.crossInfo = crossInfo;

        initIfValid(workContext);
    }

    public final void initIfValid(WorkContext workContext) {
        // Without a context, a crossInfo or a non-empty groupKey, nothing is built, so
        // layerEffects stays empty and a rebuild moves no effects.
        if (workContext == null || crossInfo == null || TextUtils.isEmpty(groupKey)) {
            return;
        }

        buildLayers(workContext);
    }

    public final void buildLayers(WorkContext workContext) {
        headClip = ElteRelBuilder.buildStartClip(workContext.getStoryboard());
        tailClip = ElteRelBuilder.buildEndClip(workContext.getStoryboard());

        // Clearing first means each run of buildLayers starts from empty lists and layers.
        effects.clear();
        pendingEffects.clear();
        layerEffects.clear();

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
        if (workContext == null || states == null) {
            return;
        }

        LinkedHashMap<EffectDataModel, Bounds> boundsMap = new LinkedHashMap<>();
        for (Map.Entry<EffectDataModel, Integer> state : states.entrySet()) {
            EffectDataModel effect = state.getKey();
            if (effect == null || effect.getDestRange() == null) {
                continue;
            }

            VeRange range = effect.getDestRange();
            // An effect whose start lies in no known clip gets no Bounds and is not touched on
            // rebuild.
            ClipPosition clip = workContext.getProjectData().getClipPosition(range.getmPosition());
            if (clip == null || ElteRelV2.ClipType.UNKNOWN == clip.mClipType) {
                continue;
            }

            layerInfo.groupId = effect.groupId;
            Bounds bounds = new Bounds();
            bounds.right = effect.groupId;

            String hint = effect.getUniqueId();
            if (ElteRelV2.ClipType.THEME_START == clip.mClipType) {
                //片头
                clip.index = 0;
                bounds.left = Integer.MIN_VALUE;
                // Head-clip effects keep their absolute start; applyStates only trims their
                // length.
                bounds.bottom = range.getmPosition();
            }
            else if (ElteRelV2.ClipType.THEME_END == clip.mClipType) {
                //片尾
                clip.index = 0;
                bounds.left = Integer.MAX_VALUE;
                // Offset from the tail clip's start. Example: tail true length 2000, duration
                // 10000 and start 9200 give 2000 - 800 = 1200.
                bounds.bottom = tailClip.getClipTrueLength() - (workContext.getStoryboard().getDuration() - range.getmPosition());
            }
            else if (ElteRelV2.ClipType.NORMAL == clip.mClipType) {
                //普通
                bounds.left = clip.index;
                // The clip index is kept as it is, with no shift adjustment. The storyboard index
                // is one higher when a head clip takes slot 0.
                int clipStart = ClipHelper.getClipStartTime(workContext.getStoryboard(), clip.index + (headClip == null ? 0 : 1));
                bounds.bottom = range.getmPosition() - clipStart;
            }
            boundsMap.put(effect, bounds);
        }

        // Sorting by position here sets the order in which applyStates walks each layer.
        boundsMap = EffectLayerUtils.sortLayersByPosition(boundsMap);
        layerEffects.put(layerInfo, boundsMap);
    }

    /**
     * The pair position 0 and length -1 is passed through untrimmed. Any other range is cut to end
     * at the duration: position 9000, length 2000 and duration 10000 give length 1000.
     */
    public final boolean checkEffectRange(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        VeRange range = effect.getDestRange();
        if (range.getmPosition() == 0 && range.getmTimeLength() == -1) {
            return applyEffectOperate(workContext, effect, bounds.right);
        }

        int duration = workContext.getStoryboard().getDuration();
        int effectEnd = range.getmPosition() + range.getmTimeLength();
        if (effectEnd > duration) {
            int tarLength = duration - range.getmPosition();
            range.setmTimeLength(tarLength);
        }

        return applyEffectOperate(workContext, effect, bounds.right);
    }

    public final boolean applyStates(WorkContext workContext) {
        if (workContext == null) {
            return false;
        }

        boolean ret = true;
        for (Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerEntry : layerEffects.entrySet()) {
            LinkedHashMap<EffectDataModel, Bounds> layer = layerEntry.getValue();
            for (Map.Entry<EffectDataModel, Bounds> boundsEntry : layer.entrySet()) {
                EffectDataModel effect = boundsEntry.getKey();
                Bounds bounds = boundsEntry.getValue();
                // A null effect, range or Bounds returns false at once; effects handled before it
                // stay applied.
                if ((effect == null) || (effect.getDestRange() == null) || (bounds == null)) {
                    return false;
                }

                if (Integer.MIN_VALUE == bounds.left) {
                    //相对片头
                    ret &= checkEffectRange(workContext, effect, bounds);
                    continue;
                }

                if (Integer.MAX_VALUE == bounds.left) {
                    //相对片尾
                    ret &= applyTailMove(workContext, effect, bounds);
                }
                else {
                    //相对片中
                    ret &= applyRelativeMove(workContext, effect, bounds);
                }
            }
        }

        return ret;
    }

    public final boolean applyAll(WorkContext workContext) {
        boolean ret = true;
        ret &= applyStates(workContext);

      return ret;
    }

    /**
     * Rebuilds the storyboard's copy of the effect at its current range and records the effect in
     * effects only when that succeeds.
     */
    public final boolean applyEffectOperate(WorkContext workContext, EffectDataModel effect, int groupId) {
        int effectIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effect.getUniqueId(), groupId);
        EffectRangeUpdateOperate operate = new EffectRangeUpdateOperate(effectIndex, effect, null);

        boolean ret = true;
        ret &= operate.rebuildStoryboard(workContext);

        recordRemoved(ret, effect);

        return ret;
    }

    public final boolean applyTailMove(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        if (tailClip == null) {
            return false;
        }
        // update position
        VeRange range = effect.getDestRange();
        // Reverses the stored tail offset, using the current duration. Example: duration 11000,
        // tail true length 2000 and offset 1200 give 10200. With no tail clip the method returns
        // false and nothing moves.
        int newPosition = workContext.getStoryboard().getDuration() - tailClip.getClipTrueLength() + bounds.bottom;
        range.setmPosition(newPosition);

        return applyEffectOperate(workContext, effect, bounds.right);
    }

    /**
     * pendingEffects gets nothing here; in this class it is filled only by the merge in
     * rebuildStoryboard.
     */
    public final void recordRemoved(boolean ret, EffectDataModel effect) {
        if (ret && effect != null) {
            effects.add(effect);
        }
    }

    public final boolean applyRelativeMove(WorkContext workContext, EffectDataModel effect, Bounds bounds) {
        int index = bounds.left + (headClip == null ? 0 : 1);
        int clipStart = ClipHelper.getClipStartTime(workContext.getStoryboard(), index);
        // update position, except for effects spanning the whole storyboard
        VeRange range = effect.getDestRange();
        // Unlike the tail path, checkEffectRange always runs here, so the effect is rebuilt and
        // recorded even when its position did not change.
        if (range.getmPosition() != 0 || range.getmTimeLength() != -1) {
            int newPosition = clipStart + bounds.bottom;
            range.setmPosition(newPosition);
        }
        return checkEffectRange(workContext, effect, bounds);
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        boolean ret = true;

        ret &= applyAll(workContext);

        // Runs after all moves, so overlaps are judged on the final positions; addList then goes
        // into effects and removeList into pendingEffects.
        ret &= EffectLayerUtils.trimOverlappingLayers(workContext, layerEffects, addList, removeList, workContext.getStoryboard().getDuration());
        EffectLayers.mergeModels(effects, addList);
        EffectLayers.mergeModels(pendingEffects, removeList);

        return ret;
    }

    @Override
    public int getOperateType() {
        return 26;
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
