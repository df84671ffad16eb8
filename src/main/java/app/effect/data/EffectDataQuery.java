/*
 * Declares the read, refresh and hit-test operations over cached effect models: lookup by group id
 * or unique id, layer grouping, point and rectangle hits, and engine position info. Because it
 * extends OperateListener, an implementer also receives completed operates and can keep its cache
 * in step with edits. Callers can rely on reload to resync with the engine and on index and id
 * lookups to address effects within one group.
 */
package app.effect.data;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.SparseArray;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.queue.OperateListener;

import java.util.List;
import java.util.Map;

/**
 * 效果数据查询接口。从引擎读取各类效果列表并提供多种查询能力。
 *
 * 使用目的：
 * - 按类型、按层级、按位置等查询效果，为点击命中、框选等交互提供数据。
 *
 * 使用方法：
 * - 由 EffectDataManager 实现；查询接口不触发编辑操作。
 */
public interface EffectDataQuery extends OperateListener {
    // 从引擎重新加载所有效果数据
    void reload();

    // 根据GroupId获取所有的效果数据
    List<EffectDataModel> getEffects(int groupId);

    // 获取按层级分组后的效果数据
    Map<Integer, List<EffectDataModel>> getGroupedEffects();

    // 获取所有的效果数据
    SparseArray<List<EffectDataModel>> getAll();

    // 查找点所在位置对应的效果
    EffectDataModel findEffectAt(Point point, int curEffectTime, VeMSize displaySize);

    /**
     * 获取特定特效在该特效类型下的索引
     * index -1 说明不存在
     */
    int indexOfEffect(String uniqueId, int effectGroupId);

    // 获取某个时间，某个矩形框内的贴纸（允许贴纸超出框外）
    List<EffectDataModel> findEffectsInRect(PointF startViewPosition, PointF endViewPosition, int curEffectTime, VeMSize displaySize);

    // 从引擎获取效果的位置信息
    EffectPosInfo getPosInfo(int effectIndex, EffectDataModel dataModel);

    // 获取特效列表
    List<EffectDataModel> getAllEffects();

    /**
     * Reads an effect's position at curTime from the engine, with index being the effect's
     * position in its group; EffectDataManager turns curTime into an offset from the effect's
     * destination start.
     */
    EffectPosInfo getPosInfoAt(int index, int curTime, EffectDataModel dataModel);

    // 根据uniqueId和effectGroupId查询对应的model
    EffectDataModel findEffectById(String uniqueId, int effectGroupId);

    // 获取点命中的子区域索引，未命中返回0
    int indexOfSubRectAt(EffectDataModel dataModel, PointF point, VeMSize displaySize, int curTime);
}
