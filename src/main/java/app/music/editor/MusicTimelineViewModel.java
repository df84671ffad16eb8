/*
 * Connects the music track of the editor timeline to the workspace's group-1 audio effects, and
 * turns timeline gestures into effect edits. Timeline callbacks feed actionSubject and
 * selectSubject. A drag's Start event fixes a limit range in clipRangeSubject, Ing events clamp
 * the drag against that limit and move only the timeline view, and End writes the clamped ranges
 * into the effect and submits an update operation. The effect list is re-read after each queued
 * operation, then combined with the selected music bean and the seek position to derive the
 * selected effect and the effects at the playhead and 500 ms ahead of it. Bindings are cleared and
 * rebuilt each time a workspace is initialised, while the list refresh lives in
 * workspaceDisposables between open and close. The editing actions are Completables that read this
 * state when subscribed and hand operations to the workspace.
 */
package app.music.editor;

import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.service.edit.EditService;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectAudioInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.base.bean.music.MusicType;
import com.dordeno.jallarix.supertimeline.TimeLineAction;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.listener.TimeLineMusicListener;
import com.xiaojinzi.component.impl.service.ServiceManager;

import editor.project.WorkSpaceManager;

import app.base.OptionalValue;
import app.base.ToastUtils;
import app.effect.operate.AudioVolumeOperate;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.effect.operate.EffectSplitOperate;
import app.engine.service.OperateWorker;
import app.engine.service.SelectionManager;
import app.engine.service2.WorkSpaceProvider;
import app.timeline.listener.MusicListener;
import app.timeline.listener.TimeLineController;
import app.ui.fragment.BaseViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ##  音乐相关时间轴
 */
public class MusicTimelineViewModel extends BaseViewModel {

    /**
     * 共用一个生命周期
     */
    public final CompositeDisposable workspaceDisposables = new CompositeDisposable();

    /**
     * Subscriptions made by bindSubscriptions for the current workspace.
     */
    private final CompositeDisposable bindings = new CompositeDisposable();

    /**
     * 时间轴 - 状态
     */
    public MusicListener timelineListener = new MusicListener() {
        @Override
        public void onMusicChanged(MusicBean control) {
            // Each change of the timeline's music selection is wrapped and pushed to
            // selectSubject, which the select binding in bindSubscriptions handles on the main
            // thread.
            selectSubject.onNext(new MusicSelectEvent(control));
        }

        @Override
        public void onMusicMoved(MusicBean control, long addDuration, long left, long width, TimeLineAction action, TimeLineMusicListener.Location location) {
            // The listener's left and width become the event's start and length; addDuration is
            // passed along but TimelineActionEvent does not keep it.
            actionSubject.onNext(new TimelineActionEvent(control, addDuration, left, width, action, location));
        }

        @Override
        public void onMusicEnabled(boolean enabled) {
            // leave blank
        }
    };
    /**
     * Carries every drag event; bindSubscriptions splits it by action into separate Start, Ing and
     * End handlers.
     */
    public final PublishSubject<TimelineActionEvent> actionSubject = PublishSubject.create();
    /**
     * Limit range computed at a drag's Start and read by the Ing handler; it is empty until the
     * first Start and replaced on each later one.
     */
    public final BehaviorSubject<OptionalValue<VeRange>> clipRangeSubject = BehaviorSubject.createDefault(OptionalValue.empty());

    /**
     * Wraps the music bean reported by onMusicChanged.
     */
    public static class MusicSelectEvent {
        public MusicSelectEvent(MusicBean music) {
            this.music = music;
        }

        public MusicBean music;
    }

    /**
     * Fed by timelineListener.onMusicChanged; unlike musicSubject it does not replay the last
     * event to new subscribers.
     */
    public final PublishSubject<MusicSelectEvent> selectSubject = PublishSubject.create();

    /**
     * Selected music bean taken from the selection states; it has no default, so combineLatest on
     * it emits nothing and getSelectedMusic returns null until the first selection state arrives.
     */
    public final BehaviorSubject<OptionalValue<MusicBean>> musicSubject = BehaviorSubject.create();
    /**
     * Group-1 effects of the open workspace; starts as an empty list, so the combines below can
     * emit before any workspace is opened.
     */
    public final BehaviorSubject<List<EffectDataModel>> effectListSubject = BehaviorSubject.createDefault(Collections.<EffectDataModel>emptyList());
    /**
     * Effect whose uniqueId matches the selected bean's engineId, derived in bindSubscriptions;
     * empty when nothing matches.
     */
    public final BehaviorSubject<OptionalValue<EffectDataModel>> selectedEffectSubject = BehaviorSubject.createDefault(OptionalValue.<EffectDataModel>empty());
    /**
     * Effect whose dest range holds the seek position, or empty.
     */
    public final BehaviorSubject<OptionalValue<EffectDataModel>> effectAtPlayheadSubject = BehaviorSubject.createDefault(OptionalValue.<EffectDataModel>empty());
    /**
     * Effect whose dest range holds the seek position plus 500, or empty.
     */
    public final BehaviorSubject<OptionalValue<EffectDataModel>> effectAheadSubject = BehaviorSubject.createDefault(OptionalValue.<EffectDataModel>empty());

    public final OperateWorker musicDataService;
    public final SelectionManager timelineService;
    public final EditService editService;

    /**
     * Subscriptions are bound for the workspace open now, if any, and again for each one the init
     * stream emits.
     */
    public MusicTimelineViewModel() {
        musicDataService = ServiceManager.get(OperateWorker.class);
        timelineService = ServiceManager.get(SelectionManager.class);
        editService = ServiceManager.get(EditService.class);
        // bindings sits inside the base disposables, so it is disposed with the view model but can
        // still be cleared between workspaces.
        getDisposables().add(bindings);

        // the boards make this view model once the editor's workspace is there: it binds to that one too
        IQEWorkSpace current = WorkSpaceManager.INSTANCE.getWorkSpace();
        // When no workspace exists yet, binding waits for the first init emission; otherwise it
        // happens at once for the current one.
        getDisposables().add((current == null ? WorkSpaceManager.INSTANCE.getInitObservable() : WorkSpaceManager.INSTANCE.getInitObservable().startWith(current))
                .subscribe(new Consumer<IQEWorkSpace>() {
                    @Override
                    public void accept(IQEWorkSpace workSpace) throws Exception {
                        // Clearing first drops the previous workspace's subscriptions; without it
                        // each init would add another set and every event would be handled several
                        // times.
                        bindings.clear();
                        bindSubscriptions();
                    }
                }));
    }

    /**
     * Clears only workspaceDisposables, which stops the list refresh started in onWorkspaceOpened. clear()
     * leaves the container usable for the next open.
     */
    public final void onWorkspaceClosed(IQEWorkSpace space) {
        workspaceDisposables.clear();
    }

    /**
     * Subscribed from bindSubscriptions for each workspace WorkSpaceProvider reports; the argument
     * 1 is the group every music effect here is created in (groupId = 1).
     */
    public final void onWorkspaceOpened(IQEWorkSpace space) {
        // Re-reads the list after every queued operation, so effectListSubject follows edits. It
        // is held in workspaceDisposables so it ends when the workspace closes.
        workspaceDisposables.add(musicDataService.getOperateQueue().subscribe(operate -> effectListSubject.onNext(space.getEffectAPI().getEffects(1))));
        // Pushes the list once straight away, so subscribers see it before any operation is
        // queued.
        effectListSubject.onNext(space.getEffectAPI().getEffects(1));
    }

    /**
     * 绑定时间轴、工程与选中状态相关的订阅；时间轴改变时重新绑定内部的 {@link MusicListener}
     */
    public final void bindSubscriptions() {
        // Every controller from this stream gets timelineListener, so its timeline callbacks feed
        // the subjects above.
        bindings.add(timelineService.getSelectedClipsStream().subscribe(new Consumer<TimeLineController>() {
            @Override
            public void accept(TimeLineController timeLineController) throws Exception {
                attachTimelineListener(timeLineController);
            }
        }));

        // Each controller from getSelectedClips has its music listener removed.
        bindings.add(timelineService.getSelectedClips().subscribe(new Consumer<TimeLineController>() {
            @Override
            public void accept(TimeLineController timeLineController) throws Exception {
                timeLineController.getMusicApi().setMusicListener(null);
            }
        }));

        // A workspace from observeWorkSpace starts the list refresh; one from
        // observeDefaultWorkSpace stops it.
        bindings.add(ServiceManager.get(WorkSpaceProvider.class).observeWorkSpace().subscribe(space -> onWorkspaceOpened(space)));
        bindings.add(ServiceManager.get(WorkSpaceProvider.class).observeDefaultWorkSpace().subscribe(space -> onWorkspaceClosed(space)));

        // Re-runs on each new selection or list: emits the last effect in list order whose
        // uniqueId equals the bean's engineId, or empty if there is no bean or no match.
        // blockingGet returns at once because the list is already in memory.
        bindings.add(Observable.combineLatest(musicSubject, effectListSubject, (bean, models) -> {
                    if (!bean.isPresent()) {
                        return OptionalValue.<EffectDataModel>empty();
                    }
                    return Observable.fromIterable(models)
                            .filter(effectDataModel -> effectDataModel.getUniqueId().equals(bean.get().engineId))
                            .map(OptionalValue::of)
                            .last(OptionalValue.<EffectDataModel>empty())
                            .blockingGet();
                })
                .subscribe(selectedEffectSubject::onNext));

        // Only a selected MusicBean counts; any other selected item, or none, clears musicSubject
        // to empty.
        bindings.add(timelineService.getSelectionStates().subscribe(selectBean -> {
            if (selectBean.selected.isPresent() && selectBean.selected.get() instanceof MusicBean) {
                musicSubject.onNext(OptionalValue.of((MusicBean) selectBean.selected.get()));
            } else {
                musicSubject.onNext(OptionalValue.empty());
            }
        }));

        // Takes the first effect in list order whose dest range holds the seek position, so list
        // order, not start order, decides between overlapping ranges.
        bindings.add(Observable.combineLatest(
                WorkSpaceManager.INSTANCE.getStore().getSeekStates(),
                getEffectListSubject(), (st, list) -> {
                    for (EffectDataModel model : list) {
                        if (model.getDestRange().contains(st.position)) {
                            return OptionalValue.ofNullable(model);
                        }
                    }
                    return OptionalValue.<EffectDataModel>empty();
                }).subscribe(effectAtPlayheadSubject::onNext));

        // Same search 500 ahead of the playhead: with the playhead at 1800 and an effect at 2000
        // lasting 1000, the check uses 2300, so that effect shows up here before
        // effectAtPlayheadSubject has it.
        bindings.add(Observable.combineLatest(
                WorkSpaceManager.INSTANCE.getStore().getSeekStates(),
                getEffectListSubject(), (st, list) -> {
                    for (EffectDataModel model : list) {
                        if (model.getDestRange().contains(st.position + 500)) {
                            return OptionalValue.ofNullable(model);
                        }
                    }
                    return OptionalValue.<EffectDataModel>empty();
                }).subscribe(effectAheadSubject::onNext));

        // 传递初始的 Range
        bindings.add(actionSubject.filter(event -> event.action == TimeLineAction.Start)
                .<OptionalValue<VeRange>>map(event -> {
                    VeRange range = new VeRange();
                    // Without a grabbed edge there is no limit, and the Ing handler then passes
                    // the drag through unclamped.
                    if (event.location == null) {
                        return OptionalValue.empty();
                    }
                    switch (event.location) {
                        // Left edge: the limit runs from just after the end of the effect with the
                        // nearest earlier start up to this effect's end; with no earlier effect it
                        // starts at 0.
                        case Left: {
                            EffectDataModel effect = findEffectById(event.music.engineId);
                            // For an unknown effect the Left case emits the freshly constructed
                            // VeRange, while the Right case at the same check emits empty.
                            if (effect == null) {
                                return OptionalValue.of(range);
                            }

                            // getEffectsEndingBefore errors when no effect starts earlier, and
                            // onErrorReturnItem turns that error into empty.
                            OptionalValue<EffectDataModel> prevEffect = getEffectsEndingBefore(effect.getDestRange().getmPosition())
                                    .map(OptionalValue::of)
                                    .onErrorReturnItem(OptionalValue.<EffectDataModel>empty())
                                    .blockingGet();

                            int desScope = 0;
                            if (prevEffect.isPresent()) {
                                desScope = prevEffect.get().getDestRange().getmPosition() + prevEffect.get().getDestRange().getmTimeLength() + 1;
                            }
                            // Worked: a previous effect at 1000 for 2000 gives desScope 3001; this
                            // effect at 4000 for 2000 gives 4000 - 3001 + 2000 = 2999, so the
                            // limit is 3001-6000.
                            int desLength = effect.getDestRange().getmPosition() - desScope + effect.getDestRange().getmTimeLength();

                            range.setmPosition(desScope);
                            range.setmTimeLength(desLength);
                            break;
                        }
                        // Right edge: the limit starts at this effect's start and stops one short
                        // of the next effect's start, or spans the raw dest length when nothing
                        // follows.
                        case Right: {
                            EffectDataModel effect = findEffectById(event.music.engineId);
                            if (effect == null) {
                                return OptionalValue.empty();
                            }

                            OptionalValue<EffectDataModel> nextEffect = getEffectsStartingAfter(effect.getDestRange().getmPosition() + effect.getDestRange().getmTimeLength())
                                    .map(OptionalValue::of)
                                    .onErrorReturnItem(OptionalValue.<EffectDataModel>empty())
                                    .blockingGet();

                            int srcScope = effect.getDestRange().getmPosition();
                            int mostLength = effect.getRawDestRange().getmTimeLength();

                            // Worked: this effect at 4000 for 2000 and a next effect at 7000 give
                            // 7000 - 4000 - 1 = 2999, so the end can reach 6999.
                            int desLength = nextEffect.isPresent() ? nextEffect.get().getDestRange().getmPosition() - effect.getDestRange().getmPosition() - 1 : mostLength;

                            range.setmPosition(srcScope);
                            range.setmTimeLength(desLength);
                            break;
                        }
                        default: {
                            return OptionalValue.empty();
                        }
                    }
                    return OptionalValue.of(range);
                }).subscribe(clipRangeSubject::onNext)
        );

        // 过滤出正在进行中的 Move 事件，设置最小时长为 500ms
        bindings.add(actionSubject.filter(event -> event.action == TimeLineAction.Ing)
                .subscribe(event -> {
                    // Reads the limit set by the latest Start; if the drag began with no limit,
                    // the start and length pass through as the timeline reported them.
                    OptionalValue<VeRange> optional = clipRangeSubject.getValue();
                    long targetStart = event.start;
                    long targetLength = event.length;
                    if (optional.isPresent() && event.location != null) {
                        VeRange range = optional.get();
                        switch (event.location) {
                            case Left: {
                                // A left drag past the previous effect stops at the limit's start.
                                targetStart = Math.max(event.start, range.getmPosition());
                                // 设置最小 500ms
                                long targetEnd = targetStart + (range.getmPosition() + range.getmTimeLength() - targetStart);
                                // targetEnd always equals the limit's end, so only the start
                                // moves, and the length is clamped to 500..music.trimOffset (the
                                // file's length). With the limit 3001-6000, a drag to 5800 gives
                                // start 5500 and length 500. With trimOffset = 1500, a drag to
                                // 3500 gives start 4500 and length 1500.
                                if (targetEnd - targetStart < 500) {
                                    targetStart = range.getmPosition() + range.getmTimeLength() - 500;
                                    targetLength = 500;
                                } else if (targetEnd - targetStart > event.music.trimOffset) {
                                    targetStart = range.getmPosition() + range.getmTimeLength() - event.music.trimOffset;
                                    targetLength = event.music.trimOffset;
                                } else {
                                    targetStart = range.getmPosition() + range.getmTimeLength() - (targetEnd - targetStart);
                                    targetLength = targetEnd - targetStart;
                                }
                                break;
                            }

                            case Right: {
                                // Worked: with the limit 4000-6999 and trimOffset 5000, a drag to
                                // length 4000 is cut to 2999, and a drag to length 200 is raised
                                // to 500.
                                long normalMax = event.music.trimOffset;
                                targetStart = Math.max(event.start, range.getmPosition());

                                // The length is capped by the limit's end, then by
                                // music.trimOffset. The 500 minimum is applied last, so it wins
                                // over both caps.
                                targetLength = Math.min(event.length, range.getmPosition() - targetStart + range.getmTimeLength());
                                targetLength = Math.min(targetLength, normalMax);
                                targetLength = Math.max(targetLength, 500L);
                                break;
                            }
                        }
                    }

                    // Only the timeline's view of the music moves during the drag, keeping the
                    // bean's inPoint; the effect's ranges are written once, on End.
                    timelineService.getSelectedClip().getMusicApi().setMusicRange(event.music, targetStart, targetStart + targetLength, event.music.inPoint);
                })
        );

        // 处理最后的提交
        bindings.add(actionSubject.filter(event -> event.action == TimeLineAction.End)
                .subscribe(event -> {
                    // Picks the last effect in the list whose id matches the dragged music;
                    // nothing is committed if none matches.
                    OptionalValue<EffectDataModel> selection = Observable.fromIterable(getEffectsOrEmpty())
                            .filter(model -> model.getUniqueId().equals(event.music.engineId))
                            .map(OptionalValue::of)
                            .last(OptionalValue.<EffectDataModel>empty())
                            .blockingGet();
                    if (selection.isPresent()) {
                        EffectDataModel effect = selection.get();

                        VeRange desRange = effect.getDestRange();
                        VeRange srcRange = effect.getSrcRange();
                        VeRange rawDesRange = effect.getRawDestRange();

                        int relativeStart = (int) event.start;
                        // The length is capped by the raw dest length, then raised to at least
                        // 500; the long start and length are cast to int.
                        int relativeLength = (int) Math.max(500L, Math.min(event.length, rawDesRange.getmTimeLength()));
                        int srcPos = srcRange.getmPosition();
                        // oldDesLength holds the dest length from before the drag.
                        int oldDesLength = desRange.getmTimeLength();

                        if (event.location != null) {
                            switch (event.location) {
                                case Left: {
                                    // Trimming the left edge keeps the source end fixed: src 1000
                                    // with old length 3000 and new length 2000 moves srcPos to
                                    // 2000. Growing moves it back, but never before the raw start.
                                    srcPos = srcPos + oldDesLength - relativeLength;

                                    if (srcPos < rawDesRange.getmPosition()) {
                                        srcPos = rawDesRange.getmPosition();
                                    }

                                    break;
                                }
                                case Right: {
                                    // Extending past the raw end shifts the source start back
                                    // instead: with raw 0-5000, srcPos 4000 and length 2000 the
                                    // end is 6000, so srcPos becomes 3000.
                                    int end = srcPos + relativeLength;
                                    if (end > rawDesRange.getmPosition() + rawDesRange.getmTimeLength()) {
                                        srcPos = srcPos - (end - (rawDesRange.getmPosition() + rawDesRange.getmTimeLength()));
                                    }
                                    break;
                                }
                            }
                        }
                        // Dest and source lengths are kept equal. The values are set on the ranges
                        // the effect returns, then the effect goes to EffectRangeUpdateOperate at
                        // its group-1 index.
                        desRange.setmPosition(relativeStart);
                        desRange.setmTimeLength(relativeLength);
                        srcRange.setmPosition(srcPos);
                        srcRange.setmTimeLength(relativeLength);

                        IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
                        int highlightPos = workSpace.getEffectAPI().indexOfEffect(event.music.engineId, 1);
                        workSpace.handleOperate(new EffectRangeUpdateOperate(highlightPos, effect, null));
                    }
                }));

        // Any present music selection, from any source, switches the editor to the music option
        // board on the main thread.
        bindings.add(getMusicSubject()
                .filter(OptionalValue::isPresent)
                .map(OptionalValue::get)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MusicBean>() {
                    @Override
                    public void accept(MusicBean musicBean) throws Exception {
                        editService.selectTab(new EditService.TabBean(BoardType.MUSIC_OPTION));
                    }
                })
        );

        bindings.add(getSelectSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(selectEvent -> {
                // A tap on music opens the music options and updates the timeline selection, then
                // moves the playhead into the selected effect.
                editService.selectTab(new EditService.TabBean(BoardType.MUSIC_OPTION));
                timelineService.getSelectedClip().updateSelectionState(selectEvent.music, false);

                EffectDataModel effect = getSelectedEffect();
                if (effect != null) {
                    VeRange range = effect.getDestRange();
                    IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
                    int seekPosition = workSpace.getPlayerAPI().getControl().getCurrentTime();
                    // Clamps the seek into the effect's dest range: for range 2000 lasting 3000, a
                    // playhead at 6000 seeks to 5000, one at 1000 seeks to 2000, and one inside
                    // stays where it is.
                    if (range.getmPosition() >= seekPosition) {
                        seekPosition = range.getmPosition();
                    } else if (range.getmPosition() + range.getmTimeLength() <= seekPosition) {
                        seekPosition = range.getmPosition() + range.getmTimeLength();
                    }
                    workSpace.getPlayerAPI().getControl().seekFrom(seekPosition, PlayerAPI.Control.SeekBoy.MUSIC);
                }
            })
        );
    }

    public final void attachTimelineListener(TimeLineController timeLineController) {
        // Every controller gets the same timelineListener instance, so all of them report into the
        // same subjects.
        timeLineController.getMusicApi().setMusicListener(timelineListener);
    }

    public Completable replaceSelectedMusic(MusicAndSoundItemDTO musicItem) {
        // Replaces the selected music's file in place: it pauses, finds the matching effect, and
        // submits an EffectPathUpdateOperate for a modified clone at the same index.
        return Completable.fromAction(() -> {
            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            workSpace.getPlayerAPI().getControl().pause();

            MusicBean selectedMusic = getSelectedMusic();
            // No selected music, no matching effect, or a failed clone each end the action
            // quietly, with no operation and no error.
            if (selectedMusic == null) {
                return;
            }
            EffectDataModel selectedEffect = null;
            List<EffectDataModel> effects = getEffectsOrEmpty();
            // There is no break, so with duplicate ids the last match wins.
            for (EffectDataModel effect : effects) {
                if (effect.getUniqueId().equals(selectedMusic.engineId)) {
                    selectedEffect = effect;
                }
            }
            if (selectedEffect == null) {
                return;
            }
            IQEWorkSpace workSpace2 = WorkSpaceManager.INSTANCE.getWorkSpace();
            int index = workSpace2.getEffectAPI().indexOfEffect(selectedEffect.getUniqueId(), 1);
            EffectDataModel model = null;
            try {
                model = selectedEffect.clone();
            } catch (CloneNotSupportedException e) {
            }
            if (model == null) {
                return;
            }

            model.groupId = 1;
            model.effectLayerId = 4.0F;
            VeRange desRange = new VeRange();
            desRange.setmPosition(selectedEffect.getDestRange().getmPosition());
            // Keeps the old start and never grows the clip: an 8000 clip replaced by 5000 of audio
            // becomes 5000 long, while a 9000 file keeps the length at 8000.
            int desDuration = Math.min(musicItem.getAudioDuration(), selectedEffect.getDestRange().getmTimeLength());
            desRange.setmTimeLength(desDuration);
            model.setDestRange(desRange);
            model.setSrcRange(
                    new VeRange(0, desDuration));
            // The raw range spans the whole new file; it later bounds trims on End and the Right
            // limit on Start.
            VeRange rawRange = new VeRange(0, musicItem.getAudioDuration());
            model.setRawDestRange(rawRange);
            model.setEffectPath(musicItem.getLocalFile().getPath());
            // Only the volume carries over; the title comes from the new item, and repeat and
            // fades are reset.
            model.audioVolume = selectedEffect.audioVolume;
            model.mAudioInfo = new EffectAudioInfo();
            model.mAudioInfo.musicTitle = musicItem.getName();
            model.mAudioInfo.isRepeat = false;
            model.mAudioInfo.isFadeIn = false;
            model.mAudioInfo.isFadeOut = false;

            EffectPathUpdateOperate operation = new EffectPathUpdateOperate(index, model, null);
            workSpace2.handleOperate(operation);
        });
    }

    public Completable splitMusicAtPlayhead() {
        return Completable.fromAction(() -> {
            // 工程未销毁
            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            if (workSpace == null) {
                // Failures surface as Completable errors: no workspace gives
                // IllegalArgumentException, and no selected effect gives NullPointerException.
                throw new IllegalArgumentException("\u5de5\u7a0b\u5df2\u7ecf\u9500\u6bc1");
            }

            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();              // 暂停

            // 当前没有选中的音乐特效
            EffectDataModel selectedEffect = getSelectedEffect();
            if (selectedEffect == null) {
                throw new NullPointerException("\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u7684\u97f3\u4e50\u7279\u6548");
            }

            int playingPosition = workSpace.getPlayerAPI().getControl().getCurrentTime();
            // Refuses a split that would leave less than 500 on either side: for an effect at
            // 2000-6000, a playhead at 2300 or 5700 is refused and one at 4000 splits. A playhead
            // outside the range gives a negative gap and is refused too.
            boolean playingOverLimit = playingPosition - selectedEffect.getDestRange().getmPosition() < 500
                    || (selectedEffect.getDestRange().getmPosition() + selectedEffect.getDestRange().getmTimeLength()) - playingPosition < 500;

            if (playingOverLimit) {
                // The refusal is shown as a toast and the Completable still completes normally.
                ToastUtils.showToast("The music is too short to be divided.");
                return;
            }
            int groupHighLight = workSpace.getEffectAPI().indexOfEffect(selectedEffect.getUniqueId(), 1);
            // The split time is read from the player again, after the pause above.
            EffectSplitOperate operation = new EffectSplitOperate(groupHighLight, selectedEffect, workSpace.getPlayerAPI().getControl().getCurrentTime());
            workSpace.handleOperate(operation);
        });
    }

    public Observable<List<EffectDataModel>> getEffectListSubject() {
        return effectListSubject;
    }

    public Observable<OptionalValue<EffectDataModel>> getEffectAtPlayheadSubject() {
        return effectAtPlayheadSubject;
    }

    public Observable<OptionalValue<EffectDataModel>> getEffectAheadSubject() {
        return effectAheadSubject;
    }

    public Observable<OptionalValue<MusicBean>> getMusicSubject() {
        return musicSubject;
    }

    public Observable<MusicSelectEvent> getSelectSubject() {
        return selectSubject;
    }

    /**
     * 对特效列表中的所有音频特效执行 {@link #insertEffect(EffectDataModel, int)}
     *
     * @param targetStart 传给每个特效操作的数值
     */
    public Completable insertEffectsFromList(int targetStart) {
        // Each effect in the list becomes one insertEffect Completable, merged by
        // flatMapCompletable; the list is read when this method is called, not when the result is
        // subscribed.
        return Observable.fromIterable(effectListSubject.getValue())
                .flatMapCompletable(effectDataModel -> insertEffect(effectDataModel, targetStart));
    }

    /**
     * 在当前播放位置添加新的音频片段
     */
    public Completable addAudioClip(MusicAndSoundItemDTO musicItem) {
        return Completable.fromAction(() -> {
            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();

            if (musicItem == null) {
                throw new NullPointerException("musicItem");
            }

            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            if (workSpace == null) {
                throw new IllegalArgumentException("\u5de5\u7a0b\u5df2\u7ecf\u9500\u6bc1");
            }

            int playheadPosition = WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().getCurrentTime();

            EffectDataModel model = new EffectDataModel();
            model.groupId = 1;
            model.effectLayerId = 4.0F;

            // Music and local items are stored as music type; any other type is stored as sound.
            if (musicItem.getAudioTypeModel() == MusicType.TYPE_MUSIC || musicItem.getAudioTypeModel() == MusicType.TYPE_LOCAL) {
                model.musicType = MusicType.TYPE_MUSIC;
            } else {
                model.musicType = MusicType.TYPE_SOUND;
            }

            VeRange desRange = new VeRange();
            desRange.setmPosition(playheadPosition);
            desRange.setmTimeLength(musicItem.getAudioDuration());

            // 合并的最大时长
            OptionalValue<EffectDataModel> nextEffect = getEffectsStartingAfter(playheadPosition)
                    .map(OptionalValue::of)
                    .onErrorReturnItem(OptionalValue.<EffectDataModel>empty())
                    .blockingGet();
            // nextEffect is the first effect starting after the new clip's start, and the clip is
            // shortened to end there. Start 2000, audio 5000 and a next effect at 4000 give length
            // 2000.
            if (nextEffect.isPresent()) {
                desRange.setmTimeLength(Math.min(desRange.getmTimeLength(), nextEffect.get().getDestRange().getmPosition() - playheadPosition));
            }

            // Source and raw ranges both start at 0 with the clipped length, so later End trims on
            // this clip are capped at that length.
            model.setDestRange(desRange);
            model.setSrcRange(new VeRange(0,
                    desRange.getmTimeLength()));
            model.setRawDestRange(new VeRange(0, desRange.getmTimeLength()));
            model.setEffectPath(musicItem.getLocalFile().getPath());
            // New clips start at volume 100, with repeat and fades off.
            model.audioVolume = 100;
            model.mAudioInfo = new EffectAudioInfo();
            model.mAudioInfo.musicTitle = musicItem.getName();
            model.mAudioInfo.isRepeat = false;
            model.mAudioInfo.isFadeIn = false;
            model.mAudioInfo.isFadeOut = false;

            // The index is the current count of group-1 effects, one past the last of them, and
            // the operation is given setRefresh(true).
            int index = workSpace.getEffectAPI().getEffects(1).size();
            EffectAdd operation = new EffectAdd(index, model);
            operation.setRefresh(true);
            workSpace.handleOperate(operation);
        });
    }

    /**
     * Submits an AudioVolumeOperate for model at its group-1 index, passing targetStart and the
     * model's own current volume.
     */
    public final Completable insertEffect(EffectDataModel model, int targetStart) {
        return Completable.fromAction(() -> {
            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            int index = workSpace.getEffectAPI().indexOfEffect(model.getUniqueId(), 1);
            AudioVolumeOperate audioVolumeOperation = new AudioVolumeOperate(index, model, targetStart, model.audioVolume);
            workSpace.handleOperate(audioVolumeOperation);
        });
    }

    public Completable copySelectedMusicAtPlayhead() {
        return Completable.fromAction(() -> {
            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();

            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            if (workSpace == null) {
                throw new IllegalArgumentException("\u5de5\u7a0b\u5df2\u7ecf\u9500\u6bc1");
            }

            EffectDataModel selectedEffect = getSelectedEffect();
            if (selectedEffect == null) {
                throw new NullPointerException("\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u7684\u97f3\u4e50\u7279\u6548");
            }

            int playheadPosition = WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().getCurrentTime();
            // Like addAudioClip, the copy is cut at the first effect that starts after the
            // playhead.
            OptionalValue<EffectDataModel> nextEffect = getEffectsStartingAfter(playheadPosition)
                    .map(OptionalValue::of)
                    .onErrorReturnItem(OptionalValue.<EffectDataModel>empty())
                    .blockingGet();

            EffectDataModel effectCopied = new EffectDataModel();
            effectCopied.groupId = 1;
            effectCopied.effectLayerId = 4.0F;

            VeRange newDesRange = new VeRange();
            newDesRange.setmPosition(playheadPosition);
            int wantedLength = selectedEffect.getDestRange().getmTimeLength();
            int finalLength = wantedLength;
            if (nextEffect.isPresent()) {
                // Worked: a 4000-long selection copied to playhead 10000, with the next effect at
                // 12000, becomes 2000 long.
                finalLength = Math.min(wantedLength, nextEffect.get().getDestRange().getmPosition() - playheadPosition);
            }
            newDesRange.setmTimeLength(finalLength);

            effectCopied.setDestRange(newDesRange);
            // The dest length may be cut above, but the source and raw ranges are built from the
            // selection's ranges without any adjustment here.
            effectCopied.setSrcRange(new VeRange(selectedEffect.getSrcRange()));
            effectCopied.setRawDestRange(new VeRange(selectedEffect.getRawDestRange()));
            effectCopied.setEffectPath(selectedEffect.getEffectPath());
            // The volume resets to 100 instead of taking the selection's; the title is copied and
            // musicPointModel is cloned from the selection.
            effectCopied.audioVolume = 100;

            EffectAudioInfo audioInfo = new EffectAudioInfo();
            effectCopied.mAudioInfo = audioInfo;

            audioInfo.musicTitle = selectedEffect.mAudioInfo.musicTitle;
            audioInfo.isRepeat = false;
            audioInfo.isFadeIn = false;
            audioInfo.isFadeOut = false;

            effectCopied.musicPointModel = selectedEffect.musicPointModel.clone();

            int index = workSpace.getEffectAPI().getEffects(1).size();
            EffectAdd operation = new EffectAdd(index, effectCopied);
            operation.setRefresh(true);
            workSpace.handleOperate(operation);
        });
    }

    public Completable insertSelectedEffect(int targetStart) {
        // fromCallable reads the selection only when subscribed, so it uses the effect selected at
        // that moment.
        return Single.fromCallable(selectedEffectSubject::getValue)
                .map(OptionalValue::get)
                .flatMapCompletable(effect -> insertEffect(effect, targetStart));
    }

    public Completable cloneSelectedEffect() {
        // Submits an EffectRemove built from a clone of the selected effect, at the selected
        // effect's group-1 index; its errors match splitMusicAtPlayhead.
        return Completable.fromAction(() -> {
            IQEWorkSpace workSpace = WorkSpaceManager.INSTANCE.getWorkSpace();
            if (workSpace == null) {
                throw new IllegalArgumentException("\u5de5\u7a0b\u5df2\u7ecf\u9500\u6bc1");
            }
            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();

            EffectDataModel selectedEffect = getSelectedEffect();
            if (selectedEffect == null) {
                throw new NullPointerException("\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u7684\u97f3\u4e50\u7279\u6548");
            }

            EffectDataModel model = selectedEffect.clone();
            int index = workSpace.getEffectAPI().indexOfEffect(model.getUniqueId(), 1);
            EffectRemove operate = new EffectRemove(index, model);
            workSpace.handleOperate(operate);
        });
    }

    /**
     * 返回当前已知的特效列表或空列表,不为空
     */
    public List<EffectDataModel> getEffectsOrEmpty() {
        List<EffectDataModel> models = effectListSubject.getValue();
        // Every list lookup below reads the effects through here.
        return models == null ? Collections.<EffectDataModel>emptyList() : models;
    }

    /**
     * 返回游标对应的特效，可能为空
     */
    public EffectDataModel getEffectAtPlayhead() {
        return effectAtPlayheadSubject.getValue().orElse(null);
    }

    public MusicBean getSelectedMusic() {
        // musicSubject has no default, so this check covers the time before the first selection
        // state.
        if (musicSubject.hasValue()) {
            OptionalValue<MusicBean> value = musicSubject.getValue();
            if (value.isPresent()) {
                return value.get();
            }
            return null;
        }
        return null;
    }

    public EffectDataModel getSelectedEffect() {
        if (selectedEffectSubject.hasValue()) {
            return selectedEffectSubject.getValue().orElse(null);
        } else {
            return null;
        }
    }

    /**
     * Sorts by dest start and takes the first start strictly after pos; with no match the Single
     * errors, and each caller here turns that into empty with onErrorReturnItem.
     */
    public final Single<EffectDataModel> getEffectsStartingAfter(int pos) {
        return Observable.fromIterable(getEffectsOrEmpty())
                .sorted(new Comparator<EffectDataModel>() {
                    @Override
                    public int compare(EffectDataModel model, EffectDataModel model2) {
                        return model.getDestRange().getmPosition() - model2.getDestRange().getmPosition();
                    }
                })
                .filter(m -> m.getDestRange().getmPosition() > pos)
                .firstElement()
                .toSingle();
    }

    /**
     * Takes the greatest dest start strictly below pos; only starts are compared, not ends. With
     * no match it errors, as above.
     */
    public final Single<EffectDataModel> getEffectsEndingBefore(int pos) {
        return Observable.fromIterable(getEffectsOrEmpty())
                .sorted(new Comparator<EffectDataModel>() {
                    @Override
                    public int compare(EffectDataModel model, EffectDataModel model2) {
                        return model.getDestRange().getmPosition() - model2.getDestRange().getmPosition();
                    }
                })
                .filter(m -> m.getDestRange().getmPosition() < pos)
                .lastElement()
                .toSingle();
    }


    public EffectDataModel findEffectById(String id) {
        // Returns the first effect with the given id, or null; the error from an empty toSingle is
        // mapped to empty.
        OptionalValue<EffectDataModel> optional = Observable.fromIterable(getEffectsOrEmpty())
                .filter(effectDataModel -> effectDataModel.getUniqueId().equals(id))
                .map(OptionalValue::of)
                .firstElement()
                .toSingle()
                .onErrorReturnItem(OptionalValue.<EffectDataModel>empty())
                .blockingGet();

        return optional.orElse(null);
    }


    /**
     * One step of a timeline drag, built by timelineListener from the listener's left and width.
     */
    public static class TimelineActionEvent {
        public MusicBean music;
        public long start;
        public long length;
        public TimeLineAction action;
        public TimeLineMusicListener.Location location;

        /**
         * addDuration is accepted but not stored.
         */
        public TimelineActionEvent(MusicBean music, long addDuration, long start, long length, TimeLineAction action, TimeLineMusicListener.Location location) {
            this.music = music;
            this.start = start;
            this.length = length;
            this.action = action;
            this.location = location;
        }
    }
}
