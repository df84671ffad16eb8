/*
 * Records a lock or unlock of one effect without changing the engine storyboard. rebuildStoryboard
 * only stores the context's storyboard in storyboard2, and buildRefreshEvent reads the effect at
 * position from it. rebuildStoryboard must therefore run first, or the lookup is passed null. No
 * modify events are produced.
 */
package app.effect.operate;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate.ModifyEvent;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.mobile.engine.work.PlayerRefreshListener.RefreshEvent;

import java.util.List;

import app.effect.convert.EffectModelConverter;
import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import jallarix.engine.storyboard.QStoryboard;

public class EffectLock extends SingleEffectOperate {
    public int position;
    public boolean locked;
    /**
     * Set by rebuildStoryboard; null until then.
     */
    public QStoryboard storyboard2 = null;

    public EffectLock(EffectDataModel dataModel, int position, boolean locked) {
        this.effect = dataModel;
        this.position = position;
        this.locked = locked;
    }

    public boolean requiresRebuild() {
        return false;
    }

    public boolean applyIncremental(WorkContext context) {
        // Reports success without any engine work.
        return true;
    }


    @Override
    public RefreshEvent buildRefreshEvent(WorkContext context) {
        RefreshEvent event = new RefreshEvent();
        event.effect = EffectModelConverter.getEffectAt(storyboard2, getGroupId(), position);
        // The refresh type follows the locked flag: lock when true, unlock when false.
        if (getLocked()) {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_LOCK_EFFECT;
        } else {
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_UNLOCK_EFFECT;
        }
        return event;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext context) {
        storyboard2 = context.getStoryboard();
        return true;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        return null;
    }


    public int getGroupId() {
        return effect.groupId;
    }

    public boolean getLocked() {
        return locked;
    }

}
