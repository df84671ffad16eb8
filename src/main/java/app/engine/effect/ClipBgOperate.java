/*
 * Applies a clip background with its position parameters to one clip or to every clip of the
 * storyboard, and records which clips changed. rebuildStoryboard applies the new background and
 * applyIncremental runs the undo path. Both clear changedClips and then call applyBg, which picks
 * the target clips and calls applyBgToClip for each; that method hands the clip to the engine
 * through ClipHelper. buildModifies turns changedClips into one update event, so it reflects only
 * the latest run.
 */
package app.engine.effect;

import app.effect.convert.StoryboardSizeUtils;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.video.size.AspectRatioUtil;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.util.ArrayList;
import java.util.List;

public class ClipBgOperate extends AbstractEffectOperate {
    /**
     * Clips whose background the engine accepted in the latest run.
     */
    public List<ElteRelV2> changedClips = new ArrayList<>();
    public boolean applyToAll;
    public int clipIndex;
    public ClipBgData bgData;
    public ClipBgData fxBgData;
    /**
     * Deep copies of the clip list from an apply-to-all run; the undo path rebuilds each clip's
     * background from its copy.
     */
    public List<ElteRelV2> backupClips;

    /**
     * A failed clone is swallowed and leaves bgData or fxBgData null. paramsData must be non-null
     * because it is cloned outside the try block.
     */
    public ClipBgOperate(int index, boolean applyToAll, ClipBgData bg, ClipBgData fxBg, EffectPropData[] paramsData, String effectPath) {
        clipIndex = index;
        this.applyToAll = applyToAll;
        EffectPropData[] params = paramsData.clone();
        try {
            bgData = bg.clone();
            if (fxBg != null) {
                fxBgData = fxBg.clone();
            }
        } catch (Throwable ignored) {
        }
    }

    public final boolean applyBgToClip(WorkContext context, int index, ElteRelV2 model, ClipBgData bgData) {
        boolean apply;
        VeMSize projectAspectInfo = StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard());
        VeMSize mMediaSize = model.getSourceSize();
        EffectPropData[] data = model.getClipBgParamData();
        float ratio = AspectRatioUtil.getAspectRatio(mMediaSize);
        VeMSize clipAspectInfo = AspectRatioUtil.sizeFromRatio(ratio);
        // Only quarter turns count as rotated; a 180-degree turn keeps the source aspect.
        boolean rotate = model.getRotateAngle() == 270 || model.getRotateAngle() == 90;
        // The full-frame position is used only for the target clip, and only when its aspect
        // matches the project, it is not rotated, it still has its original position info and
        // isWorking() is false. Otherwise the clip's stored parameters go to the engine unchanged.
        if (isSameAspect(clipAspectInfo, projectAspectInfo) && !rotate && index == clipIndex && model.isOrgBgEffectPosInfo() && !isWorking()) {
            // The parameters are copied element by element, so rewriting the position leaves the
            // model's own array untouched.
            EffectPropData[] copyData = new EffectPropData[data.length];
            for (int i = 0; i < data.length; i++) {
                copyData[i] = new EffectPropData(data[i].mID, data[i].mValue);
            }
            // Fill the whole frame, centred
            EffectPosInfo info = new EffectPosInfo();
            info.readClip(copyData);
            info.width = 10000f;
            info.height = 10000f;
            info.centerPosX = 5000f;
            info.centerPosY = 5000f;
            info.writeClip(copyData);
            apply = ClipHelper.applyClipBg(context.getStoryboard(), index, model, bgData, copyData);
        } else {
            apply = ClipHelper.applyClipBg(context.getStoryboard(), index, model, bgData, data);
        }
        if (apply) {
            changedClips.add(model);
        }
        return apply;
    }

    /**
     * Apply-to-all returns true whatever the per-clip results. A single clip returns the engine
     * result, or false when clipIndex is past the end of the list or the clone fails.
     */
    public final boolean applyBg(WorkContext context, boolean isUndo) {
        List<ElteRelV2> clips = context.getProjectData().getClipList();
        if (applyToAll) {
            // The snapshot is taken only while isChanged() is false, so a later run keeps the
            // earlier snapshot that undo reads.
            if (!isChanged()) {
                backupClips = ElteRelV2.cloneElteRelLists(clips);
            }
            if (!isUndo) {
                for (int i = 0; i < clips.size(); i++) {
                    ElteRelV2 clip = clips.get(i);
                    if (!clip.isEndClipFilm()) {
                        applyBgToClip(context, i, clip, bgData);
                    }
                }
            } else {
                for (int i = 0; i < backupClips.size(); i++) {
                    ElteRelV2 clip = backupClips.get(i);
                    if (!clip.isEndClipFilm()) {
                        applyBgToClip(context, i, clip, clip.convertClipBgData());
                    }
                }
            }
            return true;
        } else {
            if (clips.size() <= clipIndex) {
                return false;
            }
            try {
                // The single-clip path works on a clone, so changedClips receives a copy rather
                // than the live list entry.
                ElteRelV2 clip = clips.get(clipIndex).clone();
                if (!isUndo) {
                    return applyBgToClip(context, clipIndex, clip, bgData);
                } else {
                    return applyBgToClip(context, clipIndex, clip, fxBgData);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The ratios are compared in float with a tolerance of 0.04. For example, 16:9 gives about
     * 1.778 and 1.75 differs by 0.028, so the two count as the same aspect. A zero height gives
     * infinity or NaN instead of an exception, and the comparison is then false.
     */
    public final boolean isSameAspect(VeMSize p, VeMSize q) {
        float pr = 1.0f * p.width / p.height;
        float qr = 1.0f * q.width / q.height;
        return Math.abs(pr - qr) < 0.04;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();
        // Returns null rather than an empty list when there is neither an fx background nor
        // apply-to-all.
        if (!requiresRebuild()) {
            return null;
        }
        mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, changedClips));
        return mEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        if (applyToAll) {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        } else {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_CLIP;
        }
        return event;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        changedClips.clear();
        return applyBg(context, false);
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        changedClips.clear();
        return applyBg(context, true);
    }

    @Override
    public boolean requiresRebuild() {
        return fxBgData != null || applyToAll;
    }

    @Override
    public int getOperateType() {
        return 8;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
