/*
 * Converts effect data between the app-side models (EffectDataModel, ScaleRotateViewState,
 * TextBubbleInfo) and engine QEffect objects held in a storyboard's data clip. On the write path,
 * addEffectToClip and addEffectToStoryboard create and insert a QEffect and then push the model
 * into it through applyAudioProps, applyRanges and applyModelToEffect. On the read path,
 * getEffectModels calls buildModelFromEffect, which uses buildPosInfo, buildViewState and the
 * bubble parsers to rebuild a model from engine properties. Effects are addressed by a group id
 * plus an index within that group, and AppFlags maps each group to an engine effect type. Template
 * helpers open a QStyle, query it and destroy it within the same call, so no engine style object
 * outlives a method.
 */
package app.effect.convert;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.kit.KitEffectAttribute;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.PointDataSave;
import com.google.gson.Gson;
import com.dordeno.mobile.engine.model.PrecisionModel;
import com.dordeno.mobile.engine.model.effect.EffectAudioInfo;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.EffectOverlayInfo;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.MosaicInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.model.effect.TextBubbleInfo;
import com.dordeno.mobile.engine.model.effect.TextEffectParams;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.template.xyt.XytFacade;
import app.engine.EngineFacade;
import app.engine.TemplateHelper;
import app.video.editor.engine.flags.AppFlags;
import app.engine.common.ContextHolder;
import app.effect.convert.EffectDataLoader;
import engine.effect.attribute.EffectAttributeCodec;
import engine.model.layer.EffectLayers;
import app.engine.service2.StoryboardEffectOps;
import app.engine.symbol.BubbleTemplateUtils;
import app.engine.symbol.SymbolStringParser;
import app.engine.symbol.TemplateIdRegistry;
import app.editor.engine.core.util.FileChecker;
import app.video.size.FileUtils;
import app.video.size.RangeUtil;
import app.video.size.RectUtil;
import jallarix.engine.QEngine;
import jallarix.engine.base.QAudioGain;
import jallarix.engine.base.QBubbleTemplateInfo;
import jallarix.engine.base.QBubbleTextSource;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QStyle;
import jallarix.engine.base.QTextMulInfo;
import jallarix.engine.base.QUtils;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QFade;
import jallarix.engine.clip.QKeyFrameTransformData;
import jallarix.engine.clip.QMediaMulSource;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.LogUtils;
import jallarix.utils.QPoint;
import jallarix.utils.QRect;
import jallarix.utils.QSize;

/**
 * Stateless utility: every method is static and the only fields are two asset-path constants, so
 * calls share no state beyond the engine objects passed in.
 */
public class EffectModelConverter {
    /**
     * Fallback overlay template source. It is used when an overlay info is missing or has an empty
     * path, and when getOrCreateSubItemOverlay must create the type-15 sub item on demand.
     */
    private static final String OVERLAY_NONE = "assets_android://egm/imageeffect/0x4B000000000F000B.xyt";
    /**
     * Template source for sub item type 900, which setFaceSubItem attaches when penetrate is true
     * and which hasFaceSubItem checks for.
     */
    private static final String FACE_FEATURE = "assets_android://egm/imageeffect/0x04000000000001DA.xyt";

    /** Removes the effect when it only points at the bundled dummy audio file. */
    public static boolean removeIfDummyAudio(QStoryboard qStoryboard, QEffect qEffect, int groupId, int index) {
        // The && short-circuits, so removal is only tried on a path match; the method returns true
        // only when the path matches and removeStoryboardEffect returns 0.
        return isDummyAudio(qEffect) && removeStoryboardEffect(qStoryboard, groupId, index) == 0;
    }

    /**
     * Only group 4 passes the guard. For a group-4 effect whose source's parent directory contains
     * "/.sound/", the effect is moved into group 11 through restoreRecordEffect. The remaining
     * lines only write debug logs.
     */
    public static void logRecordGroup(QStoryboard qStoryboard, QEffect qEffect, int groupId, int index) {
        String path;
        String fileParentPath;
        if (qStoryboard == null || qEffect == null || groupId < 0 || groupId != 4)
            return;
        // getEffectPath returns "" when there is no source property, so the empty check covers
        // both a missing source and an empty path.
        path = getEffectPath(qEffect);
        if (TextUtils.isEmpty(path)) {
            LogUtils.d("changeRecordGroupId", " path null");
            return;
        }
        fileParentPath = FileUtils.getParentPath(path);
        if (TextUtils.isEmpty(fileParentPath)) {
            LogUtils.d("changeRecordGroupId", " fileParentPath null");
            return;
        }
        if (fileParentPath.contains("/.sound/")) {
            // restoreRecordEffect runs inside the log-message expression, so the move to group 11
            // is a side effect of building this string; deleting the log call would also drop the
            // move.
            LogUtils.d("changeRecordGroupId", " 是录音 , succ = " + restoreRecordEffect(qStoryboard, groupId, index));
        }
        LogUtils.d("changeRecordGroupId", " groupId = " + groupId + " , engineGroupId = " + ((Integer) qEffect.getProperty(4099)).intValue() + " , path = " + path + " , fileParentPath = " + fileParentPath);
    }

    /**
     * Fills a missing music title for groups 1 and 4 only. The source path must be non-empty. When
     * property 4188 holds no title, the edit template listener is asked for one based on the
     * source path.
     */
    public static void fillMusicTitle(QStoryboard qStoryboard, QEffect qEffect, int groupId) {
        String path;
        String title;
        if (qStoryboard == null || qEffect == null || groupId < 0) {
            return;
        }
        if (groupId != 1 && groupId != 4) {
            return;
        }
        path = EffectModelConverter.getEffectSource(qStoryboard, qEffect);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        title = (String) qEffect.getProperty(4188);
        // An empty string is turned into null, so the listener gets null as the current title
        // rather than "".
        if (TextUtils.isEmpty(title)) title = null;
        if (TextUtils.isEmpty(title)) {
            qEffect.setProperty(4188, EngineFacade.getEditTemplateListener().getMusicTitle(EngineFacade.getAppContext(), path, title));
        }
    }

    /**
     * Moves an effect into group 11. It reads the group-4 model list (the group is fixed at 4, not
     * taken from groupId), removes the engine effect at index in groupId, then re-adds the saved
     * model with groupId 11. It returns false, with nothing removed, when the index is outside the
     * list or the removal fails. If the re-add fails, the original effect is already gone.
     */
    public static boolean restoreRecordEffect(QStoryboard qStoryboard, int groupId, int index) {
        EffectDataModel model;
        // The models are loaded before removal so the data survive the removal, which destroys the
        // engine effect.
        List<EffectDataModel> models = EffectDataLoader.loadEffects(qStoryboard, 4);
        if (models == null || models.size() <= index || models.get(index) == null) {
            return false;
        }
        if (EffectDataLoader.removeEffect(qStoryboard, groupId, index) != 0) {
            return false;
        }
        // The model taken from the list still describes the removed effect; only its group id
        // changes before it is recreated.
        model = models.get(index);
        model.groupId = 11;
        // addEffectToStoryboard takes the effect type and layer id from AppFlags for group 11, not
        // from the old effect.
        if (addEffectToStoryboard(qStoryboard, model) == 0) {
            return true;
        }
        return false;
    }

    /** Repairs theme effects of a group: missing music titles, empty ranges and unique ids. */
    public static void fixThemeEffects(QStoryboard qStoryboard, int groupId) {
        // Runs from the highest index down, because removeIfDummyAudio can delete the current
        // effect; walking downward keeps every lower index pointing at the same effect.
        for (int i = EffectModelConverter.getEffectCountInGroup(qStoryboard.getDataClip(), groupId) - 1; i >= 0; i--) {
            String sourcePath = null;
            QEffect effect = EffectModelConverter.getEffectAt(qStoryboard, groupId, i);
            if (effect == null) {
                LogUtils.d("changeRecordGroupId", "Theme qEffect == null");
                // This return ends the whole repair at the first missing effect, so lower indices
                // are not processed.
                return;
            }
            fillMusicTitle(qStoryboard, effect, groupId);
            // After a dummy-audio removal the effect has been destroyed, so continue skips every
            // later property write on it.
            if (removeIfDummyAudio(qStoryboard, effect, groupId, i)) continue;
            // Each effect that survives gets property 4210 set TRUE, the same flag addEffectToClip
            // and addEffectToStoryboard set on new effects.
            effect.setProperty(4210, Boolean.TRUE);
            LogUtils.d("changeRecordGroupId", " before use groupId = " + groupId);
            // This only acts for group 4, where it may move a recording effect into group 11.
            logRecordGroup(qStoryboard, effect, groupId, i);
            // Only group 1 gets range repair. Each of the three ranges is rebuilt as (0, duration)
            // when it is missing or empty.
            if (1 == groupId) {
                Object rawDestRange = effect.getProperty(4187);
                // The raw destination range counts as empty only for (0, 0). Example: a missing
                // range with a 30000 ms source gives (0, 30000). An empty source path, or a source
                // whose duration reads as 0 or less, falls back to the storyboard duration
                // instead.
                if (rawDestRange == null || (rawDestRange instanceof QRange && ((QRange) rawDestRange).get(0) == 0 && ((QRange) rawDestRange).get(1) == 0)) {
                    sourcePath = getEffectSource(qStoryboard, effect);
                    VeRange range;
                    if (TextUtils.isEmpty(sourcePath)) {
                        range = new VeRange(0, qStoryboard.getDuration());
                    } else {
                        int duration = FileUtils.getDuration(sourcePath);
                        if (duration <= 0)
                            duration = qStoryboard.getDuration();
                        range = new VeRange(0, duration);
                    }
                    effect.setProperty(4187, RangeUtil.toQRange(range));
                }
                // Unlike the raw destination check above, a source range of (0, -1) also counts as
                // empty here, as well as (0, 0).
                Object srcRange = effect.getProperty(4112);
                if (srcRange == null || (srcRange instanceof QRange && ((QRange) srcRange).get(0) == 0 &&
                        (((QRange) srcRange).get(1) == 0 || ((QRange) srcRange).get(1) == -1))) {
                    // sourcePath is reused across the three checks, so the source is looked up once per
                    // effect unless it comes back empty.
                    if (TextUtils.isEmpty(sourcePath)) {
                        sourcePath = getEffectSource(qStoryboard, effect);
                    }
                    VeRange range;
                    if (TextUtils.isEmpty(sourcePath)) {
                        range = new VeRange(0, qStoryboard.getDuration());
                    } else {
                        int duration = FileUtils.getDuration(sourcePath);
                        if (duration <= 0)
                            duration = qStoryboard.getDuration();
                        range = new VeRange(0, duration);
                    }
                    effect.setProperty(4112, RangeUtil.toQRange(range));
                }
                // Property 4315 holds the destination range that applyRanges writes and
                // buildModelFromEffect reads. It is repaired under the same (0, 0) / (0, -1) rule.
                Object destRange = effect.getProperty(4315);
                if (destRange == null || (destRange instanceof QRange && ((QRange) destRange).get(0) == 0 &&
                        (((QRange) destRange).get(1) == 0 || ((QRange) destRange).get(1) == -1))) {
                    if (TextUtils.isEmpty(sourcePath)) {
                        sourcePath = getEffectSource(qStoryboard, effect);
                    }
                    VeRange range;
                    if (TextUtils.isEmpty(sourcePath)) {
                        range = new VeRange(0, qStoryboard.getDuration());
                    } else {
                        int duration = FileUtils.getDuration(sourcePath);
                        if (duration <= 0)
                            duration = qStoryboard.getDuration();
                        range = new VeRange(0, duration);
                    }
                    effect.setProperty(4315, RangeUtil.toQRange(range));
                }
            }
            // A unique id is generated only when none is stored, so running this repair again
            // keeps existing ids.
            if (effect.getProperty(4302) == null) {
                String uniqueId = UniqueIdGenerator.generate();
                effect.setProperty(4302, uniqueId);
            }
        }
    }


    /**
     * Flags every effect of the group: 4211 TRUE, 4212 FALSE and 4210 TRUE. It walks forward
     * because nothing is removed. Only effects that had no unique id get a new one and are placed
     * into the layer map, so effects that already have ids are not added to the map here.
     */
    public static void markThemeEffects(QStoryboard qStoryboard, int groupId, Map<Integer, List<QEffect>> map) {
        String uniqueId;
        int effectCountInGroup = getEffectCountInGroup(qStoryboard.getDataClip(), groupId);
        for (int i = 0; i < effectCountInGroup; i++) {
            QEffect effectAt = getEffectAt(qStoryboard, groupId, i);
            effectAt.setProperty(4211, Boolean.TRUE);
            effectAt.setProperty(4212, Boolean.FALSE);
            effectAt.setProperty(4210, Boolean.TRUE);
            if (effectAt.getProperty(4302) == null) {
                uniqueId = UniqueIdGenerator.generate();
                effectAt.setProperty(4302, uniqueId);
                EffectLayers.placeEffect(effectAt, map);
            }
        }
    }

    /**
     * Removes group-6 effects whose bubble template id belongs to
     * TemplateIdRegistry.knownTemplateIds. It walks from the highest index down so removals do not
     * shift indices it has yet to visit. A null effect stops the scan.
     */
    public static void removeTemplateEffects(QStoryboard qStoryboard) {
        for (int i = getEffectCountInGroup(qStoryboard.getDataClip(), 6) - 1; i >= 0; i--) {
            QEffect effectAt = getEffectAt(qStoryboard, 6, i);
            if (effectAt == null) {
                LogUtils.d("changeRecordGroupId", "Theme qEffect == null");
                return;
            }
            String bubbleTemplatePath = getBubbleTemplatePath(effectAt);
            if (!TextUtils.isEmpty(bubbleTemplatePath) && EngineFacade.getEditTemplateListener() != null) {
                // The template path is turned into a template id by the listener and then into a
                // hex string, because the registry is compared in that hex form.
                String templateIdHex = BubbleTemplateUtils.ttidToHex(EngineFacade.getEditTemplateListener().getTemplateID(bubbleTemplatePath));
                if (!TextUtils.isEmpty(templateIdHex) && TemplateIdRegistry.knownTemplateIds.contains(templateIdHex)) {
                    // The effect is destroyed only when the clip removal returns 0, so an effect
                    // the clip still holds is never destroyed.
                    if (qStoryboard.getDataClip().removeEffect(effectAt) == 0) effectAt.destory();
                }
            }
        }
    }

    /**
     * True only when property 4311 is a QMediaSource whose source type is 0. A null effect, a
     * missing property or any other source type gives false.
     */
    public static boolean hasAudio(QEffect qEffect) {
        if (qEffect == null) {
            return false;
        }
        Object property = qEffect.getProperty(4311);
        if (!(property instanceof QMediaSource) || ((QMediaSource) property).getSourceType() != 0) {
            return false;
        }
        return true;
    }


    /**
     * Creates an effect in a clip from a model and returns 0 or an engine error code; a null
     * argument or an empty effect path returns 2. The effect is inserted before its properties are
     * written. Every checked step after insertion removes the effect from the clip and destroys it
     * on failure, so no half-configured effect stays in the clip. The layer id comes from the
     * model, unlike addEffectToStoryboard.
     */
    public static int addEffectToClip(QClip qClip, EffectDataModel effectDataModel, VeMSize veMSize) {
        if (qClip == null || effectDataModel == null) {
            return 2;
        }
        if (TextUtils.isEmpty(effectDataModel.getEffectPath())) {
            return 2;
        }
        int groupId = effectDataModel.groupId;
        float layerId = effectDataModel.effectLayerId;
        TemplateHelper.pathToTemplateId(effectDataModel.getEffectPath());
        QEffect qEffect = new QEffect();
        // A create failure returns before insertion, so there is nothing to take out of the clip.
        int result = qEffect.create(EngineFacade.getEngine(), 2, 2, groupId, layerId);
        if (result != 0) {
            return result;
        }
        result = qClip.insertEffect(qEffect);
        if (result != 0) {
            return result;
        }
        result = qEffect.setProperty(4302, effectDataModel.getUniqueId());
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        result = qEffect.setProperty(4210, Boolean.TRUE);
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        result = setAudioVolume(qEffect, effectDataModel.audioVolume);
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        // Only the first keyframe's rect is used as the base keyframe rect. When the list is
        // empty, result still holds the volume step's 0, so the following check passes.
        if (effectDataModel.keyFrameRanges != null && effectDataModel.keyFrameRanges.size() > 0) {
            result = setKeyframeRect(qEffect, effectDataModel.keyFrameRanges.get(0).keyFrameRect);
        }
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        // applyModelToEffect writes ranges, keyframes, position, source, board size, alpha and the
        // subtitle animation flag. Any error it returns undoes the insertion.
        result = applyModelToEffect(qEffect, effectDataModel, veMSize, true);
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        // The color sub item is written only when the precision model carries an argb array. Its
        // fixed sub-item id and collage template path are passed through to applySubItemColor.
        if (effectDataModel.getKitEffectAttribute().getPrecisionModel().argb != null) {
            result = applySubItemColor(qEffect, effectDataModel.getKitEffectAttribute().getPrecisionModel().argb,
                    effectDataModel.getKitEffectAttribute().getPrecisionModel().getPrecision(),
                    5404319552844660737L, "assets_android://egm/collage/0x4B00000000010001.xyt",
                    true);
            if (result != 0) {
                qClip.removeEffect(qEffect);
                qEffect.destory();
                return result;
            }
        }
        // The result of the attribute write is not checked, so a failure here does not undo the
        // insertion.
        EffectAttributeCodec.writeAttribute(effectDataModel.kitEffectAttribute, qEffect);
        result = qEffect.setProperty(4313, 1);
        if (result != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return result;
        }
        // setFaceSubItem also creates the overlay sub item if it is missing; its result is
        // ignored, so this step never fails the add.
        setFaceSubItem(qEffect, effectDataModel.isPenetrateHuman());
        // A face effect sets both 4356 and 4219 TRUE. Otherwise only 4356 is set FALSE, and 4219
        // keeps whatever value the engine gave it.
        if (effectDataModel.faceEffect) {
            qEffect.setProperty(4356, Boolean.TRUE);
            qEffect.setProperty(4219, Boolean.TRUE);
        } else {
            qEffect.setProperty(4356, Boolean.FALSE);
        }
        return 0;
    }


    /**
     * Returns an empty list for a null clip or an empty group. Effects for which
     * buildModelFromEffect returns null are skipped, so a position in the list can differ from the
     * engine index when an effect is missing.
     */
    public static ArrayList<EffectDataModel> getEffectModels(QClip qClip, int groupId, VeMSize veMSize) {
        ArrayList<EffectDataModel> list = new ArrayList<>();
        if (qClip == null) {
            return list;
        }
        int effectCount = getEffectCountInGroup(qClip, groupId);
        if (effectCount <= 0) {
            return list;
        }
        for (int i = 0; i < effectCount; i++) {
            QEffect effect = EffectModelConverter.getEffectByGroup(qClip, groupId, i);
            EffectDataModel model = buildModelFromEffect(effect, groupId, veMSize);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * A null storyboard yields a new empty list, the same as an empty group.
     */
    public static ArrayList<EffectDataModel> getStoryboardEffectModels(QStoryboard qStoryboard, int groupId, VeMSize veMSize) {
        if (qStoryboard == null) {
            return new ArrayList<>();
        }
        return getEffectModels(qStoryboard.getDataClip(), groupId, veMSize);
    }

    /**
     * Returns 2 for a null storyboard, a null model or an empty effect path before delegating to
     * addEffectToClip on the data clip.
     */
    public static int addEffectToTimeline(QStoryboard qStoryboard, EffectDataModel model, VeMSize size) {
        if (qStoryboard == null || model == null || TextUtils.isEmpty(model.getEffectPath())) {
            return 2;
        } else {
            return addEffectToClip(qStoryboard.getDataClip(), model, size);
        }
    }

    /**
     * Creates an effect for audio-style groups. It returns 2 when the effect file does not exist
     * or a range position is negative, and 1 when the storyboard has no data clip. The effect type
     * and layer id come from AppFlags for the model's group, not from model.effectLayerId.
     * Failures before insertion only destroy the effect; failures after insertion also remove it
     * from the clip.
     */
    public static int addEffectToStoryboard(QStoryboard qStoryboard, EffectDataModel model) {
        // getDestRange and getSrcRange are read without a null check, so both must be set on the
        // model.
        if (qStoryboard == null || model == null || !FileChecker.exists(model.getEffectPath()) || model.getDestRange().getmPosition() < 0 || model.getSrcRange().getmPosition() < 0) {
            return 2;
        }
        QClip clip = qStoryboard.getDataClip();
        if (clip == null) {
            return 1;
        }
        QEffect effect = new QEffect();
        QEngine engine = qStoryboard.getEngine();
        int type = AppFlags.getEffectType(model.groupId);
        int groupId = model.groupId;
        int result = effect.create(engine, 3, type, groupId, AppFlags.getLayerId(groupId));
        if (result != 0) {
            return result;
        }
        result = effect.setProperty(4302, model.getUniqueId());
        if (result != 0) {
            effect.destory();
            return result;
        }
        result = effect.setProperty(4210, Boolean.TRUE);
        if (result != 0) {
            effect.destory();
            return result;
        }
        // The tone result is ignored, so a rejected tone does not stop the add.
        if (model != null && model.mAudioInfo != null) {
            setSoundTone(effect, model.mAudioInfo.soundTone);
        }
        // From here on the clip owns the effect, which is why the later failure paths call
        // removeEffect before destory.
        result = clip.insertEffect(effect);
        if (result != 0) {
            effect.destory();
            return result;
        }
        // applyAudioProps rejects template types 11 and 13 and unsupported files with 1, which
        // undoes the whole add.
        result = applyAudioProps(effect, model);
        if (result != 0) {
            clip.removeEffect(effect);
            effect.destory();
            return result;
        }
        // Group 1 gets property 4146 set to 0. A negative destination length means the effect runs
        // to the end of the storyboard. Example: duration 60000 with position 10000 gives a length
        // of 50000.
        if (model.groupId == 1) {
            result = effect.setProperty(4146, 0);
            if (result != 0) {
                clip.removeEffect(effect);
                effect.destory();
                return result;
            }
            int length = model.getDestRange().getmTimeLength();
            if (length < 0) {
                length = qStoryboard.getDuration() - model.getDestRange().getmPosition();
            }
            // For clips longer than 1000 ms the fade flags are cleared and both fades are written
            // with duration 0, because calcFadeDuration returns 0 when it is disabled. Clips of
            // 1000 ms or less keep whatever applyRanges wrote.
            if (length > 1000) {
                // model.mAudioInfo is dereferenced here, so group-1 models must carry audio info.
                model.mAudioInfo.isFadeIn = false;
                model.mAudioInfo.isFadeOut = false;
                result = setFadeInOut(effect, false, length);
                if (result != 0) {
                    clip.removeEffect(effect);
                    effect.destory();
                    return result;
                }
            }
        }
        // Music point data is stored for every group that gets this far, not just group 1.
        saveMusicPointData(model, effect);
        return 0;
    }

    /**
     * Stores the music point settings under four string keys through the StoryboardEffectOps
     * service. startValues are saved as the AI data and endValues as the self data.
     * buildModelFromEffect reads the same keys back, so any change to a key name, including the
     * "RHYPHM" spelling, must be made on both sides. model.musicPointModel must be non-null.
     */
    public static void saveMusicPointData(EffectDataModel model, QEffect qEffect) {
        StoryboardEffectOps ops;
        PointDataSave aiPointData;
        PointDataSave selfPointData;
        if (model == null) return;
        ops = ServiceManager.get(StoryboardEffectOps.class);
        ops.setEffectBoolean(qEffect, "MUSIC_AI_POINT_SWITCH", model.musicPointModel.enabled);
        ops.setEffectInt(qEffect, "MUSIC_AI_POINT_RHYPHM", model.musicPointModel.index);
        aiPointData = new PointDataSave(model.musicPointModel.startValues);
        selfPointData = new PointDataSave(model.musicPointModel.endValues);
        ops.setEffectSerializable(qEffect, "MUSIC_AI_POINT_AiDATA", aiPointData);
        ops.setEffectSerializable(qEffect, "MUSIC_AI_POINT_SELFDATA", selfPointData);
    }


    /**
     * Returns false only for a null storyboard; otherwise it returns the clip-level result.
     */
    public static boolean removeAllEffectsInGroupOf(QStoryboard qStoryboard, int groupId) {
        return qStoryboard == null ? false : EffectModelConverter.removeAllEffectsInGroup(qStoryboard.getDataClip(), groupId);
    }


    /**
     * Removes from the highest index down so each removal leaves the lower indices valid.
     * Individual removal results are ignored, so the method returns true for any non-null clip.
     */
    public static boolean removeAllEffectsInGroup(QClip qClip, int groupId) {
        if (qClip == null) {
            return false;
        }
        for (int i = getEffectCountInGroup(qClip, groupId) - 1; i >= 0; i--) {
            removeEffectAt(qClip, groupId, i);
        }
        return true;
    }


    /**
     * Returns null for a null clip or a negative index. The engine type is derived from the group
     * id, so callers only pass the group.
     */
    public static QEffect getEffectByGroup(QClip qClip, int groupId, int index) {
        if (qClip == null || index < 0) {
            return null;
        }
        return qClip.getEffectByGroup(AppFlags.getEffectType(groupId), groupId, index);
    }


    public static int getEffectCount(QStoryboard qStoryboard, int groupId) {
        return qStoryboard == null ? 0 : getEffectCountInGroup(qStoryboard.getDataClip(), groupId);
    }

    /**
     * A null clip counts as an empty group; the engine count is queried with the type AppFlags
     * assigns to the group.
     */
    public static int getEffectCountInGroup(QClip qClip, int groupId) {
        return qClip == null ? 0 : qClip.getEffectCountByGroup(AppFlags.getEffectType(groupId), groupId);
    }


    /**
     * A null storyboard gives null, the same as a missing index.
     */
    public static QEffect getEffectAt(QStoryboard qStoryboard, int groupId, int index) {
        return qStoryboard == null ? null : getEffectByGroup(qStoryboard.getDataClip(), groupId, index);
    }


    /**
     * Returns 2 for a null storyboard; otherwise the clip-level result.
     */
    public static int removeStoryboardEffect(QStoryboard qStoryboard, int groupId, int index) {
        return qStoryboard == null ? 2 : removeEffectAt(qStoryboard.getDataClip(), groupId, index);
    }


    /**
     * A missing effect, including one looked up in a null clip, returns 0, so callers cannot tell
     * "nothing at that index" from a successful removal. The effect is destroyed only after the
     * clip has released it; on a failed removal it stays in the clip intact.
     */
    public static int removeEffectAt(QClip qClip, int groupId, int index) {
        QEffect effect = getEffectByGroup(qClip, groupId, index);
        if (effect == null) {
            return 0;
        }
        int result = qClip.removeEffect(effect);
        if (result == 0) {
            effect.destory();
        }
        return result;
    }


    /**
     * Returns 1 for a null storyboard, negative arguments, a missing data clip or a missing
     * effect; otherwise the engine's own moveEffect code. targetIndex is passed through without an
     * upper-bound check.
     */
    public static int moveEffect(QStoryboard qStoryboard, int groupId, int index, int targetIndex) {
        if (qStoryboard == null || groupId < 0 || index < 0 || targetIndex < 0) {
            return 1;
        }
        QClip dataClip = qStoryboard.getDataClip();
        if (dataClip == null) return 1;
        QEffect effect = getEffectByGroup(dataClip, groupId, index);
        if (effect == null) {
            return 1;
        }
        return dataClip.moveEffect(effect, targetIndex);
    }


    /**
     * Non-visual groups are updated through applyAudioProps once the effect exists and the file is
     * present (2 otherwise). Visual groups go through updateEffectWithModel. A null storyboard or
     * model returns 1.
     */
    public static int updateEffect(QStoryboard qStoryboard, int groupId, int index, EffectDataModel effectDataModel, VeMSize veMSize, boolean isOnApplyTheme) {
        if (qStoryboard == null || effectDataModel == null) {
            return 1;
        }
        if (!AppFlags.isVisualGroup(groupId)) {
            QEffect effect = getEffectAt(qStoryboard, groupId, index);
            if (effect == null || !FileChecker.exists(effectDataModel.getEffectPath())) {
                return 2;
            }
            return applyAudioProps(effect, effectDataModel);
        }
        return updateEffectWithModel(qStoryboard, groupId, index, effectDataModel, veMSize, isOnApplyTheme);
    }

    /**
     * Writes a model's audio side into an existing effect. Template types 11 and 13 and
     * unsupported files return 1 before anything is written. After that it stops at the first
     * failing write and returns its code, leaving earlier writes in place.
     */
    public static int applyAudioProps(QEffect effect, EffectDataModel model) {
        int type = BubbleTemplateUtils.getTemplateType(model.getEffectPath());
        if (11 == type) {
            return 1;
        }
        if (13 == type) {
            return 1;
        }
        if (!BubbleTemplateUtils.isSupportedFile(model.getEffectPath())) {
            return 1;
        }
        int ret = effect.setProperty(4111, new QMediaSource(0, false, model.getEffectPath()));
        if (ret != 0) {
            return ret;
        }
        ret = effect.setProperty(4188, model.mAudioInfo.musicTitle);
        if (ret != 0) {
            return ret;
        }
        ret = effect.setProperty(4128, model.isApplyByTheme);
        if (ret != 0) {
            return ret;
        }
        // updateKeyFrames is false, so the keyframes are not trimmed to the new destination range
        // here.
        ret = applyRanges(effect, model, false);
        if (ret != 0) {
            return ret;
        }
        // The repeat flag is written for groups 1 and 4. For group 1, applyRanges has just written
        // the same value.
        if (model.groupId == 1 || model.groupId == 4) {
            ret = effect.setProperty(4113, model.mAudioInfo.isRepeat ? Integer.valueOf(1) : Integer.valueOf(0));
            if (ret != 0) {
                return ret;
            }
        }
        return setAudioVolume(effect, model.audioVolume);
    }

    /**
     * A subtitle updated during theme application is replaced rather than edited. The old effect
     * is removed, the model is added at the end of the group, and the new effect is moved back to
     * the old index. Example: with five subtitles and index 2, removal leaves four, the add puts
     * the new one at index 4, and since 4 is not 2 it is moved to 2.
     */
    public static int updateEffectWithModel(QStoryboard qStoryboard, int groupId, int index, EffectDataModel model, VeMSize size, boolean isOnApplyTheme) {
        if (AppFlags.isSubtitleGroup(model.groupId) && isOnApplyTheme) {
            int result = EffectModelConverter.removeStoryboardEffect(qStoryboard, groupId, index);
            if (result != 0) {
                return result;
            }
            int addResult = addEffectToTimeline(qStoryboard, model, size);
            if (addResult != 0) {
                return addResult;
            }
            int count = getEffectCount(qStoryboard, groupId);
            // The move is skipped when the group is empty or when the new effect already landed at
            // the old index, as happens when the last subtitle is replaced.
            return (count <= 0 || --count == index) ? addResult : moveEffect(qStoryboard, groupId, count, index);

        }
        // All other cases edit the existing effect in place and return 2 when it is missing or its
        // file does not exist.
        QEffect effectAt = getEffectAt(qStoryboard, groupId, index);
        if (effectAt == null || !FileChecker.exists(model.getEffectPath())) {
            return 2;
        }
        return applyModelToEffect(effectAt, model, size, isOnApplyTheme);
    }

    /**
     * Pushes a visual model into an effect in a fixed order: ranges, keyframes, position, text
     * params, source, board size, alpha, mosaic (group 40), audio flag and, for subtitles, the
     * animation flag. A range failure is reported as 1 rather than as the engine code.
     */
    public static int applyModelToEffect(QEffect effect, EffectDataModel model, VeMSize size, boolean isOnApplyTheme) {
        int result;
        if (effect == null || TextUtils.isEmpty(model.getEffectPath()))
            return 1;
        result = applyRanges(effect, model, false);
        if (result != 0) return 1;
        // The rect is taken from the position info's rect area; applyKeyFrames only checks it for
        // null.
        result = applyKeyFrames(effect, model, RectUtil.toRect(model.getScaleRotateViewState().mEffectPosInfo.getRectArea()));
        if (result != 0)
            return result;
        result = applyPosInfoWithFlags(effect, model.getScaleRotateViewState().mEffectPosInfo, false, model, size, isOnApplyTheme);
        if (result != 0) {
            return result;
        }
        // buildTextParams returns null when the view state or its style path is null, and that
        // aborts with 1, so every model that reaches here needs a style path. Its animation flag
        // is used at the end.
        TextEffectParams builtTextParams = EffectModelConverter.buildTextParams(model.getScaleRotateViewState());
        if (builtTextParams == null) return 1;
        if (!AppFlags.isSubtitleGroup(model.groupId)) {
            // Non-subtitle effects take the effect path as a plain media source; subtitles get
            // their bubble text sources rebuilt by applyBubbleInfo.
            result = effect.setProperty(4104, new QMediaSource(0, false, model.getEffectPath()));
        } else {
            result = applyBubbleInfo(effect, model.getEffectPath(),
                    model.getScaleRotateViewState().mEffectPosInfo, model.getScaleRotateViewState().mTextBubbleInfo, size);
        }
        if (result != 0) {
            return result;
        }
        // The board size was already written by applyPosInfoWithFlags with isUpdate false; it is
        // written again here with the same values.
        QPoint boardSize = new QPoint();
        boardSize.x = size.width;
        boardSize.y = size.height;
        result = effect.setProperty(4110, boardSize);
        if (result != 0) {
            return result;
        }
        result = setAlpha(effect, model.alpha);
        if (result != 0) {
            return result;
        }
        if (model.groupId == 40) {
            // The mosaic write result is ignored, so it cannot fail the update.
            setMosaicInfo(effect, model.mMosaicInfo);
        }
        // The model is updated from the effect as a side effect, so callers can read isHadAudio
        // afterwards.
        model.isHadAudio = hasAudio(effect);
        if (!AppFlags.isSubtitleGroup(model.groupId)) {
            // result is 0 at this point, so non-subtitle updates report success.
            return result;
        }
        return setAnimOn(effect, builtTextParams.isAnimOn());
    }

    /**
     * Writes placement data and returns 0 whenever effect and posInfo are non-null; the results of
     * the individual property writes are not checked. The rect prefers the one derived from the
     * widest keyframe, so keyframed effects keep their keyframe geometry, and falls back to the
     * position info's rect. With isUpdate set, 4212, 4213 and 4214 are written; without it, the
     * board size and 4212, 4102 and 4121.
     */
    public static int applyPosInfoWithFlags(QEffect effect, EffectPosInfo posInfo, boolean isUpdate, EffectDataModel model, VeMSize size, boolean isOnApplyTheme) {
        if (effect == null || posInfo == null) {
            return 2;
        }
        Rect rect = RectUtil.toRect(posInfo.getRectArea());
        QRect qRect = getKeyframeRectArea(effect);
        if (qRect == null) {
            qRect = new QRect(rect.left, rect.top, rect.right, rect.bottom);
        }
        effect.setProperty(4211, Boolean.TRUE);
        if (isUpdate) {
            effect.setProperty(4212, Boolean.TRUE);
            effect.setProperty(4213, qRect);
            effect.setProperty(4214, posInfo.degree);
        } else {
            QPoint qPoint = new QPoint();
            qPoint.x = size.width;
            qPoint.y = size.height;
            effect.setProperty(4110, qPoint);
            effect.setProperty(4212, Boolean.FALSE);
            effect.setProperty(4102, qRect);
            effect.setProperty(4121, posInfo.degree);
            // Flips are written only for non-subtitle effects or when there is no model. Subtitles
            // get their bubble sources rebuilt, and buildBubbleSource sets both reversal flags to
            // false.
            if (model == null || !AppFlags.isSubtitleGroup(model.groupId)) {
                effect.setProperty(4122, posInfo.isHorFlip);
                effect.setProperty(4123, posInfo.isVerFlip);
            } else {
                applyBubbleInfo(effect, model.getEffectPath(),
                        posInfo, model.getScaleRotateViewState().mTextBubbleInfo, size);
            }
        }
        // Group 8 effects that are not face effects get the face-feature flag 4357 set.
        if (model != null && !model.faceEffect && model.groupId == 8) {
            enableFaceFeature(effect);
        }
        return 0;
    }

    /**
     * Fills template defaults into a bubble info. A style that fails to open is destroyed and
     * treated as absent, and the bubble info is then left as it was. On success, every bubble gets
     * the template's default text and color, and isDftTemplate is set when the background format
     * is 0. The style is destroyed right after the query.
     */
    public static void applyBubbleTemplate(String templatePath, TextBubbleInfo bubbleInfo, VeMSize size) {
        int mode = QUtils.getLayoutMode(size.width, size.height);
        boolean isLocal = !TextUtils.isEmpty(templatePath);
        QStyle style = null;
        if (isLocal) {
            style = new QStyle();
            if (style.create(templatePath, null, mode) != 0) {
                style.destroy();
                style = null;
            }
        }

        QBubbleTemplateInfo qBubbleTemplateInfo = null;
        if (style != null) {
            // The language id picks the localized default text that getBubbleTemplateInfo returns.
            int languageId = StyleUtils.getLanguageId(ContextHolder.getContext());
            qBubbleTemplateInfo = style.getBubbleTemplateInfo(EngineFacade.getEngine(), languageId, size.width, size.height);
            style.destroy();
        }

        if (qBubbleTemplateInfo != null) {
            if (bubbleInfo.mTextBubbleList != null) {
                for (TextBubbleInfo.TextBubble textBubble : bubbleInfo.mTextBubbleList) {
                    textBubble.defaultText = qBubbleTemplateInfo.mTextDefaultString;
                    textBubble.defaultTextColor = qBubbleTemplateInfo.mTextColor;
                }
            }
            bubbleInfo.isDftTemplate = qBubbleTemplateInfo.mBubbleBGFormat == 0;
        }
    }

    /**
     * Resolves the template behind source property 4104. A QBubbleTextSource is mapped from its
     * template id to a path, and a String is taken as the path itself. The result is "" unless the
     * path is non-empty and the file exists.
     */
    public static String getBubbleTemplatePath(QEffect qEffect) {
        String path = "";
        if (qEffect != null) {
            QMediaSource mediaSource = (QMediaSource) qEffect.getProperty(4104);
            if (mediaSource != null) {
                String sourcePath;
                Object source = mediaSource.getSource();
                if (source instanceof QBubbleTextSource) {
                    sourcePath = TemplateHelper.templateIdToPath(((QBubbleTextSource) source).getBubbleTemplateID());
                } else if (source instanceof String) {
                    sourcePath = (String) source;
                } else {
                    sourcePath = "";
                }
                if (!TextUtils.isEmpty(sourcePath) && FileChecker.exists(sourcePath)) {
                    path = sourcePath;
                }
            }
        }
        return path;
    }

    /**
     * Property 4126 stores the inverse of the animation switch. A stored TRUE means off, and a
     * missing or non-Boolean value counts as on.
     */
    public static boolean isAnimOn(QEffect qEffect) {
        boolean animOn;
        if (qEffect == null) {
            return false;
        }
        Object property = qEffect.getProperty(4126);
        if (property instanceof Boolean) {
            animOn = !((Boolean) property).booleanValue();
        } else {
            animOn = true;
        }
        return animOn;
    }

    public static int setAnimOn(QEffect qEffect, boolean on) {
        // Writes the inverted flag; for example on = true stores false. Returns 2 for a null
        // effect.
        return qEffect == null ? 2 : qEffect.setProperty(4126, !on);
    }

    /**
     * Rebuilds all bubble text sources of an effect. It returns 2 for a null effect or bubble info
     * and for an empty bubble list. The area prefers the keyframe rect over the position info's
     * rect and is also written to 4102. Every bubble shares the template, rotation, area and
     * center. Example: an area of (100, 200, 500, 600) gives the center (300, 400).
     */
    public static int applyBubbleInfo(QEffect qEffect, String effectPath, EffectPosInfo posInfo, TextBubbleInfo bubbleInfo, VeMSize size) {
        if (qEffect == null || bubbleInfo == null) {
            return 2;
        }
        List<TextBubbleInfo.TextBubble> list = bubbleInfo.mTextBubbleList;
        if (list == null || list.size() == 0) {
            return 2;
        }
        Rect rectArea = RectUtil.toRect(posInfo.getRectArea());
        QRect keyframeRectArea = getKeyframeRectArea(qEffect);
        if (keyframeRectArea == null) {
            keyframeRectArea = RectUtil.toQRect(rectArea);
        }
        qEffect.setProperty(4102, keyframeRectArea);
        QPoint qPoint = new QPoint((keyframeRectArea.left + keyframeRectArea.right) / 2, (keyframeRectArea.top + keyframeRectArea.bottom) / 2);
        QBubbleTextSource[] qBubbleTextSourceArr = new QBubbleTextSource[bubbleInfo.mTextBubbleList.size()];
        for (int i = 0; i < qBubbleTextSourceArr.length; i++) {
            TextBubbleInfo.TextBubble textBubble = bubbleInfo.mTextBubbleList.get(i);
            // isAdvancedGroup is false, so every source gets change flag 319, with both reversal
            // flags off.
            qBubbleTextSourceArr[i] = buildBubbleSource(effectPath, posInfo.degree, false, qPoint, keyframeRectArea, false, false, textBubble);
        }
        return qEffect.setProperty(4185, new QMediaMulSource(2, true, qBubbleTextSourceArr));
    }

    /**
     * Reads the current bubbles back from the effect, replaces only the text and alignment at
     * updateIndex, then rewrites all bubbles. Colors, fonts, shadows and the other bubbles
     * therefore come from the effect rather than from textInfo. An index outside the parsed list
     * returns 2.
     */
    public static int updateBubbleText(QEffect qEffect, String bubbleTemplatePath, EffectPosInfo effectPosInfo, TextBubbleInfo.TextBubble textInfo, VeMSize veMSize, int updateIndex) {
        if (qEffect == null || textInfo == null) {
            return 2;
        }
        TextBubbleInfo parseBubbleInfo = parseBubbleInfo(qEffect, veMSize);
        if (updateIndex < 0 || parseBubbleInfo == null || parseBubbleInfo.mTextBubbleList == null || parseBubbleInfo.mTextBubbleList.size() <= updateIndex) {
            return 2;
        }
        parseBubbleInfo.mTextBubbleList.get(updateIndex).text = textInfo.text;
        parseBubbleInfo.mTextBubbleList.get(updateIndex).textAlignment = textInfo.textAlignment;
        return applyBubbleInfo(qEffect, bubbleTemplatePath, effectPosInfo, parseBubbleInfo, veMSize);
    }

    /**
     * Compares with endsWith against the asset path of the bundled dummy.mp3, so an empty or
     * missing path is never treated as dummy.
     */
    public static boolean isDummyAudio(QEffect qEffect) {
        String effectPath = getEffectPath(qEffect);
        if (!TextUtils.isEmpty(effectPath)) {
            return effectPath.endsWith(FileUtils.getAssetFilePath("engine/ini/dummy.mp3"));
        }
        return false;
    }

    /**
     * Returns "" for a null effect or a missing 4111 property, but returns null when the property
     * exists without a source object.
     */
    public static String getEffectPath(QEffect qEffect) {
        if (qEffect != null) {
            QMediaSource property = (QMediaSource) qEffect.getProperty(4111);
            if (property != null) {
                return (String) property.getSource();
            }
        }
        return "";
    }

    /**
     * Returns null, not "", for any missing piece. The storyboard is only checked for null and is
     * not otherwise read.
     */
    public static String getEffectSource(QStoryboard qStoryboard, QEffect qEffect) {
        if (qStoryboard == null || qEffect == null) {
            return null;
        }
        Object property = qEffect.getProperty(4111);
        if (property == null) {
            return null;
        }
        Object source = ((QMediaSource) property).getSource();
        if (source == null) {
            return null;
        }
        return (String) source;
    }

    /**
     * The holder is pre-filled with range (0, -1) and an empty path before the engine fills
     * external source slot 0. The result is "" when no source object is present after the call.
     */
    public static String getExternalSourcePath(QEffect qEffect) {
        if (qEffect == null) {
            return "";
        }
        QEffect.QEffectExternalSource externalSource = new QEffect.QEffectExternalSource();
        externalSource.mDataRange = new QRange(0, -1);
        externalSource.mSource = new QMediaSource(0, false, "");
        qEffect.getExternalSource(0, externalSource);
        QMediaSource mediaSource = externalSource.mSource;
        if (mediaSource != null && mediaSource.getSource() != null) {
            return (String) externalSource.mSource.getSource();
        }
        return "";
    }

    /**
     * Writes path into external source slot 0 with the full range (0, -1). A null effect returns
     * -1, unlike the other setters, which return 2.
     */
    public static int setExternalSource(QEffect qEffect, String path) {
        if (qEffect == null) {
            return -1;
        }
        QEffect.QEffectExternalSource externalSource = new QEffect.QEffectExternalSource();
        externalSource.mDataRange = new QRange(0, -1);
        externalSource.mSource = new QMediaSource(0, false, path);
        return qEffect.setExternalSource(0, externalSource);
    }

    /**
     * Returns property 4103 only when it is a String naming an existing file; otherwise "".
     */
    public static String getEffectResPath(QEffect qEffect) {
        String path = "";
        if (qEffect != null) {
            Object property = qEffect.getProperty(4103);
            if (property instanceof String) {
                String resPath = (String) property;
                if (!TextUtils.isEmpty(resPath) && FileChecker.exists(resPath)) {
                    path = resPath;
                }
            }
        }
        return path;
    }

    /**
     * Asks the engine whether the template with this id needs face features; a template without
     * content info counts as not needing them.
     */
    public static boolean needsFaceFeature(long ttidLong) {
        QStyle.QTemplateContentInfo qTemplateContentInfo = QStyle.getTemplateContentInfo(EngineFacade.getEngine(), ttidLong);
        if (qTemplateContentInfo != null) {
            return qTemplateContentInfo.mIsNeedFaceFeature;
        }
        return false;
    }

    /**
     * Reads the Boolean flag that enableFaceFeature sets TRUE; buildModelFromEffect uses it to
     * decide faceEffect.
     */
    public static boolean getFaceSubItemFlag(QEffect qEffect) {
        return (Boolean) qEffect.getProperty(4357);
    }

    public static int enableFaceFeature(QEffect qEffect) {
        return qEffect.setProperty(4357, Boolean.TRUE);
    }

    /**
     * A null effect or missing property counts as fully opaque (1.0).
     */
    public static float getAlpha(QEffect qEffect) {
        if (qEffect == null) {
            return 1.0f;
        }
        Object property = qEffect.getProperty(4164);
        if (property != null) {
            return (Float) property;
        }
        return 1.0f;
    }

    public static int setAlpha(QEffect qEffect, float alpha) {
        if (qEffect == null) {
            return 2;
        }
        return qEffect.setProperty(4164, alpha);
    }

    /**
     * Reads only the first gain element and scales it to a percentage, truncating. Example: a gain
     * of 0.755 gives 75. A null effect returns 0, while a missing or empty gain returns the
     * default 100.
     */
    public static int getAudioVolume(QEffect qEffect) {
        int volume = 100;
        if (qEffect == null) {
            return 0;
        }
        QAudioGain qAudioGain = (QAudioGain) qEffect.getProperty(4209);
        if (qAudioGain != null) {
            if (!(qAudioGain.gain == null || qAudioGain.gain.length == 0)) {
                volume = (int) (qAudioGain.gain[0] * 100.0f);
            }
        }
        return volume;
    }

    /**
     * Writes a flat gain over the whole effect: the time positions (0, -1) with the same gain at
     * both points. Example: volume 80 writes 0.8 twice.
     */
    public static int setAudioVolume(QEffect qEffect, int volume) {
        if (qEffect == null) {
            return 2;
        }
        QAudioGain audioGain = new QAudioGain();
        float gainVol = ((float) volume) / 100.0f;
        audioGain.timePos = new int[]{0, -1};
        audioGain.gain = new float[]{gainVol, gainVol};
        return qEffect.setProperty(4209, audioGain);
    }

    public static int setAudioVolumeAt(QStoryboard qStoryboard, int groupId, int index, int volume) {
        return setAudioVolume(getEffectAt(qStoryboard, groupId, index), volume);
    }

    /**
     * Half the duration, capped at 2000 ms. Example: 3000 gives 1500, 10000 gives 2000, and a
     * disabled fade gives 0.
     */
    public static int calcFadeDuration(boolean isEnabled, int duration) {
        if (!isEnabled) {
            return 0;
        }
        return Math.min(2000, duration / 2);
    }

    public static int setFlag(QEffect qEffect, boolean flag) {
        return qEffect == null ? 2 : qEffect.setProperty(4172, flag);
    }

    /**
     * A null effect or missing layer property gives layer 0.0.
     */
    public static float getLayerId(QEffect qEffect) {
        if (qEffect == null) {
            return 0.0f;
        }
        Object property = qEffect.getProperty(4100);
        if (property == null) {
            return 0.0f;
        }
        return ((Float) property).floatValue();
    }

    /**
     * Returns 1 for a null effect; otherwise the engine result.
     */
    public static int setLayerId(QEffect qEffect, float layerId) {
        if (qEffect == null) {
            return 1;
        }
        return qEffect.setProperty(4100, layerId);
    }

    public static float getRotation(QKeyFrameTransformData.Value value) {
        return value == null ? 0.0f : value.rotation;
    }

    /**
     * Combines the widest keyframe with base rect 4208. It returns null when there are no
     * keyframes or the base rect is missing or has zero width or height, and callers then fall
     * back to the position info's rect.
     */
    public static QRect getKeyframeRectArea(QEffect qEffect) {
        QKeyFrameTransformData.Value largestKeyframe = getLargestKeyframe(qEffect);
        if (largestKeyframe == null) {
            return null;
        }
        return calcKeyframeRect(largestKeyframe, (QRect) qEffect.getProperty(4208));
    }

    /**
     * A negative index or null effect gives null without querying the engine.
     */
    public static QKeyFrameTransformData.Value getKeyframeValue(QEffect qEffect, int index) {
        if (index < 0 || qEffect == null) {
            return null;
        }
        return qEffect.getKeyframeTransformValue(index);
    }

    /**
     * Same calculation as getKeyframeRectArea but for a given keyframe, converted to an Android
     * Rect. It returns null when the base rect 4208 is missing or degenerate.
     */
    public static Rect getKeyframeRect(QEffect qEffect, QKeyFrameTransformData.Value value) {
        if (value == null || qEffect == null) {
            return null;
        }
        QRect qRect = (QRect) qEffect.getProperty(4208);
        if (qRect == null) {
            return null;
        }
        QRect calcKeyframeRect = calcKeyframeRect(value, qRect);
        return calcKeyframeRect != null ? new Rect(calcKeyframeRect.left, calcKeyframeRect.top, calcKeyframeRect.right, calcKeyframeRect.bottom) : null;
    }

    /** Scales the base rect by the keyframe's ratios around the keyframe's center. */
    public static QRect calcKeyframeRect(QKeyFrameTransformData.Value value, QRect qRect) {
        // Only the base rect's size is used, not its position. A zero width or height returns
        // null. Example: a 200x100 base rect with x = 500, y = 300, width ratio 1.5 and height
        // ratio 2 gives (350, 200, 650, 400).
        if (qRect == null || qRect.right - qRect.left == 0 || qRect.bottom - qRect.top == 0) {
            return null;
        }
        return new QRect((int) (((float) value.x) - (((float) (qRect.right - qRect.left)) * value.widthRatio) / 2.0f),
                (int) (((float) value.y) - (((float) (qRect.bottom - qRect.top)) * value.heightRatio) / 2.0f),
                (int) ((((float) (qRect.right - qRect.left)) * value.widthRatio) / 2.0f + ((float) value.x)),
                (int) ((((float) (qRect.bottom - qRect.top)) * value.heightRatio) / 2.0f + ((float) value.y)));
    }

    /**
     * Picks the keyframe with the largest width ratio. Because the comparison is strict, the first
     * of several equal keyframes is kept. A missing property or empty array gives null.
     */
    public static QKeyFrameTransformData.Value getLargestKeyframe(QEffect qEffect) {
        if (qEffect == null) {
            return null;
        }
        if (qEffect.getProperty(4198) == null) {
            return null;
        }
        QKeyFrameTransformData.Value[] valueArr = ((QKeyFrameTransformData) qEffect.getProperty(4198)).values;
        if (valueArr == null || valueArr.length <= 0) {
            return null;
        }
        QKeyFrameTransformData.Value value = valueArr[0];
        for (QKeyFrameTransformData.Value candidate : valueArr) {
            if (candidate.widthRatio > value.widthRatio) {
                value = candidate;
            }
        }
        return value;
    }


    /**
     * Returns the raw transform data without copying, so changes to its values touch the same
     * object the engine returned.
     */
    public static QKeyFrameTransformData getKeyframeTransform(QEffect qEffect) {
        return qEffect == null ? null : (QKeyFrameTransformData) qEffect.getProperty(4198);
    }

    public static int setKeyframeRect(QEffect qEffect, Rect rect) {
        // rect is dereferenced, so a null rect is not allowed; only a null effect is caught,
        // returning 2.
        return qEffect == null ? 2 : qEffect.setProperty(4208, new QRect(rect.left, rect.top, rect.right, rect.bottom));
    }

    /**
     * Keyframes are written only for groups AppFlags marks as keyframe groups. Other groups return
     * 0 without any write, and rect is only checked for null.
     */
    public static int applyKeyFrames(QEffect qEffect, EffectDataModel effectDataModel, Rect rect) {
        if (qEffect == null || effectDataModel == null || rect == null) {
            return 2;
        }
        if (AppFlags.isKeyFrameGroup(effectDataModel.groupId)) {
            return setKeyFrameRanges(qEffect, effectDataModel, false);
        }
        return 0;
    }


    /** Keeps only the keyframes that fall into the new destination range and re-reads them from the engine. */
    public static void updateKeyFrameRanges(QEffect qEffect, EffectDataModel effectDataModel, QRange range) {
        // Reads the old destination range from 4315, so it must run before the new range is
        // written there, as applyRanges does. Only the range lengths are compared, so a move that
        // keeps the length returns early and keeps the keyframes as they are.
        if (qEffect == null || range == null) {
            return;
        }
        QRange originRange = (QRange) qEffect.getProperty(4315);
        if (originRange.get(1) == range.get(1)) {
            return;
        }
        if (effectDataModel.keyFrameRanges != null) {
            ArrayList<EffectKeyFrameRange> keptRanges = new ArrayList<>();
            for (EffectKeyFrameRange effectKeyFrameRange : effectDataModel.keyFrameRanges) {
                int oldStart = originRange.get(0);
                int newStart = range.get(0);
                int absoluteTime = oldStart + effectKeyFrameRange.relativeTime;
                // Keyframe times are relative to the range start, and the upper bound is start
                // plus length, inclusive. Example: an old start of 1000 and a relative time of 500
                // give 1500; with a new range starting at 1200 of length 800, 1500 lies within
                // 1200..2000, so it is kept with relative time 300.
                if (absoluteTime >= newStart && absoluteTime <= range.get(1) + newStart) {
                    effectKeyFrameRange.relativeTime = absoluteTime - newStart;
                    keptRanges.add(effectKeyFrameRange);
                }
            }
            effectDataModel.keyFrameRanges = keptRanges;
            // When no keyframe survives, setKeyFrameRanges writes 4197 TRUE instead of transform
            // data.
            setKeyFrameRanges(qEffect, effectDataModel, false);
            // The model is refilled from what the engine stored. Each entry's absolute time is the
            // destination position plus its ts, and all entries share base rect 4208.
            if (effectDataModel.keyFrameRanges.size() > 0) {
                QKeyFrameTransformData keyframeTransform = getKeyframeTransform(qEffect);
                if (keyframeTransform != null && keyframeTransform.values != null) {
                    ArrayList<EffectKeyFrameRange> engineRanges = new ArrayList<>();
                    QRect qRect = (QRect) qEffect.getProperty(4208);
                    for (int i = 0; i < keyframeTransform.values.length; i++) {
                        QKeyFrameTransformData.Value value = keyframeTransform.values[i];
                        EffectKeyFrameRange engineRange = new EffectKeyFrameRange(effectDataModel.getDestRange().getmPosition() + value.ts, value.x, value.y, value.widthRatio, value.heightRatio, (int) value.rotation, value.ts);
                        if (qRect != null) {
                            engineRange.keyFrameRect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
                        }
                        engineRanges.add(engineRange);
                    }
                    effectDataModel.keyFrameRanges = engineRanges;
                }
            }
        }
    }

    /**
     * keyFrameRanges must be non-null, because its size is read unguarded. A non-empty list
     * without removeKeyFrames sets the base rect from the first entry and writes all entries to
     * 4198. An empty list or removeKeyFrames writes 4197 TRUE instead.
     */
    public static int setKeyFrameRanges(QEffect qEffect, EffectDataModel effectDataModel, boolean removeKeyFrames) {
        if (qEffect == null || effectDataModel == null) {
            return 2;
        }
        int size = effectDataModel.keyFrameRanges.size();
        if (size != 0 && !removeKeyFrames) {
            // The first entry's keyFrameRect is copied into a new Rect, so it must be set on that
            // entry.
            setKeyframeRect(qEffect, new Rect(effectDataModel.keyFrameRanges.get(0).keyFrameRect));
            QKeyFrameTransformData qKeyFrameTransformData = new QKeyFrameTransformData();
            qKeyFrameTransformData.values = new QKeyFrameTransformData.Value[size];
            for (int i = 0; i < size; i++) {
                EffectKeyFrameRange effectKeyFrameRange = effectDataModel.keyFrameRanges.get(i);
                qKeyFrameTransformData.values[i] = new QKeyFrameTransformData.Value();
                qKeyFrameTransformData.values[i].ts = effectKeyFrameRange.relativeTime;
                qKeyFrameTransformData.values[i].x = effectKeyFrameRange.centerX;
                qKeyFrameTransformData.values[i].y = effectKeyFrameRange.centerY;
                qKeyFrameTransformData.values[i].widthRatio = effectKeyFrameRange.widthRatio;
                qKeyFrameTransformData.values[i].heightRatio = effectKeyFrameRange.heightRatio;
                // The model stores rotation as an int, so fractional engine rotations are lost on
                // the read side, where the rotation is cast to int.
                qKeyFrameTransformData.values[i].rotation = (float) effectKeyFrameRange.rotation;
            }
            return qEffect.setProperty(4198, qKeyFrameTransformData);
        }
        return qEffect.setProperty(4197, Boolean.TRUE);
    }


    /**
     * Reads the bubble text sources from property 4185 into a TextBubbleInfo. Entries that are not
     * QBubbleTextSource are skipped. The first entry must be one, or null is returned. A shadow
     * counts as enabled when blur, x shift or y shift is positive. Template defaults are then
     * merged through applyBubbleTemplate, which also sets isDftTemplate.
     */
    public static TextBubbleInfo parseBubbleInfo(QEffect qEffect, VeMSize size) {
        Object property;
        int lineBreaks;
        TextBubbleInfo textBubbleInfo;
        if (qEffect == null) {
            return null;
        }
        QBubbleTextSource qBubbleTextSource;
        int i;
        property = qEffect.getProperty(4185);
        qBubbleTextSource = null;
        if (property == null || ((QMediaMulSource) property).getSourceCount() == 0 ||
                ((QMediaMulSource) property).getSource() == null) {
            return null;
        }
        int sourceCount = ((QMediaMulSource) property).getSourceCount();
        List<TextBubbleInfo.TextBubble> textBubbleList = new ArrayList<>();
        lineBreaks = 0;
        for (i = 0; i < sourceCount; i++) {
            Object sourceItem = (((QMediaMulSource) property).getSource())[i];
            if (sourceItem instanceof QBubbleTextSource) {
                QBubbleTextSource source = (QBubbleTextSource) sourceItem;
                if (i == 0) {
                    qBubbleTextSource = source;
                }
                TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
                textBubble.paramId = source.paramId;
                textBubble.textColor = source.textColor;
                textBubble.text = source.text;
                textBubble.isBold = source.bBold;
                textBubble.isItalic = source.bItalic;
                if (source.tee != null &&
                        (source.tee.shadowBlurRadius > 0.0f || source.tee.shadowXShift > 0.0f ||
                                source.tee.shadowYShift > 0.0f)) {
                    textBubble.shadowInfo.setbEnableShadow(true);
                    textBubble.shadowInfo.setmShadowBlurRadius(source.tee.shadowBlurRadius);
                    textBubble.shadowInfo.setmShadowColor(source.tee.shadowColor);
                    textBubble.shadowInfo.setmShadowXShift(source.tee.shadowXShift);
                    textBubble.shadowInfo.setmShadowYShift(source.tee.shadowYShift);
                } else {
                    textBubble.shadowInfo.setbEnableShadow(false);
                }
                if (source.tee != null) {
                    textBubble.strokeInfo.strokeColor = source.tee.strokeColor;
                    textBubble.strokeInfo.strokeWPersent = source.tee.strokeWPercent;
                }
                textBubble.fontPath = source.auxiliaryFont;
                textBubble.textAlignment = source.textAlignment;
                textBubbleList.add(textBubble);
            }
        }
        if (qBubbleTextSource == null) {
            return null;
        }
        textBubbleInfo = new TextBubbleInfo();
        textBubbleInfo.mTextBubbleList = textBubbleList;
        textBubbleInfo.mBubbleSubtype = BubbleTemplateUtils.getBubbleSubtype(qBubbleTextSource.bubbleTemplateID);
        // Animation is reported as supported only for bubble subtype 1.
        textBubbleInfo.bSupportAnim = textBubbleInfo.mBubbleSubtype == 1;
        textBubbleInfo.isAnimOn = EffectModelConverter.isAnimOn(qEffect);
        applyBubbleTemplate(TemplateHelper.templateIdToPath(qBubbleTextSource.bubbleTemplateID), textBubbleInfo, size);
        // Lines are counted only for default templates with non-null text; otherwise mLineNum
        // keeps its default.
        if (qBubbleTextSource != null && textBubbleInfo.isDftTemplate && qBubbleTextSource.text != null) {
            String text;
            text = qBubbleTextSource.text;
            int len = text.length();
            // Count line breaks, ignoring a trailing one
            for (i = 0; i < len; i++) {
                char textChar = text.charAt(i);
                if (i != len - 1 && textChar == '\n') {
                    ++lineBreaks;
                }
            }
            // Example: "a\nb\n" counts one break, because the trailing one is ignored, giving 2
            // lines.
            textBubbleInfo.mLineNum = lineBreaks + 1;
        }
        return textBubbleInfo;
    }

    /**
     * Builds one engine bubble source from a TextBubble. The text color is passed for both color
     * arguments of the constructor, and an empty font path becomes null. Disabled shadows are
     * written as zeros. The extra effect is enabled only when shadowInfo exists. isAdvancedGroup
     * chooses change flag 0 instead of 319.
     */
    public static QBubbleTextSource buildBubbleSource(String bubbleTemplatePath, float degree, boolean isAdvancedGroup,
                                                      QPoint center, QRect area, boolean horShift, boolean verShift, TextBubbleInfo.TextBubble textBubble) {
        QBubbleTextSource qBubbleTextSource;
        int textColor = textBubble.textColor;
        String fontPath = TextUtils.isEmpty(textBubble.fontPath) ? null : textBubble.fontPath;
        long templateId = TemplateHelper.pathToTemplateId(bubbleTemplatePath);
        qBubbleTextSource = new QBubbleTextSource(textColor, false, false, degree, center, area, 100, textColor, textBubble.text, templateId, fontPath);
        qBubbleTextSource.horizontalReversal = horShift;
        qBubbleTextSource.verticalReversal = verShift;
        qBubbleTextSource.textAlignment = textBubble.textAlignment;
        qBubbleTextSource.paramId = textBubble.paramId;
        qBubbleTextSource.bBold = textBubble.isBold;
        qBubbleTextSource.bItalic = textBubble.isItalic;
        QBubbleTextSource.QTextExtraEffect extraEffect = qBubbleTextSource.new QTextExtraEffect();
        if (textBubble.shadowInfo != null) {
            extraEffect.enableEffect = true;
            if (textBubble.shadowInfo.isbEnableShadow()) {
                extraEffect.shadowBlurRadius = textBubble.shadowInfo.getmShadowBlurRadius();
                extraEffect.shadowColor = textBubble.shadowInfo.getmShadowColor();
                extraEffect.shadowXShift = textBubble.shadowInfo.getmShadowXShift();
                extraEffect.shadowYShift = textBubble.shadowInfo.getmShadowYShift();
            } else {
                extraEffect.shadowBlurRadius = 0.0f;
                extraEffect.shadowColor = 0;
                extraEffect.shadowXShift = 0.0f;
                extraEffect.shadowYShift = 0.0f;
            }
        }
        if (textBubble.strokeInfo != null) {
            extraEffect.strokeWPercent = textBubble.strokeInfo.strokeWPersent;
            extraEffect.strokeColor = textBubble.strokeInfo.strokeColor;
        }
        qBubbleTextSource.tee = extraEffect;
        if (isAdvancedGroup) {
            qBubbleTextSource.nChangeFlag = 0;
        } else {
            qBubbleTextSource.nChangeFlag = 319;
        }
        return qBubbleTextSource;
    }

    /** Writes the RGB channels and precision of the color into the sub item, or only disables it. */
    public static int applySubItemColor(QEffect qEffect, int[] argb, int precision, long subItemId, String templatePath, boolean enabled) {
        QStyle.QEffectPropertyData qEffectPropertyData;
        QEffect subItemEffect;
        // The type-15 sub item is ensured first, so its failure aborts before the color sub item
        // is touched.
        int result = ensureCollageSubItem(qEffect);
        if (result != 0) {
            return result;
        }
        // The color sub item is created from templatePath only when none exists yet, and is then
        // fetched again so both paths use the same lookup.
        if (qEffect.getSubItemEffect(QEffect.getSubItemType(subItemId), 0.0f) == null) {
            result = setSubItemSource(qEffect, subItemId, templatePath);
            if (result != 0) {
                return result;
            }
        }
        subItemEffect = qEffect.getSubItemEffect(QEffect.getSubItemType(subItemId), 0.0f);
        qEffectPropertyData = new QStyle.QEffectPropertyData();
        if (enabled) {
            // Only the first array element is used, and it is read as packed ARGB. Example:
            // 0xFF3366CC writes 51, 102 and 204 to IDs 1 to 3.
            int color = argb[0];
            qEffectPropertyData.mID = 1;
            qEffectPropertyData.mValue = (color >> 16) & 255;
            result = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (result != 0) {
                return result;
            }
            qEffectPropertyData.mID = 2;
            qEffectPropertyData.mValue = (color >> 8) & 255;
            result = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (result != 0) {
                return result;
            }
            qEffectPropertyData.mID = 3;
            qEffectPropertyData.mValue = color & 255;
            result = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (result != 0) {
                return result;
            }
            qEffectPropertyData.mID = 4;
            // Precision is scaled by 40; for example precision 2 writes 80.
            qEffectPropertyData.mValue = precision * 40;
            result = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (result != 0) {
                return result;
            }
        }
        // ID 6 is written in both cases, with 100 when enabled and 0 otherwise, so a disabled call
        // keeps the earlier channel values and only zeroes this one.
        qEffectPropertyData.mID = 6;
        qEffectPropertyData.mValue = enabled ? 100 : 0;
        return subItemEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * Creates the type-15 sub item from the collage asset with effect mode 0 when it is missing
     * and returns the engine code; it returns 0 when the sub item is already present. Type 15 is
     * the same slot getOrCreateSubItemOverlay and addOverlayEffect use.
     */
    public static int ensureCollageSubItem(QEffect qEffect) {
        if (qEffect.getSubItemEffect(15, 0.0f) == null) {
            QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
            qEffectSubItemSource.m_fLayerID = 0.0f;
            qEffectSubItemSource.m_nEffectMode = 0;
            qEffectSubItemSource.m_nEffctSubType = QEffect.getSubItemType(5404319552845578251L);
            qEffectSubItemSource.m_nFrameType = 1;
            qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, "assets_android://egm/collage/0x4B000000000F000B.xyt");
            return qEffect.setSubItemSource(qEffectSubItemSource);
        } else if (qEffect.getSubItemEffect(15, 0.0f) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Attaches a sub item of the type derived from subItemId with effect mode 1, unlike the mode 0
     * used by ensureCollageSubItem and setFaceSubItem.
     */
    public static int setSubItemSource(QEffect qEffect, long subItemId, String templatePath) {
        QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
        qEffectSubItemSource.m_fLayerID = 0.0f;
        qEffectSubItemSource.m_nEffectMode = 1;
        qEffectSubItemSource.m_nEffctSubType = QEffect.getSubItemType(subItemId);
        qEffectSubItemSource.m_nFrameType = 1;
        qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, templatePath);
        return qEffect.setSubItemSource(qEffectSubItemSource);
    }

    public static boolean setSoundTone(QEffect qEffect, float soundTone) {
        // True only when the engine accepts the write with 0; a null effect gives false.
        return qEffect == null ? false : qEffect.setProperty(4314, Float.valueOf(soundTone)) == 0;
    }

    /**
     * Returns null when the state or its style path is null. The bubble fields are copied only
     * when the state has a text bubble, but the style path and animation flag are always set.
     */
    public static TextEffectParams buildTextParams(ScaleRotateViewState state) {
        TextEffectParams textEffectParams = null;
        if (!(state == null || state.mStylePath == null)) {
            textEffectParams = new TextEffectParams();
            TextBubbleInfo.TextBubble bubble = state.getTextBubble();
            if (bubble != null) {
                textEffectParams.setmTxtColor(bubble.textColor);
                textEffectParams.setmTxtContent(bubble.text);
                textEffectParams.setmFontPath(bubble.fontPath);
                textEffectParams.setmStrokeInfo(bubble.strokeInfo);
                textEffectParams.setmShadowInfo(bubble.shadowInfo);
                textEffectParams.setmTextAlignment(bubble.textAlignment);
            }
            textEffectParams.setmEffectStylePath(state.mStylePath);
            textEffectParams.setAnimOn(state.isAnimOn());
        }
        return textEffectParams;
    }

    /**
     * Returns null when rect property 4102 is missing. A missing rotation defaults to 0 and
     * missing flips to false. The engine id is copied only when 4302 holds a String.
     */
    public static EffectPosInfo buildPosInfo(QEffect qEffect, int groupId) {
        if (qEffect == null) {
            return null;
        }
        Object property = qEffect.getProperty(4102);
        if (property == null) {
            return null;
        }
        Rect rect = new Rect(((QRect) property).left, ((QRect) property).top, ((QRect) property).right, ((QRect) property).bottom);
        property = qEffect.getProperty(4121);
        float degree = property != null ? ((Float) property).floatValue() : 0.0f;
        Object horFlip = qEffect.getProperty(4122);
        boolean isHorFlip = horFlip != null ? ((Boolean) horFlip).booleanValue() : false;
        Object verFlip = qEffect.getProperty(4123);
        boolean isVerFlip = verFlip != null ? ((Boolean) verFlip).booleanValue() : false;
        Object engineId = qEffect.getProperty(4302);
        EffectPosInfo effectPosInfo = new EffectPosInfo(RectUtil.toRectF(rect), degree, isHorFlip, isVerFlip);
        if (engineId instanceof String) {
            effectPosInfo.engineId = (String) engineId;
        }
        effectPosInfo.groupId = groupId;
        return effectPosInfo;
    }

    /**
     * Returns null when the keyframe or its rect cannot be resolved, including when base rect 4208
     * is missing.
     */
    public static EffectPosInfo buildPosInfoFromKeyframe(QEffect effect, int index) {
        float rotation;
        QKeyFrameTransformData.Value keyframeValue = getKeyframeValue(effect, index);
        if (keyframeValue == null) {
            return null;
        }
        Rect rect = getKeyframeRect(effect, keyframeValue);
        rotation = getRotation(keyframeValue);
        if (rect == null) {
            return null;
        }
        EffectPosInfo effectPosInfo = new EffectPosInfo();
        effectPosInfo.save(RectUtil.toRectF(rect));
        effectPosInfo.degree = rotation;
        return effectPosInfo;
    }

    /**
     * Rebuilds a model from an engine effect. Visual groups and audio groups read different
     * property ids for the source and raw destination ranges (4108/4189 versus 4112/4187),
     * matching what applyRanges writes. The destination range is 4315 for both. A precision model
     * is always attached so later callers can read it.
     */
    public static EffectDataModel buildModelFromEffect(QEffect effect, int groupId, VeMSize size) {
        if (effect == null) {
            return null;
        }
        boolean isBubbleAdvanceGroup = AppFlags.isVisualGroup(groupId);
        EffectDataModel effectDataModel = new EffectDataModel();
        KitEffectAttribute attribute = EffectAttributeCodec.readAttribute(effect);
        effectDataModel.setKitEffectAttribute(attribute);
        QEffect colorSubItem = effect.getSubItemEffect(QEffect.getSubItemType(5404319552844660737L), 0.0f);
        QEffect overlaySubItem = effect.getSubItemEffect(QEffect.getSubItemType(5404319552845578251L), 0.0f);
        if (attribute.getPrecisionModel() == null) {
            attribute.setPrecisionModel(new PrecisionModel());
        }
        int fileType = 2;
        // The color is read back only for group 20 and only when both the color and the type-15
        // sub items exist. Property IDs 0 to 3 fill the four array slots and ID 4 fills the
        // precision.
        if (colorSubItem != null && overlaySubItem != null && groupId == 20) {
            QStyle.QEffectPropertyData[] qEffectPropertyDataArr = (QStyle.QEffectPropertyData[]) colorSubItem.getProperty(4129);
            if (qEffectPropertyDataArr != null) {
                int[] argb = new int[4];
                for (QStyle.QEffectPropertyData qEffectPropertyData : qEffectPropertyDataArr) {
                    if (qEffectPropertyData.mID == 0) {
                        argb[0] = qEffectPropertyData.mValue;
                    } else if (qEffectPropertyData.mID == 1) {
                        argb[1] = qEffectPropertyData.mValue;
                    } else if (qEffectPropertyData.mID == 2) {
                        argb[2] = qEffectPropertyData.mValue;
                    } else if (qEffectPropertyData.mID == 3) {
                        argb[3] = qEffectPropertyData.mValue;
                    } else if (qEffectPropertyData.mID == 4) {
                        attribute.getPrecisionModel().setPrecision(qEffectPropertyData.mValue);
                    }
                }
                attribute.getPrecisionModel().setArgb(argb);
            }
        }
        effectDataModel.groupId = groupId;
        Object property = effect.getProperty(4302);
        Object applyByTheme = effect.getProperty(4128);
        // A missing theme flag reads as false, and a missing unique id becomes "".
        effectDataModel.isApplyByTheme = applyByTheme != null && ((Boolean) applyByTheme).booleanValue();
        if (property != null) {
            effectDataModel.setUniqueId((String) property);
        } else {
            effectDataModel.setUniqueId("");
        }
        effectDataModel.effectLayerId = EffectModelConverter.getLayerId(effect);
        effectDataModel.isHadAudio = EffectModelConverter.hasAudio(effect);
        effectDataModel.audioVolume = EffectModelConverter.getAudioVolume(effect);
        property = effect.getProperty(4315);
        if (property != null) {
            effectDataModel.setDestRange(RangeUtil.toVeRange((QRange) property));
        }
        property = effect.getProperty(isBubbleAdvanceGroup ? 4108 : 4112);
        if (property != null) {
            effectDataModel.setSrcRange(RangeUtil.toVeRange((QRange) property));
        }
        property = effect.getProperty(isBubbleAdvanceGroup ? 4189 : 4187);
        if (property != null) {
            effectDataModel.setRawDestRange(RangeUtil.toVeRange((QRange) property));
        }
        if (!isBubbleAdvanceGroup) {
            effectDataModel.setEffectPath(EffectModelConverter.getEffectPath(effect));
            effectDataModel.mAudioInfo = new EffectAudioInfo();
            property = effect.getProperty(4188);
            if (property != null) {
                effectDataModel.mAudioInfo.musicTitle = (String) property;
            }
            property = effect.getProperty(4113);
            if (property != null) {
                effectDataModel.mAudioInfo.isRepeat = ((Integer) property).intValue() == 1;
            }
            property = effect.getProperty(4314);
            if (property != null) {
                effectDataModel.mAudioInfo.soundTone = (Float) property;
            }
            // Reads back the keys saveMusicPointData writes. Gson returns null for null input, and
            // a missing switch counts as off with rhythm 0.
            StoryboardEffectOps ops = ServiceManager.get(StoryboardEffectOps.class);
            Boolean aiPointSwitch = ops.getEffectBoolean(effect, "MUSIC_AI_POINT_SWITCH");
            String musicAIPointSelfData = ops.getEffectString(effect, "MUSIC_AI_POINT_SELFDATA");
            PointDataSave selfPointData = new Gson().fromJson(musicAIPointSelfData, PointDataSave.class);
            Integer rhythm = ops.getEffectInteger(effect, "MUSIC_AI_POINT_RHYPHM");
            effectDataModel.musicPointModel.enabled = Boolean.TRUE.equals(aiPointSwitch);
            effectDataModel.musicPointModel.index = rhythm == null ? 0 : rhythm;
            // AI beat positions are merged only when the switch is on, while self-set positions
            // are always merged; both feed keyTimes.
            if (aiPointSwitch != null && aiPointSwitch.booleanValue()) {
                String musicAIPointAiData = ops.getEffectString(effect, "MUSIC_AI_POINT_AiDATA");
                PointDataSave aiPointData = new Gson().fromJson(musicAIPointAiData, PointDataSave.class);
                if (!(aiPointData == null || aiPointData.getBeatPos() == null)) {
                    effectDataModel.musicPointModel.keyTimes.addAll(aiPointData.getBeatPos());
                    effectDataModel.musicPointModel.startValues.addAll(aiPointData.getBeatPos());
                }
            }
            if (!(selfPointData == null || selfPointData.getBeatPos() == null)) {
                effectDataModel.musicPointModel.endValues.addAll(selfPointData.getBeatPos());
                effectDataModel.musicPointModel.keyTimes.addAll(selfPointData.getBeatPos());
            }
        } else {
            String bubbleTemplatePath = EffectModelConverter.getBubbleTemplatePath(effect);
            effectDataModel.setEffectPath(bubbleTemplatePath);
            // The file type starts at 2: image extensions give 1, and anything that is not a video
            // gives 0.
            if (FileUtils.isImageExtension(FileUtils.getExtension(bubbleTemplatePath))) {
                fileType = 1;
            } else if (!FileUtils.isVideoFile(bubbleTemplatePath)) {
                fileType = 0;
            }
            effectDataModel.fileType = fileType;
            effectDataModel.alpha = EffectModelConverter.getAlpha(effect);
            if (groupId == 40) {
                effectDataModel.mMosaicInfo = EffectModelConverter.getMosaicInfo(effect);
            }
            QKeyFrameTransformData keyFrame = EffectModelConverter.getKeyframeTransform(effect);
            if (keyFrame != null && keyFrame.values != null) {
                ArrayList<EffectKeyFrameRange> arrayList = new ArrayList<>();
                for (int i = 0; i < keyFrame.values.length; i++) {
                    QKeyFrameTransformData.Value value = keyFrame.values[i];
                    // Each keyframe's absolute time is the destination position plus its relative
                    // ts, so the destination range must already be set from 4315.
                    EffectKeyFrameRange effectKeyFrameRange = new EffectKeyFrameRange(effectDataModel.getDestRange().getmPosition() + value.ts, value.x, value.y, value.widthRatio, value.heightRatio, (int) value.rotation, value.ts);
                    QRect qRect = (QRect) effect.getProperty(4208);
                    if (qRect != null) {
                        effectKeyFrameRange.keyFrameRect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
                    }
                    arrayList.add(effectKeyFrameRange);
                }
                effectDataModel.keyFrameRanges = arrayList;
            }
            // buildViewState can return null, for example on an invalid size, and the model then
            // carries a null view state.
            effectDataModel.setScaleRotateViewState(EffectModelConverter.buildViewState(effect, groupId, size));
            // The penetrate flag is derived from the presence of sub item 900 for groups 3 and 8
            // only.
            if (groupId == 3 || groupId == 8) {
                effectDataModel.setPenetrateHuman(EffectModelConverter.hasFaceSubItem(effect));
            }
            XytInfo infoByPath = XytFacade.getInfoByPath(effectDataModel.getEffectPath());
            if (infoByPath != null) {
                boolean needsFaceFeature = EffectModelConverter.needsFaceFeature(infoByPath.ttidLong);
                boolean faceSubItemFlag = EffectModelConverter.getFaceSubItemFlag(effect);
                // faceEffect is true when the template needs face features and the flag 4357 is
                // not set.
                effectDataModel.faceEffect = needsFaceFeature && !faceSubItemFlag;
            }
        }
        return effectDataModel;
    }

    /**
     * Returns null for a null effect or a non-positive size. Non-subtitle groups get only the
     * position info and template path. Subtitles also get their bubbles from 4185, text regions
     * from the template's bubble layout, and template defaults from a second QStyle query, and are
     * finally passed to TextLayoutHelper.
     */
    public static ScaleRotateViewState buildViewState(QEffect qEffect, int groupId, VeMSize size) {
        String effectPath;
        if (qEffect == null || size == null || size.width <= 0 || size.height <= 0) {
            return null;
        }
        ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
        scaleRotateViewState.mEffectPosInfo = buildPosInfo(qEffect, groupId);
        scaleRotateViewState.mStylePath = getBubbleTemplatePath(qEffect);
        if (!AppFlags.isSubtitleGroup(groupId)) {
            return scaleRotateViewState;
        }
        Object property = qEffect.getProperty(4185);
        if (property == null || ((QMediaMulSource) property).getSourceCount() == 0 ||
                ((QMediaMulSource) property).getSource() == null) {
            return null;
        }
        List<TextBubbleInfo.TextBubble> textBubbleList = new ArrayList<>();
        int sourceCount = ((QMediaMulSource) property).getSourceCount();
        if (sourceCount == 0) {
            return null;
        }
        // The template's own bubble list supplies text regions; it becomes an empty list when the
        // template cannot be read.
        TextBubbleInfo templateInfo = buildBubbleInfo(scaleRotateViewState.mStylePath, size);
        List<TextBubbleInfo.TextBubble> templateBubbles = templateInfo == null ? new ArrayList<TextBubbleInfo.TextBubble>() : templateInfo.mTextBubbleList;
        QBubbleTextSource firstSource = null;
        for (int i = 0; i < sourceCount; i++) {
            Object sourceItem = (((QMediaMulSource) property).getSource())[i];
            if (sourceItem instanceof QBubbleTextSource) {
                QBubbleTextSource source = (QBubbleTextSource) sourceItem;
                if (i == 0) {
                    firstSource = source;
                }
                TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
                textBubble.paramId = source.paramId;
                textBubble.textColor = source.textColor;
                textBubble.text = source.text;
                // Here a shadow counts as enabled only when the blur radius is positive, while
                // parseBubbleInfo also accepts positive shifts.
                if (source.tee == null || source.tee.shadowBlurRadius <= 0.0f) {
                    textBubble.shadowInfo.setbEnableShadow(false);
                } else {
                    textBubble.shadowInfo.setbEnableShadow(true);
                    textBubble.shadowInfo.setmShadowBlurRadius(source.tee.shadowBlurRadius);
                    textBubble.shadowInfo.setmShadowColor(source.tee.shadowColor);
                    textBubble.shadowInfo.setmShadowXShift(source.tee.shadowXShift);
                    textBubble.shadowInfo.setmShadowYShift(source.tee.shadowYShift);
                }
                if (source.tee != null) {
                    textBubble.strokeInfo.strokeColor = source.tee.strokeColor;
                    textBubble.strokeInfo.strokeWPersent = source.tee.strokeWPercent;
                }
                textBubble.fontPath = source.auxiliaryFont;
                textBubble.textAlignment = source.textAlignment;
                textBubbleList.add(textBubble);
                // Regions are copied only for multi-bubble templates and are paired with the
                // sources by index i. mEffectPosInfo comes from buildPosInfo, so it must be
                // non-null here.
                if (templateBubbles.size() > 1) {
                    RectF rectF = templateBubbles.get(i).textRegion;
                    textBubble.textRegion = new RectF(rectF);
                    scaleRotateViewState.mEffectPosInfo.subRects.add(new RectF(rectF));
                }
            }
        }
        if (firstSource == null) {
            return null;
        }
        TextBubbleInfo textBubbleInfo = new TextBubbleInfo();
        textBubbleInfo.mTextBubbleList = textBubbleList;
        textBubbleInfo.mBubbleSubtype = BubbleTemplateUtils.getBubbleSubtype(firstSource.bubbleTemplateID);
        property = qEffect.getProperty(4126);
        // A missing 4126 leaves isAnimOn at the TextBubbleInfo default instead of the "on" that
        // isAnimOn(QEffect) would report.
        if (property instanceof Boolean) {
            textBubbleInfo.isAnimOn = !((Boolean) property).booleanValue();
        }
        QBubbleTemplateInfo qBubbleTemplateInfo = null;
        scaleRotateViewState.mTextBubbleInfo = textBubbleInfo;
        // The style path is replaced by the path of the first source's template id, which can
        // differ from the 4104 path set above.
        effectPath = TemplateHelper.templateIdToPath(firstSource.bubbleTemplateID);
        scaleRotateViewState.mStylePath = effectPath;
        int layoutMode = QUtils.getLayoutMode(size.width, size.height);
        int languageId = StyleUtils.getLanguageId(ContextHolder.getContext());
        QStyle qStyle = null;
        if (!TextUtils.isEmpty(effectPath)) {
            qStyle = new QStyle();
            if (qStyle.create(effectPath, null, layoutMode) != 0) {
                qStyle.destroy();
                qStyle = null;
            }
        }
        if (qStyle != null) {
            qBubbleTemplateInfo = qStyle.getBubbleTemplateInfo(EngineFacade.getEngine(), languageId, size.width, size.height);
            qStyle.destroy();
        }
        if (qBubbleTemplateInfo != null) {
            for (TextBubbleInfo.TextBubble bubble : textBubbleList) {
                bubble.defaultText = qBubbleTemplateInfo.mTextDefaultString;
                bubble.defaultTextColor = qBubbleTemplateInfo.mTextColor;
            }
            scaleRotateViewState.mMinDuration = qBubbleTemplateInfo.mBubbleMinDuration;
            scaleRotateViewState.bNeedTranslate = SymbolStringParser.containsSymbol(qBubbleTemplateInfo.mTextDefaultString);
            boolean isDftTemplate = qBubbleTemplateInfo.mBubbleBGFormat == 0;
            scaleRotateViewState.isDftTemplate = isDftTemplate;
            textBubbleInfo.isDftTemplate = isDftTemplate;
            scaleRotateViewState.mBubbleStaticPos = qBubbleTemplateInfo.mBubbleStaticPos;
        }
        TextLayoutHelper.adjustTextLayout(scaleRotateViewState, scaleRotateViewState.mStylePath, size);
        return scaleRotateViewState;
    }

    public static boolean hasFaceSubItem(QEffect qEffect) {
        return qEffect == null ? false : qEffect.getSubItemEffect(900, 0.0f) != null;
    }

    /**
     * Returns 2 for a null effect and 4 when the type-15 sub item cannot be created. With
     * penetrate set, it writes 4297 FALSE and attaches sub item 900 from FACE_FEATURE. Otherwise
     * it destroys sub item 900 and returns 0.
     */
    public static int setFaceSubItem(QEffect qEffect, boolean penetrate) {
        int result;
        if (qEffect == null) {
            return 2;
        }
        if (getOrCreateSubItemOverlay(qEffect, true) == null) {
            return 4;
        }
        if (penetrate) {
            result = qEffect.setProperty(4297, Boolean.FALSE);
            if (result != 0) {
                return result;
            }
            QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
            qEffectSubItemSource.m_fLayerID = 0.0f;
            qEffectSubItemSource.m_nEffctSubType = 900;
            qEffectSubItemSource.m_nFrameType = 1;
            qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, FACE_FEATURE);
            qEffectSubItemSource.m_nEffectMode = 0;
            return qEffect.setSubItemSource(qEffectSubItemSource);
        }
        qEffect.destorySubItemEffect(900, 0.0f);
        return 0;
    }

    /**
     * A null info is replaced by the default overlay at level 100. An empty path is replaced on
     * the caller's own object, so the caller sees OVERLAY_NONE afterwards. It returns 13 when no
     * template info exists for the path, and otherwise attaches the sub item and sets the level.
     */
    public static int addOverlayEffect(QEffect qEffect, EffectOverlayInfo overlayInfo) {
        if (overlayInfo == null) {
            overlayInfo = new EffectOverlayInfo(OVERLAY_NONE, 100);
        } else if (TextUtils.isEmpty(overlayInfo.overlayPath)) {
            overlayInfo.overlayPath = OVERLAY_NONE;
        }
        if (XytFacade.getInfoByPath(overlayInfo.overlayPath) == null) {
            return 13;
        }
        QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
        qEffectSubItemSource.m_fLayerID = 0.0f;
        qEffectSubItemSource.m_nEffctSubType = 15;
        qEffectSubItemSource.m_nFrameType = 1;
        qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, overlayInfo.overlayPath);
        int result = qEffect.setSubItemSource(qEffectSubItemSource);
        if (result != 0) {
            return result;
        }
        // The sub item was attached just before this call, so the lookup in setOverlayLevel finds
        // it and does not re-enter addOverlayEffect.
        return setOverlayLevel(qEffect, overlayInfo.level);
    }

    public static int setOverlayLevel(QEffect qEffect, int level) {
        if (qEffect == null) {
            return 2;
        }
        // The level is clamped to 0 to 100; for example 150 becomes 100 and -5 becomes 0.
        if (level < 0) {
            level = 0;
        } else if (level > 100) {
            level = 100;
        }
        QEffect overlay = getOrCreateSubItemOverlay(qEffect, true);
        if (overlay == null) {
            return 4;
        }
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        qEffectPropertyData.mID = 1;
        qEffectPropertyData.mValue = level;
        return overlay.setProperty(4129, qEffectPropertyData);
    }

    /**
     * With createIfMissing false it returns null when the sub item is absent. The creation result
     * is ignored; the second lookup alone decides what is returned.
     */
    public static QEffect getOrCreateSubItemOverlay(QEffect qEffect, boolean createIfMissing) {
        QEffect subItemEffect = qEffect.getSubItemEffect(15, 0.0f);
        if (subItemEffect == null && createIfMissing) {
            addOverlayEffect(qEffect, new EffectOverlayInfo(OVERLAY_NONE, 100));
            subItemEffect = qEffect.getSubItemEffect(15, 0.0f);
        }
        return subItemEffect;
    }

    /**
     * Mosaic values go to property IDs 1 (horizontal) and 2 (vertical), the same IDs getMosaicInfo
     * reads back.
     */
    public static int setMosaicInfo(QEffect qEffect, MosaicInfo mosaicInfo) {
        if (qEffect == null || mosaicInfo == null) {
            return 2;
        }
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        qEffectPropertyData.mID = 1;
        qEffectPropertyData.mValue = mosaicInfo.horValue;
        int result = qEffect.setProperty(4129, qEffectPropertyData);
        if (result != 0) {
            return result;
        }
        qEffectPropertyData.mID = 2;
        qEffectPropertyData.mValue = mosaicInfo.verValue;
        return qEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * A fade in ramps 0 to 100 into 4116 and a fade out ramps 100 to 0 into 4117. Both use the
     * capped half-duration from calcFadeDuration.
     */
    public static int setFadeEffect(QEffect qEffect, boolean fadeIn, boolean isFade, int duration) {
        int fadeDuration;
        if (qEffect == null) {
            return 2;
        }
        fadeDuration = calcFadeDuration(isFade, duration);
        if (fadeIn) {
            return qEffect.setProperty(4116, new QFade(fadeDuration, 0, 100));
        }
        return qEffect.setProperty(4117, new QFade(fadeDuration, 100, 0));
    }

    /**
     * The fade in is written first, and the fade out is skipped when the fade in fails.
     */
    public static int setFadeInOut(QEffect qEffect, boolean isFade, int duration) {
        int result = setFadeEffect(qEffect, true, isFade, duration);
        if (result != 0) {
            return result;
        }
        return setFadeEffect(qEffect, false, isFade, duration);
    }

    /** Writes the model's ranges and audio repeat/fade settings into the effect. */
    public static int applyRanges(QEffect effect, EffectDataModel model, boolean updateKeyFrames) {
        // Writes the raw destination, source and destination ranges in that order, returning at
        // the first failure. A model range that is null is skipped rather than cleared.
        if (effect == null) {
            return 2;
        }
        boolean isVisual = AppFlags.isVisualGroup(model.groupId);
        if (model.getRawDestRange() != null) {
            QRange range = RangeUtil.toQRange(model.getRawDestRange());
            int result;
            if (!isVisual) {
                result = effect.setProperty(4187, range);
            } else {
                result = effect.setProperty(4189, range);
            }
            if (result != 0) {
                return result;
            }
        }
        if (model.getSrcRange() != null) {
            QRange range = RangeUtil.toQRange(model.getSrcRange());
            int result;
            if (!isVisual) {
                result = effect.setProperty(4112, range);
            } else {
                result = effect.setProperty(4108, range);
            }
            if (result != 0) {
                return result;
            }
        }
        if (model.getDestRange() != null) {
            QRange range = RangeUtil.toQRange(model.getDestRange());
            // The keyframe trim runs before the new destination range is written, because
            // updateKeyFrameRanges reads the old range from 4315.
            if (updateKeyFrames) {
                updateKeyFrameRanges(effect, model, range);
            }
            int result = effect.setProperty(4315, range);
            if (result != 0) {
                return result;
            }
        }
        // The repeat flag is written here only for group 1; applyAudioProps writes it for groups 1
        // and 4.
        if (!isVisual && model.groupId == 1) {
            EffectAudioInfo audioInfo = model.mAudioInfo;
            if (audioInfo != null) {
                int result = effect.setProperty(4113, audioInfo.isRepeat ? Integer.valueOf(1) : Integer.valueOf(0));
                if (result != 0) {
                    return result;
                }
            }
        }
        // Fades on short clips are switched off. Example: a 800 ms destination with a fade flag
        // set clears both flags and writes zero-length fades, while a 1500 ms destination leaves
        // the fade properties untouched.
        if (model.groupId == 1 && model.mAudioInfo != null && model.getDestRange() != null) {
            EffectAudioInfo audioInfo = model.mAudioInfo;
            if (audioInfo.isFadeIn || audioInfo.isFadeOut) {
                int length = model.getDestRange().getmTimeLength();
                // Clips too short for a fade get their fades cleared
                if (length <= 1000) {
                    model.mAudioInfo.isFadeIn = false;
                    model.mAudioInfo.isFadeOut = false;
                    int result = setFadeInOut(effect, false, length);
                    if (result != 0) {
                        return result;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds a fresh view state from a text template. It returns null for an empty path, an
     * invalid size, a style that fails to open, missing text info or a missing first bubble
     * template, and destroys the QStyle on every exit. A color of 0 is read as unset and becomes
     * black, and an alignment of 0 or less becomes 96.
     */
    public static ScaleRotateViewState buildTextState(String stylePath, VeMSize size) {
        ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
        if (TextUtils.isEmpty(stylePath)) {
            return null;
        }
        if (size == null || size.width <= 0 || size.height <= 0) {
            return null;
        }
        int layoutMode = QUtils.getLayoutMode(size.width, size.height);
        int languageId = StyleUtils.getLanguageId(ContextHolder.getContext());
        QStyle qStyle = new QStyle();
        if (qStyle.create(stylePath, null, layoutMode) != 0) {
            qStyle.destroy();
            return null;
        }
        QTextMulInfo textMulInfo = qStyle.getTextMulInfo(EngineFacade.getEngine(), new QSize(size.width, size.height), languageId);
        if (textMulInfo == null || textMulInfo.mTextCount == 0 || textMulInfo.mMultiBTInfo == null) {
            qStyle.destroy();
            return null;
        }
        List<TextBubbleInfo.TextBubble> bubbles = new ArrayList<>();
        QBubbleTemplateInfo qBubbleTemplateInfo = null;
        int length = textMulInfo.mMultiBTInfo.length;
        for (int i = 0; i < length; i++) {
            TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
            QTextMulInfo.QMultiBTInfo qMultiBTInfo = textMulInfo.mMultiBTInfo[i];
            QBubbleTemplateInfo btInfo = qMultiBTInfo.mBTInfo;
            if (i == 0) {
                qBubbleTemplateInfo = btInfo;
            }
            textBubble.paramId = qMultiBTInfo.mParamID;
            if (btInfo != null) {
                textBubble.textColor = btInfo.mTextColor;
                textBubble.defaultTextColor = textBubble.textColor;
                if (textBubble.textColor == Color.WHITE) {
                    textBubble.textColor = Color.WHITE;
                } else if (textBubble.textColor == 0) {
                    textBubble.textColor = Color.BLACK;
                }
                if (textBubble.defaultTextColor == Color.WHITE) {
                    textBubble.defaultTextColor = Color.WHITE;
                } else if (textBubble.defaultTextColor == 0) {
                    textBubble.defaultTextColor = Color.BLACK;
                }
                textBubble.text = btInfo.mTextDefaultString;
                textBubble.defaultText = textBubble.text;
                textBubble.shadowInfo.setbEnableShadow(false);
                if (btInfo.mShadowBlurRadius > 0.0f ||
                        btInfo.mShadowXShift > 0.0f ||
                        btInfo.mShadowYShift > 0.0f) {
                    textBubble.shadowInfo.setbEnableShadow(true);
                    textBubble.shadowInfo.setmShadowBlurRadius(btInfo.mShadowBlurRadius);
                    textBubble.shadowInfo.setmShadowColor(btInfo.mShadowColor);
                    textBubble.shadowInfo.setmShadowXShift(btInfo.mShadowXShift);
                    textBubble.shadowInfo.setmShadowYShift(btInfo.mShadowYShift);
                }
                textBubble.strokeInfo.strokeWPersent = btInfo.mStrokeWPercent;
                textBubble.strokeInfo.strokeColor = btInfo.mStrokeColor;
                if (textBubble.strokeInfo.strokeColor == Color.WHITE) {
                    textBubble.strokeInfo.strokeColor = Color.WHITE;
                } else if (textBubble.strokeInfo.strokeColor == 0) {
                    textBubble.strokeInfo.strokeColor = Color.BLACK;
                }
                if (btInfo.mTextAlignment > 0) {
                    textBubble.textAlignment = btInfo.mTextAlignment;
                } else {
                    textBubble.textAlignment = 96;
                }
                textBubble.textRegion = new RectF(RectUtil.fromQRect(qMultiBTInfo.mTextRegion));
                // Sub rects are added only for templates with more than one bubble.
                if (length > 1) {
                    scaleRotateViewState.mEffectPosInfo.subRects.add(new RectF(textBubble.textRegion));
                }
            }
            bubbles.add(textBubble);
        }
        if (qBubbleTemplateInfo == null) {
            qStyle.destroy();
            return null;
        }
        scaleRotateViewState.mStylePath = stylePath;
        TextBubbleInfo textBubbleInfo = new TextBubbleInfo();
        textBubbleInfo.mTextBubbleList = bubbles;
        textBubbleInfo.bSupportAnim = qBubbleTemplateInfo.mBubbleIsAnimated;
        // Animation starts on exactly when the template supports it.
        textBubbleInfo.isAnimOn = textBubbleInfo.bSupportAnim;
        textBubbleInfo.mBubbleSubtype = BubbleTemplateUtils.getBubbleSubtype(textMulInfo.mTemplateID);
        scaleRotateViewState.mTextBubbleInfo = textBubbleInfo;
        scaleRotateViewState.mMinDuration = qBubbleTemplateInfo.mBubbleMinDuration;
        scaleRotateViewState.bNeedTranslate = SymbolStringParser.containsSymbol(qBubbleTemplateInfo.mTextDefaultString);
        boolean isDftTemplate = qBubbleTemplateInfo.mBubbleBGFormat == 0;
        scaleRotateViewState.isDftTemplate = isDftTemplate;
        textBubbleInfo.isDftTemplate = isDftTemplate;
        QRect qRect = qBubbleTemplateInfo.mBubbleRegion;
        // A template without a bubble region returns a state whose position info keeps its default
        // rect.
        if (qRect == null) {
            qStyle.destroy();
            return scaleRotateViewState;
        }
        EffectPosInfo effectPosInfo = scaleRotateViewState.mEffectPosInfo;
        Rect rect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
        effectPosInfo.save(RectUtil.toRectF(rect));
        scaleRotateViewState.mEffectPosInfo.degree = qBubbleTemplateInfo.mBubbleRotation;
        qStyle.destroy();
        return scaleRotateViewState;
    }

    /**
     * Builds a view state for an animated-frame template. A StackOverflowError from the engine
     * query is caught and treated as no info, returning null. The minimum duration comes from the
     * template.
     */
    public static ScaleRotateViewState buildAnimatedFrameState(String stylePath, VeMSize size) {
        if (TextUtils.isEmpty(stylePath) || size == null || size.width <= 0 || size.height <= 0) {
            return null;
        }
        QStyle.QAnimatedFrameTemplateInfo qAnimatedFrameTemplateInfo = null;
        try {
            qAnimatedFrameTemplateInfo = QUtils.getAnimatedFrameInfo(EngineFacade.getEngine(),
                    stylePath, new QSize(size.width, size.height));
        } catch (StackOverflowError e) {
        }
        if (qAnimatedFrameTemplateInfo == null) {
            return null;
        }
        ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
        scaleRotateViewState.mStylePath = stylePath;
        scaleRotateViewState.mMinDuration = qAnimatedFrameTemplateInfo.duration;
        QRect qRect = qAnimatedFrameTemplateInfo.defaultRegion;
        if (qRect == null) {
            return scaleRotateViewState;
        }
        // An empty default region falls back to the centered half of the frame
        if (qRect.left == 0 && qRect.right == 0) {
            qRect.left = 2500;
            qRect.right = 7500;
            qRect.bottom = 7500;
            qRect.top = 2500;
        }
        Rect rect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
        scaleRotateViewState.mEffectPosInfo.save(RectUtil.toRectF(rect));
        return scaleRotateViewState;
    }

    /**
     * A missing property entry reads as 0 for that axis.
     */
    public static MosaicInfo getMosaicInfo(QEffect qEffect) {
        int horValue;
        QStyle.QEffectPropertyData qEffectPropertyData = qEffect.getEffectPropData(1);
        int verValue = 0;
        if (qEffectPropertyData != null) {
            horValue = qEffectPropertyData.mValue;
        } else {
            horValue = 0;
        }
        qEffectPropertyData = qEffect.getEffectPropData(2);
        if (qEffectPropertyData != null) {
            verValue = qEffectPropertyData.mValue;
        }
        return new MosaicInfo(horValue, verValue);
    }

    /**
     * Performs the same per-bubble extraction as buildTextState, including the 0-to-black color
     * rule and the 96 alignment default, but returns only the TextBubbleInfo, without a rect,
     * rotation or sub rects. buildViewState uses its text regions, and the QStyle is destroyed on
     * every exit.
     */
    public static TextBubbleInfo buildBubbleInfo(String stylePath, VeMSize veMSize) {
        if (TextUtils.isEmpty(stylePath)) {
            return null;
        }
        if (veMSize == null || veMSize.width <= 0 || veMSize.height <= 0) {
            return null;
        }
        int layoutMode = QUtils.getLayoutMode(veMSize.width, veMSize.height);
        int languageId = StyleUtils.getLanguageId(ContextHolder.getContext());
        QStyle qStyle = new QStyle();
        if (qStyle.create(stylePath, null, layoutMode) != 0) {
            qStyle.destroy();
            return null;
        }
        QTextMulInfo textMulInfo = qStyle.getTextMulInfo(EngineFacade.getEngine(), new QSize(veMSize.width, veMSize.height), languageId);
        if (textMulInfo == null || textMulInfo.mTextCount == 0 || textMulInfo.mMultiBTInfo == null) {
            qStyle.destroy();
            return null;
        }
        List<TextBubbleInfo.TextBubble> bubbles = new ArrayList<>();
        int length = textMulInfo.mMultiBTInfo.length;
        QBubbleTemplateInfo qBubbleTemplateInfo = null;
        boolean isDftTemplate = false;
        for (int i = 0; i < length; i++) {
            TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
            QTextMulInfo.QMultiBTInfo qMultiBTInfo = textMulInfo.mMultiBTInfo[i];
            QBubbleTemplateInfo btInfo = qMultiBTInfo.mBTInfo;
            if (i == 0) {
                qBubbleTemplateInfo = btInfo;
            }
            textBubble.paramId = qMultiBTInfo.mParamID;
            if (btInfo != null) {
                textBubble.textColor = btInfo.mTextColor;
                textBubble.defaultTextColor = textBubble.textColor;
                if (textBubble.textColor == Color.WHITE) {
                    textBubble.textColor = Color.WHITE;
                } else if (textBubble.textColor == 0) {
                    textBubble.textColor = Color.BLACK;
                }
                if (textBubble.defaultTextColor == Color.WHITE) {
                    textBubble.defaultTextColor = Color.WHITE;
                } else if (textBubble.defaultTextColor == 0) {
                    textBubble.defaultTextColor = Color.BLACK;
                }
                textBubble.text = btInfo.mTextDefaultString;
                textBubble.defaultText = textBubble.text;
                textBubble.shadowInfo.setbEnableShadow(false);
                if (btInfo.mShadowBlurRadius > 0.0f ||
                        btInfo.mShadowXShift > 0.0f ||
                        btInfo.mShadowYShift > 0.0f) {
                    textBubble.shadowInfo.setbEnableShadow(true);
                    textBubble.shadowInfo.setmShadowBlurRadius(btInfo.mShadowBlurRadius);
                    textBubble.shadowInfo.setmShadowColor(btInfo.mShadowColor);
                    textBubble.shadowInfo.setmShadowXShift(btInfo.mShadowXShift);
                    textBubble.shadowInfo.setmShadowYShift(btInfo.mShadowYShift);
                }
                textBubble.strokeInfo.strokeWPersent = btInfo.mStrokeWPercent;
                textBubble.strokeInfo.strokeColor = btInfo.mStrokeColor;
                if (textBubble.strokeInfo.strokeColor == Color.WHITE) {
                    textBubble.strokeInfo.strokeColor = Color.WHITE;
                } else if (textBubble.strokeInfo.strokeColor == 0) {
                    textBubble.strokeInfo.strokeColor = Color.BLACK;
                }
                if (btInfo.mTextAlignment > 0) {
                    textBubble.textAlignment = btInfo.mTextAlignment;
                } else {
                    textBubble.textAlignment = 96;
                }
                textBubble.textRegion = new RectF(RectUtil.fromQRect(qMultiBTInfo.mTextRegion));
            }
            bubbles.add(textBubble);
        }
        if (qBubbleTemplateInfo == null) {
            qStyle.destroy();
            return null;
        }
        TextBubbleInfo textBubbleInfo = new TextBubbleInfo();
        textBubbleInfo.mTextBubbleList = bubbles;
        textBubbleInfo.bSupportAnim = qBubbleTemplateInfo.mBubbleIsAnimated;
        textBubbleInfo.isAnimOn = textBubbleInfo.bSupportAnim;
        textBubbleInfo.mBubbleSubtype = BubbleTemplateUtils.getBubbleSubtype(textMulInfo.mTemplateID);
        if (qBubbleTemplateInfo.mBubbleBGFormat == 0) {
            isDftTemplate = true;
        }
        textBubbleInfo.isDftTemplate = isDftTemplate;
        qStyle.destroy();
        return textBubbleInfo;
    }


}
