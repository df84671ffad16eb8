/*
 * Keeps timeline effects attached to their clips when clips are inserted into the storyboard. The
 * constructor snapshots each effect's position as a Bounds record through initialize,
 * prepareLayers and collectLayers, and stores one map per layer group in layerResults.
 * rebuildStoryboard later turns each record back into an absolute position in applyAllLayers and
 * pushes it with EffectRangeUpdateOperate. Bounds serves as a plain record here: left holds the
 * target clip index or a theme sentinel, bottom the offset inside that clip, top the layer index
 * and right the group id. Offsets are measured at construction and resolved at rebuild, so the
 * shifted indices only land on the right clips if the storyboard holds the inserted clips when
 * rebuildStoryboard runs.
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
import app.engine.clip.ClipHelper;
import app.engine.storyboard.ElteRelBuilder;
import app.project.geom.Bounds;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jallarix.utils.LogUtils;

/**
 * 插入剪辑操作（位置 ± 片段在 clips 中的序号）
 */
public class ClipInsertOperate extends AbstractEffectOperate {

	public static final String TAG = "a";

	public List<ElteRelV2> clips;
	/**
	 * Only the size of this list is read, to shift the indices of clips at or after insertIndex.
	 */
	public List<ElteRelV2> insertClips;
	public int insertIndex;
	public HashMap<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerResults;
	public ElteRelV2 headClip;
	public ElteRelV2 tailClip;

	public ClipInsertOperate(final WorkContext workContext, List<ElteRelV2> clips, List<ElteRelV2> insertClips, int insertIndex) {
		this.layerResults = new HashMap<>();
		this.clips = clips;
		this.insertClips = insertClips;
		this.insertIndex = insertIndex;
		// initialize builds the head and tail clips before collecting layers, because
		// collectLayers reads headClip for the index offset and tailClip for end-theme offsets.
		this.initialize(workContext);
	}

	public final void prepareLayers(final WorkContext workContext) {
		// When there is nothing to insert or the index is negative, nothing is recorded, so
		// layerResults stays empty and rebuildStoryboard succeeds without touching any effect.
		if (null == insertClips || 0 == insertClips.size() || 0 > insertIndex) {
			return;
		}
		if (null == clips || 0 == clips.size()) {
			return;
		}
		// effects receives the models updated during rebuild, so it is emptied before a new
		// snapshot is taken.
		this.effects.clear();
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

	public final void collectLayers(final WorkContext workContext, final LinkedHashMap<EffectDataModel, Integer> effectLayer, final LayerInfo layerInfo) {
		if (null == workContext || null == effectLayer) {
			return;
		}
		LinkedHashMap<EffectDataModel, Bounds> effectLayerRecord = new LinkedHashMap<>();
		Iterator<Map.Entry<EffectDataModel, Integer>> iterator = effectLayer.entrySet().iterator();
		ClipPosition clipPosition;
		VeRange veRange;
		EffectDataModel effectModel;
		Map.Entry<EffectDataModel, Integer> effectLayerEntry;
		while (iterator.hasNext()) {
			effectLayerEntry = iterator.next();
			effectModel = effectLayerEntry.getKey();
			int layerIndex = effectLayerEntry.getValue();
			// A null model or range skips only this effect. It is not recorded, so it is not
			// moved.
			if (null == effectModel || null == effectModel.getDestRange()) {
				continue;
			}
			veRange = effectModel.getDestRange();
			clipPosition = workContext.getProjectData().getClipPosition(veRange.getmPosition());
			if (null == clipPosition || ElteRelV2.ClipType.UNKNOWN == clipPosition.mClipType) {
				continue;
			}
			// The LayerInfo key ends up carrying the groupId of the last effect recorded for this
			// group.
			layerInfo.groupId = effectModel.groupId;
			Bounds bounds = new Bounds();
			bounds.right = effectModel.groupId;
			bounds.top = layerIndex;

			if (ElteRelV2.ClipType.THEME_START == clipPosition.mClipType) {
				// 片头
				bounds.left = Integer.MIN_VALUE;
				// Head-theme effects keep their absolute position, because inserting clips does
				// not move the head; applyAllLayers skips the MIN_VALUE sentinel.
				bounds.bottom = veRange.getmPosition();
			} else if (ElteRelV2.ClipType.THEME_END == clipPosition.mClipType) {
				// 片尾
				bounds.left = Integer.MAX_VALUE;
				// This is an offset from the start of the tail clip: with tail length 3000,
				// duration 20000 and position 18500, bottom is 3000 - 1500 = 1500.
				bounds.bottom = tailClip.getClipTrueLength() - (workContext.getStoryboard().getDuration() - veRange.getmPosition());
			} else if (ElteRelV2.ClipType.NORMAL == clipPosition.mClipType) {
				// 调整索引 更新效果位置
				bounds.left = clipPosition.index < insertIndex ? clipPosition.index : clipPosition.index + insertClips.size();
				// Storyboard clip numbering counts the head clip when one exists, hence the +1;
				// bottom becomes the effect's offset from the start of its clip.
				int time = ClipHelper.getClipStartTime(workContext.getStoryboard(), clipPosition.index + (null == headClip ? 0 : 1));
				bounds.bottom = veRange.getmPosition() - time;
			}
			effectLayerRecord.put(effectModel, bounds);
		}
		// Effects skipped above are missing from the record, so rebuild leaves them where they
		// are.
		layerResults.put(layerInfo, effectLayerRecord);
	}

	public final void initialize(final WorkContext workContext) {
		headClip = ElteRelBuilder.buildStartClip(workContext.getStoryboard());
		tailClip = ElteRelBuilder.buildEndClip(workContext.getStoryboard());
		this.prepareLayers(workContext);
	}

	@Override
	public boolean applyIncremental(WorkContext workContext) {
		return false;
	}

	public final boolean applyAtStart(final WorkContext workContext, final EffectDataModel effectDataModel, final Bounds bounds) {
		// Resolves the shifted index against the current storyboard: for left 7 with a head clip,
		// the start of storyboard clip 8, say 12000, plus bottom 500 gives 12500.
		int time = ClipHelper.getClipStartTime(workContext.getStoryboard(), bounds.left + (null == headClip ? 0 : 1));
		effectDataModel.getDestRange().setmPosition(time + bounds.bottom);
		return this.applyEffect(workContext, effectDataModel, bounds.top);
	}

	public final boolean applyAtEnd(final WorkContext workContext, final EffectDataModel effectDataModel, final Bounds bounds) {
		// End-theme effects are moved only when a tail clip exists; otherwise this returns false
		// and the overall result becomes false.
		if (null == tailClip) {
			return false;
		}
		// Re-anchors the effect to the tail's current start, so end-theme effects follow a longer
		// storyboard: duration 26000, tail 3000 and bottom 1500 give 24500.
		effectDataModel.getDestRange().setmPosition(workContext.getStoryboard().getDuration() - tailClip.getClipTrueLength() + bounds.bottom);
		return this.applyEffect(workContext, effectDataModel, bounds.top);
	}

	public final boolean applyAllLayers(final WorkContext workContext) {
		if (null == workContext) {
			return false;
		}
		boolean success = true;
		Iterator<Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>>> iterator = layerResults.entrySet().iterator();
		LinkedHashMap<EffectDataModel, Bounds> effects;
		Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> layerInfoEntry;
		while (iterator.hasNext()) {
			layerInfoEntry = iterator.next();
			effects = layerInfoEntry.getValue();
			Iterator<Map.Entry<EffectDataModel, Bounds>> effectIter = effects.entrySet().iterator();
			Map.Entry<EffectDataModel, Bounds> effectEntry;
			EffectDataModel effectDataModel;
			Bounds bounds;
			while (effectIter.hasNext()) {
				effectEntry = effectIter.next();
				effectDataModel = effectEntry.getKey();
				bounds = effectEntry.getValue();
				// A null entry stops the whole pass with false and leaves later effects unchanged.
				if (null == effectDataModel || null == effectDataModel.getDestRange() || null == bounds) {
					return false;
				}
				if (Integer.MIN_VALUE == bounds.left) {
					continue;
				}
				if (Integer.MAX_VALUE == bounds.left) {
					// Using &= keeps applying the remaining effects after a failure, while still
					// reporting false at the end.
					success &= this.applyAtEnd(workContext, effectDataModel, bounds);
				} else {
					success &= this.applyAtStart(workContext, effectDataModel, bounds);
				}
			}
		}
		return success;
	}

	public final boolean applyEffect(final WorkContext workContext, final EffectDataModel effectDataModel, final int layerIndex) {
		boolean success = true;
		// The layer index saved in bounds.top is passed to the range update, and only a successful
		// update adds the model to effects.
		EffectRangeUpdateOperate rangeUpdateOperate = new EffectRangeUpdateOperate(layerIndex, effectDataModel, null);
		success &= rangeUpdateOperate.rebuildStoryboard(workContext);
		this.recordSuccess(success, effectDataModel);
		return success;
	}

	public final void recordSuccess(final boolean success, final EffectDataModel effectDataModel) {
		if (!success || null == effectDataModel) {
			return;
		}
		effects.add(effectDataModel);
	}

	@Override
	public boolean rebuildStoryboard(final WorkContext workContext) {
		boolean success = true;
		try {
			success &= this.applyAllLayers(workContext);
		} catch (Exception e) {
			LogUtils.d(TAG, " add clip error");
			success = false;
		}
		return success;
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
		return 21;
	}
}
