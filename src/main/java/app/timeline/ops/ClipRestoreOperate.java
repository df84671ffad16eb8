/*
 * Repositions and prunes timeline effects when the clip list changes at or after startIndex, using
 * copies of the clips taken when the operation is built. The constructor clones the clip list,
 * then prepareLayers and collectLayers snapshot each effect as a Bounds record, sorted per layer
 * into layerResults. An effect whose offset no longer fits its non-video clip goes to
 * droppedEffects instead. rebuildStoryboard runs applyAll, which updates recorded effects through
 * applyLayers and then removes dropped ones through applyDropped, and finishes with an overlap
 * trim across layers. Updated models collect in effects and removed ones in pendingEffects.
 */
package app.timeline.ops;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.effect.LayerInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.effect.helper.EffectLayerUtils;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.engine.clip.ClipHelper;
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
import java.util.Set;

import engine.model.layer.EffectLayers;

/**
 * 恢复剪辑操作（索引 ± 片段移除操作 + 全局 ± 移除操作）
 */
public class ClipRestoreOperate extends AbstractEffectOperate {

	/**
	 * Holds the result of ElteRelV2.cloneElteRelLists at construction; if cloning throws, this
	 * stays null and prepareLayers records nothing.
	 */
	public List<ElteRelV2> clipCopies;
	public ElteRelV2 headClip;
	public ElteRelV2 tailClip;
	public int startIndex;
	/**
	 * Chooses clampIndex when true and adjustIndex when false inside adjustPosition.
	 */
	public boolean restoreMode;
	/**
	 * The largest bounds.bottom offset an effect may have inside a non-video clip before it is
	 * dropped.
	 */
	public int maxOffset;
	/**
	 * Holds effects marked with bounds.left == -1; applyDropped removes them rather than moving
	 * them.
	 */
	public LinkedHashMap<EffectDataModel, Bounds> droppedEffects = new LinkedHashMap<>();
	/**
	 * Passed together with trimmedList to trimOverlappingLayers in rebuildStoryboard; afterwards
	 * this list is merged with effects and trimmedList with pendingEffects.
	 */
	public List<EffectDataModel> droppedList = new ArrayList<>();
	public List<EffectDataModel> trimmedList = new ArrayList<>();
	public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerResults = new HashMap<>();

	public ClipRestoreOperate(final WorkContext workContext, int index, List<ElteRelV2> clips, int clipOffset, boolean restoreMode) {
		this.startIndex = index;
		this.maxOffset = clipOffset;
		this.restoreMode = restoreMode;

		try {
			if (null != clips) {
				clipCopies = ElteRelV2.cloneElteRelLists(clips);
			}
		} catch (Throwable ignore) {

		}
		this.prepareLayers(workContext);
	}

	public final void prepareLayers(final WorkContext workContext) {
		// A negative index or offset, or missing copies, leaves layerResults and droppedEffects
		// empty, so rebuild only runs the overlap trim.
		if (null == workContext || 0 > startIndex || 0 > maxOffset || null == clipCopies) {
			return;
		}
		this.headClip = ElteRelBuilder.buildStartClip(workContext.getStoryboard());
		this.tailClip = ElteRelBuilder.buildEndClip(workContext.getStoryboard());
		Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerTypeGroups = EffectLayerUtils.groupLayersByType(workContext);
		if (null == layerTypeGroups) {
			return;
		}
		LinkedHashMap<EffectDataModel, Integer> effectLayers;
		LayerInfo layerInfo;
		for (Map.Entry<Integer, LinkedHashMap<EffectDataModel, Integer>> entry : layerTypeGroups.entrySet()) {
			effectLayers = entry.getValue();
			layerInfo = new LayerInfo();
			this.collectLayers(workContext, effectLayers, layerInfo);
		}
	}

	/**
	 * A null model or range, or an unknown clip position, skips only that effect.
	 */
	public final void collectLayers(final WorkContext workContext, final LinkedHashMap<EffectDataModel, Integer> effectLayer, final LayerInfo layerInfo) {
		LinkedHashMap<EffectDataModel, Bounds> effectLayerRecord = new LinkedHashMap<>();
		Iterator<Map.Entry<EffectDataModel, Integer>> iterator = effectLayer.entrySet().iterator();
		Map.Entry<EffectDataModel, Integer> effectLayerEntry;
		EffectDataModel effectModel;
		VeRange veRange;
		Bounds bounds;
		ClipPosition clipPosition;
		while (iterator.hasNext()) {
			effectLayerEntry = iterator.next();
			effectModel = effectLayerEntry.getKey();
			if (null == effectModel || null == effectModel.getDestRange()) {
				continue;
			}
			veRange = effectModel.getDestRange();
			clipPosition = workContext.getProjectData().getClipPosition(veRange.getmPosition());
			if (null == clipPosition || ElteRelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
				continue;
			}
			layerInfo.groupId = effectModel.groupId;
			bounds = new Bounds();
			bounds.right = effectModel.groupId;
			effectModel.getUniqueId();
			if (ElteRelV2.ClipType.THEME_START == clipPosition.mClipType) {
				// 片头
				clipPosition.index = 0;
				bounds.left = Integer.MIN_VALUE;
				bounds.bottom = veRange.getmPosition();
			} else if (ElteRelV2.ClipType.THEME_END == clipPosition.mClipType) {
				// 片尾
				clipPosition.index = 0;
				bounds.left = Integer.MAX_VALUE;
				// This uses the same tail-relative offset as ClipInsertOperate: tail 3000,
				// duration 20000 and position 18500 give 1500.
				bounds.bottom = tailClip.getClipTrueLength() - (workContext.getStoryboard().getDuration() - veRange.getmPosition());
			} else if (ElteRelV2.ClipType.NORMAL == clipPosition.mClipType) {
				// 调整索引
				int time = ClipHelper.getClipStartTime(workContext.getStoryboard(), clipPosition.index + (null == headClip ? 0 : 1));
				// bottom is the offset from the clip's start; adjustPosition then either sets the
				// index or marks the effect with -1.
				bounds.bottom = veRange.getmPosition() - time;
				this.adjustPosition(clipPosition, bounds);
			}

			// Only NORMAL effects can be marked -1; they leave the layer record and go to
			// droppedEffects instead.
			if (-1 == bounds.left) {
				droppedEffects.put(effectModel, bounds);
			} else {
				effectLayerRecord.put(effectModel, bounds);
			}
		}
		// The record is stored ordered by position, and applyLayers sorts it again once positions
		// change.
		LinkedHashMap<EffectDataModel, Bounds> layerRecord = EffectLayerUtils.sortLayersByPosition(effectLayerRecord);
		layerResults.put(layerInfo, layerRecord);
	}

	public final void adjustIndex(final ClipPosition clipPosition, final Bounds bounds) {
		// Only the clip at startIndex is checked: with startIndex 2 and maxOffset 3000, an effect
		// 4000 into non-video clip 2 gets -1, while the same offset on clip 3 keeps index 3.
		bounds.left = clipPosition.index;
		// 特效操作片段索引等于最小片段索引，同时片段越界，则移除该效果
		if (clipPosition.index == startIndex && !clipCopies.get(clipPosition.index).isVideo()) {
			if (bounds.bottom > maxOffset) {
				bounds.left = -1;
			}
		}
	}

	public final void adjustPosition(final ClipPosition clipPosition, final Bounds bounds) {
		// Effects before startIndex, past the end of the copied list, or on a null copy keep their
		// index without any check.
		if (null == clipPosition || null == bounds
				|| clipPosition.index < startIndex
				|| clipCopies.size() - 1 < clipPosition.index
				|| null == clipCopies.get(clipPosition.index)) {
			bounds.left = clipPosition.index;
			return;
		}
		if (restoreMode) {
			this.clampIndex(clipPosition, bounds);
		} else {
			this.adjustIndex(clipPosition, bounds);
		}
	}

	public final void clampIndex(final ClipPosition clipPosition, final Bounds bounds) {
		bounds.left = clipPosition.index;
		// Unlike adjustIndex, this checks every copied clip at or after startIndex; video clips
		// are never dropped here.
		if (clipCopies.get(clipPosition.index).isVideo()) {
			return;
		}
		if (bounds.bottom > maxOffset) {
			bounds.left = -1;
		}
	}

	public final boolean applyFromEnd(final WorkContext workContext, final EffectDataModel effectDataModel, final Bounds bounds) {
		// Without a tail clip, theme-end effects are not moved and this returns false.
		if (null == tailClip) {
			return false;
		}
		// Re-anchors the effect to the tail clip's current start; bounds.right, the group id, is
		// passed as the layer argument.
		effectDataModel.getDestRange().setmPosition(workContext.getStoryboard().getDuration() - tailClip.getClipTrueLength() + bounds.bottom);
		return this.applyUnmoved(workContext, effectDataModel, bounds.right);
	}

	public final boolean applyWithoutTrim(final WorkContext workContext, final EffectDataModel effectDataModel, final Bounds bounds) {
		VeRange veRange = effectDataModel.getDestRange();
		// An effect at position 0 with length -1 is applied as it is, with no trimming.
		if (0 == veRange.getmPosition() && -1 == veRange.getmTimeLength()) {
			return this.applyUnmoved(workContext, effectDataModel, bounds.right);
		}
		int duration = workContext.getStoryboard().getDuration();
		// With duration 20000, position 18000 and length 4000, the length becomes 2000.
		if (veRange.getmPosition() + veRange.getmTimeLength() > duration) {
			// 效果修剪到主题总时长等长
			veRange.setmTimeLength(duration - veRange.getmPosition());
		}
		return this.applyUnmoved(workContext, effectDataModel, bounds.right);
	}

	public final boolean applyMovedEffect(final WorkContext workContext, final EffectDataModel effectDataModel, int layerIndex) {
		boolean success = true;
		// The index is looked up at the moment of the call, so it reflects the storyboard after
		// the changes already made in this pass.
		int effectIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), layerIndex);
		EffectRemove effectRemove = new EffectRemove(effectIndex, effectDataModel);
		success &= effectRemove.rebuildStoryboard(workContext);
		// Models that are removed successfully go to pendingEffects rather than effects.
		this.recordMoved(success, effectDataModel);
		return success;
	}

	public final void recordMoved(final boolean success, final EffectDataModel effectDataModel) {
		if (!success || null == effectDataModel) {
			return;
		}
		pendingEffects.add(effectDataModel);
	}

	public final boolean applyDropped(final WorkContext workContext) {
		if (null == workContext) {
			return false;
		}
		boolean success = true;
		Set<Map.Entry<EffectDataModel, Bounds>> entrySet = this.droppedEffects.entrySet();
		Iterator<Map.Entry<EffectDataModel, Bounds>> iterator = entrySet.iterator();
		EffectDataModel effectDataModel;
		Map.Entry<EffectDataModel, Bounds> entry;
		Bounds bounds;
		while (iterator.hasNext()) {
			entry = iterator.next();
			effectDataModel = entry.getKey();
			bounds = entry.getValue();
			// A null entry aborts with false, and removals already made stay in place.
			if (null == effectDataModel || null == bounds) {
				return false;
			}
			success &= this.applyMovedEffect(workContext, effectDataModel, bounds.right);
		}
		return success;
	}

	public final ElteRelV2 getClipAt(final WorkContext workContext, int index) {
		if (null == workContext || 0 > index) {
			return null;
		}

		// Reads the clip from the current storyboard, whereas clipCopies holds the clips as they
		// were at construction.
		List<ElteRelV2> clipModels = ClipHelper.getElteRelList(workContext.getStoryboard());
		if (null != clipModels) {
			clipModels.size();
		}
		return clipModels.get(index);
	}

	public final ElteRelV2 getStartClip(final WorkContext workContext) {
		// Returns the copied clip at startIndex, or null when the copies are missing or too short.
		if (null == workContext || null == clipCopies || clipCopies.size() - 1 < startIndex) {
			return null;
		}
		ElteRelV2 elteRel = clipCopies.get(startIndex);
		if (null == elteRel) {
			return null;
		}
		return elteRel;
	}

	public final boolean applyRelocated(final WorkContext workContext, final EffectDataModel effectDataModel, final Bounds bounds) {
		// time is the current start of the clip at bounds.left, counting the head clip when one
		// exists.
		int time = ClipHelper.getClipStartTime(workContext.getStoryboard(), bounds.left + (null == headClip ? 0 : 1));
		ElteRelV2 startCopy = this.getClipAt(workContext, bounds.left);
		// If the index lies past the copies, the current clip is used for both, so the trim
		// correction is zero.
		ElteRelV2 startClip = null != clipCopies && bounds.left < clipCopies.size() ? clipCopies.get(bounds.left) : startCopy;
		if (null == startClip || null == startCopy) {
			return false;
		}
		VeRange veRange = effectDataModel.getDestRange();
		// The correction uses the copy at the effect's own clip index. With a copied
		// trim start of 1000, a current trim start of 400, time 6000 and offset 500, the position
		// becomes 7100.
		if (0 != veRange.getmPosition()
				|| -1 != veRange.getmTimeLength()) {
			// 按原片段与当前片段的裁剪起点差修正位置
			veRange.setmPosition(startClip.getClipTrimStart() - startCopy.getClipTrimStart() + time + bounds.bottom);
		}
		// applyWithoutTrim then cuts the length at the storyboard's end and pushes the update.
		return this.applyWithoutTrim(workContext, effectDataModel, bounds);
	}

	public final boolean applyUnmoved(final WorkContext workContext, final EffectDataModel effectDataModel, int layerIndex) {
		boolean success = true;
		int index = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), layerIndex);
		EffectRangeUpdateOperate rangeUpdateOperate = new EffectRangeUpdateOperate(index, effectDataModel, null);
		success &= rangeUpdateOperate.rebuildStoryboard(workContext);
		this.recordApplied(success, effectDataModel);
		return success;
	}

	public final void recordApplied(boolean success, final EffectDataModel effectDataModel) {
		if (!success || null == effectDataModel) {
			return;
		}
		effects.add(effectDataModel);
	}

	public final boolean applyLayers(final WorkContext workContext) {
		if (null == workContext) {
			return false;
		}
		boolean success = true;
		LinkedHashMap<EffectDataModel, Bounds> effectLayer;
		Iterator<Map.Entry<EffectDataModel, Bounds>> iterator;
		LayerInfo layerInfo;
		Iterator<Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>>> layerIter = layerResults.entrySet().iterator();
		Map.Entry<EffectDataModel, Bounds> effectEntry;
		EffectDataModel effectDataModel;
		Bounds bounds;
		Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerEntry;
		LinkedHashMap<EffectDataModel, Bounds> record;
		while (layerIter.hasNext()) {
			layerEntry = layerIter.next();
			effectLayer = layerEntry.getValue();
			layerInfo = layerEntry.getKey();
			iterator = effectLayer.entrySet().iterator();
			while (iterator.hasNext()) {
				effectEntry = iterator.next();
				effectDataModel = effectEntry.getKey();
				bounds = effectEntry.getValue();
				if (null == effectDataModel || null == effectDataModel.getDestRange() || null == bounds) {
					return false;
				}
				if (Integer.MIN_VALUE == bounds.left) {
					// Head-theme effects keep their absolute position and are only trimmed to the
					// duration.
					success &= this.applyWithoutTrim(workContext, effectDataModel, bounds);
				} else if (Integer.MAX_VALUE == bounds.left) {
					success &= this.applyFromEnd(workContext, effectDataModel, bounds);
				} else {
					success &= this.applyRelocated(workContext, effectDataModel, bounds);
				}
			}
			// Putting a new value under a key that is already present is not a structural change
			// to the HashMap, so the outer iteration continues.
			record = EffectLayerUtils.sortLayersByPosition(effectLayer);
			layerResults.put(layerInfo, record);
		}
		return success;
	}

	public final boolean applyAll(final WorkContext workContext) {
		boolean success = true;
		// Recorded effects are updated before dropped ones are removed, and each removal looks up
		// its index at the time it runs.
		success &= this.applyLayers(workContext);
		// 移除越界效果
		success &= this.applyDropped(workContext);
		return success;
	}

	@Override
	public boolean rebuildStoryboard(final WorkContext workContext) {
		boolean success = true;
		success &= this.applyAll(workContext);
		// The overlap trim sees the layer records as re-sorted by applyLayers, and the duration
		// after all updates and removals.
		success &= EffectLayerUtils.trimOverlappingLayers(workContext, layerResults, droppedList, trimmedList, workContext.getStoryboard().getDuration());
		// The models from the trim pass are merged with the two result lists: droppedList with
		// effects and trimmedList with pendingEffects.
		EffectLayers.mergeModels(effects, droppedList);
		EffectLayers.mergeModels(pendingEffects, trimmedList);
		return success;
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
		return 25;
	}
}
