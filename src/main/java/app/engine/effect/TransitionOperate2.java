/*
 * Sets cross transitions (CrossInfo) in the storyboard and records what changed for buildModifies.
 * transitionKey selects the target: "THEME_START" and "THEME_END" address the head and tail
 * covers, and any other key is a clip id whose transition into the next clip is set. With reverse
 * true, the one CrossInfo is instead spread over every adjacent clip pair and both covers.
 * rebuildStoryboard applies crossInfo, and applyIncremental applies tailCrossInfo or, in reverse
 * mode, restores the backup taken on the first apply. Both first clear updatedClips, crossInfos
 * and the effect lists, which a CrossClipOperate refills at the end of applyCross.
 */
package app.engine.effect;

import android.text.TextUtils;

import app.timeline.ops.CrossClipOperate;
import app.engine.clip.ClipHelper;
import app.effect.convert.ClipUtils;
import app.effect.convert.StoryboardCoverUtils;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import java.util.ArrayList;
import java.util.List;

public class TransitionOperate2 extends AbstractEffectOperate {

    /**
     * Starts as tailCrossInfo's path or the default asset, and is replaced by the path of each
     * successful apply.
     */
    public String crossPath = null;
    public String transitionKey = null;
    public int clipIndex = 0;
    public boolean reverse = false; //为true时作用于全部剪辑
    /**
     * Only read and written through getEnabled and setEnabled here.
     */
    public boolean enabled = false;
    public CrossInfo crossInfo = null;
    public CrossInfo tailCrossInfo = null;
    public VeRange range = new VeRange();//最终效果field 表示的范围
    /**
     * Taken in reverse mode on an apply while isChanged() reports false; the incremental restore
     * replays it by index.
     */
    public List<ElteRelV2> clipsBackup;
    public List<ElteRelV2> updatedClips = new ArrayList<>();
    public ElteRelV2 headClipBackup = null;
    public ElteRelV2 tailClipBackup = null;
    /**
     * Set on each applyCross that reaches the clip branches, from the project setting's first
     * clip.
     */
    public boolean hasHeadClip = false;//是否有片头
    /**
     * Both infos are passed to the CrossInfo constructor, so info and tailInfo must not be null.
     * crossPath falls back to the default asset when tailInfo has no path.
     */
    public TransitionOperate2(String key, CrossInfo info, CrossInfo tailInfo, boolean reverseIt) {
        super();
        transitionKey = key;
        crossInfo = new CrossInfo(info);
        tailCrossInfo = new CrossInfo(tailInfo);
        reverse = reverseIt;
        crossPath = tailCrossInfo.crossPath;
        if (TextUtils.isEmpty(crossPath)) {
            crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        int cfgIndex = tailCrossInfo.cfgIndex;
    }

    public VeRange getRange() {
        return range;
    }

    public String getCrossPath() {
        return crossPath;
    }

    /**
     * Applies info on the main cover, filling an empty crossPath on the caller's own info object.
     * The storyboard index read back is the clip count, plus one with a head clip: 5 storyboard
     * clips and a head clip give 6. The stored result is keyed by effectId.
     */
    public final boolean applyTailCross(String effectId, CrossInfo info, WorkContext context) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.crossPath)) {
            info.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean isUpdate = ClipUtils.applyTransition(StoryboardCoverUtils.getMainCover(context.getStoryboard()), info);
        if (isUpdate) {
            crossPath = info.crossPath;
            int cfgIndex = info.cfgIndex;
            int storyboardIndex = context.getStoryboard().getClipCount();
            if (context.getProjectSetting().getFirstClip() != null) {
                storyboardIndex += 1;
            }
            ClipUtils.updateCrossInfo(info, context.getStoryboard(), storyboardIndex);
            CrossInfo myCross = new CrossInfo(info);
            crossInfos.put(effectId, myCross);
        }
        return isUpdate;
    }

    /**
     * 设置headCrossInfo
     */
    public final boolean applyHeadCross(String effectId, CrossInfo info, WorkContext context) {
        // Applies info on the sub cover and reads it back at storyboard index 0. The project clip
        // list must be non-empty for the get(0) used on success.
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.crossPath)) {
            info.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean isUpdate = ClipUtils.applyTransition(StoryboardCoverUtils.getSubCover(context.getStoryboard()), info);
        if (isUpdate) {
            crossPath = info.crossPath;
            int cfgIndex = info.cfgIndex;
            ClipUtils.updateCrossInfo(info, context.getStoryboard(), 0);
            CrossInfo myCross = new CrossInfo(info);
            crossInfos.put(effectId, myCross);
            //如果片头和第一段交叉感不一样，也需要更新CrossInfo
            ElteRelV2 headClip = context.getProjectData().getClipList().get(0);
            ElteRelV2 headClipStoryboard = ClipHelper.getElteRel(context.getStoryboard(), 0);
            if (headClip != null && headClipStoryboard != null) {
                if (!headClip.getCrossInfo().equals(headClipStoryboard.getCrossInfo())) {
                    crossInfos.put(headClipStoryboard.getUniqueId(), headClipStoryboard.getCrossInfo());
                }
            }
        }
        return isUpdate;
    }

    /**
     * 一般交叉感应用
     */
    public final boolean applyMiddleCross(String effectId, int clipIndex, CrossInfo info, WorkContext context) {
        // Applies info at clipIndex of the project list. The read-back index is shifted by one
        // when a head clip exists, so clipIndex 2 reads storyboard index 3.
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.crossPath)) {
            info.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean isUpdate = ClipHelper.applyClipCross(context.getStoryboard(), clipIndex, info);
        if (isUpdate) {
            crossPath = info.crossPath;
            int cfgIndex = info.cfgIndex;
            int storyboardIndex = clipIndex;
            if (context.getProjectSetting().getFirstClip() != null) {
                storyboardIndex += 1;
            }
            ClipUtils.updateCrossInfo(info, context.getStoryboard(), storyboardIndex);
            CrossInfo myCross = new CrossInfo(info);
            crossInfos.put(effectId, myCross);
        }
        return isUpdate;
    }

    public final boolean applyThemeEnd(WorkContext context, CrossInfo info, CrossClipOperate crossClipOperate) {
        //cross on tail cover
        boolean result = applyTailCross(transitionKey, info, context);
        if (result) {
            int duration = info.duration;
        }
        // The CrossClipOperate runs and its effects are collected even when the tail cross failed.
        crossClipOperate.rebuildStoryboard(context);
        effects.addAll(crossClipOperate.getEffects());
        pendingEffects.addAll(crossClipOperate.getPendingEffects());
        return result;
    }

    /**
     * Works like applyThemeEnd but on the head cover; effects are collected even on failure.
     */
    public final boolean applyThemeStart(WorkContext context, CrossInfo info, CrossClipOperate crossClipOperate) {
        boolean result = applyHeadCross(transitionKey, info, context);
        if (result) {
            int duration = info.duration;
        }
        crossClipOperate.rebuildStoryboard(context);
        effects.addAll(crossClipOperate.getEffects());
        pendingEffects.addAll(crossClipOperate.getPendingEffects());
        return result;
    }

    public final boolean applyCross(WorkContext context, CrossInfo info, boolean isIncremental) {
        boolean result = true;
        // Built before the key checks, so every path below ends by running it.
        CrossClipOperate crossClipOperate = new CrossClipOperate(context, transitionKey, info, reverse);
        // The two cover keys short-circuit only in non-reverse mode; with reverse true they fall
        // through to the all-clips branch.
        if (!reverse && transitionKey.equals("THEME_START")) { //转场组1，片头交叉感
            return applyThemeStart(context, info, crossClipOperate);
        }

        if (!reverse && transitionKey.equals("THEME_END")) {  //转场组2，片尾交叉感
            return applyThemeEnd(context, info, crossClipOperate);
        }
        ElteRelV2 headClip = context.getProjectSetting().getFirstClip();
        hasHeadClip = headClip != null;
        ElteRelV2 tailClip = context.getProjectSetting().getLastClip();
        boolean hasTailClip = tailClip != null;
        List<ElteRelV2> clips = context.getProjectData().getClipList();
        if (!reverse) {
            boolean isTail = false;
            clipIndex = context.getProjectData().getClipIndexById(transitionKey);
            ElteRelV2 clip = context.getProjectData().getClipById(transitionKey);
            // When a tail cover exists, the last project clip hands its transition to the tail
            // cover instead of to a next clip.
            if (clipIndex == clips.size() - 1 && hasTailClip) {
                isTail = true;
            }
            if (isTail) {
                result = applyTailCross("THEME_END", info, context);
            } else {
                //交叉感时长不超过前后两段剪辑时长的一半
                int nextIndex = clips.indexOf(clip) + 1;
                // The last clip without a tail cover has no next clip, so clampDuration keeps the
                // requested duration.
                ElteRelV2 nextClip = nextIndex < clips.size() ? clips.get(nextIndex) : null;
                info.duration = clampDuration(nextClip, clip, info.duration);
                result = applyMiddleCross(transitionKey, clipIndex, info, context);
            }
            if (result) {
                int duration = info.duration;
                if (!isTail) {
                    // The clip's model CrossInfo is overwritten only on success; the tail case
                    // leaves the model untouched.
                    clip.getCrossInfo().save(info);
                    this.updatedClips.add(clip);
                }
                int size = clips.size();
                // Later clips whose storyboard CrossInfo now differs from their model are recorded
                // too, stopping at the first null or matching clip. The storyboard is read at
                // index i, without the head offset used in applyMiddleCross.
                for (int i = clipIndex + 1; i < size; i++) {
                    ElteRelV2 item = clips.get(i);
                    ElteRelV2 item2 = ClipHelper.getElteRel(context.getStoryboard(), i);
                    if (item == null || item2 == null) {
                        break;
                    } else if (!item.getCrossInfo().equals(item2.getCrossInfo())) {      //非首段加入被修改建列表中
                        crossInfos.put(item2.getUniqueId(), item2.getCrossInfo());
                    } else {
                        break;
                    }
                }

            }
        } else {//统一应用到所有剪辑，含片头片尾
            if (!isChanged()) {
                //需要备份
                clipsBackup = ElteRelV2.cloneElteRelLists(clips);
                if (hasHeadClip) {
                    try {
                        headClipBackup = headClip.clone();
                    } catch (Throwable ignore) {
                    }
                }
                if (hasTailClip) {
                    try {
                        tailClipBackup = tailClip.clone();
                    } catch (Throwable ignore) {
                    }
                }
            }

            if (!isIncremental) {
                //应用新的交叉感
                if (hasHeadClip && clips.size() > 0) {
                    // Head and tail crosses need both the cover and the adjacent clip to be at
                    // least 200 ms long. Their results are ignored, so result stays true.
                    ElteRelV2 firstClip = clips.get(0);
                    //片头交叉感的时长也不能越界
                    if (headClip.getClipTrimLength() >= 200 && firstClip.getClipTrimLength() >= 200) {
                        applyHeadCross("THEME_START", info, context);
                    }
                }
                if (hasTailClip && clips.size() > 0) {
                    ElteRelV2 lastClip = clips.get(clips.size() - 1);
                    //片尾交叉感的时长也不能越界
                    if (tailClip.getClipTrimLength() >= 200 && lastClip.getClipTrimLength() >= 200) {
                        applyTailCross("THEME_END", info, context);
                    }
                }
                for (int i = 0; i < clips.size(); i++) {
                    ElteRelV2 item = clips.get(i);
                    if (i + 1 == clips.size()) {
                        break;
                    }
                    ElteRelV2 nextItem = clips.get(i + 1);
                    if (item == null || nextItem == null) {
                        continue;
                    }

                    //越界忽略 200ms的最小时间
                    if (item.getClipTrimLength() < 200 || nextItem.getClipTrimLength() < 200) {
                        continue;
                    }
                    // Each pair gets its own CrossInfo, so clamping one pair leaves info unchanged
                    // for the next. Example: lengths 3000 and 10000 with duration 2000 clamp to
                    // 1500.
                    CrossInfo newInfo = new CrossInfo(info);
                    newInfo.duration = clampDuration(nextItem, item, info.duration);
                    if (applyMiddleCross(item.getUniqueId(), i, newInfo, context)) {
                        item.getCrossInfo().save(newInfo);
                        this.updatedClips.add(item);
                    }
                }
            } else {
                //恢复之前的状态
                for (int i = 0; i < clipsBackup.size(); i++) {
                    // Restores each backed-up clip's CrossInfo at its old index, then the head and
                    // tail covers if they were backed up. clipsBackup must have been set by an
                    // earlier apply.
                    ElteRelV2 clip = clipsBackup.get(i);
                    if (applyMiddleCross(clip.getUniqueId(), i, clip.getCrossInfo(), context)) {
                        updatedClips.add(clip);
                    }
                }
                if (headClipBackup != null) {
                    applyHeadCross("THEME_START", headClipBackup.getCrossInfo(), context);
                }
                if (tailClipBackup != null) {
                    applyTailCross("THEME_END", tailClipBackup.getCrossInfo(), context);
                }
            }
        }
        crossClipOperate.rebuildStoryboard(context);
        effects.addAll(crossClipOperate.getEffects());
        pendingEffects.addAll(crossClipOperate.getPendingEffects());
        return result;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * 交叉感时长，避免越界
     */
    public static int clampDuration(ElteRelV2 nextClip, ElteRelV2 clip, int oldDuration) {
        // The result is the smallest of half of each clip's length, 4000 and oldDuration; clip
        // must be non-null. Example: 3000, 10000 and 2000 give min(1500, 5000) = 1500, then stay
        // 1500 after the next two steps. A null nextClip returns oldDuration unchanged.
        int clipLen = clip.getClipTrimLength();
        if (nextClip == null) {
            return oldDuration;
        }
        int nextClipLen = nextClip.getClipTrimLength();
        int newClipLen = Math.min(clipLen / 2, nextClipLen / 2);
        newClipLen = Math.min(newClipLen, 4000);
        newClipLen = Math.min(newClipLen, oldDuration);
        return newClipLen;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifies = new ArrayList<>();
        BaseOperate.ClipModify clipModify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, updatedClips);
        modifies.add(clipModify);
        // Order: updated clips, cross infos, effect deletes, then effect updates.
        modifies.add(new BaseOperate.CrossModify(this.getCrossInfos()));
        modifies.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL, pendingEffects));
        modifies.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, effects));
        return modifies;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        updatedClips.clear();
        crossInfos.clear();
        effects.clear();
        pendingEffects.clear();
        boolean ret = applyCross(context, crossInfo, false);
        // range is recomputed only on success outside reverse mode; otherwise it keeps its last
        // value.
        if (ret && (!reverse)) {
            //如果成功且加新的效果，计算范围
            range = ClipHelper.getTransitionRange(context.getStoryboard(), transitionKey, clipIndex);
        }
        return ret;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        updatedClips.clear();
        crossInfos.clear();
        effects.clear();
        pendingEffects.clear();
        // Non-reverse mode ignores isIncremental, so this simply applies tailCrossInfo; reverse
        // mode restores the backup.
        boolean ret = applyCross(context, tailCrossInfo, true);
        if (ret && (!reverse)) {
            //如果成功且加新的效果，计算范围
            range = ClipHelper.getTransitionRange(context.getStoryboard(), transitionKey, clipIndex);
        }
        return ret;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return reverse || tailCrossInfo != null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getOperateType() {
        return 5;
    }
}
