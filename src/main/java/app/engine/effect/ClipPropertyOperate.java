/*
 * Sets two properties on a single storyboard clip during a full rebuild. A boolean flag is written
 * every time. A text property is written only when a non-empty value is supplied and the clip has
 * no text yet. The operation reports a clip reload and a rebuild refresh, and refuses incremental
 * application, so its change takes effect only through rebuildStoryboard.
 */
package app.engine.effect;

import android.text.TextUtils;

import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.engine.clip.ClipHelper;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

public class ClipPropertyOperate extends AbstractEffectOperate {

    /**
     * There is no constructor, so callers assign these public fields directly before the operation
     * runs.
     */
    public int clipIndex;
    public boolean enabledFlag;
    public String textValue;

    public int getClipIndex() {
        return clipIndex;
    }

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        List<BaseOperate.ModifyEvent> events = new ArrayList<>();
        // Only a clip reload is reported, with no payload; unlike the size and speed operations,
        // no effect modification is added.
        events.add(new BaseOperate.ClipModify(BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD,null));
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
        QStoryboard storyboard = context.getStoryboard();
        QClip clip = ClipHelper.getClip(storyboard, clipIndex);
        // The flag is overwritten on every rebuild, whatever value the clip already holds.
        clip.setProperty(12325, enabledFlag);
        // The existing text is read first so that the check below never overwrites text the clip
        // already has.
        String text = (String) clip.getProperty(12327);
        // Only fill the text property when the clip has none yet
        if (!TextUtils.isEmpty(textValue) && TextUtils.isEmpty(text)) {
            clip.setProperty(12327, textValue);
        }
        return true;
    }

    @Override
    public boolean applyIncremental(WorkContext context) {
        // Incremental application is not supported, so the properties are only written by
        // rebuildStoryboard.
        return false;
    }

    @Override
    public int getOperateType() {
        return 17;
    }
}
