/*
 * Keeps an engine effect, its key frames and its timeline pop consistent while the pop is dragged
 * or trimmed. addEffectFromPop moves the pop on the timeline on every accepted update. Only when
 * the action is End does it look up the engine effect, write the new destination range, reassign
 * the layer, adjust key frames through shiftKeyFrames and submit an EffectRangeUpdateOperate to
 * the workspace. shiftKeyFrames either shifts every key frame by the drag offset or drops the key
 * frames that fall outside the new range.
 */
package editor.template;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.supertimeline.TimeLineAction;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.supertimeline.listener.TimeLinePopListener;

import app.timeline.listener.TimeLineController;
import engine.model.layer.EffectLayers;
import app.effect.operate.EffectRangeUpdateOperate;
import editor.timeline.bean.TimedItem;

import java.util.ArrayList;
import java.util.List;

public class KeyFrameUtils {
    // A center drag moves the key frames with the effect; an edge trim drops the ones left outside the range.
    public static void shiftKeyFrames(EffectDataModel effectDataModel, int oldPosition, int newPosition, TimeLinePopListener.Location location, TimeLineController timeLineController, PopBean popBean) {
        List<EffectKeyFrameRange> list;
        // A null model or an empty key frame list returns at once, and the pop's key frames are
        // not touched either.
        if (effectDataModel == null || (list = effectDataModel.keyFrameRanges) == null || list.size() == 0) {
            return;
        }
        // Left and Right take the trim branch below; any location other than these and Center
        // changes nothing.
        if (location != TimeLinePopListener.Location.Left && location != TimeLinePopListener.Location.Right) {
            if (location != TimeLinePopListener.Location.Center) {
                return;
            }
            // The offset is the new position minus the old one. A pop dragged from 1000 to 1500
            // moves each key frame by +500, so a curTime of 1200 becomes 1700.
            int offset = newPosition - oldPosition;
            if (offset == 0) {
                return;
            }
            for (EffectKeyFrameRange effectKeyFrameRange : list) {
                if (effectKeyFrameRange != null) {
                    effectKeyFrameRange.curTime += offset;
                }
            }
            // The pop keeps its own TimedItem list of key frames. It is shifted by the same offset
            // and handed back through setPopItems.
            List<TimedItem> keyFrames = popBean.keyFrames;
            if (keyFrames == null) {
                return;
            }
            for (TimedItem timedItem : keyFrames) {
                if (timedItem == null) {
                    return;
                }
                timedItem.position += (long) offset;
            }
            timeLineController.getPopApi().setPopItems(popBean, keyFrames);
        } else {
            // Reads the effect's destination range, so the caller must set the new range first.
            // Both bounds are inclusive: with position 1000 and length 2000, key frames at 1000
            // through 3000 stay and one at 3001 is removed. The pop's own key frames are not
            // changed in this branch.
            ArrayList arrayList = new ArrayList();
            for (EffectKeyFrameRange range : list) {
                if (range != null && (range.curTime < effectDataModel.getDestRange().getmPosition() || range.curTime > effectDataModel.getDestRange().getmPosition() + effectDataModel.getDestRange().getmTimeLength())) {
                    arrayList.add(range);
                }
            }
            if (arrayList.size() > 0) {
                // Removing after the loop avoids changing the list while it is still being
                // iterated.
                list.removeAll(arrayList);
            }
        }
    }

    /**
     * Returns the updated model only for an End action on an existing effect. It returns null for
     * refused lengths, for over-long pip trims, for updates made during the drag, and for a
     * missing effect or a failed clone. oldPosition is the pop's start before the drag and is used
     * for the key frame offset.
     */
    public static EffectDataModel addEffectFromPop(int oldPosition, PopBean popBean, long position, long length, int unusedArg, int layerIndex, TimeLineAction timeLineAction, TimeLinePopListener.Location location, IQEWorkSpace iQEWorkSpace, TimeLineController timeLineController, EffectDataModel originModel, EffectDataModel cachedModel) {
        EffectDataModel targetModel;
        String lengthLog = "newLength:" + layerIndex;
        // A length under 500 that is also below popBean.length is refused, and nothing changes.
        if (length < 500 && popBean.length > length) {
            return null;
        }
        // A video pip trimmed longer than its cached source is redrawn at popBean.startTime with the
        // source length, and the engine is not touched.
        if (popBean.popType == PopBean.Type.Video_pip && location != TimeLinePopListener.Location.Center && cachedModel != null && cachedModel.getSrcRange().getmTimeLength() < length) {
            timeLineController.getPopApi().setPopRange(popBean, popBean.startTime, cachedModel.getSrcRange().getmTimeLength(), layerIndex);
            return null;
        }
        // Accepted updates move the pop even in the middle of a drag; the engine model is only
        // changed once the action is End.
        timeLineController.getPopApi().setPopRange(popBean, position, length, layerIndex);
        if (timeLineAction != TimeLineAction.End) {
            return null;
        }
        // engine group id of the effect behind the pop
        PopBean.Type type = popBean.popType;
        // Uses the same type-to-group mapping as BoardTypeUtils.hasEffectResource, except that
        // unlisted types give -1 here.
        int groupId = (type == PopBean.Type.Sticker || type == PopBean.Type.Giltch) ? 8 : type == PopBean.Type.Subtitle ? 3 : (type == PopBean.Type.Pic_pip || type == PopBean.Type.Video_pip || type == PopBean.Type.Gif_pip) ? 20 : type == PopBean.Type.SpecialSticker ? 6 : type == PopBean.Type.Mosaic ? 40 : -1;
        try {
            // cachedModel is reused only when its unique id equals popBean.engineId. Otherwise the code
            // works on a clone of the workspace model.
            if (cachedModel == null || !cachedModel.getUniqueId().equals(popBean.engineId)) {
                if (iQEWorkSpace.getEffectAPI().findEffectById(popBean.engineId, groupId) == null) {
                    return null;
                }
                // The clone is edited, not the instance the workspace holds; originModel is passed
                // to the operate next to it.
                targetModel = iQEWorkSpace.getEffectAPI().findEffectById(popBean.engineId, groupId).clone();
            } else {
                targetModel = cachedModel;
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            targetModel = null;
        }
        // Null here means either the lookup missed or clone threw.
        if (targetModel == null) {
            return null;
        }
        VeRange destRange = targetModel.getDestRange();
        // The long position and length are cast to int, so values beyond the int range would wrap.
        destRange.setmPosition((int) position);
        destRange.setmTimeLength((int) length);
        // Only group 40 also moves the source range to the same position and length.
        if (groupId == 40) {
            VeRange srcRange = targetModel.getSrcRange();
            srcRange.setmPosition((int) position);
            srcRange.setmTimeLength((int) length);
        }
        // The layer list is the grouped-effects entry stored under BASE_LAYER plus layerIndex.
        EffectLayers.assignLayer((List) iQEWorkSpace.getEffectAPI().getGroupedEffects().get(EffectLayers.BASE_LAYER + layerIndex), targetModel, layerIndex);
        // The index is looked up in the workspace by engine id and group, so it refers to the
        // stored effect, not to the clone.
        int effectIndex = iQEWorkSpace.getEffectAPI().indexOfEffect(popBean.engineId, groupId);
        // Runs after the destination range is written, so a trim tests key frames against the new
        // range.
        shiftKeyFrames(targetModel, oldPosition, (int) position, location, timeLineController, popBean);
        iQEWorkSpace.handleOperate(new EffectRangeUpdateOperate(effectIndex, targetModel, originModel));
        return targetModel;
    }
}
