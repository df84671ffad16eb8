/*
 * Sets the storyboard trim range of the clip at clipIndex to trimStart and trimLength. It also
 * builds trimmedClip, a clone of the backed-up model at that index carrying the same values. Only
 * rebuildStoryboard does work: applyIncremental returns false, and buildModifies and
 * buildRefreshEvent return null, so callers such as SplitReloadOperate use it for its storyboard
 * effect alone. Success means setProperty returned 0.
 */
package app.engine.effect;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.List;

import jallarix.engine.base.QRange;
import jallarix.engine.base.QUtils;
import jallarix.engine.clip.QClip;

import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

public class TrimStartOperate extends AbstractEffectOperate {

    public int clipIndex;
    public int trimStart = 0;
    public int trimLength = 0;
    public ElteRelV2 trimmedClip;
    public List<ElteRelV2> clipsBackup;

    /**
     * originClips may be null, which leaves clipsBackup unset.
     */
    public TrimStartOperate(List<ElteRelV2> originClips, int index, int start, int length) {
        super();
        clipIndex = index;
        trimStart = start;
        trimLength = length;
        if (originClips != null) {
            try {
                clipsBackup = ElteRelV2.cloneElteRelLists(originClips);
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        QClip clip = context.getStoryboard().getClip(clipIndex);
        String startLog = "Trim Start ===> " + clipIndex;
        // 12293: 播放速度, 12292: 剪辑裁剪范围
        float clipScale = (Float) clip.getProperty(12293);
        QUtils.convertPosition(trimLength, clipScale, true);
        QRange clipRange = (QRange) clip.getProperty(12292);
        // A negative start is set as 0, so -50 becomes 0. The range is changed in place and then
        // written back below.
        clipRange.set(0, trimStart < 0 ? 0 : trimStart);
        clipRange.set(1, trimLength);

        int ret = clip.setProperty(12292, clipRange);

        String rangeLog = "trim start =  " + clipRange.get(0) + ", length = " + clipRange.get(1);
        try {
            // Needs clipsBackup from the constructor with an entry at clipIndex; the storyboard
            // change above stands whatever happens here.
            trimmedClip = clipsBackup.get(clipIndex).clone();
            trimmedClip.setClipTrimStart(trimStart);
            trimmedClip.setClipTrimLength(trimLength);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        String endLog = "Trim end ===> " + clipIndex;
        return ret == 0;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public int getOperateType() {
        return 3;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return null;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext context) {
        return null;
    }
}
