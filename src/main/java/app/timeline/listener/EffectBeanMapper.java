/*
 * Converts engine clip and effect models into the beans the timeline boards draw. A clip becomes a
 * ClipBean, the effect kinds (picture-in-picture, title, mosaic, sticker/gif, text bubble) become
 * PopBean subclasses, and audio becomes a MusicBean. Each list method walks its models in order
 * and returns a LinkedList, which is empty when the input list is null. Most mappers copy the
 * destination range into start time and length, subtract EffectLayers.BASE_LAYER from the floored
 * layer id, and copy key frames into TimedItem lists. Template icons and titles come from
 * TemplateDatabase, keyed by the template file's id in hex. Some mappers write back into the model
 * they read: its layer id and its music title.
 */
package app.timeline.listener;

import android.text.TextUtils;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.model.effect.EffectAudioInfo;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.base.bean.music.MusicType;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jallarix.engine.base.QUtils;

import app.util2.AppUtils;
import app.engine.symbol.BubbleTemplateUtils;
import app.template.db.TemplateDatabase;
import app.template.xyt.XytFacade;
import editor.timeline.bean.CustomPopBean;
import editor.timeline.bean.MosaicBean;
import editor.timeline.bean.SelectState;
import editor.timeline.bean.SpecialStickerBean;
import editor.timeline.bean.StickerBean;
import editor.timeline.bean.SubtitleBean;
import editor.timeline.bean.TimedItem;
import engine.model.layer.EffectLayers;
import thumbnail.source.ThumbnailSource;
import speed.SpeedUtil;

public class EffectBeanMapper {
    //转换为时间轴能识别的bean
    public static ClipBean clipToBean(ElteRelV2 elteRel) {
        // Returns null for a null clip; the crossInfo read further down is dereferenced without a
        // check.
        if (elteRel == null)
            return null;
        ClipBean item = new ClipBean();
        // This id is overwritten with fixed labels for theme start and end clips, and the
        // transition label below copies whichever value is left.
        item.engineId = elteRel.getUniqueId();
        item.trimStart = elteRel.getClipTrimStart();
        item.totalLength = elteRel.getClipTrimLength();
        int srcLen = elteRel.getSrcLength();
        // Keeps item.sourceDuration no smaller than item.totalLength. The source length is first converted by the clip's
        // time scale.
        item.sourceDuration = Math.max(QUtils.convertPosition(srcLen, elteRel.getTimeScale(), false), item.totalLength);
        item.path = elteRel.getClipFilePath();
        elteRel.getKitClipAttribute().isLock();
        // Only NORMAL clips are split further, checked in order: end film, then picture-in-picture
        // scene, else plain. Other engine types leave clipType at the bean's default.
        switch (elteRel.getType()) {
            case THEME_START:
                item.engineId = "THEME_START";
                item.clipType = ClipBean.ClipType.THEME_START;
                break;
            case THEME_END:
                item.engineId = "THEME_END";
                item.clipType = ClipBean.ClipType.THEME_END;
                break;
            case NORMAL:
                if (elteRel.isEndClipFilm()) {
                    item.clipType = ClipBean.ClipType.ENDING;
                } else if (elteRel.isPipScene()) {
                    item.clipType = ClipBean.ClipType.PIP_SCENE;
                } else {
                    item.clipType = ClipBean.ClipType.NORMAL;
                }
                break;
            default:
                break;
        }
        item.defaultTail = new SelectState();
        item.defaultTail.label = item.engineId;
        CrossInfo crossInfo = elteRel.getCrossInfo();
        // The transition's left and right durations come straight from the engine's cross info.
        item.defaultTail.startTime = crossInfo.engineLeftDuration;
        item.defaultTail.endTime = crossInfo.engineRightDuration;
        // A transition counts as present only when it has a path and that path is not the one
        // built-in transition asset named here.
        item.defaultTail.selected = !TextUtils.isEmpty(crossInfo.crossPath) && !crossInfo.crossPath.equals("assets_android://egm/transition/0300000000000000.xyt");
        if (item.defaultTail.selected) {
            QETemplateInfo templateInfo;
            XytInfo xytInfo = XytFacade.getInfoByPath(crossInfo.crossPath);
            // The preview image is set only when the transition file resolves to a template id
            // that the database knows. Otherwise tag keeps its default, not the empty string used
            // for no transition.
            if (xytInfo != null && (templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(XytFacade.ttidLongToHex(xytInfo.ttidLong))) != null) {
                item.defaultTail.tag = templateInfo.showImg;
            }
        } else {
            item.defaultTail.tag = "";
        }
        // Speed is the reciprocal of the time scale, e.g. a scale of 0.5 gives 2.0. A zero scale
        // falls back to 1.0 so there is no division by zero.
        item.speed = (elteRel.getTimeScale() != 0) ? 1.0f / elteRel.getTimeScale() : 1.0f;
        item.fileType = elteRel.isVideo() ? ClipBean.FileType.Video : ClipBean.FileType.Pic;
        if (item.fileType == ClipBean.FileType.Video) {
            String mineType = ThumbnailSource.getFileExtension(elteRel.getClipFilePath());
            // A video whose file extension is ".gif", in any letter case, is shown as a Gif.
            if (!TextUtils.isEmpty(mineType) && mineType.equalsIgnoreCase(".gif")) {
                item.fileType = ClipBean.FileType.Gif;
            }
        }
        elteRel.isReversed();
        FilterInfo fxFilterInfo = elteRel.getFilterInfo();
        FilterInfo ttFilterInfo = elteRel.getAiFilterInfo();
        // locked records whether the clip has an effect filter with a non-empty path.
        if (fxFilterInfo != null && !TextUtils.isEmpty(fxFilterInfo.filterPath)) {
            item.locked = true;
        } else {
            item.locked = false;
        }
        // muted records whether the clip has an AI filter with a non-empty path.
        if (ttFilterInfo != null && !TextUtils.isEmpty(ttFilterInfo.filterPath)) {
            item.muted = true;

        } else {
            item.muted = false;
        }
        item.label = SpeedUtil.getSpeedText(elteRel);
        // selected is true when the clip is muted or its volume is exactly zero.
        item.selected = elteRel.isMute() || elteRel.getAudioVolume() == 0;
        return item;
    }

    public static List<PopBean> pipListToPopBeans(List<EffectDataModel> modelList) {
        LinkedList<PopBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            PopBean popBean = toPipBean(model);
            data.add(popBean);
        }
        return data;
    }

    /**
     * The model and its destination range must be non-null. fileType 1 maps to video, 2 to gif,
     * and any other value to picture.
     */
    public static PopBean toPipBean(EffectDataModel model) {
        VeRange destRange = model.getDestRange();
        CustomPopBean popBean;
        VeRange srcRange = model.getSrcRange();
        VeRange rawRange = model.getRawDestRange();

        if (model.fileType == 1) {
            popBean = new CustomPopBean(PopBean.Type.Video_pip);
        } else if (model.fileType == 2) {
            popBean = new CustomPopBean(PopBean.Type.Gif_pip);
        } else {
            popBean = new CustomPopBean(PopBean.Type.Pic_pip);
        }
        // For a gif, duration is the raw range's full length, with no trim offset.
        if (model.fileType == 2 && rawRange != null) {
            popBean.duration = rawRange.getmTimeLength();
        }

        if (srcRange != null && rawRange != null) {
            // For a video with both ranges, trimStart is the source start minus the raw start,
            // e.g. 3000 minus 1000 gives 2000 ms into the file. Audio counts as muted only at
            // volume 0.
            if (model.fileType == 1) {
                popBean.duration = rawRange.getmTimeLength();
                popBean.trimStart = srcRange.getmPosition() - rawRange.getmPosition();  // 视频在画中画片段中的Start位置
                popBean.mute = model.audioVolume == 0;
            }

        }

        popBean.imagePath = model.getEffectPath();
        popBean.engineId = model.getUniqueId();
        model.getCreateTime();
        popBean.startTime = destRange.getmPosition();
        popBean.length = destRange.getmTimeLength();
        // Unlike the title, sticker and subtitle mappers, a layer below the base is left negative
        // here and the model is not adjusted.
        popBean.layer = (int) Math.floor(model.effectLayerId) - EffectLayers.BASE_LAYER;

        // Each engine key frame becomes a TimedItem carrying its time and selection flag. The list
        // is empty, never null, when the model has none.
        List<EffectKeyFrameRange> keyFrameModel = model.keyFrameRanges;
        List<TimedItem> keyList = new ArrayList<>();
        if (keyFrameModel != null) {
            for (EffectKeyFrameRange keyFrameRange : keyFrameModel) {
                TimedItem timedItem = new TimedItem(keyFrameRange.curTime);
                timedItem.selected = keyFrameRange.select;
                keyList.add(timedItem);
            }
        }
        popBean.keyFrames = keyList;
        return popBean;
    }

    /**
     * A null or empty title is returned unchanged. The literal "music" becomes the default title
     * followed by the tip text.
     */
    public static String resolveMusicTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }

        if ("music".equals(title)) {
            return AppUtils.getApplication().getString(R.string.jallarix_str_editor_default_music_title_text)
                    .concat(" ")
                    .concat(AppUtils.getApplication().getString(R.string.jallarix_str_editor_default_music_title_text_tip));
        }

        String tipStr = AppUtils.getApplication().getString(R.string.jallarix_str_editor_default_music_title_text_tip);
        // The tip is appended only once, e.g. "Rain" becomes "Rain" plus a space and the tip. A
        // title that already contains the tip is returned as is.
        if (!title.contains(tipStr)) {
            return title.concat(" ").concat(tipStr);
        }
        return title;
    }

    /**
     * The model and its destination range must be non-null. The template title goes into text2,
     * with the hex id built by BubbleTemplateUtils rather than XytFacade.
     */
    public static SpecialStickerBean toTitleBean(EffectDataModel model) {
        SpecialStickerBean popBean = new SpecialStickerBean();
        VeRange destRange = model.getDestRange();
        popBean.engineId = model.getUniqueId();
        popBean.imagePath = model.getEffectPath();
        XytInfo info = XytFacade.getInfoByPath(model.getEffectPath());
        if (info != null) {
            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(BubbleTemplateUtils.ttidToHex(info.ttidLong));
            if (templateInfo != null) {
                popBean.text2 = templateInfo.titleFromTemplate;
            }
        }
        popBean.startTime = destRange.getmPosition();
        model.getCreateTime();
        popBean.length = destRange.getmTimeLength();
        int layerId = (int) Math.floor(model.effectLayerId) - EffectLayers.BASE_LAYER;
        popBean.layer = layerId;
        // When the floored id is below the base, the bean keeps the floored id itself as its
        // layer. The model's layer id is raised by the base in place, so a later mapping of the
        // same model gives the same layer without this branch.
        if (layerId < 0) {
            popBean.layer = layerId + EffectLayers.BASE_LAYER;
            model.effectLayerId += EffectLayers.BASE_LAYER;
        }
        return popBean;
    }

    public static List<PopBean> titleListToPopBeans(List<EffectDataModel> modelList) {
        LinkedList<PopBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            PopBean popBean = toTitleBean(model);
            data.add(popBean);
        }
        return data;
    }

    /**
     * Mosaic effects get neither a template lookup nor the negative-layer correction.
     */
    public static MosaicBean toEffectBean(EffectDataModel model) {
        MosaicBean popBean = new MosaicBean();
        VeRange destRange = model.getDestRange();
        popBean.engineId = model.getUniqueId();
        popBean.imagePath = model.getEffectPath();
        popBean.startTime = destRange.getmPosition();
        model.getCreateTime();
        popBean.length = destRange.getmTimeLength();
        popBean.layer = (int) Math.floor(model.effectLayerId) - EffectLayers.BASE_LAYER;
        List<EffectKeyFrameRange> keyFrameModel = model.keyFrameRanges;
        List<TimedItem> keyList = new ArrayList<>();
        if (keyFrameModel != null) {
            for (EffectKeyFrameRange keyFrameRange : keyFrameModel) {
                TimedItem timedItem = new TimedItem(keyFrameRange.curTime);
                timedItem.selected = keyFrameRange.select;
                keyList.add(timedItem);
            }
        }
        popBean.keyFrames = keyList;
        return popBean;
    }

    public static List<PopBean> effectListToPopBeans(List<EffectDataModel> modelList) {
        LinkedList<PopBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            PopBean popBean = toEffectBean(model);
            data.add(popBean);
        }
        return data;
    }

    public static MusicBean toMusicBean(EffectDataModel model, int duration) {
        MusicBean musicBean = new MusicBean();
        // The fresh bean is filled by fillMusicBean, which returns the same instance.
        return fillMusicBean(model, musicBean, duration);
    }

    /**
     * Fills the given bean in place and returns it, so a caller can refresh an existing MusicBean
     * without replacing it. The fields the raw range sets are left untouched when that range is
     * null.
     */
    public static MusicBean fillMusicBean(EffectDataModel model, MusicBean musicBean, int duration) {
        VeRange destRange = model.getDestRange();
        musicBean.engineId = model.getUniqueId();
        musicBean.startTime = destRange.getmPosition();
        // The music's length on the timeline (startTime + inPoint is where it ends, as the music
        // boards read it). A destination length of -1 is replaced by the duration argument, e.g.
        // -1 with duration 30000 gives 30000.
        musicBean.inPoint = (destRange.getmTimeLength() == -1) ? duration : destRange.getmTimeLength();
        if (model.getRawDestRange() != null) {
            // When a raw range is present, the source range is assumed to be non-null too. The
            // start offset in the file, source minus raw, is duration; the file's length trimOffset.
            musicBean.duration = model.getSrcRange().getmPosition() - model.getRawDestRange().getmPosition(); //相对的Start
            musicBean.trimOffset = (model.getRawDestRange().getmTimeLength() == -1) ? duration : model.getRawDestRange().getmTimeLength();
            // outPoint holds the raw range's start position on the timeline.
            musicBean.outPoint = model.getRawDestRange().getmPosition();
        }
        musicBean.filePath = model.getEffectPath();
        musicBean.volume = model.audioVolume;
        EffectAudioInfo audioInfo = model.mAudioInfo;
        if (audioInfo != null) {
            // A null title is replaced by "" inside the model's own audio info, not only in the
            // bean.
            if (audioInfo.musicTitle == null) {
                audioInfo.musicTitle = "";
            }
            // Music applied by a theme has its title passed through resolveMusicTitle. Other music
            // keeps its title as stored.
            if (model.isApplyByTheme) {
                musicBean.title = resolveMusicTitle(model.mAudioInfo.musicTitle);
            } else {
                musicBean.title = model.mAudioInfo.musicTitle;
            }
        } else {
            musicBean.title = "";
        }
        // Group 1 maps to music, 11 to recording and 4 to sound effect. Any other group leaves
        // audioType at the bean's current value.
        if (model.groupId == 1) {
            musicBean.audioType = MusicBean.AudioType.MUSIC;
        } else if (model.groupId == 11) {  //录音
            musicBean.audioType = MusicBean.AudioType.RECORD;
        } else if (model.groupId == 4) { //音效
            musicBean.audioType = MusicBean.AudioType.EFFECT;
        }
        // A group-1 model whose music type is a sound is reclassified as a sound effect, which
        // overrides the MUSIC set just above.
        if (model.groupId == 1 && model.musicType == MusicType.TYPE_SOUND) { //音效
            musicBean.audioType = MusicBean.AudioType.EFFECT;
        }

        // Only group-1 audio copies the music point start values into levels. Other groups keep
        // whatever levels the bean already holds, and musicPointModel must be non-null for group
        // 1.
        if (model.groupId == 1) {
            musicBean.levels.clear();
            musicBean.levels.addAll(model.musicPointModel.startValues);
        }
        return musicBean;
    }

    /**
     * The same duration is passed for every model; it only replaces range lengths of -1.
     */
    public static List<MusicBean> musicListToBeans(List<EffectDataModel> modelList, int duration) {
        LinkedList<MusicBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            MusicBean musicBean = toMusicBean(model, duration);
            data.add(musicBean);
        }
        return data;
    }

    public static PopBean toGifBean(EffectDataModel model) {
        // Both branches build a StickerBean through fillPopBean. A null model yields an empty
        // sticker, and the gif flag is set only when the path ends in "gif", with case counted.
        if (model == null || !model.getEffectPath().endsWith("gif")) {
            StickerBean stickerBean = new StickerBean();
            stickerBean = (StickerBean) fillPopBean(model, stickerBean);
            return stickerBean;

        }
        StickerBean popBean = new StickerBean();
        popBean = (StickerBean) fillPopBean(model, popBean);
        popBean.gif = true;
        return popBean;
    }

    public static PopBean fillPopBean(EffectDataModel model, PopBean popBean) {
        // A null model returns the bean unchanged. This is the only mapper that also stores the
        // model's create time.
        if (model == null) {
            return popBean;
        }
        VeRange destRange = model.getDestRange();
        popBean.imagePath = model.getEffectPath();
        popBean.engineId = model.getUniqueId();
        long createTime = model.getCreateTime();
        popBean.createTime = createTime;
        popBean.startTime = destRange.getmPosition();
        popBean.length = destRange.getmTimeLength();
        int layerId = (int) Math.floor(model.effectLayerId) - EffectLayers.BASE_LAYER;
        popBean.layer = layerId;
        if (layerId < 0) {
            popBean.layer = layerId + EffectLayers.BASE_LAYER;
            model.effectLayerId += EffectLayers.BASE_LAYER;
        }
        // The sticker's icon comes from the template record found by the file's hex id; with no
        // record, icon keeps its default.
        XytInfo xytInfo = XytFacade.getInfoByPath(model.getEffectPath());
        if (xytInfo != null) {
            String ttId = XytFacade.ttidLongToHex(xytInfo.ttidLong);
            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(ttId);
            if (templateInfo != null) {
                popBean.icon = templateInfo.iconFromTemplate;
            }
        }

        List<EffectKeyFrameRange> keyFrameModel = model.keyFrameRanges;
        List<TimedItem> keyList = new ArrayList<>();
        if (keyFrameModel != null) {
            for (EffectKeyFrameRange keyFrameRange : keyFrameModel) {
                TimedItem timedItem = new TimedItem(keyFrameRange.curTime);
                timedItem.selected = keyFrameRange.select;
                keyList.add(timedItem);
            }
        }
        popBean.keyFrames = keyList;
        return popBean;
    }

    public static List<PopBean> gifListToBeans(List<EffectDataModel> modelList) {
        LinkedList<PopBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            // Unlike toGifBean, this never sets the gif flag, even for gif paths.
            StickerBean stickerBean = new StickerBean();
            stickerBean = (StickerBean) fillPopBean(model, stickerBean);
            data.add(stickerBean);
        }
        return data;
    }

    /**
     * The model and its destination range must be non-null.
     */
    public static SubtitleBean toTextBubbleBean(EffectDataModel model) {
        SubtitleBean popBean = new SubtitleBean();
        VeRange destRange = model.getDestRange();
        popBean.imagePath = model.getEffectPath();
        popBean.engineId = model.getUniqueId();
        // The subtitle text is copied only when the model has a scale/rotate view state; otherwise
        // text keeps its default.
        if (model.getScaleRotateViewState() != null) {
            popBean.text = model.getScaleRotateViewState().getTextBubbleText();
        }
        popBean.startTime = destRange.getmPosition();
        model.getCreateTime();
        popBean.length = destRange.getmTimeLength();
        int layerId = (int) Math.floor(model.effectLayerId) - EffectLayers.BASE_LAYER;
        popBean.layer = layerId;
        // Same negative-layer correction as the title and sticker mappers, which changes the
        // model's layer id in place.
        if (layerId < 0) {
            popBean.layer = layerId + EffectLayers.BASE_LAYER;
            model.effectLayerId += EffectLayers.BASE_LAYER;
        }

        List<EffectKeyFrameRange> keyFrameModel = model.keyFrameRanges;
        List<TimedItem> keyList = new ArrayList<>();
        if (keyFrameModel != null) {
            for (EffectKeyFrameRange keyFrameRange : keyFrameModel) {
                TimedItem timedItem = new TimedItem(keyFrameRange.curTime);
                timedItem.selected = keyFrameRange.select;
                keyList.add(timedItem);
            }
        }
        popBean.keyFrames = keyList;
        return popBean;
    }

    /**
     * Each model is mapped by toTextBubbleBean, so the same layer correction changes each listed
     * model.
     */
    public static List<PopBean> textBubbleListToBeans(List<EffectDataModel> modelList) {
        LinkedList<PopBean> data = new LinkedList<>();
        if (modelList == null)
            return data;
        for (EffectDataModel model : modelList) {
            SubtitleBean popBean = toTextBubbleBean(model);
            data.add(popBean);
        }
        return data;
    }


}
