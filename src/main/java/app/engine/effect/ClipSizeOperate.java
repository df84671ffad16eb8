/*
 * Holds a clip index and a target size, and on rebuild caches the storyboard size from that
 * target. Before caching, it checks that both the storyboard and the clip at the index exist. The
 * clip itself is never modified: the lookup only gates whether the caching happens. The operation
 * reports both a clip reload and an effect modification, and it always requires a full rebuild.
 */
package app.engine.effect;

import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.util.ArrayList;
import java.util.List;

import app.engine.clip.ClipHelper;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

public class ClipSizeOperate extends AbstractEffectOperate {
    public int clipIndex;
    public VeMSize clipSize;

    /**
     * Only the index and the target size are stored; the remaining arguments are not kept.
     */
    public ClipSizeOperate(int clipIndex, VeMSize destSize, boolean keepBackground, int colorWhite) {
        this.clipIndex = clipIndex;
        this.clipSize = destSize;
    }

    /**
     * Returns false when the storyboard is absent or has no clip at the index; in either case
     * nothing is cached.
     */
    public final boolean applySize(WorkContext context, int clipIndex, VeMSize keepAspectMinSize) {
        QStoryboard storyboard = context.getStoryboard();
        if (storyboard == null) {
            return false;
        }
        QClip clip = ClipHelper.getClip(storyboard, clipIndex);
        if (clip == null) {
            return false;
        }
        // From rebuildStoryboard this receives the stored clipSize, so the cached storyboard size
        // follows the requested target.
        StoryboardSizeUtils.cacheStoryboardSize(storyboard, keepAspectMinSize);
        return true;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> events = new ArrayList<>();
        events.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD,null));
        // An effect modification is reported alongside the clip reload, because a size change
        // affects effects as well as clips.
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
        boolean result = applySize(context, clipIndex, clipSize);
        return result;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // Incremental application is refused, so the size is only applied through
        // rebuildStoryboard.
        return false;
    }

    @Override
    public int getOperateType() {
        return 6;
    }
}
