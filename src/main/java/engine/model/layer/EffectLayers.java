/*
 * Places effects into numbered layers by storing a float layer id. Its integer part is the layer,
 * starting at BASE_LAYER 10000, and each further effect in a layer adds LAYER_STEP 0.001, so
 * 10001.002 is the second effect in layer 10001. The grouping helpers key maps by
 * floor(effectLayerId). The placement methods put a new effect into the lowest-ordered layer where
 * its destination time range overlaps no existing effect, or open a new layer. placeEffect does
 * the same for engine QEffect objects through properties 4100 and 4315.
 */
package engine.model.layer;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jallarix.engine.base.QRange;
import jallarix.engine.clip.QEffect;

public class EffectLayers {

    static public int BASE_LAYER = 10000;
    static public float LAYER_STEP = 0.001f;

    /**
     * Returns, for each layer floor(effectLayerId), the models in that layer mapped to their
     * position in the source list they came from. The source map's key is not used. A model
     * appearing twice keeps the index of its last occurrence.
     */
    public static Map<Integer, LinkedHashMap<EffectDataModel, Integer>> indexByLayer(HashMap<Integer, List<EffectDataModel>> srcEffectList) {
        Map<Integer, LinkedHashMap<EffectDataModel, Integer>> layerIndexMap = new HashMap<>();
        for (Map.Entry<Integer, List<EffectDataModel>> entry : srcEffectList.entrySet()) {
            List<EffectDataModel> layerModels = entry.getValue();
            int layer = entry.getKey();
            int layerSize = layerModels.size();
            for (int j = 0; j < layerSize; j++) {
                EffectDataModel model = layerModels.get(j);
                int effectLayer = (int) Math.floor(model.effectLayerId);
                LinkedHashMap<EffectDataModel, Integer> layerModelMap = layerIndexMap.get(effectLayer);
                if (layerModelMap == null) {
                    layerModelMap = new LinkedHashMap<>();
                    layerIndexMap.put(effectLayer, layerModelMap);
                }

                layerModelMap.put(model, j);
            }
        }
        return layerIndexMap;
    }

    /**
     * Appends each model to the list under its layer floor(effectLayerId), creating the map or
     * list as needed. The same map is returned, so an existing bundle is changed in place.
     */
    public static Map<Integer, List<EffectDataModel>> groupByLayer(List<EffectDataModel> modelList, Map<Integer, List<EffectDataModel>> effectBundle) {
        if( effectBundle == null ) {
            effectBundle = new HashMap<>();
        }
        for (EffectDataModel model : modelList) {
            int key = (int) Math.floor(model.effectLayerId);
            List<EffectDataModel> list = effectBundle.get(key);
            if (list == null) {
                list = new ArrayList<>();
                list.add(model);
                effectBundle.put(key, list);
            } else {
                list.add(model);
            }
        }

        return effectBundle;
    }

    /**
     * Gives the model the next id in layer BASE_LAYER + layerBaseHint. For example, with hint 2
     * and list ids 10002.001, 10002.002 and 10003.001, only the first two are in layer 10002, so
     * the model gets about 10002.003. A null list gives 10002.001. When the list has no entry in
     * that layer, max stays at the layer number and the result is also 10002.001.
     */
    public static void assignLayer(List<EffectDataModel> list, EffectDataModel model, int layerBaseHint) {
        if( model == null ) {
            return;
        }
        if( list == null) {
            model.effectLayerId = BASE_LAYER + layerBaseHint + LAYER_STEP;
            return;
        }

        int baseLayer = BASE_LAYER + layerBaseHint;
        float max = baseLayer;
        for (EffectDataModel bean : list) {
            int layer = (int) Math.floor(bean.effectLayerId);
            if (baseLayer == layer && bean.effectLayerId > max) {
                max = bean.effectLayerId;
            }
        }
        model.effectLayerId = max + LAYER_STEP;
    }

    /**
     * Returns the highest effectLayerId across all lists, never below BASE_LAYER, so an empty
     * bundle gives 10000. Null lists are skipped.
     */
    public static float maxLayer(Map<Integer, List<EffectDataModel>> effectBundle) {
        float max = BASE_LAYER;
        for (List<EffectDataModel> list : effectBundle.values()) {
            if (list == null) {
                continue;
            }
            for (EffectDataModel bean : list) {
                if (bean.effectLayerId > max) {
                    max = bean.effectLayerId;
                }
            }
        }
        return max;
    }

    /**
     * Builds a map with every layer from BASE_LAYER up to floor(maxLayer) in ascending insertion
     * order. Layers absent from the bundle map to null. For a max of 10002.004 the keys are 10000,
     * 10001 and 10002. The lists are the bundle's own, not copies.
     */
    public static LinkedHashMap<Integer, List<EffectDataModel>> sortedLayers(Map<Integer, List<EffectDataModel>> effectBundle) {
        LinkedHashMap<Integer, List<EffectDataModel>> layerMap = new LinkedHashMap<>();
        float max = maxLayer(effectBundle);
        int maxLayer = (int) Math.floor(max);
        for (int i = BASE_LAYER; i <= maxLayer; i++) {
            layerMap.put(i, effectBundle.get(i));
        }

        return layerMap;
    }


    /**
     * Walks layers from lowest to highest. An empty or missing layer takes the model at once with
     * id layer + 0.001, but in that case the model is not added to any list. A non-empty layer
     * takes the model only if it overlaps none of its models. It then gets the highest id there
     * plus 0.001 and is appended to that same list, which changes the bundle.
     */
    public static void placeInLayer(EffectDataModel model, Map<Integer, List<EffectDataModel>> effectBundle) {
        Map<Integer, List<EffectDataModel>> layerMap = sortedLayers(effectBundle);
        for (Map.Entry<Integer, List<EffectDataModel>> entry : layerMap.entrySet()) {
            int layer = entry.getKey();
            // Starts at BASE_LAYER, and every id in this layer is at least that, so when no
            // overlap is found this ends as the layer's highest id.
            float max = BASE_LAYER;
            boolean isOverlapped = false;

            List<EffectDataModel> list = entry.getValue();
            if (list == null || list.size() == 0) {
                model.effectLayerId = layer + LAYER_STEP;
                return;
            }
            for (EffectDataModel bean : list) {
                isOverlapped = overlaps(model, bean);
                if (isOverlapped) {
                    break;
                }

                if (bean.effectLayerId > max) {
                    max = bean.effectLayerId;
                }
            }

            // An overlap stops the scan early, leaving max incomplete, but that max is then
            // discarded because the next layer is tried.
            if (isOverlapped) {
                continue;
            } else {
                model.effectLayerId = max + LAYER_STEP;
                list.add(model);
                return;
            }
        }

        // not found, create new layer
        int newLayer = BASE_LAYER + effectBundle.size();
        List<EffectDataModel> list = new ArrayList<>();
        model.effectLayerId = newLayer + LAYER_STEP;
        list.add(model);
        effectBundle.put(newLayer, list);
    }

    /**
     * Applies the same first-fit rule to QEffect objects, using property 4100 as the float layer
     * id and property 4315 as the destination range. Entries are visited in the map's own
     * iteration order, with no sorting. For each layer, max starts at the map key. A missing 4100
     * value counts as 0. Null lists are skipped.
     */
    public static void placeEffect(QEffect effect, Map<Integer, List<QEffect>> effectBundle) {
        if (effectBundle == null) {
            return;
        }

        List<QEffect> list = null;
        for (Map.Entry<Integer, List<QEffect>> entry : effectBundle.entrySet()) {
            boolean isOverlapped = false;
            float max = entry.getKey();
            list = entry.getValue();
            if (list == null) {
                continue;
            }
            for (QEffect cur : list) {
                isOverlapped = overlapsEffect(cur, effect);
                if (isOverlapped) {
                    break;
                }
                Object property = cur.getProperty(4100);
                float iprop = (property == null) ? 0 : (Float) property;
                if (iprop > max) {
                    max = iprop;
                }
            }

            if (!isOverlapped) {

                effect.setProperty(4100, max + LAYER_STEP);
                list.add(effect);
                return;
            }
        }

        // not found, create new layer
        int newLayer = BASE_LAYER + effectBundle.size();
        while (effectBundle.containsKey(newLayer)) {
            newLayer++;
        }
        list = new ArrayList<QEffect>();
        effect.setProperty(4100, (float) (newLayer + LAYER_STEP));
        list.add(effect);
        effectBundle.put(newLayer, list);
    }

    /**
     * Appends to dstModels, in source order, each source model that is not already there by
     * reference identity (==), not equals. Only the original dst entries are checked, so a model
     * repeated in srcModels is appended once per repetition. A null source entry ends the method
     * before anything is appended.
     */
    public static void mergeModels(List<EffectDataModel> dstModels,List<EffectDataModel> srcModels)
    {
        if ((srcModels == null) || (dstModels == null))
        {
            return;
        }
        int srcSize = srcModels.size();
        int dstSize = dstModels.size();
        List<EffectDataModel> appendList = new ArrayList<>();
        for (int i = 0; i < srcSize; ++i)
        {
            boolean isFound = false;
            EffectDataModel srcModel = srcModels.get(i);
            if (srcModel == null)
            {
                return;
            }

            for (int j = 0; j < dstSize; ++j)
            {
                if (srcModel == dstModels.get(j))
                {
                    isFound = true;
                    break;
                }
            }
            if (!isFound)
            {
                appendList.add(srcModel);
            }
        }
        dstModels.addAll(appendList);
    }


    /**
     * Treats each destination range as half-open [position, position + length), so ranges that
     * only touch do not overlap. For example, A at 0 with length 1000 and B at 1000 give 1000 >
     * 1000, which is false.
     */
    public static boolean overlaps(EffectDataModel first, EffectDataModel second) {
        VeRange destRangeA = first.getDestRange();
        VeRange destRangeB = second.getDestRange();
        return ((destRangeA.getmPosition() + destRangeA.getmTimeLength()) > destRangeB.getmPosition() &&
                (destRangeB.getmPosition() + destRangeB.getmTimeLength()) > destRangeA.getmPosition());
    }

    /**
     * Reads property 4315 as a QRange, taking element 0 as the position and element 1 as the
     * length, then applies the same half-open test as overlaps.
     */
    public static boolean overlapsEffect(QEffect first, QEffect second) {
        QRange destRangeA = (QRange) first.getProperty(4315);
        QRange destRangeB = (QRange) second.getProperty(4315);

        int destRangeA_pos = destRangeA.get(0);
        int destRangeA_len = destRangeA.get(1);
        int destRangeB_pos = destRangeB.get(0);
        int destRangeB_len = destRangeB.get(1);

        return (((destRangeA_pos + destRangeA_len) > destRangeB_pos) &&
                ((destRangeB_pos + destRangeB_len) > destRangeA_pos));
    }

}
