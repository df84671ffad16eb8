/*
 * Changes the playback speed of one clip or of every eligible clip, then runs follow-up operations
 * on the same context. First cross transitions are recomputed, then overflowing trims are
 * corrected, then expired effects are removed. Their results are gathered into crossInfos, effects
 * and pendingEffects. The constructor takes a snapshot of the clip models without the end film,
 * and the same index is used into that snapshot and into the storyboard.
 */
package app.engine.effect;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.effect.convert.ClipUtils;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.effect.operate.ExpiredEffectRemoveOperate;
import app.timeline.ops.TrimOverflowOperate;
import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

public class ClipSpeedOperate extends AbstractEffectOperate {
    private static final DecimalFormat mDecimalFormat =
            new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * If cloning fails in the constructor, this stays null; applySpeed then returns false for
     * every clip.
     */
    public List<ElteRelV2> clips;

    public float speed;
    /**
     * Overwritten by each applySpeed call, so after an apply-to-all run it holds the last clip
     * that was processed.
     */
    public ElteRelV2 trimedClip;
    public int clipIndex;
    public boolean applyToAll;
    public boolean preservePitch;

    public ClipSpeedOperate(List<ElteRelV2> clips, int clipIndex, float speed, boolean applyToAll, boolean preservePitch, boolean addToHistory) {
        this.clipIndex = clipIndex;
        try {
            if (clips != null) {
                // A failure here is swallowed, leaving clips null rather than failing
                // construction.
                this.clips = ElteRelV2.cloneElteRelListsWithoutEndFilm(clips);
            }
        } catch (Throwable e) {

        }
        this.speed = speed;
        this.applyToAll = applyToAll;
        this.preservePitch = preservePitch;
    }

    /**
     * Fails when the storyboard has no clip at the index, or when the snapshot has no entry for
     * it. Otherwise it sets the speed and copies the clip's resulting trim range into a clone of
     * the model.
     */
    public final Boolean applySpeed(QStoryboard storyboard, int clipIndex, boolean preservePitch) {
        QClip clip = ClipHelper.getClip(storyboard, clipIndex);
        if (clip == null) {
            return false;
        }
        float speed = this.speed;
        int ret = ClipHelper.setClipSpeed(storyboard, clipIndex, speed);
        // A return of zero from setClipSpeed is treated as success, and only then is the time
        // scale applied with the pitch setting.
        if (ret == 0) {
            ClipUtils.applyTimeScale(clip, speed, preservePitch);
        }
        if (clips != null && clips.size() > clipIndex) {
            try {
                trimedClip = clips.get(clipIndex).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // The trim range is read after the speed change, so start (index 0) and length (index
            // 1) reflect the new speed.
            QRange range = (QRange) clip.getProperty(12292);
            int trimStart = range.get(0);
            int trimLength = range.get(1);

            trimedClip.setClipTrimStart(trimStart);
            trimedClip.setClipTrimLength(trimLength);
            String trimLog = "变速" + clipIndex + " trim range : [" + trimStart + ", " + trimLength + "]";
        } else {
            return false;
        }

        return true;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    public boolean isApplyToAll() {
        return applyToAll;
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
        // The seek target is the start time of the snapshot clip at clipIndex, looked up by unique
        // id; this lookup is also made in apply-to-all mode.
        event.seekTime = context.getProjectData().getClipStartTimeById(clips.get(clipIndex).getUniqueId());
        return event;
    }


    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        QStoryboard storyboard = context.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        boolean result = true;
        if (applyToAll) {
            // Null entries and the end film are skipped.
            for (int i = 0; i < clips.size(); i++) {
                ElteRelV2 modelV2 = clips.get(i);
                if (modelV2 != null && !modelV2.isEndClipFilm()) {
                    // Skip clips whose scaled length would be below 500
                    float length = modelV2.getSrcLength() * this.speed;
                    // For example, a source length of 400 at speed 2.0 gives 800 and is applied;
                    // at speed 1.0 it gives 400 and is skipped. A skipped clip does not affect the
                    // result.
                    if (length < 500)
                        continue;
                    // The AND makes one failure fail the whole operation, but the loop still
                    // applies the speed to the remaining clips.
                    result &= applySpeed(storyboard, i, preservePitch);
                }
            }
        } else {
            result &= applySpeed(storyboard, clipIndex, preservePitch);
        }
        // On failure the follow-up operations are not run, so crossInfos, effects and
        // pendingEffects are left unfilled.
        if (!result) {
            return false;
        }
        CrossTransitionOperate crossOp = new CrossTransitionOperate();
        crossOp.rebuildStoryboard(context);
        crossInfos.putAll(crossOp.getCrossInfos());

        // The trim correction receives a fresh clone of the project clip list; its effect lists
        // replace, rather than extend, this operation's lists.
        TrimOverflowOperate trimOp = new TrimOverflowOperate(context, ElteRelV2.cloneElteRelLists(context.getProjectData().getClipList()), clipIndex);
        trimOp.rebuildStoryboard(context);
        effects = trimOp.getEffects();
        pendingEffects = trimOp.getPendingEffects();


        ExpiredEffectRemoveOperate removeOp = new ExpiredEffectRemoveOperate();
        removeOp.rebuildStoryboard(context);
        // Removed models are appended to the list just taken from the trim correction, so both
        // sets end up together.
        pendingEffects.addAll(removeOp.getRemovedModels());
        return result;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getOperateType() {
        return 7;
    }
}
