package app.effect.convert;

import android.text.TextUtils;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import java.util.ArrayList;

import app.video.editor.engine.flags.AppFlags;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QKeyFrameTransformData;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The storyboard's effects by group and index (in the data clip): reading them as models and
 * adding, moving, updating and removing them through EffectModelConverter. Methods returning int
 * give 0 on success.
 */
public class EffectDataLoader {

    /** The group's effects as models, in their order. */
    public static ArrayList<EffectDataModel> loadEffects(QStoryboard storyboard, int groupId) {
        return EffectModelConverter.getStoryboardEffectModels(storyboard, groupId, StoryboardSizeUtils.getStoryboardPointSize(storyboard));
    }

    /** Index in the group of the effect with that unique id, -1 when there is none. */
    public static int getEffectIndex(QStoryboard storyboard, String uniqueId, int groupId) {
        if (storyboard == null || TextUtils.isEmpty(uniqueId)) {
            return -1;
        }
        int count = EffectModelConverter.getEffectCount(storyboard, groupId);
        for (int i = 0; i < count; i++) {
            QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, i);
            if (effect != null && uniqueId.equals(effect.getProperty(4302))) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the effect at the end of its group: visual effects with their look, audio ones with their sound. */
    public static int addEffect(QStoryboard storyboard, EffectDataModel model, VeMSize displaySize, VeMSize streamSize) {
        if (model != null && !AppFlags.isVisualGroup(model.groupId)) {
            return EffectModelConverter.addEffectToStoryboard(storyboard, model);
        }
        return EffectModelConverter.addEffectToTimeline(storyboard, model, streamSize != null ? streamSize : displaySize);
    }

    public static int removeEffect(QStoryboard storyboard, int groupId, int index) {
        return EffectModelConverter.removeStoryboardEffect(storyboard, groupId, index);
    }

    public static int moveEffect(QStoryboard storyboard, int groupId, int index, int targetIndex) {
        return EffectModelConverter.moveEffect(storyboard, groupId, index, targetIndex);
    }

    /** Rewrites the effect from the model; a changed template recreates a subtitle. */
    public static int updateEffect(QStoryboard storyboard, int groupId, int index, EffectDataModel model, VeMSize size, boolean pathChanged) {
        return EffectModelConverter.updateEffect(storyboard, groupId, index, model, size, pathChanged);
    }

    /** Writes the model's ranges (and keyframes, shifted with them) into the effect. */
    public static int updateEffectRange(QStoryboard storyboard, int groupId, int index, EffectDataModel model) {
        QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, index);
        return effect == null || model == null ? 2 : EffectModelConverter.applyRanges(effect, model, true);
    }

    /** Writes the model's keyframes into the effect; removeKeyFrames clears them. */
    public static int updateKeyFrames(QStoryboard storyboard, int groupId, int index, EffectDataModel model, boolean removeKeyFrames) {
        QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, index);
        return effect == null || model == null ? 2 : EffectModelConverter.setKeyFrameRanges(effect, model, removeKeyFrames);
    }

    /** Moves the effect; with previewOnly the engine shows the new place without storing it. */
    public static int updateEffectPosInfo(QStoryboard storyboard, int groupId, int index, EffectPosInfo posInfo, boolean previewOnly,
                                          EffectDataModel model, VeMSize size) {
        QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, index);
        return EffectModelConverter.applyPosInfoWithFlags(effect, posInfo, previewOnly, model, size, false);
    }

    public static int updatePenetrateHuman(QStoryboard storyboard, int groupId, int index, boolean penetrate) {
        return EffectModelConverter.setFaceSubItem(EffectModelConverter.getEffectAt(storyboard, groupId, index), penetrate);
    }

    public static int updateEffectVisible(QStoryboard storyboard, int groupId, int index, boolean visible) {
        return EffectModelConverter.setFlag(EffectModelConverter.getEffectAt(storyboard, groupId, index), visible);
    }

    public static int setEffectVolume(QStoryboard storyboard, int groupId, int index, int volume) {
        return EffectModelConverter.setAudioVolumeAt(storyboard, groupId, index, volume);
    }

    /** Where the effect sits at its keyframe index (its base place when it has no keyframes). */
    public static EffectPosInfo getEffectPosInfo(QStoryboard storyboard, int groupId, int index, int keyframeIndex) {
        QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, index);
        EffectPosInfo info = EffectModelConverter.buildPosInfoFromKeyframe(effect, keyframeIndex);
        return info != null ? info : EffectModelConverter.buildPosInfo(effect, groupId);
    }

    /** Where the effect sits offset ms into its range: its last keyframe at or before then. */
    public static EffectPosInfo loadPosInfo(QStoryboard storyboard, int groupId, int index, int offset) {
        QEffect effect = EffectModelConverter.getEffectAt(storyboard, groupId, index);
        QKeyFrameTransformData data = EffectModelConverter.getKeyframeTransform(effect);
        int keyframe = -1;
        if (data != null && data.values != null) {
            for (int i = 0; i < data.values.length; i++) {
                if (data.values[i].ts <= offset) {
                    keyframe = i;
                }
            }
            if (keyframe < 0 && data.values.length > 0) {
                keyframe = 0;
            }
        }
        return getEffectPosInfo(storyboard, groupId, index, keyframe);
    }

    /** Places the clip's effect of the group at posInfo. */
    public static int applyToClip(QClip clip, int groupId, int index, EffectPosInfo posInfo, boolean previewOnly, EffectDataModel model, VeMSize size) {
        return EffectModelConverter.applyPosInfoWithFlags(EffectModelConverter.getEffectByGroup(clip, groupId, index), posInfo, previewOnly, model, size, false);
    }

    public static int applyToStoryboard(QStoryboard storyboard, int groupId, int index, EffectPosInfo posInfo, boolean previewOnly, EffectDataModel model, VeMSize size) {
        return applyToClip(storyboard == null ? null : storyboard.getDataClip(), groupId, index, posInfo, previewOnly, model, size);
    }

    /** Before an export: drops the audio effects that only hold the bundled dummy audio. */
    public static void prepareEffects(QStoryboard storyboard) {
        for (int groupId : new int[]{1, 4}) {
            for (int i = EffectModelConverter.getEffectCount(storyboard, groupId) - 1; i >= 0; i--) {
                EffectModelConverter.removeIfDummyAudio(storyboard, EffectModelConverter.getEffectAt(storyboard, groupId, i), groupId, i);
            }
        }
    }

    /** Adds the user's own watermark effect for an export. */
    public static int applyCustomWatermark(QStoryboard storyboard, EffectDataModel watermark, VeMSize surfaceSize, VeMSize streamSize) {
        return watermark == null ? 2 : addEffect(storyboard, watermark, surfaceSize, streamSize);
    }
}
