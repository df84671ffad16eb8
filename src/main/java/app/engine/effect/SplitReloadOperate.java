/*
 * Rebuilds the storyboard after the clip at splitIndex has been split into the pieces held in
 * remainingClips. The first piece re-trims the existing clip through TrimStartOperate, and any
 * further pieces go in from splitIndex + 1 through TransitionOperate. CrossTransitionOperate then
 * recomputes cross infos. When updateFade is set, a MigrationListener built from the original and
 * new lists adds effects to delete and update. buildModifies reports those effect deletes and
 * updates, followed by a clip reload, and the player is reopened.
 */
package app.engine.effect;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.editor.studio.project.operate.clip.MigrationListener;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

/**
 * 分割 重新加载 操作
 */
public class SplitReloadOperate extends AbstractEffectOperate {

    public boolean undoable = true;
    public boolean updateFade = true;
    public int splitIndex = 0;
    public boolean keepClips = false;
    /**
     * Size of remains at construction; it is read after the null check, so remains must not be
     * null.
     */
    public int remainingCount = 0;
    public List<ElteRelV2> originalClips;
    public List<ElteRelV2> remainingClips;

    public SplitReloadOperate(List<ElteRelV2> currentClips, int index, boolean update, List<ElteRelV2> remains, boolean keep) {
        keepClips = keep;
        try {
            if (currentClips != null) {
                originalClips = ElteRelV2.cloneElteRelLists(currentClips);
            }
            if (remains != null) {
                remainingClips = ElteRelV2.cloneElteRelLists(remains);
            }
        } catch (Throwable ignore) {
        }

        splitIndex = index;
        updateFade = update;
        remainingCount = remains.size();
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> modifies = new ArrayList<>();
        // A reload takes no clip list, so null is passed. Effect deletes are listed before effect
        // updates, and the reload comes last.
        BaseOperate.ClipModify clipModify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, null);
        BaseOperate.EffectModify effectDel = new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_DEL, pendingEffects);
        BaseOperate.EffectModify effectUpdate = new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, effects);
        modifies.add(effectDel);
        modifies.add(effectUpdate);
        modifies.add(clipModify);
        return modifies;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REOPEN;
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        boolean isOk = true;
        MigrationListener reflowOperate = null;
        List<ElteRelV2> pieces = new ArrayList<>(remainingClips);
        if (updateFade) {
            // Created before pieces loses its first entry below.
            reflowOperate = new MigrationListener(context, originalClips, pieces, splitIndex);
        }
        // This works on a copy, so remainingClips stays whole for each further call.
        ElteRelV2 firstClip = pieces.remove(0); // first clip split
        // Needs at least one entry in remainingClips for the remove(0) above. Example: splitting
        // clip 2 into three pieces trims storyboard clip 2 to piece 0's range and inserts pieces 1
        // and 2 from index 3.
        TrimStartOperate trimStartOperate = new TrimStartOperate(originalClips, splitIndex, firstClip.getClipTrimStart(), firstClip.getClipTrimLength());
        isOk = trimStartOperate.rebuildStoryboard(context);
        // A failed trim stops here, before any pieces are inserted or cross infos are touched.
        if (!isOk) {
            return false;
        }
        String firstRangeLog = "第一段修改range ==> [" + firstClip.getClipTrimStart() + ", " + (firstClip.getClipTrimStart() + firstClip.getClipTrimLength()) + "]";
        // 处理剩下的多段剪辑
        if (!pieces.isEmpty()) {
            TransitionOperate op = new TransitionOperate(splitIndex + 1, pieces, false, false, false);
            isOk = op.rebuildStoryboard(context);
            String remainingLog = "剪剩下多段 ==> " + pieces.size();
        }
        // Cross infos are recomputed only when the insert succeeded or there was nothing to
        // insert. The results are merged into this operation's crossInfos.
        if (isOk) {
            CrossTransitionOperate ops = new CrossTransitionOperate();
            ops.rebuildStoryboard(context);
            crossInfos.putAll(ops.getCrossInfos());
        }
        if (reflowOperate != null && updateFade) {
            // Its result is ANDed in, so a failed effect recompute makes the whole call report
            // false even though the storyboard changes above remain.
            isOk &= reflowOperate.rebuildStoryboard(context);
            pendingEffects.addAll(reflowOperate.getPendingEffects());
            effects.addAll(reflowOperate.getEffects());
        }
        return isOk;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // There is no incremental path; only rebuildStoryboard applies a split.
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return undoable;
    }

    @Override
    public int getOperateType() {
        return 13;
    }
}
