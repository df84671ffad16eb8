/*
 * Pushes a volume and an audio on/off state into the storyboard through ClipHelper, and copies
 * each value into the clip model when the engine accepts it. It works on the single clip at
 * clipIndex, or, when multiTrack is set, on every unlocked video clip in the project.
 * rebuildStoryboard applies normalVolume with audio forced on, while applyIncremental applies
 * mutedVolume and turns audio on or off by the mute field. buildModifies reports as updated either
 * the clip cloned in the constructor or the clips gathered in selectedClips by the latest
 * multi-track apply. In multi-track mode it therefore lists nothing until an apply has run.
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

/**
 * audio volume operate
 */
public class AudioVolumeOperate extends AbstractEffectOperate {

    /**
     * Storyboard index used only when multiTrack is false; the multi-track path uses each project
     * clip's own position in the list.
     */
    public int clipIndex;
    public ElteRelV2 clip;
    public int normalVolume;
    /**
     * A value of zero or more makes requiresRebuild return true.
     */
    public int mutedVolume;
    /**
     * Read only when applyVolume is called with isMute true; audio is then enabled exactly when
     * this is false.
     */
    public boolean mute = false;
    public boolean multiTrack = false;
    public List<ElteRelV2> selectedClips = new ArrayList<>();

    public AudioVolumeOperate(int index, ElteRelV2 clip, int normalVolume, int mutedVolume, boolean mute, boolean multiTrack) {
        super();
        clipIndex = index;
        try {
            this.clip = clip.clone();
        } catch (Throwable ignore) {
        }
        this.normalVolume = normalVolume;
        this.mutedVolume = mutedVolume;
        this.mute = mute;
        this.multiTrack = multiTrack;
    }

    /**
     * The result is the AND of every engine call. In multi-track mode a null clip list or a null
     * entry returns false at once, so clips before that entry stay changed. Example: isMute true
     * with mute true disables audio on each touched clip and marks its model muted.
     */
    public final boolean applyVolume(WorkContext context, int volume, boolean isMute) {
        boolean ret = true;
        if (multiTrack) {
            List<ElteRelV2> models = context.getProjectData().getClipList();
            if (models == null) {
                return false;
            }
            int size = models.size();
            selectedClips.clear();
            for (int i = 0; i < size; i++) {
                ElteRelV2 item = models.get(i);
                if (item == null) {
                    return false;
                }
                // Non-video and locked clips get no engine call and are not added to
                // selectedClips.
                if (item.isVideo() && !item.getKitClipAttribute().isLock()) {
                    // Once ret is false, the later engine calls still run, and each clip's model
                    // volume follows its own engine result.
                    boolean volumeSet = ClipHelper.setClipVolume(context.getStoryboard(), i, volume);
                    ret &= volumeSet;
                    if (volumeSet) {
                        item.setAudioVolume(volume);
                    }
                    // selectedClips is cleared before the loop, so each call lists the clips once.
                    selectedClips.add(item);
                    if (isMute) {
                        ret &= ClipHelper.setClipAudioEnabled(context.getStoryboard(), i, !mute);
                        item.setMute(mute);
                    } else {
                        ret &= ClipHelper.setClipAudioEnabled(context.getStoryboard(), i, true);
                        item.setMute(false);
                    }
                }
            }
        } else {
            ret &= ClipHelper.setClipVolume(context.getStoryboard(), clipIndex, volume);
            // Here ret holds only the volume result, so the model volume follows the engine. The
            // model mute flag below is set whatever the engine returns.
            if (ret) {
                clip.setAudioVolume(volume);
            }
            if (isMute) {
                ret &= ClipHelper.setClipAudioEnabled(context.getStoryboard(), clipIndex, !mute);
                clip.setMute(mute);
            } else {
                ret &= ClipHelper.setClipAudioEnabled(context.getStoryboard(), clipIndex, true);
                clip.setMute(false);
            }
        }
        return ret;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifies = new ArrayList<>();
        List<ElteRelV2> selectedModels = new ArrayList<>();
        if (multiTrack) {
            selectedModels.addAll(selectedClips);
        } else {
            selectedModels.add(clip);
        }
        BaseOperate.ClipModify clipModify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, selectedModels);
        modifies.add(clipModify);
        return modifies;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_DISPLAY;
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        return applyVolume(context, normalVolume, false);
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return applyVolume(context, mutedVolume, true);
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return mutedVolume >= 0;
    }

    @Override
    public int getOperateType() {
        return 10;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
