/*
 * Removes group-1 effects whose destination start lies at or past the storyboard's duration, and
 * keeps a list of what it removed. Each such effect is removed by running an EffectRemove for its
 * current index through that operation's rebuildStoryboard. No modify events or refresh event are
 * produced. applyIncremental returns false, and requiresRebuild returns false.
 */
package app.effect.operate;

import app.queue.WorkContext;
import app.queue.effect.SingleEffectOperate;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 镜头范围之外的效果清理
 */
public class ExpiredEffectRemoveOperate extends SingleEffectOperate {

    /**
     * Each rebuild call appends to this list, and nothing here ever clears it.
     */
    public List<EffectDataModel> removedModels = new ArrayList<>(4);

    @Override
    public List<BaseOperate.ModifyEvent> buildModifies() {
        return Collections.emptyList();
    }

    @Override
    public boolean rebuildStoryboard(WorkContext engine) {
        // 移除起始位置不在时长内的效果
        int duration = engine.getStoryboard().getDuration();
        for (EffectDataModel model:engine.getClipInfo().getEffects(1)) {
            // The comparison is greater than or equal. For example, with a duration of 5000, an
            // effect starting at 5000 is removed while one starting at 4999 stays.
            if (model.getDestRange().getmPosition() >= duration) {
                // The index is looked up by unique id right before the removal runs.
                int index = engine.getClipInfo().indexOfEffect(model.getUniqueId(), 1);
                EffectRemove effectRemove = new EffectRemove(index, model);
                // The result of the removal is ignored; the model is recorded and the loop goes
                // on.
                effectRemove.rebuildStoryboard(engine);
                removedModels.add(model);
            }
        }
        // Returns true whether or not anything was removed.
        return  true;
    }

    /**
     * 获取被删除的效果
     * @return
     */
    public List<EffectDataModel> getRemovedModels() {
        return removedModels;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext engine) {
        return null;
    }

    @Override
    public boolean applyIncremental(WorkContext engine) {
        return false;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }
}
