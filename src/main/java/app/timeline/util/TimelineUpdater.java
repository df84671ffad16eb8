/*
 * Mirrors engine-side clip changes onto a SuperTimeLine view and then usually repositions the
 * player. updateClipTimeline handles a BaseOperate's ClipModify by its modify type (reload, add,
 * delete, update, sort), while onClipOperate branches on an AbstractEffectOperate's numeric
 * operate type (trim, split, split reload, speed, basic animation, property, revert). Both read
 * clips from the IQEWorkSpace, look up the matching timeline ClipBean by unique id, then rebuild
 * it through EffectBeanMapper or patch it through the clip API before calling seekFrom. The cross
 * helpers derive each clip's transition tail from its CrossInfo, treating an empty path or one
 * fixed asset path as the default transition.
 */
package app.timeline.util;

import android.text.TextUtils;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.editor.clip2.ClipManager;
import app.engine.effect.AudioVolumeOperate;
import app.engine.effect.ClipDeleteOperate;
import app.engine.effect.ClipEffectOperate;
import app.engine.effect.ClipMuteOperate;
import app.engine.effect.ClipPropertyOperate;
import app.engine.effect.ClipSpeedOperate;
import app.engine.effect.ClipSplitOperate;
import app.engine.effect.ClipSwapOperate;
import app.engine.effect.ClipTrimOperate;
import app.engine.effect.FilterOperate;
import app.engine.effect.FilterOperate2;
import app.engine.effect.SplitReloadOperate;
import app.engine.effect.TransitionOperate;
import app.engine.effect.TransitionOperate2;
import app.engine.theme.ThemeClips;
import app.queue.effect.AbstractEffectOperate;
import app.template.db.TemplateDatabase;
import app.base.ToastUtils;
import app.template.xyt.XytFacade;
import app.timeline.listener.EffectBeanMapper;
import app.util2.AppUtils;
import editor.timeline.bean.SelectState;
import speed.SpeedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jallarix.engine.base.QUtils;

public class TimelineUpdater {
    /**
     * Places the converted clips at consecutive positions starting at index, which keeps their
     * order; index 3 with three clips fills positions 3, 4 and 5.
     */
    public static void insertClips(List<ElteRelV2> clips, int index, SuperTimeLine superTimeLine) {
        int offset = 0;
        for (ElteRelV2 clip : clips) {
            ClipBean clipBean = EffectBeanMapper.clipToBean(clip);
            superTimeLine.getClipApi().addClip(index + offset, clipBean);
            offset++;
        }
    }

    /**
     * Replaces the timeline's end clip with the bean converted from endClip.
     */
    public static void updateEndClip(ElteRelV2 endClip, SuperTimeLine superTimeLine) {
        ClipBean clipBean = EffectBeanMapper.clipToBean(endClip);
        superTimeLine.getClipApi().setEndClip(clipBean);
    }

    /**
     * Returns without changes when any argument is null or the map is empty. Entries whose id has
     * no bean on the timeline, or whose CrossInfo is null, are skipped.
     */
    public static void applyCrossInfoMap(SuperTimeLine superTimeLine, ClipManager manager, HashMap<String, CrossInfo> crossInfoMap) {
        if (crossInfoMap == null || crossInfoMap.size() == 0 || superTimeLine == null || manager == null) {
            return;
        }
        for (String id : crossInfoMap.keySet()) {
            ClipBean bean = superTimeLine.getClipApi().findClip(id);
            CrossInfo crossInfo = crossInfoMap.get(id);
            if (bean != null && crossInfo != null) {
                long stTime = crossInfo.engineLeftDuration;
                long endTime = crossInfo.engineRightDuration;
                // A tail counts as default when crossPath is empty or equals the fixed asset path.
                // updateCross receives the negation, so its last argument is true only for a
                // custom transition.
                boolean isDefaultTail = true;
                if (!TextUtils.isEmpty(crossInfo.crossPath) && !crossInfo.crossPath.equals("assets_android://egm/transition/0300000000000000.xyt")) {
                    isDefaultTail = false;
                }
                superTimeLine.getClipApi().updateCross(bean, stTime, endTime, !isDefaultTail);
            }
        }
    }

    /**
     * Walks every entry of the modify's crossInfos. Null CrossInfo values are skipped, and the
     * rest are written to the bean with the same id.
     */
    public static void applyCrossInfo(BaseOperate.CrossModify crossModify, SuperTimeLine superTimeLine) {
        String id;
        for (Map.Entry<String, CrossInfo> entry : crossModify.crossInfos.entrySet()) {
            id = entry.getKey();
            CrossInfo crossInfo = entry.getValue();
            if (crossInfo == null) continue;
            ClipBean bean = superTimeLine.getClipApi().findClip(id);
            // The tail tag is cleared for a zero duration or a default transition; a custom path
            // with a nonzero duration keeps its existing tag.
            if (crossInfo.duration == 0
                    || "assets_android://egm/transition/0300000000000000.xyt".equals(crossInfo.crossPath)
                    || TextUtils.isEmpty(crossInfo.crossPath)) {
                bean.defaultTail.tag = "";
            }

            // Uses the same default-tail rule as applyCrossInfoMap.
            boolean isDefaultTail = true;
            if (!TextUtils.isEmpty(crossInfo.crossPath) && !crossInfo.crossPath.equals("assets_android://egm/transition/0300000000000000.xyt")) {
                isDefaultTail = false;
            }
            superTimeLine.getClipApi().updateCross(bean, crossInfo.engineLeftDuration, crossInfo.engineRightDuration, !isDefaultTail);
        }
    }

    /**
     * Only tails that are already selected get new artwork. The chain runs from crossPath to
     * XytInfo, then to the hex template code, then to the template's showImg, and a miss at any
     * step skips that clip.
     */
    public static void refreshCrossThumbnails(SuperTimeLine superTimeLine, IQEWorkSpace workSpace) {
        if (workSpace == null) {
            return;
        }
        for (ElteRelV2 clip : workSpace.getClipAPI().getClipList()) {
            if (clip == null || clip.getCrossInfo() == null) continue;
            ClipBean bean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
            if (bean == null) continue;
            SelectState crossTail = bean.defaultTail;
            if (crossTail != null && crossTail.selected) {
                XytInfo xytInfo = XytFacade.getInfoByPath(clip.getCrossInfo().crossPath);
                if (xytInfo == null) continue;

                QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao()
                        .findByTemplateCode(XytFacade.ttidLongToHex(xytInfo.ttidLong));
                if (templateInfo == null) continue;
                crossTail.tag = templateInfo.showImg;
                superTimeLine.getClipApi().updateClip(bean);
            }
        }
    }

    /**
     * Returns false unless every argument is non-null and the operate has been applied. True is
     * returned only from the reload branch; the add, delete, update and sort branches may change
     * the timeline yet still reach the final return false.
     */
    public static boolean updateClipTimeline(IQEWorkSpace workSpace, BaseOperate clipOperate,
                                             BaseOperate.ClipModify clipModify, SuperTimeLine superTimeLine) {
        if (workSpace == null || clipModify == null || superTimeLine == null || clipOperate == null
                || !clipOperate.isApplied()) {
            return false;
        }
        // Full reload: the timeline is emptied and rebuilt from the workspace's current clip list.
        if (clipModify.type == BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
            superTimeLine.getClipApi().removeAllClips();
            List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
            int index = 0;
            if (clips != null) {
                for (ElteRelV2 clip : clips) {
                    if (clip.isEndClipFilm()) {
                        updateEndClip(clip, superTimeLine);
                    } else {
                        ClipBean clipBean = EffectBeanMapper.clipToBean(clip);
                        superTimeLine.getClipApi().addClip(index, clipBean);
                    }
                    // index advances for every engine clip, including an end-clip film sent to
                    // setEndClip instead, so each regular clip is added at its engine index.
                    index++;
                }
            }
            // The theme's first clip always becomes the start clip.
            ThemeClips film = workSpace.getThemeAPI().getClips();
            ClipBean themeBean = EffectBeanMapper.clipToBean(film.getFirstClip());
            superTimeLine.getClipApi().setStartClip(themeBean);
            ElteRelV2 endFilm = film.getLastClip();

            List<ClipBean> clipBeanList = superTimeLine.getClipApi().getClipBeans();
            // With no clip beans left after the rebuild, the method returns before the end-clip
            // and seek steps.
            if (clipBeanList.isEmpty()) {
                return true;
            }
            ClipBean lastClipBean = clipBeanList.get(clipBeanList.size() - 1);
            ClipBean endFilmBean = EffectBeanMapper.clipToBean(endFilm);
            // The end clip is set from the theme's last clip when it converts; otherwise a
            // trailing THEME_END bean is cleared from the end slot.
            if (endFilmBean != null) {
                superTimeLine.getClipApi().setEndClip(endFilmBean);
            } else if (lastClipBean.clipType == ClipBean.ClipType.THEME_END) {
                superTimeLine.getClipApi().setEndClip(null);
            }
            // auto seek player view
            if (clipOperate instanceof SplitReloadOperate) {
                SplitReloadOperate splitReloadOperate = (SplitReloadOperate) clipOperate;
                // With keepClips the player seeks to the start of the clip at the split index.
                // Otherwise it seeks to one less than getClipOffsetByIndex, so an offset of 4000
                // gives 3999.
                if (splitReloadOperate.keepClips) {
                    String clipUid = clips.get(splitReloadOperate.getSplitIndex()).getUniqueId();
                    int progress = workSpace.getClipAPI().getClipStartTimeById(clipUid);
                    workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
                } else {
                    int progress = workSpace.getClipAPI().getClipOffsetByIndex(splitReloadOperate.getSplitIndex()) - 1;
                    workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
                }
            } else {
                // Other reloads keep the player at the timeline's current progress.
                workSpace.getPlayerAPI().getControl().seekFrom(superTimeLine.getCurProgress(), PlayerAPI.Control.SeekBoy.CLIP_BOARD);
            }
            return true;
        } else if (clipModify.type == BaseOperate.ModifyType.MODIFY_TYPE_ADD) {
            List<ElteRelV2> clips = clipModify.clips;
            // A null or empty add list returns false without touching the timeline.
            if (clips == null || clips.isEmpty()) {
                return false;
            }
            // Only the first clip is tested; when it is an end-clip film, only it is applied and
            // any further clips in the list are ignored.
            if (clips.get(0).isEndClipFilm()) {
                updateEndClip(clips.get(0), superTimeLine);
            } else {
                insertClips(clips, clipModify.index, superTimeLine);
            }
            if (clipOperate instanceof TransitionOperate) {
                TransitionOperate transitionOperate = (TransitionOperate) clipOperate;
                // A transition add seeks only when it uses a duration and startPosition is -1;
                // every other add seeks to the start of the first added clip.
                if (transitionOperate.useDuration && transitionOperate.startPosition == -1L) {
                    String clipUid = clips.get(0).getUniqueId();
                    int progress = workSpace.getClipAPI().getClipStartTimeById(clipUid);
                    workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
                }
            } else {
                String clipUid = clips.get(0).getUniqueId();
                int progress = workSpace.getClipAPI().getClipStartTimeById(clipUid);
                workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
            }
        } else if (clipModify.type == BaseOperate.ModifyType.MODIFY_TYPE_DEL) {
            LogUtilsV2.d("updateClipTimeline : clip delete");
            List<ElteRelV2> clips = clipModify.clips;
            if (clips != null && !clips.isEmpty()) {
                String uid = null;
                for (ElteRelV2 clip : clipModify.clips) {
                    // uid keeps the first non-empty unique id in the deleted list.
                    if (TextUtils.isEmpty(uid)) uid = clip.getUniqueId();
                    // An end-clip film empties the end slot, and other clips are removed only when
                    // found on the timeline.
                    if (clip.isEndClipFilm()) {
                        superTimeLine.getClipApi().setEndClip(null);
                    } else {
                        ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                        if (clipBean != null) {
                            superTimeLine.getClipApi().removeClip(clipBean);
                        }
                    }
                }
                if (clipOperate instanceof ClipDeleteOperate) {
                    int index = ((ClipDeleteOperate) clipOperate).getClipIndex();
                    // A negative delete index returns before refreshTimeline, so that case skips
                    // the refresh below.
                    if (index < 0) return false;
                    List<ElteRelV2> elteRelV2s = workSpace.getClipAPI().getClipList();
                    boolean findIndex;
                    // An index at or past the list end is clamped to the last clip, and the
                    // start-time lookup is skipped for it.
                    if (index < elteRelV2s.size()) {
                        findIndex = false;
                    } else {
                        index = elteRelV2s.size() - 1;
                        findIndex = true;
                    }
                    workSpace.getThemeAPI().play();
                    if (!findIndex) {
                        ElteRelV2 model = elteRelV2s.get(index);
                        String clipUid = model.getUniqueId();
                        workSpace.getClipAPI().getClipStartTimeById(clipUid);
                    }
                }
            }
            // Runs for every delete that did not return early, including one whose clip list was
            // empty.
            superTimeLine.refreshTimeline(false);
        } else if (clipModify.type == BaseOperate.ModifyType.MODIFY_TYPE_UPDATE) {
            if (clipOperate instanceof FilterOperate2 || clipOperate instanceof TransitionOperate2 || clipOperate instanceof FilterOperate) {
                // For filter and transition updates, locked follows whether the clip has a filter
                // path and muted follows whether it has an AI filter path.
                for (ElteRelV2 clip : clipModify.clips) {
                    if (clip == null) continue;
                    ClipBean bean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                    if (bean == null) continue;
                    FilterInfo filterInfo = clip.getFilterInfo();
                    if (filterInfo != null && !TextUtils.isEmpty(filterInfo.filterPath)) {
                        bean.locked = true;
                    } else {
                        bean.locked = false;
                    }
                    FilterInfo aiFilterInfo = clip.getAiFilterInfo();
                    if (aiFilterInfo != null && !TextUtils.isEmpty(aiFilterInfo.filterPath)) {
                        bean.muted = true;
                    } else {
                        bean.muted = false;
                    }

                    SelectState crossTail = bean.defaultTail;
                    CrossInfo crossInfo = clip.getCrossInfo();
                    // The tail is selected with the same default-path rule as the cross helpers.
                    // If the template lookup fails, a selected tail keeps its previous tag.
                    boolean selected = !TextUtils.isEmpty(crossInfo.crossPath) && !crossInfo.crossPath
                            .equals("assets_android://egm/transition/0300000000000000.xyt");
                    crossTail.selected = selected;
                    if (selected) {
                        XytInfo xytInfo = XytFacade.getInfoByPath(crossInfo.crossPath);
                        if (xytInfo != null) {
                            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao()
                                    .findByTemplateCode(XytFacade.ttidLongToHex(xytInfo.ttidLong));
                            if (templateInfo != null) {
                                crossTail.tag = templateInfo.showImg;
                            }
                        }
                    } else {
                        crossTail.tag = "";
                    }

                    superTimeLine.getClipApi().updateClip(bean);
                }
            } else if (clipOperate instanceof ClipMuteOperate) {
                ClipMuteOperate muteOperate = (ClipMuteOperate) clipOperate;
                for (ElteRelV2 clip : clipModify.clips) {
                    if (clip == null) continue;
                    ClipBean bean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                    if (bean == null) continue;
                    // Every clip in the modify gets the same selected value, taken from
                    // isMuteChanged().
                    bean.selected = muteOperate.isMuteChanged();
                    superTimeLine.getClipApi().updateClip(bean);
                }
            } else if (clipOperate instanceof AudioVolumeOperate) {
                for (ElteRelV2 clip : clipModify.clips) {
                    if (clip == null) continue;
                    ClipBean bean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                    if (bean == null) continue;
                    // selected is true only when the volume is exactly 0.
                    bean.selected = clip.getAudioVolume() == 0;
                    superTimeLine.getClipApi().updateClip(bean);
                }
            }
        } else if (clipModify.type == BaseOperate.ModifyType.MODIFY_TYPE_SORT) {
            if (clipOperate instanceof ClipSwapOperate) {
                ClipSwapOperate clipSwapOperate = (ClipSwapOperate) clipOperate;
                // The timeline moves the clip only for a descending swap that reports no change;
                // after that, the clip under the current progress is selected and the player seeks
                // there.
                boolean isReverse = clipSwapOperate.isDescending() && !clipSwapOperate.isChanged();

                if (isReverse) {
                    superTimeLine.getClipApi().moveClip(clipModify.index, clipModify.position, true);
                }
                ClipLocator.ClipHit clipHit = ClipLocator.getClipAt(workSpace, superTimeLine.getCurProgress());
                if (clipHit != null) {
                    ClipBean clipBean = superTimeLine.getClipApi().findClip(clipHit.clip.getUniqueId());
                    superTimeLine.selectClip(clipBean, false);
                    workSpace.getPlayerAPI().getControl().seekFrom(superTimeLine.getCurProgress(), PlayerAPI.Control.SeekBoy.CLIP_CLICK);
                }
            }
        }
        return false;
    }

    /**
     * Returns false while the operate is still working. Handled types return true, except revert
     * (34), which updates beans but returns false; unknown types also return false.
     */
    public static boolean onClipOperate(IQEWorkSpace workSpace, AbstractEffectOperate clipOperate, SuperTimeLine superTimeLine) {
        List<ElteRelV2> clipList = workSpace.getClipAPI().getClipList();
        LogUtilsV2.d("ClipObserver clipList.size = " + clipList.size()
                + ",clipOperate operateType = " + clipOperate.getOperateType());
        if (clipOperate.isWorking()) return false;
        if (clipOperate.getOperateType() == 12) {
            // trim
            ClipTrimOperate trimOperate = (ClipTrimOperate) clipOperate;
            updateTrimForOperate(trimOperate, superTimeLine);
            List<ElteRelV2> clips = trimOperate.getClips();
            // The refreshed bean is found through the operate's own clip list, while the seek
            // target comes from the workspace list at the same start index.
            ElteRelV2 clip = clips.get(trimOperate.getStartIndex());
            ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
            if (clipBean != null) {
                superTimeLine.getOtherApi().refreshClip(clipBean);
            }
            String clipUid = clipList.get(trimOperate.getStartIndex()).getUniqueId();
            int progress = workSpace.getClipAPI().getClipStartTimeById(clipUid);
            workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
            return true;
        } else if (clipOperate.getOperateType() == 11) {
            // split
            ClipSplitOperate clipSplitOperate = (ClipSplitOperate) clipOperate;
            int clipIndex = clipSplitOperate.getClipIndex();
            ElteRelV2 elteRelV2 = clipList.get(clipIndex);

            ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
            if (clipBean != null) {
                // The left half is updated in place, with totalLength taken from the trim length
                // and startTime from the source start converted by the clip's time scale.
                clipBean.trimStart = elteRelV2.getClipTrimStart();
                clipBean.totalLength = elteRelV2.getClipTrimLength();
                clipBean.startTime = QUtils.convertPosition(elteRelV2.getSrcStart(), elteRelV2.getTimeScale(), false);
                superTimeLine.getClipApi().updateClip(clipBean);
            }
            String firstSrc = "split 第一段 src ==> [" + elteRelV2.getSrcStart() + ", " + elteRelV2.getSrcLength() + "]";
            String firstTrim = "split 第一段 trim ==> [" + elteRelV2.getClipTrimStart() + ", " + elteRelV2.getClipTrimLength() + "]";

            List<ElteRelV2> clipModels = new ArrayList<>();
            int rightIndex = clipIndex + 1;
            // The right half is the engine clip now at clipIndex + 1; it is inserted at that
            // position and becomes the seek target.
            elteRelV2 = clipList.get(rightIndex);
            clipModels.add(elteRelV2);
            insertClips(clipModels, rightIndex, superTimeLine);
            String secondSrc = "split 第二段 src ==> [" + elteRelV2.getSrcStart() + ", " + elteRelV2.getSrcLength() + "]";
            String secondTrim = "split 第二段 trim ==> [" + elteRelV2.getClipTrimStart() + ", " + elteRelV2.getClipTrimLength() + "]";

            int progress = workSpace.getClipAPI().getClipStartTimeById(elteRelV2.getUniqueId());
            workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
            return true;
        } else if (clipOperate.getOperateType() == 13) {
            // split and reload
            SplitReloadOperate reloadOperate = (SplitReloadOperate) clipOperate;
            int splitIndex = reloadOperate.getSplitIndex();
            int splitCount = reloadOperate.getRemainingCount();
            ElteRelV2 elteRelV2 = clipList.get(splitIndex);

            updateClipTrim(elteRelV2, superTimeLine);
            ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
            superTimeLine.getOtherApi().refreshClip(clipBean);
            // With splitIndex 2 and a count of 3, subList(3, 5) inserts engine clips 3 and 4 at
            // positions 3 and 4. A count of 1 or less inserts nothing.
            if (splitCount > 1) {
                int startIndex = splitIndex + 1;
                int endIndex = splitCount + splitIndex;
                List<ElteRelV2> splitList = clipList.subList(startIndex, endIndex);
                insertClips(splitList, startIndex, superTimeLine);
            }
            // The seek target follows the same keepClips rule as the reload branch of
            // updateClipTimeline.
            int progress = reloadOperate.keepClips ? workSpace.getClipAPI().getClipStartTimeById(clipList.get(splitIndex).getUniqueId())
                    : workSpace.getClipAPI().getClipOffsetByIndex(splitIndex) - 1;
            workSpace.getPlayerAPI().getControl().seekFrom(progress, PlayerAPI.Control.SeekBoy.CLIP_BOARD);
            return true;
        } else if (clipOperate.getOperateType() == 7) {
            // speed
            ClipSpeedOperate clipSpeedOperate = (ClipSpeedOperate) clipOperate;
            ElteRelV2 elteRelV2 = clipList.get(clipSpeedOperate.getClipIndex());
            // updateClipBean swaps in a fresh bean, so the bean is looked up again afterwards and
            // the speed label lands on the one now on the timeline.
            if (clipSpeedOperate.isApplyToAll()) {
                for (ElteRelV2 clip : clipList) {
                    updateClipBean(clip, superTimeLine);
                    ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                    clipBean.label = SpeedUtil.getSpeedText(clip);
                    superTimeLine.getClipApi().updateClip(clipBean);
                }
            } else {
                updateClipBean(elteRelV2, superTimeLine);
                ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
                clipBean.label = SpeedUtil.getSpeedText(elteRelV2);
                superTimeLine.getClipApi().updateClip(clipBean);
            }
            ClipBean curClipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
            if (curClipBean != null) {
                superTimeLine.getOtherApi().refreshClip(curClipBean);
            }
            return true;
        } else if (clipOperate.getOperateType() == 9) {
            // basic animation on/off
            boolean isBasicEffect = ((ClipEffectOperate) clipOperate).isEffectChanged();
            if (isBasicEffect) {
                ToastUtils.showToastById(R.string.jallarix_str_ve_msg_basic_animation_on_tip);
            } else {
                ToastUtils.showToastById(R.string.jallarix_str_ve_msg_basic_animation_off_tip);
            }
            return true;
        } else if (clipOperate.getOperateType() == 17) {
            // clip property
            ClipPropertyOperate propertyOperate = (ClipPropertyOperate) clipOperate;
            ElteRelV2 elteRelV2 = clipList.get(propertyOperate.getClipIndex());
            ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
            if (clipBean != null) {
                // A property change refreshes the path, the reversed flag, the trim and the
                // thumbnails of the clip at the operate's index.
                clipBean.path = elteRelV2.getClipFilePath();
                clipBean.reversed = elteRelV2.isReversed();
                superTimeLine.getClipApi().updateTrim(clipBean, elteRelV2.getClipTrimStart(), elteRelV2.getClipTrimLength());
                superTimeLine.getClipApi().refreshThumbnails(clipBean);
            }
            return true;
        } else if (clipOperate.getOperateType() == 34) {
            // revert
            for (ElteRelV2 clip : clipList) {
                ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                if (clipBean != null) {
                    // Reversed clips point back at their source file path; the others use the clip
                    // file path.
                    clipBean.path = clip.isReversed() ? clip.mClipSourceFilePath :clip.getClipFilePath();
                    superTimeLine.getClipApi().updateTrim(clipBean, clip.getClipTrimStart(), clip.getClipTrimLength());
                    superTimeLine.getClipApi().refreshThumbnails(clipBean);
                }
            }
        } else {
            clipOperate.getOperateType();
        }
        return false;
    }

    /**
     * Does nothing when the clip has no bean on the timeline.
     */
    public static void updateClipTrim(ElteRelV2 elteRelV2, SuperTimeLine superTimeLine) {
        ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
        if (clipBean != null) {
            superTimeLine.getClipApi().updateTrim(clipBean, elteRelV2.getClipTrimStart(), elteRelV2.getClipTrimLength());
        }
    }

    /**
     * The old bean is replaced only when it exists and the conversion produced a bean.
     */
    public static void updateClipBean(ElteRelV2 elteRelV2, SuperTimeLine superTimeLine) {
        ClipBean clipBean = superTimeLine.getClipApi().findClip(elteRelV2.getUniqueId());
        ClipBean clipBeanNew = EffectBeanMapper.clipToBean(elteRelV2);
        if (clipBean != null && clipBeanNew != null) {
            superTimeLine.getClipApi().replaceClip(clipBean, clipBeanNew);
        }
    }

    /**
     * Updates every clip of the operate when isAllClips is set; otherwise only the clip at the
     * start index.
     */
    public static void updateTrimForOperate(ClipTrimOperate clipTrimOperate, SuperTimeLine superTimeLine) {
        List<ElteRelV2> clips = clipTrimOperate.getClips();
        if (clipTrimOperate.isAllClips()) {
            for (ElteRelV2 clip : clips) {
                ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
                if (clipBean != null) {
                    superTimeLine.getClipApi().updateTrim(clipBean, clip.getClipTrimStart(), clip.getClipTrimLength());
                }
            }
        } else {
            ElteRelV2 clip = clips.get(clipTrimOperate.getStartIndex());
            ClipBean clipBean = superTimeLine.getClipApi().findClip(clip.getUniqueId());
            if (clipBean != null) {
                superTimeLine.getClipApi().updateTrim(clipBean, clip.getClipTrimStart(), clip.getClipTrimLength());
            }
        }
    }
}
