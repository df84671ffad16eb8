package app.engine.clip;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.model.effect.EffectPropData;

import java.util.LinkedList;
import java.util.List;

import app.effect.convert.ClipUtils;
import app.effect.convert.EffectModelConverter;
import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The storyboard's clips by index: reading them as ElteRelV2 models and changing them (ranges,
 * speed, audio, filters, transitions, background) through ClipUtils. Methods returning int give
 * 0 on success.
 */
public class ClipHelper {

    public static int getClipCount(QStoryboard storyboard) {
        return storyboard == null ? 0 : storyboard.getClipCount();
    }

    public static QClip getClip(QStoryboard storyboard, int index) {
        return storyboard == null ? null : storyboard.getClip(index);
    }

    public static boolean hasNextClip(QStoryboard storyboard, int index) {
        return index + 1 < getClipCount(storyboard);
    }

    /** The clip at index as a model, or null when there is none. */
    public static ElteRelV2 getElteRel(QStoryboard storyboard, int index) {
        return ClipUtils.buildElteRel(storyboard, getClip(storyboard, index), index);
    }

    public static LinkedList<ElteRelV2> getElteRelList(QStoryboard storyboard) {
        LinkedList<ElteRelV2> list = new LinkedList<>();
        for (int i = 0; i < getClipCount(storyboard); i++) {
            ElteRelV2 model = getElteRel(storyboard, i);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /** Where the clip at a timeline index (covers counted) starts, in ms. */
    public static int getClipStartTime(QStoryboard storyboard, int index) {
        return ClipUtils.getClipStartTime(storyboard, index);
    }

    public static VeRange getTransitionRange(QStoryboard storyboard, String clipUniqueId, int index) {
        return ClipUtils.getClipRange(storyboard, clipUniqueId, index);
    }

    public static VeMSize getClipSize(QStoryboard storyboard, int index) {
        return ClipUtils.getVideoSize(getClip(storyboard, index));
    }

    public static EffectPropData[] getEffectPropData(QClip clip, int groupId, long templateId) {
        return ClipUtils.getEffectPropData(clip, groupId, templateId);
    }

    /** Opens a media file as a clip, or null when it cannot be read. */
    public static QClip createClip(String filePath) {
        return ClipUtils.openClip(filePath);
    }

    public static int insertClip(QStoryboard storyboard, int index, ElteRelV2 model) {
        return ClipUtils.insertElteRel(storyboard, model, index).code;
    }

    /** Inserts the models from index on; returns those that went in. */
    public static List<ElteRelV2> insertClips(QStoryboard storyboard, List<ElteRelV2> models, int index) {
        List<ElteRelV2> inserted = new LinkedList<>();
        int position = index;
        for (ElteRelV2 model : models) {
            if (ClipUtils.insertElteRel(storyboard, model, position).code == 0) {
                inserted.add(model);
                position++;
            }
        }
        return inserted;
    }

    /** Removes the clip at index if it is the one with that unique id; 2 otherwise. */
    public static int deleteClipById(QStoryboard storyboard, int index, String uniqueId) {
        QClip clip = getClip(storyboard, index);
        if (clip == null || uniqueId == null || !uniqueId.equals(clip.getProperty(12348))) {
            return 2;
        }
        return ClipUtils.removeClip(storyboard, clip);
    }

    /** Swaps the clips at two indexes. */
    public static int swapClips(QStoryboard storyboard, int indexA, int indexB) {
        QClip a = getClip(storyboard, indexA);
        QClip b = getClip(storyboard, indexB);
        if (a == null || b == null) {
            return 2;
        }
        if (indexA == indexB) {
            return 0;
        }
        int ret = ClipUtils.moveClip(storyboard, a, indexB);
        return ret != 0 ? ret : ClipUtils.moveClip(storyboard, b, indexA);
    }

    public static void setSrcRange(QClip clip, int start, int length) {
        ClipUtils.setSourceRange(clip, start, length);
    }

    public static void setTrimRange(QClip clip, int start, int length) {
        ClipUtils.setTrimRange(clip, start, length);
    }

    /** Sets the trim length, keeping its start. */
    public static void setTrimLength(QClip clip, int length) {
        if (clip == null) {
            return;
        }
        QRange trim = (QRange) clip.getProperty(12292);
        ClipUtils.setTrimRange(clip, trim == null ? 0 : trim.get(0), length);
    }

    public static int setClipSpeed(QStoryboard storyboard, int index, float timeScale) {
        return ClipUtils.setSpeed(getClip(storyboard, index), timeScale);
    }

    public static boolean setClipAudioEnabled(QStoryboard storyboard, int index, boolean enabled) {
        return ClipUtils.setAudioEnabled(getClip(storyboard, index), enabled);
    }

    public static boolean setClipVolume(QStoryboard storyboard, int index, int volume) {
        return ClipUtils.setAudioVolume(getClip(storyboard, index), volume) == 0;
    }

    public static boolean applyClipCross(QStoryboard storyboard, int index, CrossInfo crossInfo) {
        return ClipUtils.applyTransition(getClip(storyboard, index), crossInfo);
    }

    /** Sets the filter template of the group (an empty path removes it). */
    public static int applyFilterPath(QStoryboard storyboard, int index, String path, int groupId) {
        return ClipUtils.applyFilterPath(getClip(storyboard, index), path, groupId);
    }

    /** Applies the filter's level to the group's filter effect. */
    public static int applyFilterInfo(QStoryboard storyboard, int index, FilterInfo info, int groupId) {
        return ClipUtils.applyFilterInfo(EffectModelConverter.getEffectByGroup(getClip(storyboard, index), groupId, 0), info);
    }

    public static boolean applyClipBg(QStoryboard storyboard, int index, ElteRelV2 model, ClipBgData bgData, EffectPropData[] curBgParams) {
        return ClipUtils.applyBackgroundData(getClip(storyboard, index), model, bgData, curBgParams);
    }

    public static int setClipBgParam(QStoryboard storyboard, int index, int groupId, EffectPropData[] params) {
        return ClipUtils.setEffectProps(getClip(storyboard, index), groupId, params);
    }

    /** Whether the clip's background animation is on, read with the given background params. */
    public static boolean updateEffectParams(QStoryboard storyboard, int index, EffectPropData[] params) {
        return ClipUtils.isBeautyEnabled(getClip(storyboard, index), params);
    }

    public static int applyClipEffectParams(QStoryboard storyboard, int index, EffectPropData[] params, boolean enable) {
        return ClipUtils.setClipEnabled(getClip(storyboard, index), params, enable);
    }

    /** Whether the clip's background animation is on, read with its model's background params. */
    public static boolean isClipEnabled(QStoryboard storyboard, int index) {
        ElteRelV2 model = getElteRel(storyboard, index);
        return model != null && ClipUtils.isBeautyEnabled(getClip(storyboard, index), model.getClipBgParamData());
    }

    public static int setClipEnabled(QStoryboard storyboard, int index, boolean enable) {
        ElteRelV2 model = getElteRel(storyboard, index);
        return model == null ? 2 : ClipUtils.setClipEnabled(getClip(storyboard, index), model.getClipBgParamData(), enable);
    }
}
