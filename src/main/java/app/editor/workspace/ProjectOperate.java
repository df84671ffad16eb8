/*
 * Describes an editing operation that changes nothing and only asks the player to refresh its
 * display. buildModifies returns an empty list, and the refresh event carries just the display
 * refresh type. Incremental application is supported and reports success without doing any work.
 * Storyboard rebuild is neither supported nor required, and rebuildStoryboard returns false.
 */
package app.editor.workspace;

import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;

import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 不产生任何修改、只刷新播放器显示的操作。
 */
public class ProjectOperate extends SingleEffectOperate {

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return new ArrayList<>();
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        PlayerRefreshListener.RefreshEvent refreshEvent = new PlayerRefreshListener.RefreshEvent();
        refreshEvent.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REFRESH_DISPLAY;
        return refreshEvent;
    }

    @Override
    public boolean supportsRebuild() {
        return false;
    }

    @Override
    public boolean supportsIncremental() {
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext ctx) {
        return true;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {
        return false;
    }

}
