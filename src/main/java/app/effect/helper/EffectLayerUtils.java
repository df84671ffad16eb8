/*
 * Resolves time overlaps between effects on the same layer and keeps them within a maximum
 * duration, then writes each change back to the storyboard. trimOverlappingLayers compares each
 * effect with the one before it in map order, shortens one as needed and passes it to
 * applyLayerEdit. That method removes effects left shorter than 500 and range-updates the rest,
 * recording each model in the matching list. groupLayersByType gathers storyboard effects of five
 * type codes, and sortLayersByPosition orders a layer's map by start position.
 */
package app.effect.helper;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.LayerInfo;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.project.geom.Bounds;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.effect.convert.EffectDataLoader;
import engine.model.layer.EffectLayers;
import app.queue.WorkContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EffectLayerUtils {
    /**
     * Each effect is compared only with the entry just before it, so the map's iteration order
     * decides which effect gets shortened.
     */
    public static boolean trimOverlappingLayers(WorkContext workContext, Map<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>> overlappedLayers, List<EffectDataModel> usingTimeList, List<EffectDataModel> gifList, int maxDuration) {
        if (workContext == null || overlappedLayers == null || usingTimeList == null || maxDuration < 0) {
            return false;
        }
        Iterator<Map.Entry<LayerInfo, LinkedHashMap<EffectDataModel, Bounds>>> layerIterator = overlappedLayers.entrySet().iterator();
        while (layerIterator.hasNext()) {
            // index restarts for every layer, so each layer's first effect only seeds lastBounds
            // and lastEffectDataModel.
            int index = 0;
            LinkedHashMap<EffectDataModel, Bounds> layer = layerIterator.next().getValue();
            Bounds lastBounds = null;
            EffectDataModel lastEffectDataModel = null;
            Iterator<Map.Entry<EffectDataModel, Bounds>> modelIterator = layer.entrySet().iterator();
            while (modelIterator.hasNext()) {
                Map.Entry<EffectDataModel, Bounds> entry = modelIterator.next();
                EffectDataModel tempModel = entry.getKey();
                Bounds tempBounds = entry.getValue();
                if (tempModel == null || tempBounds == null || tempModel.getDestRange() == null) {
                    // Returning here keeps any edits already made to earlier entries.
                    return false;
                }
                if (index == 0) {
                    lastBounds = tempBounds;
                    lastEffectDataModel = tempModel;
                    ++index;
                } else {
                    VeRange lastTrim = lastEffectDataModel.getDestRange();
                    VeRange tempTrim = tempModel.getDestRange();
                    // A time length of -1 is treated as the whole storyboard duration when
                    // computing end positions.
                    int lastDuration = lastTrim.getmTimeLength() == -1 ? workContext.getStoryboard().getDuration() : lastTrim.getmTimeLength();
                    int tempDuration = tempTrim.getmTimeLength() == -1 ? workContext.getStoryboard().getDuration() : tempTrim.getmTimeLength();
                    int lastEndPos = lastTrim.getmPosition() + lastDuration;
                    int tempEndPos = tempTrim.getmPosition() + tempDuration;
                    // Overlap means the previous effect starts strictly earlier and ends after the
                    // current one starts. With previous at 0 for 1000, current at 600 and
                    // maxDuration 5000, the previous length becomes 600. If the current one starts
                    // past maxDuration, the previous is cut to end at maxDuration instead.
                    if (index > 0 && lastTrim.getmPosition() < tempTrim.getmPosition() && lastEndPos > tempTrim.getmPosition()) {
                        //发生重叠
                        if (tempTrim.getmPosition() > maxDuration) {
                            lastTrim.setmTimeLength(maxDuration - lastTrim.getmPosition());
                        } else {
                            lastTrim.setmTimeLength(tempTrim.getmPosition() - lastTrim.getmPosition());
                        }

                        applyLayerEdit(workContext, usingTimeList, gifList, lastBounds, lastEffectDataModel);
                    } else if (index > 0 && tempEndPos > maxDuration) {
                        tempTrim.setmTimeLength(maxDuration - tempTrim.getmPosition());
                        applyLayerEdit(workContext, usingTimeList, gifList, tempBounds, tempModel);
                    }
                    ++index;
                    lastBounds = tempBounds;
                    lastEffectDataModel = tempModel;
                }
            }
        }
        return true;
    }

    /**
     * Chooses from the length after trimming: a length cut to 400 is under the 500 limit and goes
     * to applyShortLayer, while 600 goes to applyLongLayer. The chosen method's result is
     * returned.
     */
    public static boolean applyLayerEdit(WorkContext workContext, List<EffectDataModel> usingTimeLayers, List<EffectDataModel> gifLayers, Bounds bounds, EffectDataModel effectDataModel) {
        if (workContext == null || usingTimeLayers == null || bounds == null || effectDataModel == null || effectDataModel.getDestRange() == null) {
            return false;
        }
        int durationLimit = 500; //约束时长限制
        int tempDuration = effectDataModel.getDestRange().getmTimeLength() == -1 ? workContext.getStoryboard().getDuration() : effectDataModel.getDestRange().getmTimeLength();
        if (tempDuration < durationLimit) {
            return EffectLayerUtils.applyShortLayer(workContext, gifLayers, bounds, effectDataModel);
        } else {
            return EffectLayerUtils.applyLongLayer(workContext, usingTimeLayers, bounds, effectDataModel);
        }
    }

    /**
     * Finds the effect's storyboard index from its unique id and bounds.right, then removes it
     * with EffectRemove. The model is added to gifLayers whatever rebuildStoryboard returns, but
     * not when the id is empty or no index is found.
     */
    public static boolean applyShortLayer(WorkContext workContext, List<EffectDataModel> gifLayers, Bounds bounds, EffectDataModel effectDataModel) {
        if (TextUtils.isEmpty(effectDataModel.getUniqueId())) {
            return false;
        }
        int layerIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), bounds.right);
        if (layerIndex < 0) {
            return false;
        }
        EffectRemove effectRemove = new EffectRemove(layerIndex, effectDataModel);
        boolean isOK = effectRemove.rebuildStoryboard(workContext);
        gifLayers.add(effectDataModel);
        return isOK;
    }

    /**
     * Uses the same lookup as applyShortLayer, but keeps the effect and rebuilds it with its
     * changed dest range through EffectRangeUpdateOperate. The model is added to usingTimeLayers
     * whatever the rebuild returns.
     */
    public static boolean applyLongLayer(WorkContext workContext, List<EffectDataModel> usingTimeLayers, Bounds bounds, EffectDataModel effectDataModel) {
        if (TextUtils.isEmpty(effectDataModel.getUniqueId())) {
            return false;
        }
        int layerIndex = EffectDataLoader.getEffectIndex(workContext.getStoryboard(), effectDataModel.getUniqueId(), bounds.right);
        if (layerIndex < 0) {
            return false;
        }
        EffectRangeUpdateOperate effectOperate = new EffectRangeUpdateOperate(layerIndex, effectDataModel, null);
        boolean isOK = effectOperate.rebuildStoryboard(workContext);
        usingTimeLayers.add(effectDataModel);
        return isOK;
    }

    /**
     * Loads effect lists for type codes 8, 20, 6, 3 and 40 into a map keyed by type, and
     * EffectLayers.indexByLayer regroups them. A null list for any one type makes the whole result
     * null.
     */
    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> groupLayersByType(WorkContext workContext) {
        if (workContext == null) {
            return null;
        }
        HashMap<Integer, List<EffectDataModel>> effectMap = new HashMap<>();
        ArrayList<EffectDataModel> filterList = EffectDataLoader.loadEffects(workContext.getStoryboard(), 8);
        if (filterList == null) {
            return null;
        }
        effectMap.put(8, filterList);
        filterList = EffectDataLoader.loadEffects(workContext.getStoryboard(), 20);
        if (filterList == null) {
            return null;
        }
        effectMap.put(20, filterList);
        filterList = EffectDataLoader.loadEffects(workContext.getStoryboard(), 6);
        if (filterList == null) {
            return null;
        }
        effectMap.put(6, filterList);
        filterList = EffectDataLoader.loadEffects(workContext.getStoryboard(), 3);
        if (filterList == null) {
            return null;
        }
        effectMap.put(3, filterList);
        filterList = EffectDataLoader.loadEffects(workContext.getStoryboard(), 40);
        if (filterList == null) {
            return null;
        }
        effectMap.put(40, filterList);
        return EffectLayers.indexByLayer(effectMap);
    }

    /**
     * Selection sort by dest range start: each outer pass scans all entries, keeps the smallest
     * start not yet in sortMap and appends it after the last entry. Starts 300, 100, 200 are
     * appended as 100, 200, 300. An empty map, or any entry without a model or range, returns the
     * input map itself.
     */
    public static LinkedHashMap<EffectDataModel, Bounds> sortLayersByPosition(LinkedHashMap<EffectDataModel, Bounds> mapList) {
        if (null == mapList || mapList.size() == 0) {
            return mapList;
        }
        int mapSize = mapList.size();
        LinkedHashMap<EffectDataModel, Bounds> sortMap = new LinkedHashMap<>();
        EffectDataModel minKey = null;
        Bounds minBounds = null;
        int minPosition = Integer.MAX_VALUE;
        for (int j = 0; j < mapSize; j++) {
            boolean isFound = false;
            Iterator<Map.Entry<EffectDataModel, Bounds>> iterator = mapList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<EffectDataModel, Bounds> entry = iterator.next();
                EffectDataModel dataModel = entry.getKey();
                Bounds bounds = entry.getValue();

                if (dataModel == null || dataModel.getDestRange() == null) {
                    return mapList;
                }
                int temp = dataModel.getDestRange().getmPosition();
                // Only a strictly smaller start replaces the candidate, so among equal starts the
                // first in iteration order is taken in that pass.
                if (temp != minPosition && temp < minPosition) {
                    if (sortMap.get(dataModel) == null) {
                        minKey = dataModel;
                        minPosition = temp;
                        minBounds = bounds;
                        isFound = true;
                    }
                }
                // After the pick is committed, the candidate fields are reset so the next pass
                // starts from Integer.MAX_VALUE.
                if (!iterator.hasNext() && isFound) {
                    sortMap.put(minKey, minBounds);
                    minKey = null;
                    minPosition = Integer.MAX_VALUE;
                    minBounds = null;
                }
            }
        }
        return sortMap;
    }
}
