/*
 * Applies a filter to one clip or to every clip and records the accepted models in resultClips.
 * rebuildStoryboard applies filterInfo and applyIncremental runs the undo path. Each clears
 * resultClips and calls applyFilters, which picks applyFxFilter when fx is set and applyFilter
 * otherwise. isFxMode chooses the engine filter type, and also whether a model's filter info or
 * its fx filter info is updated. buildModifies reports resultClips as one update event.
 */
package app.engine.effect;

import android.text.TextUtils;

import app.effect.convert.EffectModelConverter;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jallarix.engine.clip.QEffect;

public class FilterOperate2 extends AbstractEffectOperate {
    public int clipIndex;
    public FilterInfo filterInfo;
    /**
     * Used by the single-clip undo path; when it is non-null, requiresRebuild returns true.
     */
    public FilterInfo fxFilterInfo;
    /**
     * Snapshot of the clip list taken on an apply-to-all run while isChanged() is false. The undo
     * path reads each clip's saved filter from it.
     */
    public List<ElteRelV2> changedClips;
    public List<ElteRelV2> resultClips = new ArrayList<>();
    public boolean applyToAll;
    public boolean isFxMode;
    /**
     * Set through setFx; chooses applyFxFilter over applyFilter for every target clip.
     */
    public boolean fx;
    public boolean fxAll;

    public FilterOperate2(int index, boolean fxMode, FilterInfo filterInfo, FilterInfo fxFilterInfo, boolean applyToAll) {
        clipIndex = index;
        isFxMode = fxMode;
        this.filterInfo = new FilterInfo(filterInfo);
        if (fxFilterInfo != null) {
            this.fxFilterInfo = new FilterInfo(fxFilterInfo);
        }
        this.applyToAll = applyToAll;
    }

    /**
     * Works in two engine steps. The filter path is always applied first. Only when that returns
     * 0, the mode is not fx and the path is non-empty is the full filter info applied as well. A
     * null info maps to the empty path, so only the first step runs. The model is updated and
     * recorded only if every step that ran returned 0.
     */
    public final boolean applyFilter(WorkContext context, int index, ElteRelV2 model, FilterInfo info) {
        int ret = ClipHelper.applyFilterPath(context.getStoryboard(), index, getFilterPath(info), getFilterType());
        if (ret == 0) {
            if (!isFxMode && !TextUtils.isEmpty(getFilterPath(info))) {
                ret = ClipHelper.applyFilterInfo(context.getStoryboard(), index, info, getFilterType());
            }
        }
        if (ret == 0) {
            if (!isFxMode) {
                model.setFilterInfo(info);
            } else {
                model.setFxFilterInfo(info);
            }
            resultClips.add(model);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skips the path step and applies the filter info directly. The model field to update follows
     * the same isFxMode rule as in applyFilter.
     */
    public final boolean applyFxFilter(WorkContext context, int index, ElteRelV2 model, FilterInfo info) {
        int ret = ClipHelper.applyFilterInfo(context.getStoryboard(), index, info, getFilterType());
        if (ret == 0) {
            if (!isFxMode) {
                model.setFilterInfo(info);
            } else {
                model.setFxFilterInfo(info);
            }
            resultClips.add(model);
            return true;
        }
        return false;
    }

    /**
     * Maps a null info to the empty string so that callers can pass it straight on.
     */
    public final String getFilterPath(FilterInfo info) {
        String filterPath = "";
        if (info != null) {
            filterPath = info.filterPath;
        }
        return filterPath;
    }


    public final int getFilterType() {
        // The same type is used for applying filters and for the effect lookup in
        // buildRefreshEvent.
        return isFxMode ? 15 : 2;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public final boolean applyFilters(WorkContext context, boolean isUndo) {
        List<ElteRelV2> clips = context.getProjectData().getClipList();
        if (applyToAll) {
            if (!isChanged()) {
                changedClips = ElteRelV2.cloneElteRelLists(clips);
            }
            if (!isUndo) {
                for (int i = 0; i < clips.size(); i++) {
                    ElteRelV2 clip = clips.get(i);
                    if (fx) {
                        applyFxFilter(context, i, clip, filterInfo);
                    } else {
                        applyFilter(context, i, clip, filterInfo);
                    }
                }
            } else {
                for (int i = 0; i < changedClips.size(); i++) {
                    ElteRelV2 clip = changedClips.get(i);
                    // Reads the field that matches isFxMode from the snapshot clip, so each clip
                    // gets back a filter of the same kind it had.
                    FilterInfo saved = isFxMode ? clip.getFxFilterInfo() : clip.getFilterInfo();
                    if (fx) {
                        applyFxFilter(context, i, clip, saved);
                    } else {
                        applyFilter(context, i, clip, saved);
                    }
                }
            }
            // Apply-to-all returns true whatever the per-clip results.
            return true;
        } else {
            // An index at or past the end of the list fails without touching the engine.
            if (clips.size() <= clipIndex) {
                return false;
            }
            ElteRelV2 clip = clips.get(clipIndex);
            if (!isUndo) {
                if (fx) {
                    return applyFxFilter(context, clipIndex, clip, filterInfo);
                } else {
                    return applyFilter(context, clipIndex, clip, filterInfo);
                }
            } else {
                if (fx) {
                    // Single-clip undo applies fxFilterInfo, which may be null; on the applyFilter
                    // branch that becomes an empty filter path.
                    return applyFxFilter(context, clipIndex, clip, fxFilterInfo);
                } else {
                    return applyFilter(context, clipIndex, clip, fxFilterInfo);
                }
            }
        }
    }

    public boolean isFx() {
        return fx;
    }

    public boolean isFxAll() {
        return fxAll;
    }

    public void setFx(boolean fx) {
        this.fx = fx;
    }

    public void setFxAll(boolean fxAll) {
        this.fxAll = fxAll;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();
        mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, resultClips));
        return mEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        // Looks up the first effect of this filter type on the target clip. When one exists and
        // only one clip was targeted, the event also carries that clip index and effect.
        QEffect effect = EffectModelConverter.getEffectByGroup(ClipHelper.getClip(context.getStoryboard(), clipIndex), getFilterType(), 0);
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        if (effect != null && !applyToAll) {
            if (fx) {
                event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            } else {
                event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
            }
            event.clipIndex = clipIndex;
            event.effect = effect;
        } else {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        }
        return event;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        resultClips.clear();
        return applyFilters(context, false);
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        resultClips.clear();
        return applyFilters(context, true);
    }

    @Override
    public boolean requiresRebuild() {
        // A rebuild is required when an undo filter was given or all clips were targeted.
        return fxFilterInfo != null || applyToAll;
    }

    @Override
    public int getOperateType() {
        return 19;
    }
}
