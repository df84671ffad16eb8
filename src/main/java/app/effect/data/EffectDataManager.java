/*
 * Keeps an in-memory cache of effect models read from the engine storyboard, keyed by numeric
 * group id, and answers lookup and hit-test queries against it. reload fills nine groups through
 * EffectDataLoader, and the constructor calls it so queries work right after construction.
 * onOperateDone patches the cached lists in place for add, delete and update events, or falls back
 * to reload. Hit tests take a position info either from the model's stored view state or, when the
 * model has keyframes, from the engine at the current time, and compare it in the coordinate
 * system that CoordinateConverter produces. Many methods are synchronized on the instance;
 * getAllEffects, getPosInfo, getPosInfoAt and indexOfSubRectAt are not.
 */
package app.effect.data;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import engine.model.layer.EffectLayers;
import app.queue.WorkContext;
import app.video.size.RectUtil;
import app.effect.convert.EffectDataLoader;
import app.effect.convert.CoordinateConverter;
import app.effect.convert.EffectModelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 效果数据管理器实现。负责对引擎层效果数据的加载、分组、查询与基于操作事件的局部更新。
 *
 * 使用目的：
 * - 将不同类型的效果统一加载到 SparseArray<List<EffectDataModel>>，并维护按层级分组的视图（Map）。
 * - 根据点查找命中效果时选择图层最高的效果；在操作完成后进行局部更新，部分情况全量重载。
 *
 * 使用方法：
 * - 构造时注入引擎上下文 WorkContext，并调用一次 reload 全量加载。
 * - 通过 getEffects/getGroupedEffects 获取某类或全部效果；通过 findEffectAt/findEffectsInRect 执行命中/框选查询；
 *   通过 getPosInfo/getPosInfoAt 获取引擎中的位置信息。
 * - 操作完成（OperateListener.onOperateDone）后，按照 ModifyType 做增删改或全量重载，保持数据一致性。
 */
public class EffectDataManager implements EffectDataQuery {
    // 按效果类型（groupId）存放的效果集合
    public SparseArray<List<EffectDataModel>> effectsByType = new SparseArray<>();
    // 所有效果按层级Id进行分组
    public Map<Integer, List<EffectDataModel>> groupedEffects = new HashMap<>();
    /**
     * Supplies the storyboard that reload, getPosInfo and getPosInfoAt read from, so it must be
     * set before any of them run.
     */
    public WorkContext engine;

    /**
     * 使用引擎上下文初始化管理器，并执行一次全量加载。
     */
    public EffectDataManager(WorkContext engine) {
        this.engine = engine;
        // Runs after the assignment above because reload reads engine.getStoryboard().
        reload();
    }

    /**
     * 判断某个效果在当前时间下是否包含目标像素点（将view坐标转换到当前系统坐标）。
     */
    public final boolean containsPoint(EffectDataModel model, Point pos, VeMSize displaySize, int curEffectTime) {
        EffectPosInfo mEffectPosInfo = null;
        // 有关键帧时按当前时间获取对应的pos info，兼容打点动画
        if (model.keyFrameRanges == null || model.keyFrameRanges.size() == 0) {
            mEffectPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
        } else {
            // A keyframed model needs its position at curEffectTime, so the engine is asked by the
            // model's index within its group; indexOfEffect gives -1 when the model is not in the
            // cache.
            mEffectPosInfo = getPosInfoAt(indexOfEffect(model.getUniqueId(), model.groupId), curEffectTime, model);
        }

        if (mEffectPosInfo == null) {
            return false;
        }

        // The effect's bounds scaled to displaySize; without bounds the point cannot hit.
        Rect destRect = mEffectPosInfo.getRectByDisplaySize(displaySize);
        if (destRect == null) {
            return false;
        }

        // The view point is moved into the same coordinate system as destRect, and the test uses
        // the effect's own degree, so a rotated effect is hit by its rotated outline.
        Point posInCoord = CoordinateConverter.convertPoint(pos, displaySize.width, displaySize.height);
        boolean pointInRotatedRect = RectUtil.isPointInRotatedRect(posInCoord, mEffectPosInfo.degree, destRect);
        if (pointInRotatedRect) {
            return true;
        }
        return false;
    }

    /**
     * 判断某个效果在当前时间下是否被VIEW坐标点矩形框命中。
     */
    public final boolean containsRect(EffectDataModel model, PointF startPos, PointF endPos, VeMSize displaySize, int curEffectTime) {
        EffectPosInfo mEffectPosInfo = null;
        // 有关键帧时按当前时间获取对应的pos info，兼容打点动画
        if (model.keyFrameRanges == null || model.keyFrameRanges.size() == 0) {
            mEffectPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
        } else {
            // Same position choice as containsPoint: stored view state without keyframes, engine
            // lookup at the current time with them.
            mEffectPosInfo = getPosInfoAt(indexOfEffect(model.getUniqueId(), model.groupId), curEffectTime, model);
        }

        if (mEffectPosInfo == null) {
            return false;
        }

        Rect destRect = mEffectPosInfo.getRectByDisplaySize(displaySize);
        if (destRect == null) {
            return false;
        }
        // 矩形框不需要考虑旋转角度
        Point startPosInCoord = CoordinateConverter.convertPoint(new Point((int) startPos.x, (int) startPos.y), displaySize.width, displaySize.height);
        Point endPosInCoord = CoordinateConverter.convertPoint(new Point((int) endPos.x, (int) endPos.y), displaySize.width, displaySize.height);
        // The rect is built from start and end, then sorted so left/top are the smaller values.
        Rect selectRect = new Rect(startPosInCoord.x, startPosInCoord.y, endPosInCoord.x, endPosInCoord.y);
        selectRect.sort();

        // 矩形框中如果存在一个效果的中点，则认为该效果被框选中
        Point centerPoint = new Point((int) (destRect.left + ((destRect.width() * 1.0f) / 2)), (int) (destRect.top + ((destRect.height() * 1.0f) / 2)));
        // Degree 0 because the selection box is axis aligned. Example: destRect
        // (100,200)-(300,400) gives center (200,300), and the effect is selected only if (200,300)
        // lies inside the sorted selectRect.
        boolean pointInRotatedRect = RectUtil.isPointInRotatedRect(centerPoint, 0, selectRect);

        if (pointInRotatedRect) {
            return true;
        }
        return false;
    }

    /**
     * 时间轴是否处于目标时间内
     */
    public final boolean isInDestRange(EffectDataModel dataModel, int curEffectTime) {
        // A model without a destination range is treated as not visible at any time.
        VeRange destRange = dataModel.getDestRange();
        if (destRange != null && destRange.contains(curEffectTime)) {
            return true;
        }
        return false;
    }


    /**
     * Concatenates groups 8, 3, 40 and 20 in that order. This is the candidate set and tie order
     * for findEffectAt. getEffects returns an empty list for a missing group, so absent groups
     * just add nothing.
     */
    public final synchronized List<EffectDataModel> collectAllEffects() {
        List<EffectDataModel> allList = new ArrayList<>();
        List<EffectDataModel> bgs = getEffects(8);
        if (bgs != null && bgs.size() > 0) {
            allList.addAll(bgs);
        }

        List<EffectDataModel> textEffects = getEffects(3);
        if (textEffects != null && textEffects.size() > 0) {
            allList.addAll(textEffects);
        }

        List<EffectDataModel> times = getEffects(40);
        if (times != null && times.size() > 0) {
            allList.addAll(times);
        }

        List<EffectDataModel> fs = getEffects(20);
        if (fs != null && fs.size() > 0) {
            allList.addAll(fs);
        }
        return allList;
    }

    /**
     * Rebuilds the layer grouping from groups 8, 20, 6, 3 and 40 in that order. The map is cleared
     * first, and the result of EffectLayers.groupByLayer then replaces the field, so no entries
     * from an earlier build remain.
     */
    public final synchronized void rebuildGroups() {
        groupedEffects.clear();
        // 把模型放进一个列表，按层级分组后保存到groupedEffects
        List<EffectDataModel> allList = new ArrayList<>();

        List<EffectDataModel> bgs = effectsByType.get(8);
        if (bgs != null) {
            allList.addAll(bgs);
        }

        List<EffectDataModel> fs = effectsByType.get(20);
        if (fs != null) {
            allList.addAll(fs);
        }

        List<EffectDataModel> textEffects = effectsByType.get(6);
        if (textEffects != null) {
            allList.addAll(textEffects);
        }

        List<EffectDataModel> fancys = effectsByType.get(3);
        if (fancys != null) {
            allList.addAll(fancys);
        }

        List<EffectDataModel> times = effectsByType.get(40);
        if (times != null) {
            allList.addAll(times);
        }

        // 按层级分组
        groupedEffects = EffectLayers.groupByLayer(allList, groupedEffects);
    }

    @Override
    public synchronized List<EffectDataModel> getEffects(int effectGroupId) {
        // Returns the live cached list, not a copy, so callers see later in-place edits from
        // onOperateDone. A missing group yields Collections.emptyList(), which cannot be modified.
        List<EffectDataModel> effectDataModels = effectsByType.get(effectGroupId);
        if (effectDataModels == null) {
            return Collections.emptyList();
        } else {
            return effectDataModels;
        }
    }

    @Override
    public synchronized Map<Integer, List<EffectDataModel>> getGroupedEffects() {
        // The grouping is rebuilt on every call so it reflects the current cache; the map returned
        // is the field itself and is replaced on the next call.
        rebuildGroups();
        return groupedEffects;
    }

    @Override
    public synchronized SparseArray<List<EffectDataModel>> getAll() {
        // Exposes the backing SparseArray directly, so any change a caller makes alters the cache.
        return effectsByType;
    }

    @Override
    public synchronized EffectDataModel findEffectAt(Point pos, int curEffectTime, VeMSize displaySize) {
        // No display size means no coordinate conversion is possible, so nothing can be hit.
        if (displaySize == null) {
            return null;
        }

        List<EffectDataModel> models = collectAllEffects();
        if (models == null) {
            return null;
        }

        EffectDataModel targetModel = null;
        // Only models whose layer is strictly above BASE_LAYER can win. Among hits, the highest
        // effectLayerId is kept. Because the comparison is strict, a tie keeps the earlier model
        // in collectAllEffects order. Example: hits at layers 5, 7 and 7 return the first layer-7
        // model.
        float targetLayer = EffectLayers.BASE_LAYER;
        for (EffectDataModel model : models) {
            if (isInDestRange(model, curEffectTime)
                    && containsPoint(model, pos, displaySize, curEffectTime)) {
                if (model.effectLayerId > targetLayer) {
                    targetLayer = model.effectLayerId;
                    targetModel = model;
                }
            }
        }
        return targetModel;
    }

    @Override
    public synchronized int indexOfEffect(String uniqueId, int effectGroupId) {
        // Returns the model's position in its group list, which getPosInfoAt and getPosInfo use as
        // the engine index, so list order must follow the engine's order. Models with an empty id
        // are skipped; the result is -1 when the group is absent or no id matches.
        List<EffectDataModel> models = effectsByType.get(effectGroupId);
        if (models == null) {
            return -1;
        }

        int index = 0;
        for (EffectDataModel model : models) {
            if (!TextUtils.isEmpty(model.getUniqueId()) && model.getUniqueId().equals(uniqueId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public synchronized List<EffectDataModel> findEffectsInRect(PointF startViewPosition, PointF endViewPosition, int curEffectTime, VeMSize displaySize) {
        List<EffectDataModel> list = new ArrayList<>();
        if (displaySize == null) {
            return list;
        }

        // Only group 3 is searched, and models are returned in list order.
        List<EffectDataModel> models = getEffects(3);
        // targetLayer is never raised in the loop, so this acts as a filter that keeps every
        // framed model whose layer is above BASE_LAYER.
        float targetLayer = EffectLayers.BASE_LAYER;
        for (EffectDataModel model : models) {
            if (isInDestRange(model, curEffectTime)
                    && containsRect(model, startViewPosition, endViewPosition, displaySize, curEffectTime)) {
                if (model.effectLayerId > targetLayer) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    // 根据引擎获取效果当前的实际位置
    @Override
    public EffectPosInfo getPosInfo(int index, EffectDataModel model) {
        // Reads the effect at index in model.groupId straight from the storyboard. The flip flags
        // are then taken from the cached view state instead of the engine result.
        EffectPosInfo mCurEffectPosInfo = EffectModelConverter.buildPosInfo(EffectModelConverter.getEffectAt(engine.getStoryboard(), model.groupId, index), model.groupId);
        if (mCurEffectPosInfo != null) {
            mCurEffectPosInfo.isHorFlip = model.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
            mCurEffectPosInfo.isVerFlip = model.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
        }
        return mCurEffectPosInfo;
    }

    @Override
    public List<EffectDataModel> getAllEffects() {
        // Same groups and order as rebuildGroups (8, 20, 6, 3, 40), collected into a new list on
        // each call.
        List<EffectDataModel> fs = new ArrayList<>();
        List<EffectDataModel> bgs = effectsByType.get(8);
        if (bgs != null) {
            fs.addAll(bgs);
        }

        List<EffectDataModel> filters = effectsByType.get(20);
        if (filters != null) {
            fs.addAll(filters);
        }

        List<EffectDataModel> textEffects = effectsByType.get(6);
        if (textEffects != null) {
            fs.addAll(textEffects);
        }

        List<EffectDataModel> fancys = effectsByType.get(3);
        if (fancys != null) {
            fs.addAll(fancys);
        }

        List<EffectDataModel> times = effectsByType.get(40);
        if (times != null) {
            fs.addAll(times);
        }
        return fs;
    }

    @Override
    public EffectPosInfo getPosInfoAt(int index, int curTime, EffectDataModel model) {
        // The engine is queried by offset from the effect's start. Example: a destination range
        // starting at 1000 and curTime 1500 give offset 500. getDestRange must not be null here.
        int dstOffset = curTime - model.getDestRange().getmPosition();
        EffectPosInfo mEffectPosInfo = EffectDataLoader.loadPosInfo(engine.getStoryboard(), model.groupId, index, dstOffset);
        if (mEffectPosInfo != null) {
            mEffectPosInfo.isHorFlip = model.getScaleRotateViewState().mEffectPosInfo.isHorFlip;
            mEffectPosInfo.isVerFlip = model.getScaleRotateViewState().mEffectPosInfo.isVerFlip;
        }
        return mEffectPosInfo;
    }

    @Override
    public synchronized EffectDataModel findEffectById(String uniqueId, int effectGroupId) {
        // Returns the first model in the group whose non-empty id equals uniqueId, or null when
        // the group is absent or nothing matches.
        List<EffectDataModel> models = effectsByType.get(effectGroupId);
        if (models == null) {
            return null;
        }

        for (EffectDataModel model : models) {
            if (!TextUtils.isEmpty(model.getUniqueId()) && model.getUniqueId().equals(uniqueId)) {
                return model;
            }
        }
        return null;
    }

    @Override
    public int indexOfSubRectAt(EffectDataModel model, PointF point, VeMSize displaySize, int curTime) {
        EffectPosInfo mEffectPosInfo = null;
        // 有关键帧时按当前时间获取对应的pos info，兼容打点动画
        if (model.keyFrameRanges == null || model.keyFrameRanges.size() == 0) {
            mEffectPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
        } else {
            mEffectPosInfo = getPosInfoAt(indexOfEffect(model.getUniqueId(), model.groupId), curTime, model);
        }

        // Without sub-rects the method falls through to return 0, the same value as a hit on the
        // first sub-rect. displaySize is read without a null check, so it must be non-null here.
        if (mEffectPosInfo != null && mEffectPosInfo.subRects != null && mEffectPosInfo.subRects.size() != 0) {
            int subRectCount = mEffectPosInfo.subRects.size();
            Point posInCoord = CoordinateConverter.convertPoint(new Point((int) point.x, (int) point.y), displaySize.width, displaySize.height);
            // The click point and the effect center are converted into the same system so the
            // rotation below happens around the right pivot.
            Point centerPosInCoord = CoordinateConverter.convertPoint(new Point((int) mEffectPosInfo.centerPosX, (int) mEffectPosInfo.centerPosY), displaySize.width, displaySize.height);
            // 将点反向旋转到效果未旋转时的坐标，再与子区域比较
            PointF realPointF = PointRotator.rotatePoint(new PointF(posInCoord), new PointF(centerPosInCoord), -mEffectPosInfo.degree, true);
            for (int pos = 0; pos < subRectCount; pos++) {
                RectF subRectF = mEffectPosInfo.subRects.get(pos);
                RectF rectF = new RectF();
                // Sub-rect edges are fractions of the effect size in units of 1/10000, measured
                // from its left/top. Example: left 2500, width 400 and effect left 100 give 100 +
                // 0.25 * 400 = 200.
                rectF.left = mEffectPosInfo.getLeft() + (subRectF.left * 1.0f / 10000.0f) * mEffectPosInfo.width;
                rectF.right = mEffectPosInfo.getLeft() + (subRectF.right * 1.0f / 10000.0f) * mEffectPosInfo.width;
                rectF.top = mEffectPosInfo.getTop() + (subRectF.top * 1.0f / 10000.0f) * mEffectPosInfo.height;
                rectF.bottom = mEffectPosInfo.getTop() + (subRectF.bottom * 1.0f / 10000.0f) * mEffectPosInfo.height;
                Rect realRect = RectUtil.toRect(rectF);
                Rect destSubRect = CoordinateConverter.convertRect(realRect, displaySize.width, displaySize.height);
                // Degree 0 because the point was already rotated back into the effect's unrotated
                // frame. The first sub-rect that contains it wins.
                boolean pointInRotatedRect = RectUtil.isPointInRotatedRect(new Point((int) realPointF.x, (int) realPointF.y), 0, destSubRect);
                if (pointInRotatedRect) {
                    return pos;
                }
            }
        }

        return 0;
    }

    @Override
    public synchronized void onOperateDone(BaseOperate operate) {
        // Operates that were not applied leave the cache unchanged.
        if (!operate.isApplied()) {
            return;
        }
        List<BaseOperate.ModifyEvent> modifyEvents = operate.getModifies();
        if (modifyEvents == null) {
            return;
        }
        // Events are handled in order. A NEED_RELOAD effect event, an insertIndex of 0 or a SPEECH
        // event triggers a full reload and ends the loop, because the reload already reflects
        // every change. Events that are not EffectModify are skipped.
        EFFECT:
        for (BaseOperate.ModifyEvent event : modifyEvents) {
            if (event instanceof BaseOperate.EffectModify) {
                if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                    reload();
                    break EFFECT;
                }
            } else if (!(event instanceof BaseOperate.EffectModify)) {
                continue;
            }

            BaseOperate.EffectModify effectModify = (BaseOperate.EffectModify) event;
            if (effectModify.insertIndex == 0) {
                reload();
                break;
            }
            if (effectModify.effectList == null) {
                continue;
            }

            // insertIndex is used as the group key into effectsByType; a missing group gets a new
            // empty list so the edits below have a target.
            List<EffectDataModel> models = effectsByType.get(effectModify.insertIndex);
            if (models == null) {
                models = new ArrayList<>();
                effectsByType.put(effectModify.insertIndex, models);
            }

            if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_ADD) {
                // Insertion happens only when index is within 0..size; any other index leaves the
                // list unchanged without an error.
                if (effectModify.index >= 0 && effectModify.index <= models.size()) {
                    models.addAll(effectModify.index, effectModify.effectList);
                }

            } else if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_DEL) {
                // Matches are collected first and removed afterwards, because removing from models
                // while iterating it would throw ConcurrentModificationException. Every cached
                // model with a matching id is removed, including duplicates.
                List<EffectDataModel> list = new ArrayList<>();
                for (EffectDataModel modifyModel : effectModify.effectList) {
                    for (EffectDataModel targetModel : models) {
                        if (targetModel.getUniqueId().equals(modifyModel.getUniqueId())) {
                            list.add(targetModel);
                        }
                    }
                }
                models.removeAll(list);
            } else if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_UPDATE) {
                for (EffectDataModel modifyModel : effectModify.effectList) {
                    for (EffectDataModel targetModel : models) {
                        if (targetModel.getUniqueId().equals(modifyModel.getUniqueId())) {
                            // Copies the new data into the existing instance, so references
                            // already handed out keep pointing at current data.
                            targetModel.save(modifyModel);
                        }
                    }
                }
            } else if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_ADD_MULTI) {
                if (effectModify.index >= 0 && effectModify.index <= models.size()) {
                    models.addAll(effectModify.index, effectModify.effectList);
                }
            } else if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_SPEECH) {
                // 朗读类修改直接全量重载
                reload();
                break;
            } else if (event.type == BaseOperate.ModifyType.MODIFY_TYPE_DEL_MULTI) {
                List<EffectDataModel> list = new ArrayList<>();
                for (EffectDataModel modifyModel : effectModify.effectList) {
                    for (EffectDataModel targetModel : models) {
                        if (targetModel.getUniqueId().equals(modifyModel.getUniqueId())) {
                            list.add(targetModel);
                        }
                    }
                }
                models.removeAll(list);
            }
        }
    }

    /**
     * 从引擎加载全量效果数据，按类型存入 effectsByType。
     */
    @Override
    public synchronized void reload() {
        // Each group is replaced with a fresh list from the loader, so lists returned earlier by
        // getEffects stop tracking the cache. groupedEffects is not rebuilt here; it is rebuilt
        // only on the next getGroupedEffects.
        effectsByType.clear();
        ArrayList<EffectDataModel> txts = EffectDataLoader.loadEffects(engine.getStoryboard(), 20);
        effectsByType.put(20, txts);

        ArrayList<EffectDataModel> bgs = EffectDataLoader.loadEffects(engine.getStoryboard(), 3);
        effectsByType.put(3, bgs);

        ArrayList<EffectDataModel> fs = EffectDataLoader.loadEffects(engine.getStoryboard(), 6);
        effectsByType.put(6, fs);

        ArrayList<EffectDataModel> stickers = EffectDataLoader.loadEffects(engine.getStoryboard(), 8);
        effectsByType.put(8, stickers);

        ArrayList<EffectDataModel> times = EffectDataLoader.loadEffects(engine.getStoryboard(), 40);
        effectsByType.put(40, times);

        ArrayList<EffectDataModel> fancyStickers = EffectDataLoader.loadEffects(engine.getStoryboard(), 50);
        effectsByType.put(50, fancyStickers);

        ArrayList<EffectDataModel> mosaics = EffectDataLoader.loadEffects(engine.getStoryboard(), 1);
        effectsByType.put(1, mosaics);

        ArrayList<EffectDataModel> doodles = EffectDataLoader.loadEffects(engine.getStoryboard(), 4);
        effectsByType.put(4, doodles);

        ArrayList<EffectDataModel> speeches = EffectDataLoader.loadEffects(engine.getStoryboard(), 11);
        effectsByType.put(11, speeches);
        String str = speeches.size() + speeches.toString();
    }
}
