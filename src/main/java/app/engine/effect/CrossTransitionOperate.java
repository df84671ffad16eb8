/*
 * Keeps the storyboard's transitions consistent with clip lengths: rebuildStoryboard walks the
 * clip list, resets to the default asset with zero duration any transition whose clip or neighbour
 * is trimmed under 200, and clamps the others with TransitionOperate2.clampDuration. The theme
 * start and end transitions, applied through the sub and main storyboard covers, get the same
 * length check against the first and last clip. Applied or changed CrossInfo entries are recorded
 * in the inherited crossInfos map under a clip's unique id or the THEME_START and THEME_END keys,
 * and applyCross routes each key to the matching apply method.
 */
package app.engine.effect;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.List;

import app.effect.convert.ClipUtils;
import app.effect.convert.StoryboardCoverUtils;
import app.engine.clip.ClipHelper;
import app.engine.storyboard.ElteRelBuilder;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

public class CrossTransitionOperate extends AbstractEffectOperate {

    /**
     * Applies the transition to the main cover and on success stores a new CrossInfo under
     * uniqueId. The index for updateCrossInfo starts at the clip count, gains one when the project
     * has a first clip, then one more from the pre-increment: 5 clips with a first clip give 5, 6,
     * then 7; without one, 6.
     */
    public final boolean applyThemeEnd(String uniqueId, CrossInfo crossInfo, WorkContext workContext) {
        if (null == workContext) {
            return false;
        }
        // An empty path is replaced in place with the default asset, so the caller's CrossInfo is
        // changed as well.
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean result = ClipUtils.applyTransition(StoryboardCoverUtils.getMainCover(workContext.getStoryboard()), crossInfo);
        if (result) {//应用成功
            int cIndex = workContext.getStoryboard().getClipCount();
            if (workContext.getProjectSetting().getFirstClip() != null) {
                cIndex++;
            }
            ClipUtils.updateCrossInfo(crossInfo, workContext.getStoryboard(), ++cIndex);
            CrossInfo cCrossData = new CrossInfo(crossInfo);
            crossInfos.put(uniqueId, cCrossData);
        }
        return result;
    }

    /**
     * Same steps as applyThemeEnd but on the sub cover, with index 0 passed to updateCrossInfo.
     */
    public final boolean applyThemeStart(String uniqueId, CrossInfo crossInfo, WorkContext workContext) {
        if (null == workContext) return false;
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean result = ClipUtils.applyTransition(StoryboardCoverUtils.getSubCover(workContext.getStoryboard()), crossInfo);
        if (result) {//应用成功
            ClipUtils.updateCrossInfo(crossInfo, workContext.getStoryboard(), 0);
            CrossInfo cCrossData = new CrossInfo(crossInfo);
            crossInfos.put(uniqueId, cCrossData);
        }
        return result;
    }

    /**
     * Applies at clip index; the index passed to updateCrossInfo moves up by one when the project
     * has a first clip, e.g. 2 becomes 3.
     */
    public final boolean applyCrossAt(String uniqueId, int index, CrossInfo crossInfo, WorkContext workContext) {
        if (null == workContext) {
            return false;
        }
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean result = ClipHelper.applyClipCross(workContext.getStoryboard(), index, crossInfo);
        if (result) {//应用成功
            int cIndex = index;
            if (workContext.getProjectSetting().getFirstClip() != null) {
                cIndex++;
            }
            ClipUtils.updateCrossInfo(crossInfo, workContext.getStoryboard(), cIndex);
            CrossInfo cCrossData = new CrossInfo(crossInfo);
            crossInfos.put(uniqueId, cCrossData);
        }
        return result;
    }

    /**
     * Always returns true whatever individual transitions did; a null workContext throws here,
     * unlike the single apply methods.
     */
    public final boolean applyAllCross(WorkContext workContext) {
        List<ElteRelV2> clipdataList = ClipHelper.getElteRelList(workContext.getStoryboard());
        updateCrossList(clipdataList, workContext);
        return true;
    }

    /**
     * Checks the head transition, then each clip's, then the tail's; any pair with a side trimmed
     * under 200 is reset through applyCross to the default asset with both numeric arguments zero.
     */
    public final void updateCrossList(List<ElteRelV2> clipdataList, WorkContext workContext) {
        ElteRelV2 themeHeadClip = ElteRelBuilder.buildStartClip(workContext.getStoryboard());
        ElteRelV2 themeTailClip = ElteRelBuilder.buildEndClip(workContext.getStoryboard());
        // When a tail clip exists, the last clip's transition is left to the tail block below
        // instead of being reset in the loop.
        boolean isThemeEnd = themeTailClip != null;
        if (themeHeadClip != null
                && !TextUtils.isEmpty(themeHeadClip.getCrossInfo().crossPath)
                && themeHeadClip.getCrossInfo().duration > 0
                && clipdataList.size() > 0) {
            ElteRelV2 firstClip = clipdataList.get(0);
            if (firstClip == null || themeHeadClip.getClipTrimLength() < 200 || firstClip.getClipTrimLength() < 200) {
                applyCross(workContext, "THEME_START", 0, new
                        CrossInfo("assets_android://egm/transition/0300000000000000.xyt", 0, 0));
            } else {
                // Otherwise the head's own CrossInfo is recorded under THEME_START only when its
                // duration differs from the project's first clip; the tail block does the same
                // with the last clip and THEME_END.
                ElteRelV2 titleClip = workContext.getProjectSetting().getFirstClip();
                if (titleClip != null && !titleClip.getCrossInfo().isDurationEqual(themeHeadClip
                        .getCrossInfo())) {
                    crossInfos.put("THEME_START", themeHeadClip.getCrossInfo());
                }
            }
        }
        for (int i = 0; i < clipdataList.size(); i++) {
            ElteRelV2 clip = clipdataList.get(i);
            if (clip == null || TextUtils.isEmpty(clip.getCrossInfo().crossPath)
                    || clip.getCrossInfo().duration == 0) {
                continue;
            }
            ElteRelV2 nextClip = null;
            // For the last clip with no theme end, nextClip stays null and its transition is reset
            // below. Example: clips A and B with B trimmed to 150: A resets because B is short, B
            // resets because nothing follows.
            if (i + 1 == clipdataList.size()) {
                if (isThemeEnd) {
                    break;
                }
            } else {
                nextClip = clipdataList.get(i + 1);
            }
            if (nextClip == null || clip.getClipTrimLength() < 200 || nextClip.getClipTrimLength() < 200) {
                applyCross(workContext, clip.getUniqueId(), i, new CrossInfo("assets_android://egm/transition/0300000000000000.xyt", 0, 0));
            } else {
                // Only a non-zero, non-default transition between two clips of at least 200 is
                // clamped.
                if (clip.getCrossInfo().duration != 0 && !"assets_android://egm/transition/0300000000000000.xyt".equals(clip
                        .getCrossInfo().crossPath) && nextClip != null) {
                    int limitDuration = TransitionOperate2.clampDuration(nextClip, clip, clip
                            .getCrossInfo().duration);
                    if (clip.getCrossInfo().duration != limitDuration) {
                        // The map holds the clip's own CrossInfo object, so the entry carries the
                        // clamped duration set next; the transition is then reapplied at
                        // storyboard index i.
                        crossInfos.put(clip.getUniqueId(), clip.getCrossInfo());
                        clip.getCrossInfo().duration = limitDuration;
                        ClipHelper.applyClipCross(workContext.getStoryboard(), i, clip.getCrossInfo());
                    }
                }
            }
        }
        // Unlike the head check, the tail check needs no non-empty path, only a positive duration.
        if (themeTailClip != null && clipdataList.size() > 0 && themeTailClip.getCrossInfo().duration > 0) {
            ElteRelV2 lastClip = clipdataList.get(clipdataList.size() - 1);
            if (lastClip == null || themeTailClip.getClipTrimLength() < 200 || lastClip.getClipTrimLength() < 200) {
                applyCross(workContext, "THEME_END", 0, new
                        CrossInfo("assets_android://egm/transition/0300000000000000.xyt", 0, 0));
            } else {
                ElteRelV2 tailClip = workContext.getProjectSetting().getLastClip();
                if (tailClip != null && !tailClip.getCrossInfo().isDurationEqual(themeTailClip
                        .getCrossInfo())) {
                    crossInfos.put("THEME_END", themeTailClip.getCrossInfo());
                }
            }
        }
    }

    /**
     * THEME_START and THEME_END go to the cover methods and ignore sequence; any other id applies
     * at index sequence. A null uniqueId throws.
     */
    public final boolean applyCross(WorkContext workContext, String uniqueId, int
            sequence, CrossInfo crossInfo) {
        boolean result = false;
        if (uniqueId.equals("THEME_START")) {
            result = applyThemeStart(uniqueId, crossInfo, workContext);
        } else if (uniqueId.equals("THEME_END")) {
            result = applyThemeEnd(uniqueId, crossInfo, workContext);
        } else {
            result = applyCrossAt(uniqueId, sequence, crossInfo, workContext);
        }
        return result;
    }

    @Override
    public int getOperateType() {
        return 20;
    }

    /**
     * buildModifies and buildRefreshEvent return null and applyIncremental returns false, so this
     * operation acts only through rebuildStoryboard and the crossInfos map.
     */
    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return null;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        return applyAllCross(workContext);
    }

    @Override
    public boolean applyIncremental(WorkContext workContext) {
        return false;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        return null;
    }
}
