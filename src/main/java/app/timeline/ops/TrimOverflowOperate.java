/*
 * Brings effects back inside the storyboard's duration. At construction, prepareLists and
 * collectOutOfRange sort each effect into one of two lists. An effect starting past the end goes
 * to outOfRangeEffects; one that only runs past the end has its length cut on the model right away
 * and goes to trimmedEffects. rebuildStoryboard then pushes the trimmed ranges with
 * EffectRangeUpdateOperate and afterwards removes the out-of-range effects with EffectRemove.
 * Updated models collect in effects and removed ones in pendingEffects.
 */
package app.timeline.ops;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.LayerInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.effect.helper.EffectLayerUtils;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.effect.convert.EffectDataLoader;
import app.engine.storyboard.ElteRelBuilder;
import app.project.geom.Bounds;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrimOverflowOperate extends AbstractEffectOperate {

	public List<ElteRelV2> clips;
	/**
	 * Effects whose start lies past the duration; rebuild removes them.
	 */
	public List<EffectDataModel> outOfRangeEffects;
	/**
	 * Effects whose length was already shortened in collectOutOfRange; rebuild only pushes the new
	 * range.
	 */
	public List<EffectDataModel> trimmedEffects;
	/**
	 * This value is only checked to be non-negative in prepareLists.
	 */
	public int insertIndex;
	public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerResults = new HashMap<>();

	public TrimOverflowOperate(final WorkContext workContext, List<ElteRelV2> clips, int insertIndex) {
		new LinkedHashMap<>();
		new ArrayList<>();
		new ArrayList<>();
		this.clips = clips;
		this.outOfRangeEffects = new ArrayList<>();
		this.trimmedEffects = new ArrayList<>();
		this.insertIndex = insertIndex;
		this.prepareLists(workContext);
	}

	public final void prepareLists(final WorkContext workContext) {
		// With no clips or a negative index nothing is collected, and rebuild then succeeds
		// without making changes.
		if (null == clips || 0 == clips.size() || 0 > insertIndex) {
			return;
		}
		ElteRelBuilder.buildStartClip(workContext.getStoryboard());
		ElteRelBuilder.buildEndClip(workContext.getStoryboard());
		// The result lists are emptied so that they hold only what this operation applies.
		this.effects.clear();
		this.pendingEffects.clear();
		this.layerResults.clear();
		Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerTypeGroups = EffectLayerUtils.groupLayersByType(workContext);
		if (null == layerTypeGroups) {
			return;
		}
		LinkedHashMap<EffectDataModel, Integer> effectLayers;
		LayerInfo layerInfo;
		for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerTypeGroups.entrySet()) {
			effectLayers = entry.getValue();
			layerInfo = new LayerInfo();
			this.collectOutOfRange(workContext, effectLayers, layerInfo);
		}
	}

	public final void collectOutOfRange(final WorkContext workContext, final LinkedHashMap<EffectDataModel, Integer> effectLayer, final LayerInfo layerInfo) {
		if (null == workContext || null == effectLayer) {
			return;
		}
		VeRange veRange;
		EffectDataModel effectModel;
		Map.Entry<EffectDataModel, Integer> effectLayerEntry;
		Iterator<Map.Entry<EffectDataModel, Integer>> iterator = effectLayer.entrySet().iterator();
		// The duration is read once and used for every effect in this group, as it stands at
		// construction.
		int duration = workContext.getStoryboard().getDuration();
		while (iterator.hasNext()) {
			effectLayerEntry = iterator.next();
			effectModel = effectLayerEntry.getKey();
			if (null == effectModel || null == effectModel.getDestRange()) {
				// A null model or range skips only this effect.
				continue;
			}
			veRange = effectModel.getDestRange();
			// An effect that starts exactly at the duration is not removed; if its length is
			// positive, its length becomes 0.
			if (veRange.getmPosition() > duration) {
				outOfRangeEffects.add(effectModel);
			} else if (veRange.getmPosition() + veRange.getmTimeLength() > duration) {
				// The model changes here, before rebuild: duration 10000, position 9000 and length
				// 3000 give length 1000.
				veRange.setmTimeLength(duration - veRange.getmPosition());
				trimmedEffects.add(effectModel);
			}
		}
	}

	public final boolean applyTrimmed(final WorkContext workContext) {
		if (null == workContext) {
			return false;
		}
		EffectDataModel effectDataModel;
		boolean success = true;
		Iterator<EffectDataModel> iterator = trimmedEffects.iterator();
		int groupId;
		while (iterator.hasNext()) {
			effectDataModel = iterator.next();
			if (null == effectDataModel || null == effectDataModel.getDestRange()) {
				continue;
			}
			// The group id is passed as the layer argument of the index lookup.
			groupId = effectDataModel.groupId;
			// Accumulated: the result is false if any effect fails, and is true when the
			// list is empty.
			success &= this.applyTrimmedEffect(workContext, effectDataModel, groupId);
		}
		return success;
	}

	public final boolean applyOutOfRange(final WorkContext workContext) {
		boolean success = true;
		EffectDataModel effectDataModel;
		Iterator<EffectDataModel> iterator = outOfRangeEffects.iterator();
		int groupIndex;
		while (iterator.hasNext()) {
			effectDataModel = iterator.next();
			// Null models are skipped; removal finds the effect by its unique id.
			if (null == effectDataModel) {
				continue;
			}
			groupIndex = effectDataModel.groupId;
			success &= this.applyMoved(workContext, effectDataModel, groupIndex);
		}
		return success;
	}

	public final boolean applyMoved(final WorkContext workContext, final EffectDataModel effectDataModel, int groupIndex) {
		boolean success = true;
		int effectIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), groupIndex);
		EffectRemove effectRemove = new EffectRemove(effectIndex, effectDataModel);
		success &= effectRemove.rebuildStoryboard(workContext);
		// Removed models are recorded in pendingEffects.
		this.recordTrimmed(success, effectDataModel);
		return success;
	}

	public final boolean applyTrimmedEffect(final WorkContext workContext, final EffectDataModel effectDataModel, final int layerIndex) {
		boolean success = true;
		int index = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), layerIndex);
		EffectRangeUpdateOperate rangeUpdateOperate = new EffectRangeUpdateOperate(index, effectDataModel, null);
		success &= rangeUpdateOperate.rebuildStoryboard(workContext);
		// Updated models are recorded in effects.
		this.recordApplied(success, effectDataModel);
		return success;
	}

	public final void recordApplied(boolean success, final EffectDataModel effectDataModel) {
		if (!success || null == effectDataModel) {
			return;
		}
		effects.add(effectDataModel);
	}

	public final boolean applyAllChanges(final WorkContext workContext) {
		boolean success = true;
		// Trimmed effects are updated before out-of-range ones are removed; both steps run even if
		// the first fails, and the result is false if either fails.
		success &= applyTrimmed(workContext);
		success &= applyOutOfRange(workContext);
		return success;
	}

	public final void recordTrimmed(boolean success, final EffectDataModel effectDataModel) {
		if (!success || null == effectDataModel) {
			return;
		}
		pendingEffects.add(effectDataModel);
	}

	@Override
	public boolean rebuildStoryboard(final WorkContext workContext) {
		return this.applyAllChanges(workContext);
	}

	@Override
	public boolean applyIncremental(WorkContext workContext) {
		return false;
	}

	@Override
	public boolean requiresRebuild() {
		return false;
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
	public int getOperateType() {
		return 22;
	}
}
