/*
 * Mirrors an engine effect modification onto a SuperTimeLine. updateTimeline branches on
 * effectModify.a against the ModifyType values (reload, add, multi-add, delete, multi-delete,
 * update) and walks the affected EffectDataModel list. For each model, toSelectBean builds a
 * timeline bean from its groupId; PopBean results go through the timeline's pop API and MusicBean
 * results through its music API. Music beans also get a WaveformExtractor request with a
 * SelectBeanListener bound to the timeline and that bean. Delete and update find existing beans by
 * the model's unique id, so models without one are skipped.
 */
package editor.effect.timeline;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.sdk.operation.effect.EffectOPTextBubble;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.util2.AppUtils;
import app.core.engine.base.util.MigrationReloader;
import app.template.xyt.XytFacade;
import app.video.size.WaveformExtractor;
import app.effect.data.EffectDataQuery;
import engine.model.layer.EffectLayers;
import app.engine.symbol.BubbleTemplateUtils;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectPathUpdateOperate;
import app.template.db.TemplateDatabase;
import editor.timeline.bean.CustomPopBean;
import editor.timeline.bean.SpecialStickerBean;
import editor.timeline.bean.StickerBean;
import editor.timeline.bean.SubtitleBean;
import editor.timeline.bean.TimedItem;
import app.editor.timeline.SelectBeanListener;
import app.timeline.listener.EffectBeanMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 将效果的修改（重载、添加、删除、更新）同步到 SuperTimeLine
 */
public class EffectTimelineUpdater {

    /**
     * length is the value that fills music beans whose w is -1, and the base for record-track
     * lengths; all work runs on the caller's thread and mutates superTimeLine directly.
     */
    public static void updateTimeline(EffectDataQuery dataQuery, BaseOperate baseOperate,
                                      BaseOperate.d_2 effectModify,
                                      SuperTimeLine superTimeLine,
                                      int length) {
        LogUtilsV2.d("RangeChangedA : addEffect2Timeline effectModifyData.groupId = " + effectModify.c);
        // When c equals 50, nothing is synced for any modify type.
        if (effectModify.c == 50) {
            return;
        }

        // Reload rebuilds every bean from dataQuery.getAll() and then restores the previous
        // selection.
        if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
            if (dataQuery == null) {
                return;
            }

            // The selection is read before the a() calls on the pop and music APIs, so it can
            // later be matched by q (pop) or a (music) against the rebuilt beans.
            SelectBean selectBean = superTimeLine.getSelectApi().a();
            superTimeLine.getPopApi().a();
            superTimeLine.getMusicApi().a();

            SparseArray<List<EffectDataModel>> sparseArray = dataQuery.getAll();
            if (sparseArray == null) {
                return;
            }
            int size = sparseArray.size();
            // Each sparse-array entry is one list of models; its values are expected to be
            // non-null lists.
            for (int i = 0; i < size; i++) {
                List<EffectDataModel> list = sparseArray.valueAt(i);
                // Reset for each list, so at most one music bean per list is reselected, and only
                // after the whole list has been added.
                MusicBean currentSelectMusicBean = null;
                for (EffectDataModel curEffectDataModel : list) {
                    // A null result fails both instanceof checks and is skipped silently.
                    SelectBean nSelectBean = toSelectBean(curEffectDataModel, length);
                    if (nSelectBean instanceof PopBean) {
                        PopBean popBean = (PopBean) nSelectBean;
                        superTimeLine.getPopApi().g(popBean);

                        if (selectBean != null) {
                            if (selectBean instanceof PopBean) {
                                if (((PopBean) selectBean).q.equals(popBean.q)) {
                                    // A matching pop bean is reselected at once, unlike music,
                                    // which waits until its list ends.
                                    superTimeLine.M(popBean, false);
                                }
                            }
                        }
                    } else if (nSelectBean instanceof MusicBean) {
                        MusicBean musicBean = (MusicBean) nSelectBean;
                        // A w of -1 is replaced by length, e.g. length 30000 turns w = -1 into
                        // 30000; other values, including 0, are kept.
                        musicBean.w = musicBean.w == -1 ? length : musicBean.w;
                        // An empty y is filled from MigrationReloader.getName using b with the
                        // application context.
                        musicBean.y = TextUtils.isEmpty(musicBean.y) ? MigrationReloader.getName(AppUtils.getApplication(), musicBean.b) : musicBean.y;
                        superTimeLine.getMusicApi().f(musicBean);

                        if (selectBean != null) {
                            if (selectBean instanceof MusicBean) {
                                if (((MusicBean) selectBean).a.equals(musicBean.a)) {
                                    currentSelectMusicBean = musicBean;
                                }
                            }
                        }
                        // On reload the waveform start comes from the model's source range
                        // position, while the add and update paths use the bean's x.
                        WaveformExtractor.extractWaveform(curEffectDataModel.getSrcRange().getmPosition(), (int) musicBean.r, musicBean.b, new SelectBeanListener(superTimeLine, musicBean));
                    }
                }

                if (currentSelectMusicBean != null) {
                    superTimeLine.M(currentSelectMusicBean, false);
                }
            }
        } else if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_ADD) {
            List<EffectDataModel> addList = effectModify.d;
            if (addList == null) {
                return;
            }

            // Defaults apply to any operation that is not an EffectAdd: the bean is treated as new
            // and is never selected.
            boolean isNew = true;
            boolean selected = false;
            if (baseOperate instanceof EffectAdd) {
                isNew = ((EffectAdd) baseOperate).getKeepOnUndo();
                EffectAdd curAdd = (EffectAdd) baseOperate;
                // Selection happens only when the add has completed, is not still working, and j()
                // is false.
                selected = curAdd.getAdded() && !curAdd.isWorking() && !curAdd.j();
            }
            int size = addList.size();
            for (int j = 0; j < size; j++) {
                EffectDataModel curEffectDataModel = addList.get(j);
                SelectBean nSelectBean = toSelectBean(curEffectDataModel, length);
                if (nSelectBean == null) {
                    continue;
                }
                if (nSelectBean instanceof PopBean) {
                    PopBean popBean = (PopBean) nSelectBean;
                    superTimeLine.getPopApi().g(popBean);

                    List<EffectKeyFrameRange> keyFrameRanges = curEffectDataModel.keyFrameRanges;

                    List<TimedItem> timedItems = new ArrayList<>();
                    if (keyFrameRanges != null) {
                        for (EffectKeyFrameRange range : keyFrameRanges) {
                            TimedItem item = new TimedItem(range.curTime);
                            item.selected = range.select;
                            timedItems.add(item);
                        }
                    }

                    superTimeLine.getPopApi().c(popBean, timedItems);
                } else if (nSelectBean instanceof MusicBean) {
                    MusicBean musicBean = (MusicBean) nSelectBean;
                    // The bean under the fixed key "def_engine_id" is the track that a new record
                    // is merged into.
                    MusicBean groupBackgroundMusic = superTimeLine.getMusicApi().b("def_engine_id");
                    // A new record clip is dropped unless the "def_engine_id" track exists and has
                    // the same y.
                    if (isNew && !baseOperate.j() && musicBean.A == MusicBean.AudioType.RECORD
                            && (groupBackgroundMusic == null || !groupBackgroundMusic.y.equals(musicBean.y))) {
                        continue;
                    }
                    if (isNew && !baseOperate.j() && musicBean.A == MusicBean.AudioType.RECORD) {
                        // 录音：更新 def_engine_id 对应的音轨
                        groupBackgroundMusic.a = musicBean.a;
                        // The length comes from w when it is positive, otherwise from length minus
                        // q; e.g. w = 0, length = 10000, q = 2500 gives 7500.
                        groupBackgroundMusic.r = musicBean.w > 0 ? musicBean.w : length - musicBean.q;
                        superTimeLine.getMusicApi().i(groupBackgroundMusic);
                        WaveformExtractor.extractWaveform((int) groupBackgroundMusic.x, (int) groupBackgroundMusic.r, groupBackgroundMusic.b, new SelectBeanListener(superTimeLine, groupBackgroundMusic));
                        // The merged track, not the new bean, becomes the target of the selection
                        // below.
                        nSelectBean = groupBackgroundMusic;
                    } else {
                        musicBean.w = musicBean.w == -1 ? length : musicBean.w;
                        musicBean.y = TextUtils.isEmpty(musicBean.y) ? MigrationReloader.getName(AppUtils.getApplication(), musicBean.b) : musicBean.y;
                        LogUtilsV2.d("EffectTimelineUpdater : musicBean.length = " + musicBean.w + " , musicBean.name = " + musicBean.y + " , musicBean.filePath = " + musicBean.b);
                        superTimeLine.getMusicApi().f(musicBean);
                        WaveformExtractor.extractWaveform((int) musicBean.x, (int) musicBean.r, musicBean.b, new SelectBeanListener(superTimeLine, musicBean));
                    }

                }
                // Runs for pop and music beans alike; selected is false unless the operation is a
                // finished EffectAdd.
                if (selected && !baseOperate.j()) {
                    superTimeLine.L(nSelectBean, true);
                }
            }
        } else if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_ADD_MULTI) {
            // Multi-add repeats the add path without the EffectAdd isNew gate, without reassigning
            // nSelectBean, and without selecting anything.
            List<EffectDataModel> addList = effectModify.d;
            if (addList == null) {
                return;
            }
            for (EffectDataModel curEffectDataModel : addList) {
                SelectBean nSelectBean = toSelectBean(curEffectDataModel, length);
                if (nSelectBean == null) {
                    continue;
                }
                if (nSelectBean instanceof PopBean) {
                    PopBean popBean = (PopBean) nSelectBean;
                    superTimeLine.getPopApi().g(popBean);

                    List<EffectKeyFrameRange> keyFrameRanges = curEffectDataModel.keyFrameRanges;

                    List<TimedItem> timedItems = new ArrayList<>();
                    if (keyFrameRanges != null) {
                        for (EffectKeyFrameRange range : keyFrameRanges) {
                            TimedItem item = new TimedItem(range.curTime);
                            item.selected = range.select;
                            timedItems.add(item);
                        }
                    }

                    superTimeLine.getPopApi().c(popBean, timedItems);
                } else if (nSelectBean instanceof MusicBean) {
                    MusicBean musicBean = (MusicBean) nSelectBean;
                    MusicBean groupBackgroundMusic = superTimeLine.getMusicApi().b("def_engine_id");
                    // Same record-merge rule as in the single add, but applied whenever j() is
                    // false, with no isNew check.
                    if (!baseOperate.j() && musicBean.A == MusicBean.AudioType.RECORD
                            && (groupBackgroundMusic == null || !groupBackgroundMusic.y.equals(musicBean.y))) {
                        continue;
                    }
                    if (!baseOperate.j() && musicBean.A == MusicBean.AudioType.RECORD) {
                        groupBackgroundMusic.a = musicBean.a;
                        groupBackgroundMusic.r = musicBean.w > 0 ? musicBean.w : length - musicBean.q;
                        superTimeLine.getMusicApi().i(groupBackgroundMusic);
                        WaveformExtractor.extractWaveform((int) groupBackgroundMusic.x, (int) groupBackgroundMusic.r, groupBackgroundMusic.b, new SelectBeanListener(superTimeLine, groupBackgroundMusic));
                    } else {
                        musicBean.w = musicBean.w == -1 ? length : musicBean.w;
                        musicBean.y = TextUtils.isEmpty(musicBean.y) ? MigrationReloader.getName(AppUtils.getApplication(), musicBean.b) : musicBean.y;
                        LogUtilsV2.d("EffectTimelineUpdater : musicBean.length = " + musicBean.w + " , musicBean.name = " + musicBean.y + " , musicBean.filePath = " + musicBean.b);
                        superTimeLine.getMusicApi().f(musicBean);
                        WaveformExtractor.extractWaveform((int) musicBean.x, (int) musicBean.r, musicBean.b, new SelectBeanListener(superTimeLine, musicBean));
                    }

                }
            }
        } else if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_DEL) {
            // Deletion looks the bean up by unique id in the music or pop API, depending on
            // isMusicEffect; ids with no bean are ignored.
            List<EffectDataModel> delList = effectModify.d;
            if (delList == null) {
                return;
            }
            for (EffectDataModel curEffectDataModel : delList) {
                // An empty id cannot match a bean, so the model is skipped; a null element in the
                // list would throw here.
                if (TextUtils.isEmpty(curEffectDataModel.getUniqueId())) {
                    continue;
                }
                if (isMusicEffect(curEffectDataModel)) {
                    MusicBean mCurrSelectBean = superTimeLine.getMusicApi().b(curEffectDataModel.getUniqueId());
                    if (mCurrSelectBean == null) {
                        continue;
                    }
                    superTimeLine.getMusicApi().d(mCurrSelectBean);
                } else {
                    PopBean mCurrSelectBean = superTimeLine.getPopApi().e(curEffectDataModel.getUniqueId());
                    if (mCurrSelectBean == null) {
                        continue;
                    }
                    superTimeLine.getPopApi().f(mCurrSelectBean);
                }
            }
        } else if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_UPDATE) {
            // Update only changes beans that already exist on the timeline; models with no
            // matching bean are ignored.
            List<EffectDataModel> addList = effectModify.d;
            LogUtilsV2.d("RangeChangedA : addList = " + (addList == null ? "null" : addList.size()));
            if (addList == null) {
                return;
            }
            for (EffectDataModel curEffectDataModel : addList) {
                if (curEffectDataModel == null) {
                    continue;
                }
                boolean isMusic = isMusicEffect(curEffectDataModel);
                LogUtilsV2.d("RangeChangedA : isMusic = " + isMusic);
                if (TextUtils.isEmpty(curEffectDataModel.getUniqueId())) {
                    continue;
                }
                if (isMusic) {
                    MusicBean mCurrSelectBean = superTimeLine.getMusicApi().b(curEffectDataModel.getUniqueId());
                    LogUtilsV2.d("RangeChangedA : item = " + (curEffectDataModel != null && curEffectDataModel.mAudioInfo != null ? curEffectDataModel.mAudioInfo.musicTitle : "null") + " , mCurrSelectBean = " + (mCurrSelectBean == null ? "null" : mCurrSelectBean.y));
                    if (mCurrSelectBean == null) {
                        continue;
                    }
                    // Changes a music bean only when its a equals the model's unique id exactly,
                    // besides the lookup by that id.
                    if (TextUtils.isEmpty(curEffectDataModel.getUniqueId()) ||
                            TextUtils.isEmpty(mCurrSelectBean.a) ||
                            !mCurrSelectBean.a.equals(curEffectDataModel.getUniqueId())) {
                        continue;
                    }
                    EffectBeanMapper.updateMusicBean(curEffectDataModel, mCurrSelectBean, length);
                    // A path update calls i and requests a new waveform, since the source may have
                    // changed; other updates only call e.
                    if (baseOperate instanceof EffectPathUpdateOperate) {
                        superTimeLine.getMusicApi().i(mCurrSelectBean);
                        WaveformExtractor.extractWaveform((int) mCurrSelectBean.x, (int) mCurrSelectBean.r, mCurrSelectBean.b, new SelectBeanListener(superTimeLine, mCurrSelectBean));
                    } else {
                        superTimeLine.getMusicApi().e(mCurrSelectBean);
                    }

                } else {
                    PopBean mCurrSelectBean = superTimeLine.getPopApi().e(curEffectDataModel.getUniqueId());
                    if (mCurrSelectBean == null) {
                        continue;
                    }


                    // u must be set here, because the sticker branch below reads it to look up
                    // template info.
                    mCurrSelectBean.u = curEffectDataModel.getEffectPath();
                    if (mCurrSelectBean instanceof SubtitleBean) {
                        ((SubtitleBean) mCurrSelectBean).subtitleText = curEffectDataModel.getScaleRotateViewState().getTextBubbleText();
                    } else if (mCurrSelectBean instanceof StickerBean) {
                        StickerBean fadeBean = (StickerBean) mCurrSelectBean;
                        // The match is case-sensitive on the path suffix, so "a.GIF" takes the
                        // non-gif branch and gets a template icon lookup.
                        if (!TextUtils.isEmpty(curEffectDataModel.getEffectPath()) && curEffectDataModel.getEffectPath().endsWith("gif")) {
                            fadeBean.y = true;
                        } else {
                            fadeBean.y = false;
                            XytInfo info = XytFacade.getInfoByPath(mCurrSelectBean.u);
                            if (info != null) {
                                // Stickers look the template up with ttidLongToHex, while special
                                // stickers below use BubbleTemplateUtils.ttidToHex.
                                QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().a(XytFacade.ttidLongToHex(info.ttidLong));
                                if (templateInfo != null) {
                                    fadeBean.v = templateInfo.iconFromTemplate;
                                }
                            }
                        }
                    } else if (mCurrSelectBean instanceof CustomPopBean) {
                        // fileType chooses the pip type: 1 with both ranges gives Video_pip, 0
                        // gives Pic_pip, and 2 with a raw range gives Gif_pip; any other value
                        // leaves t unchanged.
                        if (curEffectDataModel.fileType == 1 && curEffectDataModel.getRawDestRange() != null && curEffectDataModel.getSrcRange() != null) {
                            CustomPopBean fadeBean = (CustomPopBean) mCurrSelectBean;
                            fadeBean.duration = curEffectDataModel.getRawDestRange().getmTimeLength();
                            fadeBean.t = PopBean.Type.Video_pip;
                            // Offset of the source into the raw destination; e.g. source position
                            // 1500 and raw destination position 500 give startTime 1000.
                            fadeBean.startTime = curEffectDataModel.getSrcRange().getmPosition() - curEffectDataModel.getRawDestRange().getmPosition();
                            // Locked exactly when audioVolume is 0.
                            fadeBean.locked = curEffectDataModel.audioVolume == 0 ? true : false;
                        } else if (curEffectDataModel.fileType == 0) {
                            mCurrSelectBean.t = PopBean.Type.Pic_pip;
                        } else if (curEffectDataModel.fileType == 2 && curEffectDataModel.getRawDestRange() != null) {
                            mCurrSelectBean.t = PopBean.Type.Gif_pip;
                            CustomPopBean fadeBean = (CustomPopBean) mCurrSelectBean;
                            fadeBean.duration = curEffectDataModel.getRawDestRange().getmTimeLength();
                        }
                    } else if (mCurrSelectBean instanceof SpecialStickerBean) {
                        SpecialStickerBean specialStickerBean = (SpecialStickerBean) mCurrSelectBean;
                        XytInfo info = XytFacade.getInfoByPath(curEffectDataModel.getEffectPath());
                        if (info != null) {
                            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().a(BubbleTemplateUtils.ttidToHex(info.ttidLong));
                            if (templateInfo != null) {
                                specialStickerBean.text2 = templateInfo.titleFromTemplate;
                            }
                        }
                    }

                    VeRange model = curEffectDataModel.getDestRange();
                    // The layer is taken relative to EffectLayers.BASE_LAYER after flooring; e.g.
                    // an effectLayerId of BASE_LAYER + 2.6 gives 2.
                    int layerId = (int) Math.floor(curEffectDataModel.effectLayerId) - EffectLayers.BASE_LAYER;
                    superTimeLine.getPopApi().b(mCurrSelectBean, model.getmPosition(), model.getmTimeLength(), layerId);

                    mCurrSelectBean.u = curEffectDataModel.getEffectPath();

                    // j is called only for path updates and text-bubble operations; h further down
                    // only for path updates.
                    if (baseOperate instanceof EffectPathUpdateOperate || baseOperate instanceof EffectOPTextBubble) {
                        superTimeLine.getPopApi().j(mCurrSelectBean);
                    }

                    // Key frames are rebuilt in full on every update, one TimedItem per range with
                    // its curTime and select flag; a null list passes an empty list to c.
                    List<EffectKeyFrameRange> keyFrameRanges = curEffectDataModel.keyFrameRanges;

                    List<TimedItem> timedItems = new ArrayList<>();
                    if (keyFrameRanges != null) {
                        for (EffectKeyFrameRange range : keyFrameRanges) {
                            TimedItem item = new TimedItem(range.curTime);
                            item.selected = range.select;
                            timedItems.add(item);
                        }
                    }

                    superTimeLine.getPopApi().c(mCurrSelectBean, timedItems);

                    if (baseOperate instanceof EffectPathUpdateOperate) {
                        superTimeLine.getPopApi().h(mCurrSelectBean);
                    }
                }
            }
        } else if (effectModify.a == BaseOperate.ModifyType.MODIFY_TYPE_DEL_MULTI) {
            // Multi-delete follows the same rules as single delete, one model at a time.
            List<EffectDataModel> delList = effectModify.d;
            if (delList == null) {
                return;
            }
            for (EffectDataModel curEffectDataModel : delList) {
                if (TextUtils.isEmpty(curEffectDataModel.getUniqueId())) {
                    continue;
                }
                if (isMusicEffect(curEffectDataModel)) {
                    MusicBean mCurrSelectBean = superTimeLine.getMusicApi().b(curEffectDataModel.getUniqueId());
                    if (mCurrSelectBean == null) {
                        continue;
                    }
                    superTimeLine.getMusicApi().d(mCurrSelectBean);
                } else {
                    PopBean mCurrSelectBean = superTimeLine.getPopApi().e(curEffectDataModel.getUniqueId());
                    if (mCurrSelectBean == null) {
                        continue;
                    }
                    superTimeLine.getPopApi().f(mCurrSelectBean);
                }
            }
        }
    }

    /**
     * Chooses the bean builder from groupId: 8, 3, 6, 20 and 40 each have a dedicated builder,
     * music groups go to createMusicBean, and any other group gives null. effectDataModel must be
     * non-null, since groupId is read before any check.
     */
    public static SelectBean toSelectBean(EffectDataModel effectDataModel, int length) {
        if (effectDataModel.groupId == 8) {
            return EffectBeanMapper.createBeanForGroup8(effectDataModel);
        } else if (effectDataModel.groupId == 3) {
            return EffectBeanMapper.createBeanForGroup3(effectDataModel);
        } else if (effectDataModel.groupId == 6) {
            return EffectBeanMapper.createBeanForGroup6(effectDataModel);
        } else if (effectDataModel.groupId == 20) {
            return EffectBeanMapper.createBeanForGroup20(effectDataModel);
        } else if (effectDataModel.groupId == 40) {
            return EffectBeanMapper.createBeanForGroup40(effectDataModel);
        } else if (isMusicEffect(effectDataModel)) {
            return EffectBeanMapper.createMusicBean(effectDataModel, length);
        }
        return null;
    }

    /**
     * A model is music when its groupId is 1, 11 or 4; null gives false, so callers can pass null
     * safely.
     */
    public static boolean isMusicEffect(EffectDataModel effectDataModel) {
        if (effectDataModel == null) {
            return false;
        }
        return effectDataModel.groupId == 1 ||
                effectDataModel.groupId == 11 ||
                effectDataModel.groupId == 4;
    }
}
