/*
 * Moves clip data between the editor's model (ElteRelV2 with its FilterInfo, CrossInfo,
 * EffectPropData arrays and key frames) and engine QClip and QStoryboard objects by reading and
 * writing numbered clip and effect properties. insertElteRel is the main write path: it opens a
 * media file into a QClip, sets its ranges, inserts it into the storyboard, then applies filters,
 * transition, crop, audio, background and key frames through the other helpers. buildElteRel is
 * the matching read path that rebuilds a model from a QClip. Background work centres on the first
 * group -10 effect: applyBackground picks its template file, the prop-data readers fetch its
 * slots, and mergeClipParams and setEffectProps write them back. All methods are static and the
 * class keeps no state; integer results are engine error codes where 0 means success, and several
 * helpers return 2 for a null clip or storyboard.
 */
package app.effect.convert;

import android.graphics.RectF;
import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.mobile.engine.model.clip.ClipKeyFrameModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import java.util.ArrayList;
import java.util.List;

import app.engine.EngineFacade;
import app.engine.TemplateHelper;
import app.engine.clip.ClipHelper;
import app.video.editor.engine.flags.AppFlags;
import app.engine.storyboard.ElteRelBuilder;
import app.video.size.FilePathUtils;
import app.video.size.Logger;
import app.video.size.RandomUtil;
import app.video.size.RectUtil;
import app.engine.symbol.BubbleTemplateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import jallarix.engine.base.QAudioGain;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QStyle;
import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QKeyFrameTransformData;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.clip.QSceneClip;
import jallarix.engine.clip.QTransition;
import jallarix.engine.cover.QCover;
import jallarix.engine.storyboard.QClipPosition;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.QRect;
import jallarix.utils.QSize;

/**
 * Clip 级别的效果/裁剪/时间/背景等操作工具集合
 */
public class ClipUtils {
    /**
     * 读取滤镜信息
     */
    public static FilterInfo readFilterInfo(QClip qClip) {
        // Returns null, not an empty FilterInfo, both for a null clip and for a clip without a
        // group 2 effect, so callers must handle null.
        if (qClip == null) {
            return null;
        }

        FilterInfo filterInfo = null;
        // The first effect (index 0) of group 2 is read here; readFxFilterInfo and
        // readAiFilterInfo read groups 15 and 60 the same way.
        QEffect effect = EffectModelConverter.getEffectByGroup(qClip, 2, 0);
        if (effect != null) {
            // Property 4164 holds a 0-1 fraction, which is scaled to a 0-100 level and truncated
            // below, e.g. 0.755 becomes 75; insertElteRel writes the level back as level / 100.
            float imagePossibility = (float) effect.getProperty(4164);
            String path = (String) effect.getProperty(4103);
            // A missing property 4128 counts as false; setEffectPath always sets it to false
            // before it assigns a path.
            Object switch1 = effect.getProperty(4128);
            boolean applyTheme = false;
            if (null != switch1) {
                applyTheme = (boolean) switch1;
            }
            filterInfo = new FilterInfo(path, (int) (imagePossibility * 100));
            filterInfo.applyByTheme = applyTheme;
        }
        return filterInfo;
    }

    /**
     * 读取关键帧信息
     */
    public static ArrayList<ClipKeyFrameModel> readKeyFrames(QClip qClip, float timeScale) {
        // Always returns a list, never null; a null clip or a clip without key-frame data gives an
        // empty list.
        ArrayList<ClipKeyFrameModel> list = new ArrayList<>();
        if (qClip == null) {
            return list;
        }
        // Key frames live on the first group -10 effect, the same effect setKeyFrames writes and
        // the one that carries the background template.
        QEffect effectByGroup = EffectModelConverter.getEffectByGroup(qClip, -10, 0);
        QKeyFrameTransformData data = EffectModelConverter.getKeyframeTransform(effectByGroup);
        if (data != null && data.values != null) {
            for (int i = 0; i < data.values.length; i++) {
                QKeyFrameTransformData.Value value = data.values[i];
                int ts = value.ts;
                // Each engine timestamp is converted with QUtils.convertPosition using the clip's
                // time scale; the unconverted ts is also passed as the last constructor argument,
                // and setKeyFrames writes model.relativeTime back as ts.
                ts = QUtils.convertPosition(ts, timeScale, true);
                list.add(new ClipKeyFrameModel(ts, value.x, value.y, value.widthRatio, value.heightRatio, value.rotation, value.ts));
            }
        }
        return list;
    }

    /**
     * 判断背景动效是否开启
     */
    public static boolean isBeautyEnabled(QClip qClip, EffectPropData[] beautyParams) {
        // The slot holding the animation switch depends on the group -10 template: mapEffectType
        // returns 9 for the colour template 5404319552844595212L, whose switch is slot 12, and 6,
        // 7 or 8 for the other three templates, whose switch is slot 7. A value above 50 counts as
        // on, which matches the 100 or 0 written by setClipEnabled and the background appliers.
        if (qClip == null || beautyParams == null) {
            return false;
        }

        boolean enable = false;
        long effectId = getEffectId(qClip);
        switch (mapEffectType(effectId)) {
            case 9:
                // Arrays that are too short leave the result false instead of reading past the
                // end; for example, template 212 with params[12].mValue of 100 gives true.
                if (beautyParams.length >= 13 && beautyParams[12].mValue > 50) {
                    enable = true;
                }
                break;
            case 6:
            case 7:
            case 8:
                if (beautyParams.length >= 8 && beautyParams[7].mValue > 50) {
                    enable = true;
                }
                break;
            default:
                // Unknown template ids, where mapEffectType gives -1, also read slot 7 but skip a
                // null entry, which getEffectPropData can leave at the end of its array.
                if (beautyParams.length >= 8 && beautyParams[7] != null && beautyParams[7].mValue > 50) {
                    enable = true;
                }
                break;
        }
        return enable;
    }

    /**
     * 设置背景动效开关并应用到 clip
     */
    public static int setClipEnabled(QClip qClip, EffectPropData[] params, boolean enable) {
        // Writes 100 or 0 into the same slot isBeautyEnabled reads, then pushes the whole array to
        // the group -10 effect through setEffectProps and returns its code; an array too short for
        // the slot is still pushed unchanged.
        if (null == qClip || null == params) {
            return 2;
        }
        long effectId = getEffectId(qClip);
        switch (ClipUtils.mapEffectType(effectId)) {
            case 9:
                if (params.length >= 13) {
                    params[12].mValue = enable ? 100 : 0;
                }
                break;
            case 6:
            case 7:
            case 8:
                if (params.length >= 8) {
                    params[7].mValue = enable ? 100 : 0;
                }
                break;
            default:
                if (params.length >= 8) {
                    params[7].mValue = enable ? 100 : 0;
                }
                break;
        }

        return setEffectProps(qClip, -10, params);
    }

    /**
     * 将背景模板 ID 映射为内部类型
     */
    public static int mapEffectType(long effectId) {
        // Only these four template ids are recognised; any other value, including -1 from
        // getEffectId, maps to -1 and falls into the default branches of the callers.
        if (5404319552844595213L == effectId) {
            return 8;
        } else if (5404319552844595212L == effectId) {
            return 9;
        } else if (5404319552844595214L == effectId) {
            return 6;
        } else if (5404319552844595215L == effectId) {
            return 7;
        }
        return -1;
    }

    /**
     * 读取音调
     */
    public static float getAudioTone(QClip qClip) {
        // A null clip gives 0; any failure to read or parse property 12331, including a null
        // value, is caught and also gives 0. applySoundTone and applyPitch write the same
        // property.
        if (qClip == null) {
            return 0f;
        }
        float fRet = 0f;
        try {
            fRet = Float.parseFloat(qClip.getProperty(12331).toString());
        } catch (Throwable throwable) {

        }
        return fRet;
    }

    /**
     * 计算片段宽高
     */
    public static VeMSize getVideoSize(QClip qClip) {
        if (qClip == null) {
            return null;
        }

        VeMSize veMSize = null;
        int nRotate = 0;
        // Scene clips and covers count as unrotated. For other clips the angle in property 12315,
        // which insertElteRel writes from the model, is normalised: -90 gives -90 % 360 + 360 =
        // 270, and 450 gives 90. A read failure is printed and leaves 0.
        if (qClip instanceof QSceneClip || qClip instanceof QCover) {
            nRotate = 0;
        } else {
            try {
                nRotate = (int) qClip.getProperty(12315);
                if (nRotate < 0) {
                    nRotate = nRotate % 360 + 360;
                } else if (nRotate > 360) {
                    nRotate = nRotate % 360;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        QVideoInfo qVideoInfo = (QVideoInfo) qClip.getProperty(12291);
        if (qVideoInfo != null) {
            // Entries 3 and 4 of QVideoInfo serve as width and height, as in buildElteRel's
            // sourceSize.
            int w = qVideoInfo.get(3);
            int h = qVideoInfo.get(4);
            QRect qrect = (QRect) qClip.getProperty(12314);
            // The crop rect is in units of 1/10000 of the frame, so each side is scaled by its
            // span: a width of 1920 with left 2500 and right 7500 gives 1920 * 5000 / 10000 = 960.
            // Integer division truncates.
            if (null != qrect) {
                w = w * (qrect.right - qrect.left) / 10000;
                h = h * (qrect.bottom - qrect.top) / 10000;
            }

            veMSize = new VeMSize(w, h);
        }

        if (null != veMSize) {
            // Only exactly 90 or 270 swaps width and height; 180 or any other angle keeps the
            // original orientation.
            switch (nRotate) {
                case 90:
                case 270:
                    int nTemp = veMSize.height;
                    veMSize.height = veMSize.width;
                    veMSize.width = nTemp;
                    break;
                default:
                    break;
            }
        }

        return veMSize;
    }

    /**
     * 获取 Clip 标签
     */
    public static String getClipLabel(QClip qClip) {
        // Returns an empty string, never null, when the clip or property 12350 is missing;
        // buildElteRel uses this as the source path of reversed clips.
        if (qClip == null) {
            return "";
        }
        Object label = qClip.getProperty(12350);
        if (label != null) {
            return (String) label;
        }
        return "";
    }

    /**
     * 获取时间缩放倍数
     */
    public static float getTimeScale(QClip qClip) {
        // Defaults to 1.0 for a null clip or an unset property 12293, which setSpeed and
        // insertElteRel write.
        if (qClip == null) {
            return 1.0f;
        }
        Object obj = qClip.getProperty(12293);
        if (obj != null) {
            return (float) obj;
        }
        return 1.0f;
    }

    /**
     * 获取 Clip 的文件路径
     */
    public static String getClipFilePath(QClip qClip) {
        if (qClip == null) {
            return "";
        }
        // Only a source of type 0, the type openClip creates, counts as a file path; any other
        // type or a missing source gives an empty string.
        QMediaSource mediaSource = (QMediaSource) qClip.getProperty(12290);
        if (mediaSource != null && mediaSource.getSourceType() == 0) {
            Object filePath = mediaSource.getSource();
            if (filePath != null) {
                return (String) filePath;
            }
        }
        return "";
    }

    /**
     * 获取指定索引 clip 的开始时间
     */
    public static int getClipStartTime(QStoryboard stroyboard, int index) {
        // Returns position 0 of the storyboard's time range for the index; a null storyboard or a
        // missing range gives 0.
        int t;
        if (stroyboard == null) {
            return 0;
        }
        QRange timerange = stroyboard.getClipTimeRange(index);
        if (timerange == null) {
            t = 0;
        } else {
            t = timerange.get(0);
        }
        return t;
    }

    /**
     * Computes the timeline window of a clip's transition: it starts at the clip's start time and
     * is as long as the transition duration plus 1. For normal clips the model is read at index,
     * and the index used for timing moves up by one when a sub cover exists; for the THEME_START
     * key a start-clip model is built instead.
     */
    public static VeRange getClipRange(QStoryboard stroyboard, String keyClipUUid, int index) {
        ElteRelV2 clip = null;
        if (!keyClipUUid.equals("THEME_START")) {
            clip = ClipHelper.getElteRel(stroyboard, index);
            if (StoryboardCoverUtils.getSubCover(stroyboard) != null) {
                index += 1;
            }
        } else {
            clip = ElteRelBuilder.buildStartClip(stroyboard);
        }

        int start = ClipHelper.getClipStartTime(stroyboard, index);
        VeRange groupRange = new VeRange(0, stroyboard.getDuration());
        // Example: a crossInfo.duration of 0 becomes 1000, and then 1001 after the increment
        // below.
        int duration = clip.getCrossInfo().duration == 0 ? (1000) : clip.getCrossInfo().duration;
        duration += 1;
        // Both ends are checked against the range 0..storyboard duration: a start outside it falls
        // back to the range's position, and an end outside it replaces the length with the whole
        // storyboard duration. Example: start 5000, length 1001 and storyboard 5500 give length
        // 5500.
        if (!groupRange.contains(start)) {
            start = groupRange.getmPosition();
        }
        if (!groupRange.contains(start + duration)) {
            duration = groupRange.getmTimeLength();
        }
        return new VeRange(start, duration);
    }

    /**
     * 获取裁剪 Clip 的长度
     */
    public static int getClipTrimLength(QClip qClip) {
        // Returns entry 1 of the trim range, property 12292, or 0 when it is unset; requires a
        // non-null clip.
        Object prop = qClip.getProperty(12292);
        if (prop != null) {
            QRange qRange = (QRange) prop;
            int trimLength = qRange.get(1);
            return trimLength;
        } else {
            return 0;
        }
    }

    /**
     * 生成一个随机索引
     */
    public static int randomIndex(String templateFilePath) {
        // With fewer than two templates in the file the index is always 0; otherwise RandomUtil
        // picks one in the range 0 to nCount - 1, e.g. 0..4 for five templates. setEffectPath
        // calls this when it gets a negative timestamp.
        int nCount = BubbleTemplateUtils.getTemplateCount(templateFilePath);
        if (nCount > 1) {
            return RandomUtil.randomInRange(0, nCount - 1);
        }
        return 0;
    }


    /**
     * 读取 clip 附加 JSON 数据中指定 key 的值
     */
    public static String getExtraValue(QClip qclip, String key) {
        // Property 12338 holds a JSON object as a string; the value under key is returned as a
        // string, and a missing clip, key, property or entry gives an empty string.
        if (qclip == null || TextUtils.isEmpty(key)) return "";
        String watermarkCodeRes = (String) qclip.getProperty(12338);
        if (TextUtils.isEmpty(watermarkCodeRes)) return "";
        JsonElement valueKey = null;
        // JsonParser.parseString throws on malformed text, and getAsJsonObject throws when the top
        // level is not an object; neither is caught here.
        JsonObject watermark = JsonParser.parseString(watermarkCodeRes).getAsJsonObject();
        if (watermark != null) {
            valueKey = watermark.get(key);
        }
        return valueKey != null ? valueKey.getAsString() : "";
    }

    /**
     * 找出数字水印，没有找到时返回 null
     */
    public static List<String> findWatermarkCode(QStoryboard qStoryboard) {
        // Scans the clips in storyboard order and returns as soon as one has a non-empty watermark
        // code, so the list holds exactly one element; null means no storyboard, no clips or no
        // code found.
        if (qStoryboard != null) {
            int clipCount = qStoryboard.getClipCount();
            if (clipCount > 0) {
                List<String> codeList = new ArrayList<>();
                for (int i = 0; i < clipCount; i++) {
                    QClip clip = qStoryboard.getClip(i);
                    //数字水印码
                    String zhi = ClipUtils.getExtraValue(clip, "xy_digital_watermark_code_key");
                    if (!TextUtils.isEmpty(zhi)) {
                        codeList.add(zhi);
                        return codeList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取片段内置 effect 的模板 id
     */
    public static long getEffectId(QClip qClip) {
        // Maps the template path of the first group -10 effect to a template id through
        // TemplateHelper; mapEffectType and isBeautyEnabled interpret that id.
        if (isSceneClip(qClip)) {
            return -1;
        }

        QEffect effect = EffectModelConverter.getEffectByGroup(qClip, -10, 0);
        return TemplateHelper.pathToTemplateId(EffectModelConverter.getEffectPath(effect));
    }

    /**
     * 获取 effect 的属性数据
     */
    public static EffectPropData[] getEffectPropData(QClip qClip, int groupId, long idEffect) {
        // The property descriptions come from the template id, not from the clip, so the array has
        // one slot per described property even when the clip has no effect in the group; in that
        // case each slot gets the template's cur_value.
        QStyle.QEffectPropertyInfo[] infos = QStyle.getIEPropertyInfo(EngineFacade.getEngine(), idEffect);
        if (infos != null && infos.length > 0) {
            EffectPropData[] effectPropDatas = new EffectPropData[infos.length];
            int index = 0;
            for (QStyle.QEffectPropertyInfo property : infos) {
                // The group effect is looked up again for every property; nothing in the loop
                // changes the clip, so each lookup returns the same effect.
                QEffect effect = EffectModelConverter.getEffectByGroup(qClip, groupId, 0);
                QStyle.QEffectPropertyData data;
                if (effect != null) {
                    data = effect.getEffectPropData(property.id);
                } else {
                    data = new QStyle.QEffectPropertyData();
                    data.mID = property.id;
                    data.mValue = property.cur_value;
                }

                // When the effect returns null for a property, that slot is skipped and index does
                // not advance, so null entries gather at the end of the array; setEffectProps
                // skips them.
                if (data != null) {
                    effectPropDatas[index] = new EffectPropData(data.mID, data.mValue);
                    index++;
                }
            }
            return effectPropDatas;
        }
        return null;
    }

    /**
     * Same as getEffectPropData except for template 5404319552844595213L, where the property named
     * angleZ is multiplied by 100, e.g. 3 becomes 300. With any other id, such as the adjustment
     * template used by applyAdjustParams and buildElteRel, values come back unchanged.
     */
    public static EffectPropData[] getScaledEffectPropData(QClip qClip, int groupId, long idEffect) {
        QStyle.QEffectPropertyInfo[] infos = QStyle.getIEPropertyInfo(EngineFacade.getEngine(), idEffect);
        if (infos != null && infos.length > 0) {
            EffectPropData[] effectPropDatas = new EffectPropData[infos.length];
            int index = 0;
            for (QStyle.QEffectPropertyInfo property : infos) {
                QEffect effect = EffectModelConverter.getEffectByGroup(qClip, groupId, 0);
                QStyle.QEffectPropertyData data;
                if (effect != null) {
                    data = effect.getEffectPropData(property.id);
                } else {
                    data = new QStyle.QEffectPropertyData();
                    data.mID = property.id;
                    data.mValue = property.cur_value;
                }

                // 该模板的 angleZ 属性放大 100 倍
                if (idEffect == 5404319552844595213L) {
                    if (property.name.equals("angleZ")) {
                        data.mValue = data.mValue * 100;
                    }
                }

                if (data != null) {
                    effectPropDatas[index] = new EffectPropData(data.mID, data.mValue);
                    index++;
                }
            }
            return effectPropDatas;
        }
        return null;
    }
    /**
     * Converts a clip index into a clip position and then into a timeline time through the
     * storyboard; a null storyboard or an unknown position gives 0.
     */
    public static int getClipTimeByIndex(QStoryboard qStoryboard, int nIndex){
        if (qStoryboard == null) {
            return 0;
        }
        QClipPosition qClipPosition = qStoryboard.GetClipPositionByIndex(nIndex);
        if(qClipPosition == null){
            return  0;
        }
        return qStoryboard.GetTimeByClipPosition(qClipPosition);
    }

    /**
     * 获取指定索引 clip 的结束时间
     */
    public static int getClipEndTime(QStoryboard stroyboard, int index) {
        // Returns the last time inside the clip, position + length - 1, moved back to the
        // transition start when a transition begins inside the clip.
        if (stroyboard == null) {
            return 0;
        }
        int t;
        QRange timerange = stroyboard.getClipTimeRange(index);
        QRange transitionTimeRange = stroyboard.getTransitionTimeRange(index);
        if (timerange == null) {
            return 0;
        } else {
            int timePosition = timerange.get(0);
            int timeLength = timerange.get(1);
            t = timePosition + timeLength - 1;
            if (transitionTimeRange != null) {
                int transitionPosition = transitionTimeRange.get(0);
                int transitionLength = transitionTimeRange.get(1);
                // Example: a clip at 1000 with length 2000 ends at 2999, but a transition at 2500
                // with length 500 moves the end to 2500; a transition of length 0, or one that
                // starts before the clip, is ignored.
                if (transitionPosition >= timePosition && transitionLength > 0) {
                    t = transitionPosition;
                }
            }
            return t;
        }
    }

    /**
     * Returns 2 without touching the storyboard when either argument is null; otherwise returns
     * the storyboard's own error code.
     */
    public static int insertClip(QStoryboard stroyboard, QClip clip, int position) {
        if ((stroyboard == null) || (clip == null)) {
            return 2;
        }

        return stroyboard.insertClip(clip, position);
    }

    /**
     * 给 QClip 添加指定分组的 effect
     */
    public static int addFilterEffect(QClip qClip, String filterPath, int type) {
        // Creates an effect for the group given by type, using the effect type and layer from
        // AppFlags, inserts it, sets its template path (4103) and resets its time range. Returns 1
        // for a null clip or an empty path; if setting the path fails, the inserted effect is
        // removed and destroyed.
        int errorCode;
        if (qClip == null || (TextUtils.isEmpty(filterPath))) {
            return 1;
        } else {
            QEffect filterEffect = new QEffect();
            errorCode = filterEffect.create(EngineFacade.getEngine(),
                    1,
                    AppFlags.getEffectType(type),
                    type,
                    AppFlags.getLayerId(type));
            if (errorCode == 0) {
                errorCode = qClip.insertEffect(filterEffect);
                if (errorCode == 0) {
                    errorCode = filterEffect.setProperty(4103, filterPath);
                    if (errorCode == 0) {
                        errorCode = resetEffectRange(filterEffect);
                    } else {
                        qClip.removeEffect(filterEffect);
                        filterEffect.destory();
                    }
                }
            }
        }
        return errorCode;
    }

    /**
     * A true property 12300 means muted; setAudioEnabled writes it as the negation of enable. An
     * unset property gives false.
     */
    public static boolean isMute(QClip qClip) {
        if (qClip == null) {
            return false;
        }
        boolean bRet = false;
        Object objIsMute = qClip.getProperty(12300);
        if (objIsMute != null) {
            boolean bIsMute = (boolean) objIsMute;
            bRet = bIsMute;
        }
        return bRet;
    }

    /**
     * Both flags must be Boolean true: 12326, then 12325, which insertElteRel writes from the
     * model. Any other type or a missing value counts as false.
     */
    public static boolean isReversed(QClip qClip) {
        if (qClip == null) {
            return false;
        }
        boolean bRet = false;
        Object objIsReversed = qClip.getProperty(12326);
        if (objIsReversed instanceof Boolean) {
            boolean bIsReversed = (boolean) objIsReversed;
            if (bIsReversed) {
                Object objHasReversed = qClip.getProperty(12325);
                if (objHasReversed instanceof Boolean) {
                    bIsReversed = (boolean) objHasReversed;
                } else {
                    bIsReversed = false;
                }
                bRet = bIsReversed;
            }
        }
        return bRet;
    }

    /**
     * Only the clip is null-checked; the storyboard must be non-null.
     */
    public static int moveClip(QStoryboard stroyboard, QClip clip, int position) {
        if (clip == null) {
            return 2;
        }
        return stroyboard.moveClip(clip, position);
    }

    /**
     * An empty path or a negative duration stores an empty transition with duration 0, and a
     * negative cfgIndex is clamped to 0. The animated config is always 4, so readCrossInfo's test
     * for animated config 0 reads false afterwards.
     */
    public static boolean applyTransition(QClip qClip, CrossInfo crossInfo) {
        if (qClip == null) {
            return false;
        }
        if (crossInfo == null) {
            return false;
        }
        boolean bRet = false;
        QTransition qTransition = new QTransition();

        if (!TextUtils.isEmpty(crossInfo.crossPath) && crossInfo.duration >= 0) {
            qTransition.setTemplate(crossInfo.crossPath);
            qTransition.setDuration(crossInfo.duration);
        } else {
            qTransition.setTemplate(null);
            qTransition.setDuration(0);
        }
        qTransition.setCfgIndex(crossInfo.cfgIndex <= 0 ? 0 : crossInfo.cfgIndex);
        qTransition.setAnimatedCfg(4);
        // True only when the engine accepts property 12294; readCrossInfo reads the transition
        // back from the same property.
        int errorCode = qClip.setProperty(12294, qTransition);
        if (errorCode == 0) {
            bRet = true;
        }

        return bRet;
    }

    /**
     * 移除 clip，清理资源
     */
    public static int removeClip(QStoryboard stroyboard, QClip clip) {
        // The clip is uninitialised after removal and must not be used again; the storyboard's
        // removal result is not checked, and a non-null clip always gives 0.
        if (clip == null) {
            return 2;
        }

        stroyboard.removeClip(clip);
        clip.unInit();

        return 0;
    }

    /**
     * 应用调整参数到 clip，model 中没有调整参数时从 clip 读取
     */
    public static int applyAdjustParams(QClip qClip, ElteRelV2 clip) {
        // Works in two directions: when the model has no adjustment params they are read from the
        // clip's group 105 effect into the model and 0 is returned; otherwise the model's params
        // are written to the clip.
        if (clip == null) {
            return 2;
        }
        if (clip.getAdjustParams() == null) {
            clip.setAdjustParamData(getScaledEffectPropData(qClip, 105, 5404319552845119489L));
        } else {
            // setEffectProps returns 2 when the group has no effect, so a default adjustment
            // effect is added to group 105 before writing.
            if (EffectModelConverter.getEffectCountInGroup(qClip, 105) == 0) {
                addFilterEffect(qClip, "assets_android://egm/imageeffect/0x4B00000000080001.xyt", 105);
            }

            return ClipUtils.setEffectProps(qClip, 105, clip.getAdjustParams());
        }

        return 0;
    }

    /**
     * The third argument becomes the group id, and the timestamp is fixed at 0, so setEffectPath's
     * random-index branch never runs from here.
     */
    public static int applyFilterPath(QClip clip, String aePath, int postion) {
        return ClipUtils.setEffectPath(clip, aePath, 0, postion);
    }

    /**
     * 合成 clip model 的参数到引擎 QClip 的背景参数
     */
    public static int mergeClipParams(QClip qClip, EffectPropData[] curBgParams, EffectPropData[] newBgParams) {
        // Starts from the clip's current group -10 values, read with the colour template id, and
        // overlays them: slots 0, 1, 3 and 4 come from the third argument and slots 5 onward from
        // the second. applyImageBackground and applyColorBackground pass their freshly built array
        // second and the caller's array third. The merged array goes back through setEffectProps.
        if (qClip == null) {
            return 2;
        }

        EffectPropData[] bgParams = ClipUtils.getEffectPropData(qClip, -10, 5404319552844595212L);
        // Slot 2 keeps the value read from the clip; applyEffectParams is the method that copies
        // slots 0 to 4 together.
        if (bgParams != null && newBgParams != null && newBgParams.length > 4) {
            bgParams[0].mValue = newBgParams[0].mValue;
            bgParams[1].mValue = newBgParams[1].mValue;
            bgParams[3].mValue = newBgParams[3].mValue;
            bgParams[4].mValue = newBgParams[4].mValue;
        }
        EffectPropData[] newcurBgParams = curBgParams;
        if (newcurBgParams != null) {
            // Copying depends on length: with 8 or more entries, slots 5-7 are copied and 8, 9, 10
            // and 12 are cleared; with 13 or more, slots 8-11 are then copied; with 17 or more,
            // slots 12-16. Example: two 13-entry arrays keep slot 12 at 0 even if the source held
            // 100.
            if (bgParams != null && newcurBgParams.length >= 8 && bgParams.length >= 8) {
                bgParams[5].mValue = newcurBgParams[5].mValue;  // R 值
                bgParams[6].mValue = newcurBgParams[6].mValue;  // G 值
                bgParams[7].mValue = newcurBgParams[7].mValue;
                bgParams[8].mValue = 0;
                bgParams[9].mValue = 0;
                bgParams[10].mValue = 0;
                bgParams[12].mValue = 0;
            }
            if (bgParams != null && newcurBgParams.length >= 13 && bgParams.length >= 13) {
                bgParams[8].mValue = newcurBgParams[8].mValue;
                bgParams[9].mValue = newcurBgParams[9].mValue;
                bgParams[10].mValue = newcurBgParams[10].mValue;
                bgParams[11].mValue = newcurBgParams[11].mValue;
            }
            if (bgParams != null && newcurBgParams.length >= 17 && bgParams.length >= 17) {
                bgParams[12].mValue = newcurBgParams[12].mValue;  //启动关闭色彩动效
                bgParams[13].mValue = newcurBgParams[13].mValue;
                bgParams[14].mValue = newcurBgParams[14].mValue;
                bgParams[15].mValue = newcurBgParams[15].mValue;
                bgParams[16].mValue = newcurBgParams[16].mValue;
            }
        } else if (bgParams != null && bgParams.length >= 13) {
            bgParams[5].mValue = 0;
            bgParams[6].mValue = 0;
            bgParams[7].mValue = 0;
            bgParams[8].mValue = 0;
            bgParams[9].mValue = 0;
            bgParams[10].mValue = 0;
            bgParams[12].mValue = 0;
        }

        return ClipUtils.setEffectProps(qClip,
                -10,
                bgParams);
    }

    /**
     * An empty path removes and destroys the group's effect, returning 0 if there was none.
     * Otherwise the group's effect is reused or created and inserted, then properties are set in
     * this order: 4128 off, 4103 path, range reset, and last 4120 with fxTimeStamp, or with a
     * random template index from randomIndex when it is negative.
     */
    public static int setEffectPath(QClip qClip, String path, int fxTimeStamp, int groupID) {
        if (qClip == null) {
            return 2;
        } else {
            QEffect filterEffect;
            int errorCode;
            boolean bCreateEffect = false;
            if (TextUtils.isEmpty(path)) {
                // 路径为空时移除该分组的 effect
                filterEffect = EffectModelConverter.getEffectByGroup(qClip, groupID, 0);
                if (filterEffect != null) {
                    errorCode = qClip.removeEffect(filterEffect);
                    filterEffect.destory();
                } else {
                    errorCode = 0;
                }
            } else {
                // AI 滤镜和普通滤镜：先移除属性 4100 为 -2 的滤镜
                if (60 == groupID || 2 == groupID) {
                    filterEffect = EffectModelConverter.getEffectByGroup(qClip, 2, 0);
                    if (filterEffect != null) {
                        Float fVal = (Float) filterEffect.getProperty(4100);
                        if (-2.0f == fVal) {
                            qClip.removeEffect(filterEffect);
                            filterEffect.destory();
                        }
                    }
                }

                filterEffect = EffectModelConverter.getEffectByGroup(qClip, groupID, 0);
                if (filterEffect == null) {
                    filterEffect = new QEffect();
                    errorCode = filterEffect.create(EngineFacade.getEngine(),
                            1,
                            AppFlags.getEffectType(groupID),
                            groupID,
                            AppFlags.getLayerId(groupID));
                    // bCreateEffect marks that this call inserted the effect, so a failed path
                    // assignment below removes only an effect created here, never one that existed
                    // before.
                    if (errorCode != 0) {
                        return errorCode;
                    }
                    errorCode = qClip.insertEffect(filterEffect);
                    if (errorCode != 0) {
                        return errorCode;
                    }
                    bCreateEffect = true;
                }

                // 在设置路径之前关闭属性 4128
                errorCode = filterEffect.setProperty(4128, false);
                if (0 == errorCode) {
                    errorCode = filterEffect.setProperty(4103, path);

                    if (0 == errorCode) {
                        errorCode = resetEffectRange(filterEffect);
                        if (errorCode != 0) {
                            return errorCode;
                        }
                    } else {    // 失败时移除新建的 effect

                        if (bCreateEffect) {
                            qClip.removeEffect(filterEffect);
                            filterEffect.destory();
                        }

                        return errorCode;
                    }

                    // 随机一个 index
                    if (fxTimeStamp < 0) {
                        fxTimeStamp = randomIndex(path);
                    }
                    // The result of this last write is the method's result; with fxTimeStamp 0, as
                    // applyFilterPath passes, 0 is written.
                    errorCode = filterEffect.setProperty(4120, fxTimeStamp);
                }
            }
            return errorCode;
        }
    }

    /**
     * Picks one of four template files for group -10. With an image, a blur radius of 10 or more
     * picks the ...E file and a smaller radius the ...F file; without an image, a colour effect
     * picks ...C and anything else ...D. buildElteRel maps these files back to template ids
     * ...214, ...215, ...212 and ...213.
     */
    public static int applyBackground(QClip qClip, boolean isColorEffect, String imgPath, int blurRadius) {
        int ret = 0;
        // 应用滤镜背景
        String newPath = "";
        if (!TextUtils.isEmpty(imgPath)) {
            if (blurRadius >= 10) {
                newPath = "assets_android://egm/imageeffect/0x4B0000000000000E.xyt";
            } else {
                newPath = "assets_android://egm/imageeffect/0x4B0000000000000F.xyt";
            }
        } else if (isColorEffect) {
            newPath = "assets_android://egm/imageeffect/0x4B0000000000000C.xyt";
        } else {
            newPath = "assets_android://egm/imageeffect/0x4B0000000000000D.xyt";
        }

        ret = ClipUtils.applyFilterPath(qClip, newPath, -10);
        if (ret != 0) {
            return ret;
        }

        // For image backgrounds the image is attached as the external source of the group -10
        // effect just set, which getImageBgPath reads back; a failed path change returns before
        // this step.
        if (!TextUtils.isEmpty(imgPath)) {
            QEffect clipEffect = EffectModelConverter.getEffectByGroup(qClip, -10, 0);
            ret = EffectModelConverter.setExternalSource(clipEffect, imgPath);
        }

        return ret;
    }

    /**
     * Writes the same property 12293 that getTimeScale reads; unlike applyTimeScale, it does not
     * change audio pitch.
     */
    public static int setSpeed(QClip qClip, Float speed) {
        if (qClip == null) {
            return 2;
        }
        return qClip.setProperty(12293, speed);
    }

    /**
     * Forces the group -10 effect onto the ...C template file, reads its values with the colour id
     * 5404319552844595212L, overrides slots 0-4 from params when params has more than 4 entries,
     * and writes them back. The result of setting the path is ignored; a missing effect makes
     * setEffectProps return 2.
     */
    public static int applyEffectParams(QClip qClip, EffectPropData[] params) {
        ClipUtils.applyFilterPath(qClip, "assets_android://egm/imageeffect/0x4B0000000000000C.xyt", -10);

        EffectPropData[] curBgParams = ClipUtils.getEffectPropData(qClip, -10, 5404319552844595212L);
        if (curBgParams != null && params != null && params.length > 4) {
            curBgParams[0].mValue = params[0].mValue;
            curBgParams[1].mValue = params[1].mValue;
            curBgParams[2].mValue = params[2].mValue;
            curBgParams[3].mValue = params[3].mValue;
            curBgParams[4].mValue = params[4].mValue;
        }

        return ClipUtils.setEffectProps(qClip,
                -10,
                curBgParams);
    }

    /**
     * Sets property 12295 to 65537 and gives the clip a trim range that starts at 0. The length is
     * duration when positive, otherwise the animated-frame duration of the file probed at 480x480,
     * otherwise 3000. Returns the length set, which insertElteRel stores as the model's trim
     * length.
     */
    public static int setImageDuration(QClip qClip, String imgPath, int duration) {
        if (qClip == null) {
            return 0;
        }
        qClip.setProperty(12295, 65537);
        QRange clipRange = new QRange();
        clipRange.set(0, 0);
        int imgDuration = duration;
        if (imgDuration <= 0) {
            if (FilePathUtils.isFileExist(imgPath)) {
                QStyle.QAnimatedFrameTemplateInfo qAnimatedFrameTemplateInfo = null;
                try {
                    qAnimatedFrameTemplateInfo = QUtils.getAnimatedFrameInfo(EngineFacade.getEngine(), imgPath, new QSize(480, 480));
                } catch (StackOverflowError error) {

                }
                if (qAnimatedFrameTemplateInfo != null) {
                    imgDuration = qAnimatedFrameTemplateInfo.duration;
                }
            }
        }
        // Example: a duration of 0 with a missing file, or one that yields no positive duration,
        // ends at 3 * 1000 = 3000.
        if (imgDuration <= 0) {
            imgDuration = 3 * 1000;
        }

        clipRange.set(1, imgDuration);

        qClip.setProperty(12292, clipRange);
        return clipRange.get(1);
    }

    /**
     * 应用图片背景数据
     */
    public static boolean applyImageBackground(QClip qClip, ElteRelV2 clip, ClipBgData bgData, EffectPropData[] curBgParams) {
        if (qClip == null || clip == null || bgData == null) {
            return false;
        }

        EffectPropData[] bgParams = ClipHelper.getEffectPropData(qClip, -10, bgData.blurLen >= 10 ? 5404319552844595214L : 5404319552844595215L);
        bgParams[5].mValue = bgData.blurLen;
        bgParams[6].mValue = bgData.blurLen;
        bgParams[7].mValue = bgData.isAnimEnable ? 100 : 0;

        ClipUtils.applyBackground(qClip, false, bgData.externalSourcePath, bgData.blurLen);
        mergeClipParams(qClip, bgParams, curBgParams);
        ClipUtils.checkClip(qClip, true);
        clip.setClipBgParamData(bgParams);
        clip.setColorEffect(false);//图片的时候设为非颜色背景
        clip.setClipImgBgPath(bgData.externalSourcePath);
        return true;
    }

    /**
     * Like setImageDuration but without probing a file: a non-positive duration becomes 3000, and
     * nothing is returned.
     */
    public static void setDuration(QClip qClip, int duration) {
        if (qClip == null) {
            return;
        }
        qClip.setProperty(12295, 65537);
        QRange clipRange = new QRange();
        clipRange.set(0, 0);

        int imgDuration = duration;
        if (imgDuration <= 0) {
            imgDuration = 3 * 1000;
        }
        clipRange.set(1, imgDuration);

        qClip.setProperty(12292, clipRange);
    }

    /**
     * 将关键帧列表写入引擎
     */
    public static boolean setKeyFrames(QClip qClip, ArrayList<ClipKeyFrameModel> keyFrames) {
        // Returns false and writes nothing for a null clip, a null or empty list, or a clip
        // without a group -10 effect, so an empty list leaves any existing key frames in place.
        if (qClip == null) {
            return false;
        } else if (keyFrames == null || keyFrames.isEmpty()) {
            return false;
        } else {
            int ret;
            QEffect qEffect = EffectModelConverter.getEffectByGroup(qClip, -10, 0);
            if (qEffect == null) {
                return false;
            }
            QKeyFrameTransformData qKeyFrameTransformData = new QKeyFrameTransformData();
            // The whole set is replaced in one write to property 4198, one value per model in list
            // order; timestamps are written from model.relativeTime without time-scale conversion.
            qKeyFrameTransformData.values = new QKeyFrameTransformData.Value[keyFrames.size()];
            for (int i = 0; i < keyFrames.size(); i++) {
                ClipKeyFrameModel model = keyFrames.get(i);
                qKeyFrameTransformData.values[i] = new QKeyFrameTransformData.Value();
                qKeyFrameTransformData.values[i].ts = model.relativeTime;
                qKeyFrameTransformData.values[i].x = model.centerX;
                qKeyFrameTransformData.values[i].y = model.centerY;
                qKeyFrameTransformData.values[i].widthRatio = model.widthRatio;
                qKeyFrameTransformData.values[i].heightRatio = model.heightRatio;
                qKeyFrameTransformData.values[i].rotation = model.rotation;
            }
            ret = qEffect.setProperty(4198, qKeyFrameTransformData);
            return ret == 0;
        }
    }

    /**
     * Writes property 12318, the range insertElteRel fills from the model's source start and
     * length; setTrimRange writes the trim range 12292 instead.
     */
    public static void setSourceRange(QClip qClip, int start, int duration) {
        if (qClip == null) {
            return;
        }
        int trimstart = start;
        QRange clipRange = new QRange();
        clipRange.set(0, trimstart);
        clipRange.set(1, duration);
        qClip.setProperty(12318, clipRange);
    }

    /**
     * Switch 12332 is on only when the tone differs from 0 by at least 1e-6, and the tone itself
     * then goes to 12331; returns false if either write fails.
     */
    public static boolean applySoundTone(QClip qClip, float soundTone) {
        if (qClip == null) {
            return false;
        }
        int errorCode = 0;

        errorCode = qClip.setProperty(12332, Math.abs(soundTone - 0f) < 1e-6f ? false : true);
        if (errorCode != 0) {
            return false;
        } else {
            errorCode += qClip.setProperty(12331, soundTone);
            return (errorCode == 0);
        }
    }

    /**
     * Writes start and length as given; getClipTrimLength and buildElteRel read them back from
     * property 12292.
     */
    public static void setTrimRange(QClip qClip, int start, int duration) {
        if (qClip == null) {
            return;
        }
        qClip.setProperty(12292, new QRange(start, duration));
    }

    /**
     * 重置效果的时间范围到全范围
     */
    public static int resetEffectRange(QEffect filterEffect) {
        // Called after each template path change in addFilterEffect and setEffectPath; returns the
        // engine error code.
        return filterEffect.setProperty(4315,
                new QRange(0, -1));
    }

    /**
     * @param soundTone 音调
     */
    public static int applyPitch(QClip qClip, float soundTone) {
        // Unlike applySoundTone, this turns switch 12332 on even for a tone of 0; returns the
        // first failing code or the result of writing the tone.
        int errorCode = 0;

        errorCode = qClip.setProperty(12332, true);
        if (errorCode != 0) {
            return errorCode;
        }

        return qClip.setProperty(12331, soundTone);
    }

    /**
     * 将特定模板 ID 的模板路径替换为默认模板路径
     */
    public static String resolveTemplatePath(String templateFilePath) {
        // Three specific template ids are replaced by the file of template 216172782113783821L,
        // and any other path is returned unchanged; readCrossInfo applies this to transition
        // templates.
        long templateId = EngineFacade.getEngine().GetTemplateID(templateFilePath);
        if (templateId == 4827858800541171724L
                || templateId == 4827858800541171726L
                || templateId == 4827858800541171727L) {
            return EngineFacade.getEngine().GetTemplateFile(216172782113783821L);
        }

        return templateFilePath;
    }

    /**
     * 设置 clip 时间缩放（速度/音频 pitch 调整）
     */
    public static int applyTimeScale(QClip qClip, float timeScale, boolean pitchRetaining) {
        if (qClip == null) {
            return 2;
        }

        // With pitchRetaining the pitch written is 0; otherwise it is
        // QUtils.getAudioDeltaPitch(timeScale). Switch 12332 is forced on for any scale other than
        // 1 and follows pitchRetaining at scale 1. Example: scale 2 without retaining turns the
        // switch on and writes the delta pitch for 2.
        float pitch = pitchRetaining ? 0 : (QUtils.getAudioDeltaPitch(timeScale));
        int errorCode = qClip.setProperty(12332, (CodecUtils.floatEquals(timeScale, 1) ? pitchRetaining : true));
        if (errorCode != 0) {
            return errorCode;
        }

        // 勾选“保持音调”，设置音调为0，
        // 没勾选“保持音调”，根据时间缩放设置音调
        errorCode = qClip.setProperty(12331, pitch);

        return errorCode;
    }

    /**
     * 将一个 ElteRelV2 的描述构建成 QClip 并插入到 QStoryboard 指定位置
     * <p>
     * 返回 [errorCode, qClip] 二元组：errorCode 为 0 表示成功，否则失败。
     */
    public static Result2 insertElteRel(QStoryboard qStoryboard, ElteRelV2 clip, int position) {
        // Steps: check the file, open it, stamp a new unique id on clip and model, set the ranges,
        // insert into the storyboard, then apply filters, transition, crop, rotation, mirror,
        // audio, effect and background params, adjustment and key frames. Only the file check, the
        // open and the insertion can make it fail; later steps do not change the returned code.
        int ret = 0;
        if (null != clip) {
            QClip qClip = null;
            Logger.debug("QEClipUtils", "InsertFile: file = " + clip.getClipFilePath());
            ret = CodecUtils.checkFile(clip.getClipFilePath());
            if (ret == 0) {
                // A reversed clip opens mClipSourceFilePath when that is set, and the model's clip
                // path is then stored in property 12327 below.
                if (clip.isReversed() && !TextUtils.isEmpty(clip.mClipSourceFilePath)) {
                    qClip = ClipUtils.openClip(clip.mClipSourceFilePath);
                } else {
                    qClip = ClipUtils.openClip(clip.getClipFilePath());
                }
            } else {
                // Code 2 covers both a null model and a failed file check; code 4 covers a failed
                // open or a failed storyboard insertion.
                return new Result2(2, null);
            }

            if (qClip != null) {
                qClip.setProperty(12321, true);

                String clipid = ClipEffectIds.newClipId();
                qClip.setProperty(12348, clipid);
                clip.setUniqueId(clipid);

                // 是否图片clip
                boolean isImgClip = false;
                // Image files get their trim range from setImageDuration and their source length
                // from the engine; other files get source range 12318 and trim range 12292 from
                // the model, plus the time scale in 12293.
                isImgClip = FilePathUtils.isImageFileType(FilePathUtils.getFileType(clip.getClipFilePath()));
                qClip.setProperty(12325, clip.isReversed());
                if (clip.isReversed()) {
                    qClip.setProperty(12327, clip.getClipFilePath());
                }

                if (isImgClip) {
                    // 设置时间
                    clip.setClipTrimLength(setImageDuration(qClip, clip.getClipFilePath(), clip.getClipTrimLength()));
                    clip.setSrcLength(qClip.getRealVideoDuration());
                } else {
                    QRange qRange = new QRange();
                    qRange.set(0, clip.getSrcStart());
                    qRange.set(1, clip.getSrcLength());

                    qClip.setProperty(12318, qRange);

                    qRange = new QRange();
                    qRange.set(0, clip.getClipTrimStart());
                    qRange.set(1, clip.getClipTrimLength());
                    qClip.setProperty(12292, qRange);
                    qClip.setProperty(12293, clip.getTimeScale());
                }

                // 插入到给定的位置
                ret = ClipUtils.insertClip(qStoryboard, qClip, position);
                // On a failed insertion the clip is uninitialised, so no engine clip is left
                // behind, but the model keeps the unique id already assigned.
                if (0 != ret) {
                    // 删除 clip 并退出
                    qClip.unInit();
                    return new Result2(4, null);
                }

                // The trim range is set a second time after insertion, and both ranges are then
                // read back into the model so it holds what the inserted clip reports rather than
                // the values requested.
                if (!isImgClip) {
                    QRange qRange = new QRange();
                    qRange.set(0, clip.getClipTrimStart());
                    qRange.set(1, clip.getClipTrimLength());
                    qClip.setProperty(12292, qRange);
                    QRange srcQrange = (QRange) qClip.getProperty(12318);
                    clip.setSrcStart(srcQrange.get(0));
                    clip.setSrcLength(srcQrange.get(1));
                    QRange qRange1 = (QRange) qClip.getProperty(12292);
                    clip.setClipTrimStart(qRange1.get(0));
                    clip.setClipTrimLength(qRange1.get(1));
                }

                // Each filter group (2, 15 and 60) is applied only when its path is non-empty, and
                // its 0-100 level is written to 4164 as a fraction, e.g. 75 becomes 0.75, the
                // inverse of readFilterInfo. These lines need the model's FilterInfo objects to be
                // non-null.
                if (!TextUtils.isEmpty(clip.getFilterInfo().filterPath)) {
                    //应用滤镜和透明度
                    ClipUtils.applyFilterPath(qClip, clip.getFilterInfo().filterPath, 2);
                    QEffect filterEffect = EffectModelConverter.getEffectByGroup(qClip, 2, 0);
                    if (filterEffect != null) {
                        // 透明度比例设置
                        filterEffect.setProperty(4164, (1f * clip.getFilterInfo().filterLevel / 100f));
                    }
                }
                if (!TextUtils.isEmpty(clip.getFxFilterInfo().filterPath)) {
                    //应用滤镜和透明度
                    ClipUtils.applyFilterPath(qClip, clip.getFxFilterInfo().filterPath, 15);
                    QEffect filterEffect = EffectModelConverter.getEffectByGroup(qClip, 15, 0);
                    if (filterEffect != null) {
                        // 透明度比例设置
                        filterEffect.setProperty(4164, (1f * clip.getFxFilterInfo().filterLevel / 100f));
                    }
                }
                // ai滤镜
                if (!TextUtils.isEmpty(clip.getAiFilterInfo().filterPath)) {
                    //应用滤镜和透明度
                    ClipUtils.applyFilterPath(qClip, clip.getAiFilterInfo().filterPath, 60);
                    QEffect filterEffect = EffectModelConverter.getEffectByGroup(qClip, 60, 0);
                    if (filterEffect != null) {
                        // 透明度比例设置
                        filterEffect.setProperty(4164, (1f * clip.getAiFilterInfo().filterLevel / 100f));
                        if (!TextUtils.isEmpty(clip.getAiFilterInfo().getExternalPath())) {
                            // 设置好扩展路径
                            EffectModelConverter.setExternalSource(filterEffect, clip.getAiFilterInfo().getExternalPath());
                        }
                    }
                }
                // 转场
                if (!TextUtils.isEmpty(clip.getCrossInfo().crossPath)) {
                    ClipUtils.applyTransition(qClip, clip.getCrossInfo());
                }

                // cropRect goes through RectUtil into a QRect for property 12314, the same rect
                // getVideoSize scales by 10000.
                RectF cropRect = clip.cropRect;
                if (cropRect != null) {
                    qClip.setProperty(12314, RectUtil.toQRect(RectUtil.toRect(cropRect)));
                }

                qClip.setProperty(12315, clip.getRotateAngle());

                qClip.setProperty(12342, clip.getMirrorValue() ? 1 : 0);

                // 更新srcSize
                Object qvideoObj = qClip.getProperty(12291);
                if (qvideoObj != null) {
                    QVideoInfo qVideoInfo = (QVideoInfo) qvideoObj;
                    clip.sourceSize = new VeMSize(qVideoInfo.get(3), qVideoInfo.get(4));
                }

                // isMute is inverted because setAudioEnabled takes an enable flag, not a mute
                // flag.
                ClipUtils.setAudioEnabled(qClip, !clip.isMute());
                ClipUtils.setAudioVolume(qClip, clip.getAudioVolume());
                // 音频调频
                if (clip.getTimeScale() != 1f && clip.getSoundTone() != 0) {
                    ClipUtils.applyPitch(qClip, clip.getSoundToneReal());
                } else if (clip.getTimeScale() != 1f) {//音频调时间
                    ClipUtils.applyTimeScale(qClip, clip.getTimeScale(), true);
                } else if (clip.getSoundTone() != 0) {//音频调频
                    ClipUtils.applySoundTone(qClip, clip.getSoundTone());
                } else {//音频重置
                    ClipUtils.applySoundTone(qClip, clip.getSoundTone());
                    ClipUtils.applyTimeScale(qClip, clip.getTimeScale(), true);
                }
                // 应用片段参数
                ClipUtils.applyEffectParams(qClip, clip.getClipParamData());
                // 应用背景
                ClipUtils.applyBackground(qClip, clip.isColorEffect(), clip.getClipImgBgPath(), clip.getBgBlur());
                // 应用背景数据上
                ClipUtils.mergeClipParams(qClip, clip.getClipBgParamData(), clip.getClipBgParamData());
                // 调整
                applyAdjustParams(qClip, clip);

                // 应用关键帧参数
                ClipUtils.setKeyFrames(qClip, clip.getClipKeyFrameList());
                // The background steps above run in order: applyEffectParams first forces the ...C
                // template and copies slots 0-4, applyBackground then sets the template the model
                // calls for, mergeClipParams gets the model's background array as both sources,
                // and key frames are written last onto the group -10 effect that remains.
                return new Result2(0, qClip);
            } else {
                return new Result2(4, null);
            }
        } else {
            return new Result2(2, null);
        }

    }

    /**
     * 设置 clip 的声音是否开启
     *
     * @param enable 为 false 时静音
     */
    public static boolean setAudioEnabled(QClip qClip, boolean enable) {
        // Property 12300 stores the muted state, so enable is negated; isMute reads it back.
        if (qClip == null) {
            return false;
        }
        boolean bRet = false;
        int errorCode = qClip.setProperty(12300, !enable);
        if (errorCode == 0) {
            bRet = true;
        }
        return bRet;
    }

    /**
     * 根据 QClip 构建 ElteRelV2
     */
    public static ElteRelV2 buildElteRel(QStoryboard qStoryboard, QClip qClip, int index) {
        // Reverse of insertElteRel: reads type, id, source size, rotation, speed, mirror, ranges,
        // audio, transition, crop, filters, reversal, parameter arrays, background and key frames
        // from the clip into a new model. index is the storyboard position, used only for
        // transition timing through updateCrossInfo.
        if (qClip == null) {
            return null;
        }

        ElteRelV2 clip = new ElteRelV2();
        clip.setPipScene(qClip instanceof QSceneClip);
        clip.setUniqueId((String) qClip.getProperty(12348));
        // The creation time is parsed from the unique id that ClipEffectIds.newClipId produced.
        clip.setCreateTime(ClipEffectIds.parseClipId(clip.getUniqueId()));
        Object objType = qClip.getProperty(12289);
        if (objType != null) {
            // Media type 2 marks a non-video clip; a missing property leaves the model's default.
            int mediaType = (Integer) objType;
            clip.setVideo(mediaType != 2);
        }
        Object objStartEnd = qClip.getProperty(12313);
        if (objStartEnd != null) {
            // Property 12313 value 1 marks the theme start clip and 2 the theme end; any other
            // value, or none, means a normal clip.
            int type = (Integer) objStartEnd;
            if (1 == type) {
                clip.setType(ElteRelV2.ClipType.THEME_START);
            } else if (2 == type) {
                clip.setType(ElteRelV2.ClipType.THEME_END);
            } else {
                clip.setType(ElteRelV2.ClipType.NORMAL);
            }
        } else {
            clip.setType(ElteRelV2.ClipType.NORMAL);
        }
        Object qvideoObj = qClip.getProperty(12291);
        if (qvideoObj != null) {
            QVideoInfo qVideoInfo = (QVideoInfo) qvideoObj;
            clip.sourceSize = new VeMSize(qVideoInfo.get(3), qVideoInfo.get(4));
        }

        clip.setRotateAngle(qClip.getProperty(12315) == null ? 0 : (Integer) (qClip.getProperty(12315)));
        clip.setTimeScale(getTimeScale(qClip));
        // The mirror property is unboxed directly, so property 12342 must be set, as insertElteRel
        // does; a non-zero value means mirrored.
        clip.setMirrorValue((Integer) (qClip.getProperty(12342)) == 0 ? false : true);

        QRange srcRange = (QRange) qClip.getProperty(12318);
        QRange trimRange = (QRange) qClip.getProperty(12292);
        if (trimRange != null) {
            clip.setClipTrimStart(trimRange.get(0));
            clip.setClipTrimLength(trimRange.get(1));
        }
        int displaySrcPos = 0;
        int displaySrcLen = 0;
        if (srcRange != null) {
            displaySrcPos = srcRange.get(0);
            displaySrcLen = srcRange.get(1);
        }

        // Source length is the larger of the stored source end and the trim end converted by
        // QUtils.convertPosition with the time scale, minus the source start. Example: source 1000
        // + 4000 ends at 5000; if the converted trim end is 6000, the length becomes 6000 - 1000 =
        // 5000.
        int srcLen = Math.max(displaySrcPos + displaySrcLen, QUtils.convertPosition(
                clip.getClipTrimStart() + clip.getClipTrimLength(),
                clip.getTimeScale(),
                true)) - displaySrcPos;
        clip.setSrcStart(displaySrcPos);
        clip.setSrcLength(srcLen);

        // 获取源文件名
        clip.setClipFilePath(ClipUtils.getClipFilePath(qClip));
        clip.setMute(ClipUtils.isMute(qClip));
        // 设置视频音量
        clip.setAudioVolume(ClipUtils.getAudioVolume(qClip));
        //音频音调
        clip.setSoundTone(ClipUtils.getAudioTone(qClip));
        // 转场效果
        clip.setCrossInfo(ClipUtils.readCrossInfo(qClip));
        //裁剪区域
        Object qr = qClip.getProperty(12314);
        if (qr != null) {
            QRect qRect = (QRect) qr;
            clip.cropRect = new RectF(qRect.left, qRect.top, qRect.right, qRect.bottom);
        }
        // Must follow setCrossInfo above because it fills engine timing into the CrossInfo just
        // read; a clip without a transition gives null, which is left alone.
        ClipUtils.updateCrossInfo(clip.getCrossInfo(), qStoryboard, index);
        // 滤镜数据
        clip.setFilterInfo(ClipUtils.readFilterInfo(qClip));
        // ai滤镜数据
        clip.setAiFilterInfo(ClipUtils.readAiFilterInfo(qClip));

        // 效果滤镜数据
        clip.setFxFilterInfo(ClipUtils.readFxFilterInfo(qClip));
        clip.setbReversed(ClipUtils.isReversed(qClip));
        if (clip.isReversed()) {
            clip.mClipSourceFilePath = ClipUtils.getClipLabel(qClip);
        }
        // Adjustment params come from group 105 with the adjustment template; clip params come
        // from group -10 read with template 5404319552844595213L.
        clip.setAdjustParamData(ClipUtils.getScaledEffectPropData(qClip, 105, 5404319552845119489L));
        clip.setClipParamData(ClipUtils.getEffectPropData(qClip, -10, 5404319552844595213L));

        // 背景数据
        String effectFilePath = EffectModelConverter.getEffectPath(EffectModelConverter.getEffectByGroup(qClip, -10, 0));
        long id = 5404319552844595213L;
        // The group -10 template file chooses the id used to read the background params: ...D
        // gives ...213, ...E gives ...214, ...F gives ...215, and any other file, including ...C,
        // gives ...212, the only id that marks a colour effect.
        if (!effectFilePath.equals("assets_android://egm/imageeffect/0x4B0000000000000D.xyt")) {
            if (effectFilePath.equals("assets_android://egm/imageeffect/0x4B0000000000000E.xyt")) {
                id = 5404319552844595214L;
            } else if (effectFilePath.equals("assets_android://egm/imageeffect/0x4B0000000000000F.xyt")) {
                id = 5404319552844595215L;
            } else {
                id = 5404319552844595212L;
            }
        }
        clip.setColorEffect(id == 5404319552844595212L);
        clip.setClipBgParamData(ClipUtils.getEffectPropData(qClip, -10, id));
        clip.setClipImgBgPath(ClipUtils.getImageBgPath(qClip));

        //关键帧
        clip.setClipKeyFrameList(ClipUtils.readKeyFrames(qClip, clip.getTimeScale()));

        return clip;

    }

    /**
     * A non-empty external image path selects the image background, otherwise the colour
     * background; clipBgData must be non-null because its path is read before either method checks
     * it.
     */
    public static boolean applyBackgroundData(QClip qClip, ElteRelV2 bgItem, ClipBgData clipBgData, EffectPropData[] curBgParams) {
        return !TextUtils.isEmpty(clipBgData.externalSourcePath) ?
                ClipUtils.applyImageBackground(qClip, bgItem, clipBgData, curBgParams) :
                ClipUtils.applyColorBackground(qClip, bgItem, clipBgData, curBgParams);
    }

    /**
     * 根据前后 clip 的时间更新转场信息
     */
    public static void updateCrossInfo(CrossInfo crossInfo, QStoryboard qStoryboard, int indexVE) {
        // Positions count a sub cover, when present, as index 0 before the storyboard clips, and a
        // main cover, when present, as the last index; getClip therefore subtracts one when a sub
        // cover exists. Engine info is reset to zeros for a duration of 0, the last position
        // without a main cover, the position just before the main cover, or a missing neighbour.
        if (crossInfo != null && qStoryboard != null) {
            if (crossInfo.duration == 0) {
                crossInfo.updateEngineInfo(0, 0, 0);
                return;
            }
            int realIndex = indexVE;
            QClip subClip = StoryboardCoverUtils.getSubCover(qStoryboard);
            QClip mainClip = StoryboardCoverUtils.getMainCover(qStoryboard);
            // Example: 3 storyboard clips with both covers give maxIndex 3 + 1 - 1 + 1 = 4.
            int maxIndex = qStoryboard.getClipCount() + (subClip != null ? 1 : 0) - 1;
            if (mainClip != null) {
                maxIndex = maxIndex + 1;
            }
            QClip crossClip = subClip;
            QClip rightClip = mainClip;
            // At the last position the left side steps back by one: in the example above, index 4
            // becomes 3, the left clip is getClip(2) and the right clip is the main cover.
            boolean endCrossClip = (realIndex == maxIndex);
            if (endCrossClip) {
                if (mainClip == null) {
                    crossInfo.updateEngineInfo(0, 0, 0);
                    return;
                }
                // 最后一个位置时以前一个 clip 为左侧
                realIndex--;
                crossClip = qStoryboard.getClip(realIndex - (subClip != null ? 1 : 0));
            } else {
                // At index 0 with a sub cover, the sub cover stays as the left clip and the right
                // clip is getClip(0); in all other cases the left clip is getClip(realIndex -
                // offset).
                if (crossClip == null || realIndex != 0) {
                    crossClip = qStoryboard.getClip(realIndex - (subClip != null ? 1 : 0));
                }
                if (mainClip != null && maxIndex == realIndex + 1) {
                    crossInfo.updateEngineInfo(0, 0, 0);
                    return;
                }
                rightClip = qStoryboard.getClip(realIndex - (subClip != null ? 1 : 0) + 1);
            }
            if (crossClip == null || rightClip == null) {
                crossInfo.updateEngineInfo(0, 0, 0);
                return;
            }
            // Time ranges are looked up with realIndex and realIndex + 1 directly, without the
            // sub-cover offset used for getClip.
            int leftTimeLength = getClipTrimLength(crossClip);
            int leftClipStartTime = getClipStartTime(qStoryboard, realIndex);
            int leftClipEndTime = getClipEndPosition(qStoryboard, realIndex);

            int rightTimeLength = getClipTrimLength(rightClip);
            int rightIndex = realIndex + 1;
            int rightClipStartTime = getClipStartTime(qStoryboard, rightIndex);
            int rightClipEndTime = getClipEndPosition(qStoryboard, rightIndex);

            int leftSpace = 0;
            int rightSpace = 0;

            // leftSpace is how far the left clip's timeline span exceeds its trim length, never
            // negative; rightSpace is measured the same way, but only when the right clip is at
            // the last index.
            leftSpace = Math.max((leftClipEndTime - leftClipStartTime) - leftTimeLength, 0);
            if (maxIndex == rightIndex) {
                rightSpace = Math.max((rightClipEndTime - rightClipStartTime) - rightTimeLength, 0);
            }
            // 两个 clip 的重叠时长
            int totaFirstLength = (leftClipEndTime - rightClipStartTime);

            // The overlap is leftEnd minus rightStart, and each side gets half of it, reduced by
            // that side's space. Example: a left clip from 0 to 3000 and a right clip starting at
            // 2000 give overlap 1000, half 500, subPos 3000 - 500 - 0 = 2500, and a last argument
            // of duration - 2500.
            int firstCrossTime = totaFirstLength / 2;
            int firstCrossTimeStart = firstCrossTime - leftSpace;
            int firstCrossTimeEnd = firstCrossTime - rightSpace;

            int subPos = leftClipEndTime - firstCrossTime - ClipHelper.getClipStartTime(qStoryboard, realIndex);
            crossInfo.updateEngineInfo(totaFirstLength,
                    firstCrossTimeStart,
                    firstCrossTimeEnd,
                    subPos, crossInfo.duration - subPos);
        }
    }

    /**
     * 应用颜色背景参数
     */
    public static boolean applyColorBackground(QClip qclip, ElteRelV2 newBgItem, ClipBgData newBgData, EffectPropData[] curBgParams) {
        // Builds a full background array for the new data and applies it: template ...214 or
        // ...215 by blur for image data and ...212 otherwise; slots 0, 1, 3 and 4 copied from
        // curBgParams; then either blur and animation values or colour values; then
        // applyBackground, mergeClipParams and the model update. Returns false only for null
        // arguments.
        boolean result = false;
        if (qclip != null && newBgItem != null && newBgData != null) {
            long templateId;
            if (!TextUtils.isEmpty(newBgData.externalSourcePath)) {
                templateId = newBgData.blurLen >= 10 ? 5404319552844595214L : 5404319552844595215L;
            } else {
                templateId = 5404319552844595212L;
            }

            EffectPropData[] bgProps = ClipHelper.getEffectPropData(qclip, -10, templateId);
            if (curBgParams != null && curBgParams.length > 4) {
                bgProps[0].mValue = curBgParams[0].mValue;
                bgProps[1].mValue = curBgParams[1].mValue;
                bgProps[3].mValue = curBgParams[3].mValue;
                bgProps[4].mValue = curBgParams[4].mValue;
            }

            // Image or non-colour data writes only the blur radius into slots 5 and 6 and the
            // animation switch into slot 7, the slot isBeautyEnabled reads for those templates.
            if (!TextUtils.isEmpty(newBgData.externalSourcePath) || !newBgData.isColorEffect) {
                bgProps[5].mValue = newBgData.blurLen;
                bgProps[6].mValue = newBgData.blurLen;
                bgProps[7].mValue = newBgData.isAnimEnable ? 100 : 0;
            } else {
                // 设置颜色
                int[] colorArray = newBgData.colorArray;
                // Each colour is split into 8-bit channels with alpha ignored: 0xFF336699 gives R
                // 51, G 102, B 153. colorArray must hold at least one entry.
                int RC1 = (colorArray[0] & 0x00FF0000) >> 16;
                int GC1 = (colorArray[0] & 0x0000FF00) >> 8;
                int BC1 = colorArray[0] & 0x000000FF;
                int RC2, GC2, BC2;
                int RC3, GC3, BC3;

                // 3个颜色
                if (colorArray.length > 2) {
                    RC2 = (colorArray[2] & 0x00FF0000) >> 16;
                    GC2 = (colorArray[2] & 0x0000FF00) >> 8;
                    BC2 = colorArray[2] & 0x000000FF;

                    RC3 = (colorArray[1] & 0x00FF0000) >> 16;
                    GC3 = (colorArray[1] & 0x0000FF00) >> 8;
                    BC3 = colorArray[1] & 0x000000FF;

                    bgProps[16].mValue = 3;
                } else {
                    // 2个颜色
                    if (colorArray.length > 1) {
                        RC2 = (colorArray[1] & 0x00FF0000) >> 16;
                        GC2 = (colorArray[1] & 0x0000FF00) >> 8;
                        BC2 = colorArray[1] & 0x000000FF;
                        bgProps[16].mValue = 2;
                    }
                    // 1个颜色
                    else {
                        bgProps[16].mValue = 1;
                        RC2 = -1;
                        GC2 = -1;
                        BC2 = -1;
                    }
                    RC3 = -1;
                    GC3 = -1;
                    BC3 = -1;
                }

                // 色彩动效参数
                bgProps[5].mValue = RC1;  // R 值
                bgProps[6].mValue = GC1;  // G 值
                bgProps[7].mValue = BC1;
                bgProps[8].mValue = RC2;
                bgProps[9].mValue = GC2;
                bgProps[10].mValue = BC2;
                bgProps[11].mValue = newBgData.colorAngle;
                // Slot 12 is the animation switch of the colour template, the slot isBeautyEnabled
                // reads in case 9.
                bgProps[12].mValue = newBgData.isAnimEnable ? 100 : 0;
                bgProps[13].mValue = RC3;
                bgProps[14].mValue = GC3;
                bgProps[15].mValue = BC3;
            }

            // 立即设置
            ClipUtils.applyBackground(qclip, newBgData.isColorEffect, null, newBgData.blurLen);

            // 应用背景数据上
            ClipUtils.mergeClipParams(qclip, bgProps, curBgParams);
            // checkClip only tests for null, and its result does not change the outcome here.
            ClipUtils.checkClip(qclip, true);
            newBgItem.setClipBgParamData(bgProps);
            newBgItem.setColorEffect(newBgData.isColorEffect);
            newBgItem.setClipImgBgPath(newBgData.externalSourcePath);
            result = true;
        }
        return result;
    }

    /**
     * 复制一个 QClip，返回新的 QClip（如果失败返回 null）
     */
    public static QClip duplicateClip(QClip srcClip) {
        // The caller owns the returned clip; when duplication fails, the new clip is uninitialised
        // and null is returned.
        if (srcClip == null) {
            return null;
        }
        // 创建一个新的 QClip 实例并让源 clip duplicate 到它
        QClip targetClip = new QClip();
        int errorCode = srcClip.duplicate(targetClip);
        if (errorCode != 0) {
            // 如果 duplicate 失败，释放资源并返回失败
            targetClip.unInit();
            return null;
        }
        return targetClip;
    }

    /**
     * 为 clip 赋予一个新的唯一 id 并同步到 model
     */
    public static int assignUniqueId(QClip clip, ElteRelV2 model) {
        // The model gets the new id even if the engine rejects it; the engine error code is
        // returned.
        String newClipId = ClipEffectIds.newClipId();
        int errorCode = clip.setProperty(12348, newClipId);
        model.setUniqueId(newClipId);

        return errorCode;
    }

    /**
     * 打开本地媒体文件并返回 QClip（失败返回 null）
     */
    public static QClip openClip(String filePath) {
        // 创建 QClip 并通过 init 打开媒体源
        QClip clip = new QClip();
        // Uses source type 0 with the given path, the same type getClipFilePath recognises; after
        // a failed init the clip is uninitialised and null is returned.
        QMediaSource mediaSource = new QMediaSource(0, false, filePath);
        int errorCode = clip.init(EngineFacade.getEngine(), mediaSource);
        if (0 != errorCode) {
            clip.unInit();
            return null;
        }

        return clip;
    }

    /**
     * 为 storyboard 中所有 clip 设置新的 id（如果没有）
     */
    public static void assignClipIds(QStoryboard storyboard) {
        // 确保每个 clip 有唯一 id
        int clipCount = ClipHelper.getClipCount(storyboard);
        // A fresh id is generated for every clip but stored only on clips without property 12348,
        // and every non-null clip also goes through normalizeEffects.
        for (int i = 0; i < clipCount; i++) {
            QClip iClip = ClipHelper.getClip(storyboard, i);
            if (iClip != null) {
                setUniqueIdIfMissing(iClip, ClipEffectIds.newClipId());

                normalizeEffects(iClip);
            }
        }
    }


    /**
     * 针对指定 group 应用一组属性
     */
    public static int setEffectProps(QClip qClip, int group, EffectPropData[] props) {
        // Each entry is written as a QEffectPropertyData through property 4129 on the group's
        // first effect, and null entries are skipped. Returns 2 for a null clip, null or empty
        // props, or no effect in the group; otherwise the code of the last write, so a later
        // success masks an earlier failure.
        if (qClip == null) {
            return 2;
        }

        int errorCode = 2;
        if (props != null && props.length != 0) {
            QEffect effect = EffectModelConverter.getEffectByGroup(qClip, group, 0);
            if (effect == null) {
                return 2;
            }

            errorCode = 0;
            for (EffectPropData prop : props) {
                if (prop == null) {
                    continue;
                }

                QStyle.QEffectPropertyData qProp = new QStyle.QEffectPropertyData();
                qProp.mID = prop.mID;
                qProp.mValue = prop.mValue;
                errorCode = effect.setProperty(4129, qProp);
            }
        }

        return errorCode;
    }

    /**
     * 规范化 clip 上的内置 effect 与主题 effect（只保留其一）
     */
    public static void normalizeEffects(QClip iClip) {
        // Sets 12321 true, as insertElteRel does for new clips. If a group -10 effect exists, it
        // gets 4310 = 1 and the group -3 effect is removed; otherwise the group -3 effect gets
        // 4309 = -10 and 4310 = 1.
        iClip.setProperty(12321, true);

        QEffect clipEffect = iClip.getEffectByGroup(2, -10, 0);
        QEffect filterTheme = iClip.getEffectByGroup(2, -3, 0);
        if (clipEffect != null) {
            clipEffect.setProperty(4310, 1);
            if (filterTheme != null) {
                iClip.removeEffect(filterTheme);
            }
        } else if (filterTheme != null) {
            filterTheme.setProperty(4309, -10);
            filterTheme.setProperty(4310, 1);
        }
    }

    /**
     * 仅在 clip 没有 id 时设置指定 id
     */
    public static void setUniqueIdIfMissing(QClip iClip, String clipId) {
        // An existing id is never overwritten.
        if (iClip == null) {
            return;
        }

        if (iClip.getProperty(12348) != null) {
            return;
        }

        iClip.setProperty(12348, clipId);
    }

    /**
     * 设置 clip 的音量（百分比）
     */
    public static int setAudioVolume(QClip qClip, int nValue) {
        // The percentage becomes a constant gain over the clip: 80 gives 0.8 at both time points 0
        // and -1, and getAudioVolume reads gain[0] back as 80.
        if (qClip == null) {
            return 2;
        }

        QAudioGain audioGain = new QAudioGain();
        float fGain = (float) nValue / 100f;
        audioGain.timePos = new int[]{0, -1};
        audioGain.gain = new float[]{fGain, fGain};
        return qClip.setProperty(12347, audioGain);
    }

    /**
     * 为最后一个 clip 应用尾部转场（如果需要）
     */
    public static void addEndTransition(QStoryboard qStoryboard) {
        // Touches only the last storyboard clip, and only when it already has a transition with a
        // positive duration; that transition is then replaced by the fixed asset transition, built
        // with zeros for the other two CrossInfo arguments.
        if (qStoryboard == null) {
            return;
        }

        int nClipCount = qStoryboard.getClipCount();
        if (nClipCount > 0) {
            QClip clip = qStoryboard.getClip(nClipCount - 1);
            CrossInfo crossInfo = ClipUtils.readCrossInfo(clip);
            if (crossInfo != null && crossInfo.duration > 0) {
                crossInfo = new CrossInfo(
                        "assets_android://egm/transition/0300000000000000.xyt",
                        0, 0);
                ClipUtils.applyTransition(clip, crossInfo);
            }
        }
    }

    /**
     * 将 FilterInfo 应用到指定的 QEffect
     */
    public static int applyFilterInfo(QEffect effect, FilterInfo filterInfo) {
        // Writes the level twice: as a 0-1 fraction to 4164 (75 gives 0.75), and as the raw 0-100
        // value in property data with id 1 through 4129, whose result is returned. filterInfo must
        // be non-null.
        if (effect == null) {
            return 2;
        } else {
            QStyle.QEffectPropertyData qProp = new QStyle.QEffectPropertyData();
            qProp.mID = 1;

            // 透明度比例 0-100
            qProp.mValue = filterInfo.filterLevel;
            effect.setProperty(4164, (float) (filterInfo.filterLevel / 100f));

            return effect.setProperty(4129, qProp);
        }
    }

    /**
     * 恢复 storyboard 中临时修改过的 trim range
     */
    public static void restoreTrimRanges(QStoryboard storyboard) {
        // For each clip flagged by property 12339, the range stored in 12340 splits the source:
        // the clip's trim becomes 0 to the range start, and the next clip's trim starts at the
        // range end with length originSrcLen. Example: source 0 + 10000 with range (4000, 2000)
        // gives left (0, 4000) and right (6000, converted 10000).
        for (int i = ClipHelper.getClipCount(storyboard) - 1; i >= 0; i--) {
            QClip clip = ClipHelper.getClip(storyboard, i);
            if (clip != null && (boolean) clip.getProperty(12339)) {

                float timescale = ClipUtils.getTimeScale(clip);
                QRange srcRange = (QRange) clip.getProperty(12318);
                QRange trimRange = (QRange) clip.getProperty(12340);

                int originSrcEnd = srcRange.get(0) + srcRange.get(1);
                // The source end is converted with convertPosition using false, the opposite
                // direction to buildElteRel's true, and the clip's time scale.
                int originSrcLen = QUtils.convertPosition(originSrcEnd, timescale, false);

                QRange left = new QRange(0, trimRange.get(0));
                QRange right = new QRange(trimRange.get(0) + trimRange.get(1), originSrcLen);

                // Clearing the flag means each clip is restored only once.
                clip.setProperty(12339, false);
                clip.setProperty(12292, left);
                // Because the loop runs from the last clip down, clip i + 1 has already been
                // handled when clip i writes its right range into it, so that write is the final
                // one.
                if (ClipHelper.hasNextClip(storyboard, i)) {
                    clip = ClipHelper.getClip(storyboard, i + 1);
                    clip.setProperty(12292, right);
                }
            }
        }
    }

    /**
     * 读取 AI 滤镜信息
     */
    public static FilterInfo readAiFilterInfo(QClip qClip) {
        // Same as readFilterInfo but for group 60, and it also copies the effect's external source
        // path.
        if (qClip == null) {
            return null;
        }

        FilterInfo filterInfo = null;
        QEffect effect = EffectModelConverter.getEffectByGroup(qClip, 60, 0);
        if (effect != null) {
            float imagePossibility = (float) effect.getProperty(4164);
            String path = (String) effect.getProperty(4103);
            String externalPath = EffectModelConverter.getExternalSourcePath(effect);
            Object switch1 = effect.getProperty(4128);
            boolean applyTheme = false;
            if (null != switch1) {
                applyTheme = (boolean) switch1;
            }
            filterInfo = new FilterInfo(path, (int) (imagePossibility * 100));
            filterInfo.applyByTheme = applyTheme;
            filterInfo.setExternalPath(externalPath);
        }
        return filterInfo;
    }

    /**
     * 读取效果滤镜信息
     */
    public static FilterInfo readFxFilterInfo(QClip qClip) {
        // Same as readFilterInfo but for group 15.
        if (qClip == null) {
            return null;
        }

        FilterInfo filterInfo = null;
        QEffect effect = EffectModelConverter.getEffectByGroup(qClip, 15, 0);
        if (effect != null) {
            float imagePossibility = (float) effect.getProperty(4164);
            String path = (String) effect.getProperty(4103);
            Object switch1 = effect.getProperty(4128);
            boolean applyTheme = false;
            if (null != switch1) {
                applyTheme = (boolean) switch1;
            }

            filterInfo = new FilterInfo(path, (int) (imagePossibility * 100));
            filterInfo.applyByTheme = applyTheme;
        }

        return filterInfo;
    }

    /**
     * 获取 clip 的音量（百分比）
     */
    public static int getAudioVolume(QClip qClip) {
        // A null clip gives 0, but a clip without gain data, or with an empty gain array, gives
        // 100; only the first gain is read and truncated, e.g. 0.8 gives 80.
        if (qClip == null) {
            return 0;
        }

        QAudioGain audioGain = (QAudioGain) qClip.getProperty(12347);
        if (audioGain != null) {
            float[] gains = audioGain.gain;
            if (gains != null && gains.length != 0) {
                return (int) (gains[0] * 100);
            } else {
                return 100;
            }
        }

        return 100;
    }

    /**
     * 获取背景图片的外部路径
     */
    public static String getImageBgPath(QClip srcClip) {
        // Reads the external source that applyBackground attaches for image backgrounds.
        QEffect effect = EffectModelConverter.getEffectByGroup(srcClip, -10, 0);
        return EffectModelConverter.getExternalSourcePath(effect);
    }

    /**
     * 读取 cross 信息并返回 CrossInfo（如果存在）
     */
    public static CrossInfo readCrossInfo(QClip clip) {
        // Returns null for a null clip, a missing transition or one with an empty template.
        // Otherwise the duration (held in transitionId) becomes the second CrossInfo argument, the
        // path goes through resolveTemplatePath, and animated config 0 becomes a true flag.
        if (clip == null) {
            return null;
        } else {
            CrossInfo crossInfo = null;
            Object obj = clip.getProperty(12294);
            if (obj instanceof QTransition) {
                QTransition qTransition = (QTransition) obj;
                String path = qTransition.getTemplate();
                if (!TextUtils.isEmpty(path)) {
                    int transitionId = qTransition.getDuration();
                    path = ClipUtils.resolveTemplatePath(path);
                    crossInfo = new CrossInfo(path, transitionId, qTransition.getCfgIndex(),
                            qTransition.getAnimatedCfg() == 0, qTransition.isAutomatizm());
                }
            }

            return crossInfo;
        }
    }

    /**
     * 获取 clip 时间范围的末尾位置（position + length）
     */
    public static int getClipEndPosition(QStoryboard stroyboard, int index) {
        // Exclusive end (position + length), one more than getClipEndTime's inclusive end when no
        // transition moves it; updateCrossInfo uses it for the overlap.
        if (stroyboard == null) {
            return 0;
        }

        int t = 0;
        QRange timerange = stroyboard.getClipTimeRange(index);
        if (timerange != null){
            t = timerange.get(0) + timerange.get(1);
        }
        return t;
    }

    /**
     * 判断是否为 PIP（scene）clip，目前总是返回 false
     */
    public static boolean isSceneClip(QClip qClip) {
        return false;
    }

    public static boolean checkClip(QClip newClip, boolean isLastEffect) {
        // The result depends only on whether newClip is non-null.
        return null != newClip;
    }


    /**
     * 封装 insertClip 的返回值（code + clip）
     */
    public static class Result2 {
        /**
         * Engine code: 0 on success, 2 for a null model or a failed file check, 4 for a failed
         * open or insertion.
         */
        public int code;
        /**
         * The inserted clip on success, otherwise null.
         */
        public QClip clip;

        public Result2(int code, QClip clip) {
            this.code = code;
            this.clip = clip;
        }
    }

}
