/*
 * Base operation that carries one EffectDataModel in a public field, returned unchanged by
 * getEffect.
 */
package app.queue.effect;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.work.BaseOperate;

/**
 * 单个特效的操作。
 */
 public abstract class SingleEffectOperate extends BaseOperate {
    public EffectDataModel effect;

    public EffectDataModel getEffect() {
        return effect;
    }
}
