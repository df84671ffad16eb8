/*
 * Base for effect operations. It holds two effect-model lists and a string-keyed map of CrossInfo.
 * The getters return the live collections, so callers share and change the same objects.
 * Subclasses supply getOperateType.
 */
package app.queue.effect;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.work.BaseOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 public abstract class AbstractEffectOperate extends BaseOperate {
    public List<EffectDataModel> pendingEffects = new ArrayList<>();


    public List<EffectDataModel> getPendingEffects() {
        return pendingEffects;
    }

    public HashMap<String, CrossInfo> crossInfos = new HashMap<>();


    public final HashMap<String, CrossInfo> getCrossInfos() {
        return crossInfos;
    }

    public List<EffectDataModel>     effects         = new ArrayList<>();

    public List<EffectDataModel> getEffects() {
        return effects;
    }

    /**
     * 获取操作类型
     * @return 操作类型
     */
    public abstract int getOperateType();

}
