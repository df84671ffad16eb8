/*
 * Deletes one clip from the storyboard by index and unique id, then repairs what depends on it. On
 * success, applyDelete runs three helper operations in order. First it rebuilds the cross
 * transitions and merges their info into crossInfos. Next it trims overflowing effects against a
 * fresh copy of the clip list. Last, unless isSilent is set, it removes expired effects and
 * appends them to pendingEffects. buildModifies turns the deleted clip, the cross info and the
 * effect lists into events, and buildRefreshEvent requests a rebuild.
 */
package app.engine.effect;

import app.effect.convert.ClipUtils;
import app.effect.convert.StoryboardCoverUtils;
import app.effect.operate.ExpiredEffectRemoveOperate;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.timeline.ops.TrimOverflowOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClipDeleteOperate extends AbstractEffectOperate {
    public int clipIndex;
    /**
     * Clone taken at construction. If cloning failed it is null, and then applyDelete returns
     * false and buildModifies asks for a full reload.
     */
    public ElteRelV2 deletedClip;
    public boolean isSilent = false;

    public ClipDeleteOperate(int clipIndex, ElteRelV2 clips) {
        this.clipIndex = clipIndex;
        try {
            deletedClip = clips.clone();
        } catch (Throwable ignored) {
        }
    }

    public final boolean applyDelete(WorkContext context) {
        if (clipIndex < 0 || deletedClip == null) {
            return false;
        }
        // The helper signals success by returning 0.
        boolean result = ClipHelper.deleteClipById(context.getStoryboard(), clipIndex, deletedClip.getUniqueId()) == 0;

        if (result) {
            CrossTransitionOperate crossTransitionOperate = new CrossTransitionOperate();
            crossTransitionOperate.rebuildStoryboard(context);
            crossInfos.putAll(crossTransitionOperate.getCrossInfos());

            // The trim runs against a snapshot of the list after the deletion, and its results
            // replace effects and pendingEffects. The expired-effect step appends to that same
            // pendingEffects list, so it has to come after the trim.
            TrimOverflowOperate trimOperate = new TrimOverflowOperate(context, ElteRelV2.cloneElteRelLists(context.getProjectData().getClipList()), clipIndex);
            trimOperate.rebuildStoryboard(context);
            effects = trimOperate.getEffects();
            pendingEffects = trimOperate.getPendingEffects();

            if (!isSilent) {
                ExpiredEffectRemoveOperate expiredEffectRemoveOperate = new ExpiredEffectRemoveOperate();
                expiredEffectRemoveOperate.rebuildStoryboard(context);
                pendingEffects.addAll(expiredEffectRemoveOperate.getRemovedModels());
            }
        }
        return result;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();

        if (deletedClip != null) {
            List<ElteRelV2> deleted = new ArrayList<>();
            deleted.add(deletedClip);
            // When isWorking() is true, the same clip is reported as added back at its old index
            // instead of deleted.
            if (!isWorking()) {
                mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL, deleted));
            } else {
                BaseOperate.ModifyEvent modify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_ADD, deleted);
                modify.index = clipIndex;
                mEvents.add(modify);
            }
        } else {
            mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        }
        mEvents.add(new BaseOperate.CrossModify(getCrossInfos()));
        // The effect lists are reported only while isChanged() is false; otherwise an empty effect
        // event is sent.
        if (!isChanged()) {
            mEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL, pendingEffects));
            mEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, effects));
        } else {
            mEvents.add(new BaseOperate.EffectModify());
        }

        return mEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        // A silent delete sets no seek time.
        if (!isSilent) {
            event.seekTime = ClipDeleteOperate.getClipEndTime(context, clipIndex);
        }
        return event;
    }

    @Override
    public boolean requiresRebuild() {
        return true;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    @Override
    public int getOperateType() {
        return 1;
    }

    @Override
    public boolean isActive() {
        return clipIndex == 0;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyDelete(context);
    }

    /**
     * Reads the time at the clip index, shifted by one when a sub cover exists, and adds 1; an
     * index at or past the clip count gives the storyboard duration. Example: with a sub cover and
     * clipIndex 2, it reads the time of engine clip 3 and adds 1.
     */
    public static int getClipEndTime(WorkContext context, int clipIndex) {
        int nTime = clipIndex;
        int offset = 0;
        if (context.getStoryboard().getClipCount() > clipIndex) {

            if (StoryboardCoverUtils.getSubCover(context.getStoryboard()) != null) {
                offset = 1;
            }
            nTime = ClipUtils.getClipTimeByIndex(context.getStoryboard(), nTime + offset);
            nTime += 1;
        } else {
            nTime = context.getStoryboard().getDuration();
        }
        return nTime;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }
}
