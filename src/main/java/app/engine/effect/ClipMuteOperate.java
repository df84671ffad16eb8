/*
 * Sets the audio state of one clip or of all clips and records which clips changed.
 * rebuildStoryboard applies muteFlag and applyIncremental runs the undo path. Each clears
 * changedClips first and then goes through applyMutes, which calls applyMute for every target
 * clip. buildModifies reports changedClips as one update event.
 */
package app.engine.effect;

import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClipMuteOperate extends AbstractEffectOperate {
    public boolean applyToAll;
    public int clipIndex;
    public boolean muteFlag;
    /**
     * Returned directly by supportsRebuild.
     */
    public boolean needsReload;
    public List<ElteRelV2> backupClips;
    public List<ElteRelV2> changedClips = new ArrayList<>();

    /** Mutes (or unmutes) the clip at clipIndex, or every clip when applyToAll. */
    public ClipMuteOperate(int clipIndex, boolean muteFlag, boolean applyToAll, boolean needsReload) {
        this.clipIndex = clipIndex;
        this.muteFlag = muteFlag;
        this.applyToAll = applyToAll;
        this.needsReload = needsReload;
    }

    public final boolean applyMute(WorkContext context, int index, ElteRelV2 model, boolean isMute) {
        // the engine takes the audio-enabled state, the inverse of mute
        boolean apply = ClipHelper.setClipAudioEnabled(context.getStoryboard(), index, !isMute);
        if (apply) {
            // The model changes only after the engine accepts the new state, so a failed call
            // leaves both the model and changedClips as they were.
            model.setMute(isMute);
            changedClips.add(model);
        }
        return apply;
    }

    public final boolean applyMutes(WorkContext context, boolean isUndo) {
        List<ElteRelV2> clips = context.getProjectData().getClipList();
        if (applyToAll) {
            // The snapshot is taken only while isChanged() is false, so later runs keep the
            // earlier copy that undo reads.
            if (!isChanged()) {
                backupClips = ElteRelV2.cloneElteRelLists(clips);
            }
            if (!isUndo) {
                for (int i = 0; i < clips.size(); i++) {
                    ElteRelV2 clip = clips.get(i);
                    applyMute(context, i, clip, muteFlag);
                }
            } else {
                for (int i = 0; i < backupClips.size(); i++) {
                    ElteRelV2 clip = backupClips.get(i);
                    // Undo gives each clip back the mute state saved in the snapshot, and the
                    // snapshot clips are the ones updated and reported.
                    applyMute(context, i, clip, clip.isMute());
                }
            }
            // Apply-to-all returns true regardless of per-clip failures.
            return true;
        } else {
            if (clips.size() <= clipIndex) {
                return false;
            }
            ElteRelV2 clip = clips.get(clipIndex);
            if (!isUndo) {
                return applyMute(context, clipIndex, clip, muteFlag);
            } else {
                // Single-clip undo inverts muteFlag instead of reading a saved state, so it sets
                // the opposite of muteFlag whatever the clip held before.
                return applyMute(context, clipIndex, clip, !muteFlag);
            }
        }
    }

    public boolean isMuteChanged() {
        return isWorking() != muteFlag;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();
        mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, changedClips));
        return mEvents;
    }

    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        if (applyToAll) {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        } else {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_CLIP;
            // Only the single-clip refresh names a clip index.
            event.clipIndex = clipIndex;
        }
        return event;
    }

    @Override
    public boolean supportsRebuild() {
        return needsReload;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        changedClips.clear();
        return applyMutes(context, false);
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        changedClips.clear();
        return applyMutes(context, true);
    }

    @Override
    public int getOperateType() {
        return 14;
    }
}
