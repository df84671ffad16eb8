/*
 * Sets a new trim length on clips that are not video, either on the clip at startIndex or on every
 * eligible clip. Each storyboard clip and its matching model are updated together. Cross
 * transitions are then recomputed. When linkFollowing is set, a ClipRestoreOperate is created
 * before any clip is trimmed and run only after the cross transitions; its effects are merged into
 * this operation's lists.
 */
package app.engine.effect;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.timeline.ops.ClipRestoreOperate;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

public class ClipTrimOperate extends AbstractEffectOperate {
    /**
     * Fields are assigned directly by callers; the same index is used into this list and into the
     * storyboard.
     */
    public List<ElteRelV2> clips;

    public int trimLength;
    public int startIndex;
    public boolean allClips;
    public boolean linkFollowing;

    public final boolean applyTrim(WorkContext context) {
        ClipRestoreOperate restoreOp = null;
        if (linkFollowing) {
            restoreOp = new ClipRestoreOperate(context, startIndex, clips, trimLength, allClips);
        }

        QStoryboard storyboard = context.getStoryboard();
        if (allClips) {
            // Null entries and the end film are skipped.
            for (int i = 0; i < clips.size(); i++) {
                ElteRelV2 modelV2 = clips.get(i);
                if (modelV2 != null && !modelV2.isEndClipFilm()) {
                    trimClip(i, storyboard);
                }
            }
        } else {
            trimClip(startIndex, storyboard);
        }

        CrossTransitionOperate crossOp = new CrossTransitionOperate();
        crossOp.rebuildStoryboard(context);
        crossInfos.putAll(crossOp.getCrossInfos());

        // Trimming itself never fails, so the result can only become false through the restore
        // step.
        boolean result = true;
        if (restoreOp != null) {
            result &= restoreOp.rebuildStoryboard(context);
            pendingEffects.addAll(restoreOp.getPendingEffects());
            effects.addAll(restoreOp.getEffects());
        }
        return result;
    }

    public List<ElteRelV2> getClips() {
        return clips;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public boolean isAllClips() {
        return allClips;
    }

    // Only non-video clips (images) get the new trim length
    public final void trimClip(int clipIndex, QStoryboard storyboard) {
        QClip clip = ClipHelper.getClip(storyboard, clipIndex);
        ElteRelV2 elteRel = clips.get(clipIndex);
        // A missing clip or model, or a video model, leaves that index unchanged.
        if (clip != null && elteRel != null && !elteRel.isVideo()) {
            ClipHelper.setTrimLength(clip, trimLength);
            elteRel.setClipTrimLength(trimLength);
            // After trimming, the model's source length is refreshed from the clip's real
            // duration.
            elteRel.setSrcLength(clip.getRealVideoDuration());
        }
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> events = new ArrayList<>();
        events.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD,null));
        events.add(new BaseOperate.EffectModify());
        return events;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        return event;
    }


    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyTrim(context);
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public boolean isActive() {
        // Reports the operation as inactive, while rebuildStoryboard still applies the trim.
        return false;
    }

    @Override
    public int getOperateType() {
        return 12;
    }

}
