/*
 * Inserts a list of clips into the storyboard at index, then reruns every transition check with a
 * CrossTransitionOperate pass and collects its recorded CrossInfo entries. In rebuild mode clips
 * go in one by one with fresh empty transitions; otherwise they are muted if asked, inserted
 * together and the owner is notified. When trackable, a ClipInsertOperate built beforehand
 * supplies the final result and effects. buildModifies and buildRefreshEvent turn the outcome into
 * an add or reload description and a rebuild event that seeks by computeDuration or startPosition.
 */
package app.engine.effect;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.ClipUtils;
import app.effect.convert.StoryboardCoverUtils;
import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import app.timeline.ops.ClipInsertOperate;

import jallarix.engine.storyboard.QStoryboard;

/**
 * 插入剪辑操作，自动生成刷新信息
 */
public class TransitionOperate extends AbstractEffectOperate {

    public List<ElteRelV2> clips;
    public int index;
    public boolean rebuild = false;//false 插入操作，true 重建操作
    public boolean trackable = false;
    //添加到clip的时候，是否添加静音
    public boolean mute;
    public boolean autoRefresh = true;
    public boolean useDuration = true;
    // -1 时按插入位置计算 seek 位置
    public long startPosition = -1;

    /**
     * Clips are held as a cloned list; any Throwable while cloning is caught and leaves clips
     * null.
     */
    public TransitionOperate(int index, List<ElteRelV2> clips, boolean isRebuild, boolean
            isTrackable, boolean mute) {
        this.index = index;
        try {
            if (clips != null) {
                this.clips = ElteRelV2.cloneElteRelLists(clips);
            }
        } catch (Throwable e){
        }
        this.rebuild = isRebuild;
        this.trackable = isTrackable;
        this.mute = mute;

    }


    /**
     * Like CrossTransitionOperate.applyCrossAt but with no index shift and nothing recorded; an
     * empty path is defaulted in the caller's CrossInfo.
     */
    public final boolean applyCrossAt(int index, CrossInfo crossInfo, WorkContext workContext) {
        if (null == workContext) {
            return false;
        }
        if (TextUtils.isEmpty(crossInfo.crossPath)) {
            crossInfo.crossPath = "assets_android://egm/transition/0300000000000000.xyt";
        }
        boolean result = ClipHelper.applyClipCross(workContext.getStoryboard(), index, crossInfo);
        return result;
    }

    public final boolean applyAll(WorkContext workContext) {
        ClipInsertOperate clipInsertOperate = null;
        // Built before any insertion, so it works from a clone of the project's clip list as it
        // stood then.
        if (trackable) {
            clipInsertOperate = new ClipInsertOperate(workContext, ElteRelV2.cloneElteRelLists(workContext.getProjectData().getClipList()), clips, index);
        }

        boolean result = false;
        QStoryboard storyboard = workContext.getStoryboard();
        if (isRebuild()) {
            // Each clip is inserted in order starting at index, given a new empty transition, and
            // that transition is applied at the clip's position.
            int position = index;
            for (ElteRelV2 clip : clips) {
                ClipHelper.insertClip(storyboard, position, clip);
                clip.setCrossInfo(new CrossInfo());
                applyCrossAt(position, clip.getCrossInfo(), workContext);
                position++;
            }
            // Rebuild mode reports success whatever the individual insert and transition calls
            // returned, and does not apply mute.
            result = true;
        } else {
            if (mute) {
                for (ElteRelV2 clip : clips) {
                    clip.setMute(true);
                }
            }

            // clips is replaced by what insertClips returns, so later steps and buildModifies use
            // that list; a non-empty result counts as success.
            clips = ClipHelper.insertClips(storyboard, clips, index);
            if (clips.size() > 0) {
                result = true;
            }
        }

        // Only the insert path notifies the owner, and only on success.
        if (result && !rebuild && null != getOwner()) {
            getOwner().notifyChanged();
        }

        // The transition pass runs even when insertion failed; its recorded entries are merged
        // into this operation's map.
        CrossTransitionOperate operate = new CrossTransitionOperate();
        operate.rebuildStoryboard(workContext);
        crossInfos.putAll(operate.getCrossInfos());

        // When tracked, the ClipInsertOperate result replaces the insertion result and its effects
        // become this operation's effects.
        if (trackable && null != clipInsertOperate) {
            result = clipInsertOperate.rebuildStoryboard(workContext);
            effects = clipInsertOperate.getEffects();
        }
        return result;
    }

    @Override
    public int getOperateType() {
        return 0;
    }

    public boolean isRebuild() {
        return rebuild;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifies = new ArrayList<>();
        // An unchanged operation describes an add of clips at index plus effect and transition
        // updates; a changed one asks for a full reload with an empty effect update.
        if (!isChanged()) {
            BaseOperate.ModifyEvent clipModify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_ADD, clips);
            clipModify.index = index;
            modifies.add(clipModify);
            modifies.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, effects));
            modifies.add(new BaseOperate.CrossModify(getCrossInfos()));
        } else {
            modifies.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
            modifies.add(new BaseOperate.EffectModify());
        }
        return modifies;
    }

    /**
     * When clipIndex is below the clip count, returns the time for that clip plus 1, with the
     * index moved up one when a sub cover exists, e.g. index 2 with a sub cover reads entry 3;
     * otherwise the whole storyboard duration.
     */
    public static int computeDuration(WorkContext workContext, int clipIndex) {
        int duration;
        if (workContext.getStoryboard().getClipCount() > clipIndex) {
            int effectIndex = clipIndex;
            if (StoryboardCoverUtils.getSubCover(workContext.getStoryboard()) != null) {
                effectIndex++;
            }
            duration = ClipUtils.getClipTimeByIndex(workContext.getStoryboard(),
                    effectIndex) + 1;
        } else {
            duration = workContext.getStoryboard().getDuration();
        }
        return duration;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        if (useDuration) {
            // -1 derives the seek from index; any other startPosition is cast to int, keeping only
            // the low 32 bits for values past the int range.
            if (startPosition == -1) {
                event.seekTime = computeDuration(workContext, index);
            } else {
                event.seekTime = (int) startPosition;
            }
        }
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        return applyAll(workContext);
    }

    @Override
    public boolean applyIncremental(WorkContext workContext) {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return autoRefresh;
    }

    @Override
    public List<EffectDataModel> getEffects() {
        return effects;
    }
}
