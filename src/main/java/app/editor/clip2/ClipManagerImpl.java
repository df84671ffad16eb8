/*
 * Keeps an in-memory list of the storyboard's normal clips. The list is loaded from the work
 * context at construction and kept in step by onOperateDone, which applies clip add, delete,
 * update, sort and reload events, then transition changes, from each applied operation. The time
 * and offset lookups build a combined list of the header clip from project settings, the normal
 * clips and the tail clip, and walk it summing trimmed lengths minus transition overlaps.
 * Synchronized methods share the instance lock, while database and thumbnail cleanup for deleted
 * clips runs on an io thread.
 */
package app.editor.clip2;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.ClipPosition;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.work.BaseOperate;

import app.queue.WorkContext;

import app.effect.convert.ClipUtils;
import app.engine.clip.ClipHelper;
import app.project.store.ClipDbManager;
import app.video.size.FileUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jallarix.engine.storyboard.QStoryboard;

/**
 * 动态素材片段管理
 */
public class ClipManagerImpl implements ClipManager {
    /**
     * Source of the storyboard, of the project path used in database keys, and of the project
     * setting that holds the optional header and tail clips.
     */
    public WorkContext editorContext;
    /**
     * Holds normal clips only, in storyboard order; header and tail clips are never stored here.
     * Reload events in onOperateDone assign a new list, whereas reloadClips refills this one in
     * place, and getClipList hands out this list itself, so a caller holding it does not see a
     * later reassignment.
     */
    public List<ElteRelV2> clipList = new ArrayList<>();

    public ClipManagerImpl(WorkContext editorContext) {
        this.editorContext = editorContext;
        // The clip list reflects whatever storyboard the context holds at construction time.
        reloadClips();
    }

    /**
     * Removes the database record and thumbnail file of each given clip without blocking the
     * caller. A single value is emitted on the main thread, the deletions run on the io scheduler,
     * and the final result is discarded. A null list does nothing, and clips with no stored record
     * are skipped.
     */
    public final void deleteClipsFromDb(final List<ElteRelV2> deletedClips) {
        if (null == deletedClips)
            return;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {

                        String path=editorContext.getProjectPath();
                        for (ElteRelV2 elteRel : deletedClips) {
                            // Records are keyed by the project path directly followed by the
                            // clip's unique id, with no separator.
                            final String key = path + elteRel.getUniqueId();
                            QEDBClip tempClip = ClipDbManager.getInstance().getClipDao().findByUrl(key);
                            if (null == tempClip) {
                                continue;
                            }
                            ClipDbManager.getInstance().getClipDao().delete(tempClip);
                            FileUtils.deleteFile(tempClip.thumbnail);
                            String message = "delete old clip:" + tempClip.thumbnail;
                        }
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
    }

    @Override
    public synchronized void reloadClips() {
        // Refills the current list object, so a reference obtained from getClipList since the last
        // reassignment sees the new contents.
        List<ElteRelV2> storyboardClips = ClipHelper.getElteRelList(editorContext.getStoryboard());
        clipList.clear();
        clipList.addAll(storyboardClips);
    }

    @Override
    public synchronized ElteRelV2 getClipByTime(long time) {
        // Only a NORMAL position yields a clip; header, tail and unknown positions give null. The
        // position index already excludes the header clip, so it indexes clipList directly.
        ClipPosition clipPosition = getClipPosition(time);
        Integer index = clipPosition.index;
        if (clipPosition.mClipType == ElteRelV2.ClipType.NORMAL) {
            ElteRelV2 elteRel = clipList.get(index);
            return elteRel;
        }
        return null;
    }

    @Override
    public synchronized List<ElteRelV2> getClipList() {
        if (clipList == null) {
            return Collections.emptyList();
        }
        return clipList;
    }

    @Override
    public EffectPropData[] getEffectProps() {
        // Delegates entirely to ClipHelper with fixed arguments; no clip state is read.
        EffectPropData[] effectPropData = ClipHelper.getEffectPropData(null, -10, 5404319552844595213L);
        return effectPropData;
    }

    @Override
    public synchronized ElteRelV2 getClipById(String id) {
        // Returns the first clip whose non-empty unique id equals the argument, or null when none
        // matches; a null id never matches.
        for (ElteRelV2 elteRel : clipList) {
            if (TextUtils.isEmpty(elteRel.getUniqueId())) {
                continue;
            }
            if (elteRel.getUniqueId().equals(id)) {
                return elteRel;
            }
        }
        return null;
    }

    @Override
    public synchronized int getClipStartTimeById(String id) {
        QStoryboard storyboard = editorContext.getStoryboard();
        //如果有头素材
        boolean hasHeader = false;
        ElteRelV2 headerClip = editorContext.getProjectSetting().getFirstClip();
        if (headerClip != null) {
            hasHeader = true;
        }
        // An unknown id yields 0. Otherwise the index passed to ClipUtils is shifted by one past
        // the header clip when one exists.
        int clipIndex = getClipIndexById(id);
        if (clipIndex < 0) {
            return 0;
        }

        int index = clipIndex;
        if (hasHeader) index = index + 1;
        return ClipUtils.getClipStartTime(storyboard, index);
    }

    /**
     * 获取片段的offset，这里的offset指的是该片段之前所有片段长度（扣除转场）之和再加1
     *
     * @param id 片段id
     */
    @Override
    public synchronized int getClipOffsetById(String id) {

        // Walks the header, normal and tail clips. For each clip before the match it adds the
        // clip's trimmed length minus its own left transition and minus the previous clip's right
        // transition; the matched clip itself is not added. Example: A (trim 1000, right 200),
        // then B (trim 800), then the target gives 1000, then 1000 + 800 - 0 - 200 = 1600,
        // returned as 1601. An unknown id sums every clip.
        List<ElteRelV2> elteRelList = new ArrayList<>();
        ElteRelV2 headerClip = editorContext.getProjectSetting().getFirstClip();
        if (headerClip != null) {
            elteRelList.add(headerClip);
        }
        //增加普通视频片段
        elteRelList.addAll(getClipList());
        ElteRelV2 tailClip = editorContext.getProjectSetting().getLastClip();
        if (tailClip != null) {
            elteRelList.add(tailClip);
        }
        int temClipOffset = 0;
        //前一个片段的右转场时长
        int tempCrossEngineOffsetRight = 0;
        int index = 0, count = elteRelList.size();
        for (ElteRelV2 clip : elteRelList) {
            if (clip.getUniqueId() != null && clip.getUniqueId().equals(id)) {
                // When the match is the tail clip, its left transition is also subtracted, pulling
                // its offset back into the overlap with the clip before it.
                if (tailClip != null && index == count - 1) {
                    temClipOffset = temClipOffset - clip.getCrossInfo().engineLeftDuration;
                }
                break;
            }

            temClipOffset = temClipOffset + clip.getClipTrimLength() - clip.getCrossInfo().engineLeftDuration - tempCrossEngineOffsetRight;
            tempCrossEngineOffsetRight = clip.getCrossInfo().engineRightDuration;
            index++;
        }
        //这里得+1
        return temClipOffset + 1;
    }


    /**
     * Unlike getClipOffsetById, the index counts the header clip, the target clip's own length is
     * included and nothing is added at the end, so the result is where that clip ends. With A
     * (trim 1000, right 200) and B (trim 800) and no header or tail, index 1 gives 1000 + 800 -
     * 200 = 1600. An index outside the list returns the sum over all clips.
     */
    @Override
    public synchronized int getClipOffsetByIndex(int clipIndex) {
        List<ElteRelV2> elteRelList = new ArrayList<>();
        ElteRelV2 headerClip = editorContext.getProjectSetting().getFirstClip();
        if (headerClip != null) {
            elteRelList.add(headerClip);
        }
        //增加普通视频片段
        elteRelList.addAll(getClipList());
        ElteRelV2 tailClip = editorContext.getProjectSetting().getLastClip();
        if (tailClip != null) {
            elteRelList.add(tailClip);
        }
        int temClipOffset = 0;
        //前一个片段的右转场时长
        int tempCrossEngineOffsetRight = 0;
        int index = 0, count = elteRelList.size();
        for (ElteRelV2 clip : elteRelList) {
            temClipOffset = temClipOffset + clip.getClipTrimLength() - clip.getCrossInfo().engineLeftDuration - tempCrossEngineOffsetRight;
            if (index != clipIndex) { // 遍历到对应 index
                tempCrossEngineOffsetRight = clip.getCrossInfo().engineRightDuration;
                index++;
                continue;
            }

            int nextIndex = index + 1;
            if (tailClip != null && index == count - 2 && nextIndex < count) {
                // 当前为倒数第2片段，减去尾素材的左转场时长
                temClipOffset = temClipOffset - elteRelList.get(nextIndex).getCrossInfo().engineLeftDuration;
            } else if (tailClip != null && index == count - 1) {
                // 当前为最后一段(尾素材)，减去其右转场时长
                temClipOffset = temClipOffset - clip.getCrossInfo().engineRightDuration;
            }
            break;
        }
        return temClipOffset;
    }

    /**
     * 获取索引
     *
     * @param id 片段id
     * @return 未找到时为-1
     */
    @Override
    public synchronized int getClipIndexById(String id) {
        // Every entry of clipList is counted, including clips with an empty id, so the result
        // indexes clipList directly; the header clip is not counted.
        int index = 0;
        for (ElteRelV2 elteRel : clipList) {
            if (TextUtils.isEmpty(elteRel.getUniqueId())) {
                index++;
                continue;
            }
            if (elteRel.getUniqueId().equals(id)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public synchronized void onOperateDone(final BaseOperate operate) {
        // Unapplied operations, and operations without modify events, leave the cache untouched.
        if (!operate.isApplied()) return;
        final List<BaseOperate.ModifyEvent> modifyEventList = operate.getModifies();
        if (modifyEventList == null) {
            return;
        }
        //处理modifyEvent中的clips
        for (BaseOperate.ModifyEvent modifyEvent : modifyEventList) {
            if (!(modifyEvent instanceof BaseOperate.ClipModify)) {
                continue;
            }
            // A reload event rebuilds the list from the storyboard and ends the clip pass,
            // skipping the remaining clip events of this operation; the transition pass below
            // still runs.
            if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                clipList = ClipHelper.getElteRelList(editorContext.getStoryboard());
                break;
            }
            BaseOperate.ClipModify clipModify = (BaseOperate.ClipModify) modifyEvent;
            // Events without clips are skipped, except sort, which uses only index and position.
            if (clipModify.clips == null && modifyEvent.type != BaseOperate.ModifyType.MODIFY_TYPE_SORT) {
                continue;
            }
            if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_ADD) {
                // An insert index outside 0..size falls back to a full reload; an index equal to
                // size appends.
                if (clipModify.index < 0 || clipModify.index > clipList.size()) {
                    clipList = ClipHelper.getElteRelList(editorContext.getStoryboard());
                } else {
                    clipList.addAll(clipModify.index, clipModify.clips);
                }
            } else if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_DEL) {
                List<ElteRelV2> deletedClips = new ArrayList<>();
                // Deleted clips are matched by unique id and the cached instances are collected,
                // so removeAll drops the objects actually held in the list. Those same instances
                // are then passed to the background database cleanup.
                for (ElteRelV2 deletedClip : clipModify.clips) {
                    for (ElteRelV2 oldClip : clipList) {
                        if (oldClip.getUniqueId().equals(deletedClip.getUniqueId())) {
                            deletedClips.add(oldClip);
                        }
                    }
                }
                clipList.removeAll(deletedClips);
                deleteClipsFromDb(deletedClips);
            } else if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_UPDATE) {
                for (ElteRelV2 updatedClip : clipModify.clips) {
                    for (ElteRelV2 oldClip : clipList) {
                        if (oldClip.getUniqueId().equals(updatedClip.getUniqueId())) {
                            // Updates are copied into the cached instance instead of replacing it,
                            // so the list keeps the same objects.
                            oldClip.save(updatedClip);
                        }
                    }
                }
            } else if (modifyEvent.type == BaseOperate.ModifyType.MODIFY_TYPE_SORT) {
                // The insert position applies to the list after removal: [A, B, C] with index 0
                // and position 2 becomes [B, C, A].
                ElteRelV2 elteRel = clipList.remove(modifyEvent.index);
                clipList.add(((BaseOperate.ClipModify) modifyEvent).position, elteRel);
            }
        }

        // Transitions are applied after the clip pass, so clips added by the same operation can
        // already be found by id.
        for (BaseOperate.ModifyEvent modifyEvent : modifyEventList) {
            if (modifyEvent instanceof BaseOperate.CrossModify) {
                HashMap<String, CrossInfo> crossInfos = ((BaseOperate.CrossModify) modifyEvent).crossInfos;
                if (crossInfos == null) {
                    continue;
                }
                for (String uid : crossInfos.keySet()) {
                    ElteRelV2 elteRel = getClipById(uid);
                    CrossInfo crossInfo = crossInfos.get(uid);
                    // Unknown ids and null entries are skipped; known clips have their existing
                    // CrossInfo updated in place.
                    if (elteRel == null || crossInfo == null) {
                        continue;
                    }
                    elteRel.getCrossInfo().save(crossInfo);
                }

            }
        }
    }

    /**
     * 获取当前时间所在素材的位置
     */

    @Override
    public synchronized ClipPosition getClipPosition(long time) {
        QStoryboard storyboard = editorContext.getStoryboard();
        ClipPosition clipPosition = new ClipPosition();
        // UNKNOWN is returned without an index when time is negative or past the storyboard
        // duration, when there is no storyboard or no normal clip, or when the duration is not
        // positive.
        if (time < 0 || storyboard == null || getClipList().size() < 1 || storyboard.getDuration() <= 0 || time > storyboard.getDuration()) {
            clipPosition.mClipType = ElteRelV2.ClipType.UNKNOWN;
            return clipPosition;
        }

        List<ElteRelV2> elteRelList = new ArrayList<>();
        ElteRelV2 headerClip = editorContext.getProjectSetting().getFirstClip();
        if (headerClip != null) {
            elteRelList.add(headerClip);
        }
        //增加普通视频片段
        elteRelList.addAll(getClipList());
        ElteRelV2 tailClip = editorContext.getProjectSetting().getLastClip();
        if (tailClip != null) {
            elteRelList.add(tailClip);
        }

        int count = elteRelList.size();
        int nRetClipIndex = 0;
        //当前片段的起始时间
        int tempStartCursor = 0;
        //前一个片段的右转场时长
        int tempCrossEngineOffsetRight = 0;
        //当前片段的结束时间
        int tempCursor = 0;
        //首尾素材转场时间不作减法处理
        int tempCrossEngineOffsetLeft = 0;
        // Each pass treats tempStartCursor as the clip's start and tempEndCursor as its end, both
        // shortened by transition overlaps; the tail clip's start is also moved back by its left
        // transition. The loop stops at the first clip containing time, or reports -1 after the
        // last clip.
        while (true) {
            if (nRetClipIndex >= count) {
                nRetClipIndex = -1;
                break;
            }
            ElteRelV2 clip = elteRelList.get(nRetClipIndex);
            if (tailClip != null && nRetClipIndex == count - 1) {
                tempStartCursor = tempStartCursor - clip.getCrossInfo().engineLeftDuration;
            }
            tempCursor = tempCursor + clip.getClipTrimLength() - clip.getCrossInfo().engineLeftDuration - tempCrossEngineOffsetRight;
            int nextIndex = nRetClipIndex + 1;
            if ((tailClip != null) && (nRetClipIndex == count - 2) && (nextIndex < count)) {
                //有尾素材时，计算到倒数第2个片段要考虑它与尾素材之间的转场时间
                tempCrossEngineOffsetLeft = elteRelList.get(nextIndex).getCrossInfo().engineLeftDuration;
            } else if (tailClip != null && nRetClipIndex == count - 1) {
                tempCrossEngineOffsetLeft = clip.getCrossInfo().engineRightDuration;
            }
            int tempEndCursor = tempCursor - tempCrossEngineOffsetLeft;

            // Ends are exclusive except for the last clip, so a boundary time belongs to the later
            // clip. With A (trim 1000, right 200) then B (trim 800) and no header or tail, A spans
            // 0 to 1000 and B spans 1000 to 1600, so both time 1000 and time 1600 map to B.
            if (time >= tempStartCursor) {
                if (nRetClipIndex == count - 1 && time <= tempEndCursor) {
                    break;
                }

                if (nRetClipIndex < count - 1 && time < tempEndCursor) {
                    break;
                }
            }

            tempStartCursor = tempStartCursor + clip.getClipTrimLength() - clip.getCrossInfo().engineLeftDuration - tempCrossEngineOffsetRight;
            tempCrossEngineOffsetRight = clip.getCrossInfo().engineRightDuration;
            nRetClipIndex = nextIndex;
        }
        // Position 0 is the header, and the last position is the tail, only when those clips
        // exist; every other position is a normal clip.
        if (nRetClipIndex >= 0) {
            if (nRetClipIndex == 0 && headerClip != null) {
                clipPosition.mClipType = ElteRelV2.ClipType.THEME_START;
            } else if (nRetClipIndex >= elteRelList.size() - 1 && tailClip != null) {
                clipPosition.mClipType = ElteRelV2.ClipType.THEME_END;
            } else {
                clipPosition.mClipType = ElteRelV2.ClipType.NORMAL;
            }
        } else {
            clipPosition.mClipType = ElteRelV2.ClipType.UNKNOWN;
            return clipPosition;
        }

        // The combined-list position becomes a clipList index by dropping the header, clamped to
        // the last normal clip.
        if (clipPosition.mClipType == ElteRelV2.ClipType.NORMAL) {
            if (headerClip == null) {
                clipPosition.index = nRetClipIndex;
            } else {
                clipPosition.index = nRetClipIndex - 1;
            }
            if (clipPosition.index >= getClipList().size()) {
                clipPosition.index = getClipList().size() - 1;
            }
        }
        String message = "getClipPosition=" + clipPosition.mClipType + ",index=" + clipPosition.index;
        return clipPosition;
    }


}
