/*
 * Swaps two clips of the storyboard by index, checking the indexes against a snapshot of the clip
 * list taken at construction. rebuildStoryboard refuses out-of-range indexes and a swap of a clip
 * with itself. It then clones the first clip, asks ClipHelper to swap, and rebuilds cross
 * transitions, merging their info into crossInfos. buildModifies reports a sort event plus the
 * cross info and effect updates, and the player is reopened afterwards.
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

public class ClipSwapOperate extends AbstractEffectOperate {
    public int indexA;
    public int indexB;
    public boolean isDescending;
    public ElteRelV2 clipCopy;
    /**
     * Stays null when the list passed in is null or copying throws, and rebuildStoryboard then
     * returns false.
     */
    public List<ElteRelV2> clipsBackup;

    public ClipSwapOperate(List<ElteRelV2> clipList, int indexA, int indexB, boolean isDescending) {
        this.indexA = indexA;
        this.indexB = indexB;
        this.isDescending = isDescending;
        try {
            if (clipList != null) {
                clipsBackup = ElteRelV2.cloneElteRelLists(clipList);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks against the snapshot, not the live list.
     */
    public final boolean isIndexInvalid(int index) {
        return index < 0 || index >= clipsBackup.size();
    }

    public boolean isDescending() {
        return isDescending;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> mEvents = new ArrayList<>();
        // clipCopy is null when no swap ran or its clone failed, and then a full reload is
        // requested.
        if (clipCopy != null) {
            List<ElteRelV2> swapped = new ArrayList<>();
            swapped.add(clipCopy);
            BaseOperate.ClipModify modify = new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_SORT, null);
            // Normally the event moves indexA to indexB. When isWorking() is true the two
            // positions are reversed, so the same event describes the move back.
            if (!isWorking()) {
                modify.index = indexA;
                modify.position = indexB;
            } else {
                modify.index = indexB;
                modify.position = indexA;
            }
            mEvents.add(modify);
        } else {
            mEvents.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        }
        mEvents.add(new BaseOperate.CrossModify(getCrossInfos()));
        if (!isChanged()) {
            mEvents.add(new BaseOperate.EffectModify(BaseOperate.ModifyType.MODIFY_TYPE_UPDATE, effects));
        } else {
            mEvents.add(new BaseOperate.EffectModify());
        }

        return mEvents;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        PlayerRefreshListener.RefreshEvent event = new PlayerRefreshListener.RefreshEvent();
        event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REOPEN;
        return event;
    }

    @Override
    public boolean requiresRebuild() {
        return true;
    }

    @Override
    public int getOperateType() {
        return 2;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        if (clipsBackup == null || isIndexInvalid(indexA) || isIndexInvalid(indexB)) {
            return false;
        }

        ElteRelV2 clipA = clipsBackup.get(indexA);
        ElteRelV2 clipB = clipsBackup.get(indexB);
        String logMsg = "operateRun:" + indexA + "," + indexB;
        if (clipA != null && clipB != null) {
            // Equal unique ids mean the same clip sits at both positions, for example when indexA
            // equals indexB, so nothing is swapped.
            if (clipA.getUniqueId().equals(clipB.getUniqueId())) {
                return false;
            }
            try {
                clipCopy = clipA.clone();
            } catch (Throwable ignored) {
            }

            boolean result = true;
            int nRet = ClipHelper.swapClips(context.getStoryboard(), indexA, indexB);
            // Cross transitions are rebuilt even when the swap call fails. The result reflects
            // only the swap, whose helper returns 0 on success.
            CrossTransitionOperate crossTransitionOperate = new CrossTransitionOperate();
            crossTransitionOperate.rebuildStoryboard(context);
            crossInfos.putAll(crossTransitionOperate.getCrossInfos());
            result &= nRet == 0;
            String logResult = "getClipList.size():" + context.getProjectData().getClipList().size() + ",result:" + result;

            return result;
        }
        return false;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }
}
