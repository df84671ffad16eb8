/*
 * Applies a filter on filter track 60 to one clip, or to every clip when cloned is set, and
 * records each clip that took the filter for buildModifies. rebuildStoryboard applies filterInfo,
 * while applyIncremental applies secondaryFilter to the single clip or, when cloned, reapplies
 * each clip's filter from the backup taken before the first application. applyAll switches between
 * setting path plus parameters and setting parameters only. The refresh event always asks for an
 * effect-and-clip refresh, adding the clip index and effect for a single clip.
 */
package app.engine.effect;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.EffectModelConverter;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import jallarix.engine.clip.QEffect;

/**
 * @Description: 滤镜操作
 */
public class FilterOperate extends AbstractEffectOperate {

    // 数据
    public FilterInfo filterInfo;
    // 撤销时应用的数据
    public FilterInfo secondaryFilter;
    // 序号
    public int index;

    // 是否仅设置滤镜参数
    public boolean applyAll;
    // 是否仅是预览效果
    public boolean preview;
    // 是否应用到全部剪辑
    public boolean cloned;
    // 应用到全部前的剪辑备份，撤销时使用
    public List<ElteRelV2> clipsBackup;

    /**
     * Clips that took the filter in the latest pass; cleared at the start of each rebuild or
     * incremental pass and reported by buildModifies as updates.
     */
    public List<ElteRelV2> appliedClips = new ArrayList<>();

    /**
     * New FilterInfo instances built from the arguments are held; a null secondaryFilter stays
     * null, which together with cloned false makes requiresRebuild false.
     */
    public FilterOperate(int index, FilterInfo filterInfo, FilterInfo secondaryFilter,
            boolean cloned) {
        this.index = index;
        this.filterInfo = new FilterInfo(filterInfo);
        if (secondaryFilter != null) {
            this.secondaryFilter = new FilterInfo(secondaryFilter);
        }
        this.cloned = cloned;
    }

    /**
     * Sets the filter path, then, if that returned 0, the external source for a non-empty external
     * path, then the parameters when the path is non-empty; a nonzero code stops the later steps
     * and gives false. Only on success is the clip's AI filter info set and the clip recorded.
     */
    public final boolean applyFilterTo(WorkContext workContext, int index, ElteRelV2 clip,
            FilterInfo filter) {
        boolean result = false;
        int code = ClipHelper.applyFilterPath(workContext.getStoryboard(), index, getFilterPath(filter),
                getFilterTrack());
        if (code == 0 && !TextUtils.isEmpty(filter.getExternalPath())) {
            QEffect effect = EffectModelConverter.getEffectByGroup(workContext.getStoryboard()
                    .getClip(index), getFilterTrack(), 0);
            code = EffectModelConverter.setExternalSource(effect, filter.getExternalPath());
            if (code != 0) {
                return false;
            }
        }
        // 设置参数
        if (code == 0 && !TextUtils.isEmpty(getFilterPath(filter))) {
            code = ClipHelper.applyFilterInfo(workContext.getStoryboard(), index, filter, getFilterTrack());
        }
        result = (code == 0);
        if (result) {
            clip.setAiFilterInfo(filter);
            appliedClips.add(clip);
        }
        return result;
    }

    /**
     * Updates only the parameters on the clip's filter track, leaving the path as it is; success
     * means a return code of 0.
     */
    public final boolean applyFilterDirect(WorkContext workContext, int index, ElteRelV2 clip,
            FilterInfo filter) {
        boolean result = (ClipHelper.applyFilterInfo(workContext.getStoryboard(), index, filter,
                getFilterTrack()) == 0);
        if (result) {
            clip.setAiFilterInfo(filter);
            appliedClips.add(clip);
        }
        return result;
    }

    public final String getFilterPath(FilterInfo info) {
        return null != info ? info.filterPath : "";
    }

    public FilterInfo getFilterInfo() {
        return this.filterInfo;
    }

    public final int getFilterTrack() {
        return 60;
    }

    /**
     * delayApply false applies filterInfo; true applies secondaryFilter to a single clip or, when
     * cloned, reapplies each clip's filter from clipsBackup.
     */
    public final boolean applyFilters(WorkContext workContext, boolean delayApply) {
        List<ElteRelV2> clips = workContext.getProjectData().getClipList();
        if (!cloned) {
            // An index at or past the clip count, e.g. index 3 with 3 clips, returns false without
            // touching the storyboard.
            if (clips.size() <= index) {
                return false;
            }
            ElteRelV2 clip = clips.get(index);
            if (!delayApply) {
                return applyAll ? applyFilterDirect(workContext, index, clip, filterInfo) :
                        applyFilterTo(workContext, index, clip, filterInfo);
            } else {
                return applyAll ? applyFilterDirect(workContext, index, clip, secondaryFilter) :
                        applyFilterTo(workContext, index, clip, secondaryFilter);
            }
        } else { //cloned
            // The backup is taken only while isChanged() is false, so later passes keep the
            // filters recorded before the first application.
            if (!isChanged()) {
                clipsBackup = ElteRelV2.cloneElteRelLists(clips);
            }
            if (!delayApply) {
                // Per-clip failures are ignored and true is returned; only clips that succeeded
                // enter appliedClips.
                for (int i = 0; i < clips.size(); i++) {
                    ElteRelV2 clip = clips.get(i);
                    if (applyAll) {
                        applyFilterDirect(workContext, i, clip, filterInfo);
                    } else {
                        applyFilterTo(workContext, i, clip, filterInfo);
                    }
                }
                return true;
            } else {
                // Backup entries are matched to storyboard clips by position i, and the backup
                // copies themselves, not the project's clips, are recorded in appliedClips.
                for (int i = 0; i < clipsBackup.size(); i++) {
                    ElteRelV2 clipOld = clipsBackup.get(i);
                    if (applyAll) {
                        applyFilterDirect(workContext, i, clipOld, clipOld.getAiFilterInfo());
                    } else {
                        applyFilterTo(workContext, i, clipOld, clipOld.getAiFilterInfo());
                    }
                }
                return true;
            }
        }
    }

    @Override
    public int getOperateType() {
        return 19;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    public boolean isApplyAll() {
        return applyAll;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setApplyAll(boolean applyAll) {
        this.applyAll = applyAll;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifies = new ArrayList<>();
        modifies.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, appliedClips));
        return modifies;
    }

    /**
     * The refresh type is the same in every branch; a single-clip operation with an effect found
     * on track 60 also passes the clip index and effect.
     */
    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        QEffect qEffect = EffectModelConverter.getEffectByGroup(ClipHelper.getClip(workContext
                .getStoryboard(), index), getFilterTrack(), 0);
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        if (qEffect != null && !cloned) {
            if (applyAll) {
                event.refreshType = PlayerRefreshListener.OperaRefreshType
                        .TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            } else {
                event.refreshType = PlayerRefreshListener.OperaRefreshType
                        .TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            }
            event.clipIndex = index;
            event.effect = qEffect;
        } else {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        }
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        appliedClips.clear();
        // 应用 filter
        return applyFilters(workContext, false);
    }

    @Override
    public boolean applyIncremental(WorkContext workContext) {
        appliedClips.clear();
        // 应用 filter
        return applyFilters(workContext, true);
    }

    @Override
    public boolean requiresRebuild() {
        // A rebuild is requested when a secondary filter exists or the operation covers every
        // clip.
        return secondaryFilter != null || cloned;
    }
}
