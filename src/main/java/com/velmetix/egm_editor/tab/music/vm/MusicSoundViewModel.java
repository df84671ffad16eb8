/*
 * Backs a paged music or sound list: it loads pages of 20 from MusicDataSource, publishes list and
 * load state through Rx subjects, drives audition playback through the player service and tracks
 * downloads by tag. The constructor wires every subscription and then calls refresh, which loads
 * page 1; loadNextPage then appends further pages. The items list is shared mutable state.
 * Download and player callbacks change items in place and emit the changed position on itemUpdates
 * rather than republishing the list. Play requests pass from playItem through playRequests into
 * playlist, which keeps the latest one.
 */
package com.velmetix.egm_editor.tab.music.vm;

import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemBean;
import com.welvilio.veffecto.base.service.common.DownloadService;
import com.welvilio.veffecto.base.service.common.SystemEventService;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.xiaojinzi.component.impl.service.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.app.base.AppStorage;
import lib.app.base.FileNames;
import lib.app.base.service.OldExportKey;
import lib.app.base.service.OldServiceKey;
import music.data.MusicDataSource;
import lib.kit.android.base.OptionalValue;
import lib.kit.android.base.ToastUtils;
import lib.kit.android.base.mvvm.BaseViewModel;

public class MusicSoundViewModel extends BaseViewModel {

    /**
     * Downloads are written here, each under a file name taken from its audio URL.
     */
    public static final String audioDir = AppStorage.getInstance().rootPath + "Templates/.audio/";
    /**
     * Describes only the refresh of page 1; paging after that is reported through loadState.
     */
    public enum DATA_STATE {DEFAULT, LOADING, SUCCESS, SUCCESS_EMPTY, FAIL}

    /**
     * Chooses between the two fixed page keys in requestPage: 1 picks the first, any other value
     * the second.
     */
    public int category = 1;
    public final BehaviorSubject<DATA_STATE> dataState = BehaviorSubject.createDefault(DATA_STATE.DEFAULT);
    /**
     * Integer codes as this class uses them: 1 after a refresh, 3 while a page request runs, 4
     * after a page succeeds, 5 after it fails and 6 when no further page may load.
     */
    public final BehaviorSubject<Integer> loadState = BehaviorSubject.createDefault(1);

    /**
     * Pairs a list position with the progress value of the download matched to that item.
     */
    public class DownloadProgress {
        public int index;
        public int progress;

        public DownloadProgress(int index, int progress) {
            this.index = index;
            this.progress = progress;
        }
    }

    /**
     * Set by the combineLatest in subscribeEvents; true means pageIndex * 20 exceeds totalCount,
     * and canLoadMore then refuses further pages.
     */
    public final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(Boolean.FALSE);

    /**
     * loadPage appends to this same list instance and re-emits it, while refresh replaces it with
     * a new list.
     */
    public final BehaviorSubject<List<MusicAndSoundItemBean>> items = BehaviorSubject.createDefault(new ArrayList<>());
    /**
     * Carries the positions of items changed in place, so observers can redraw single rows.
     */
    public final BehaviorSubject<Integer> itemUpdates = BehaviorSubject.create();
    public final BehaviorSubject<DownloadProgress> progressUpdates = BehaviorSubject.create();
    public final BehaviorSubject<Integer> totalCount = BehaviorSubject.createDefault(0);
    public final BehaviorSubject<Integer> pageIndex = BehaviorSubject.createDefault(0);
    /**
     * A PublishSubject reaches only current subscribers, so each request is also copied into
     * playlist, which replays the latest one.
     */
    public final PublishSubject<OptionalValue<MusicAndSoundItemBean>> playRequests = PublishSubject.create();
    public final BehaviorSubject<OptionalValue<MusicAndSoundItemBean>> playlist = BehaviorSubject.createDefault(OptionalValue.empty());

    public OldExportKey player = ServiceManager.get(OldExportKey.class);
    public DownloadService downloadService = ServiceManager.get(DownloadService.class);
    public MusicDataSource soundRepository = ServiceManager.get(MusicDataSource.class);
    public SystemEventService eventService = ServiceManager.get(SystemEventService.class);

    /**
     * subscribeEvents must run before refresh, so that the totalCount and pageIndex values from
     * the first page already feed the loading subscription.
     */
    public MusicSoundViewModel(int category) {
        BehaviorSubject.createDefault(Boolean.TRUE);
        this.category = category;
        subscribeEvents();
        refresh();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Playback belongs to this screen, so releasing the view model stops it.
        player.stop();
    }

    /**
     * Paging is allowed only when loading is false and the last state was 1, 4 or 5; 3 (a request
     * in flight) and 6 (the end) block it.
     */
    public final boolean canLoadMore() {
        return !loading.getValue() &&
                (loadState.getValue() == 1 || loadState.getValue() == 4 || loadState.getValue() == 5);
    }

    /**
     * Positions outside the list are ignored, and a null name or musician is copied as an empty
     * string.
     */
    public void copyItemInfo(int position) {
        List<MusicAndSoundItemBean> list = items.getValue();
        if (position >= 0 && position < list.size()) {
            MusicAndSoundItemBean item = list.get(position);
            ServiceManager.get(OldServiceKey.class).copyText("Name: " + (item.getName() == null ? "" : item.getName())
                    + "\nMusician: " + (item.getMusician() == null ? "" : item.getMusician()));
            ToastUtils.show("Copy success");

            HashMap<String, String> map = new HashMap<>();
            map.put("name", item.getName());
            UserBehaviorLog.onKVEvent("VideoEdit_Music_CopyText_Click", map);
        }
    }

    /**
     * Acts only on state 1 (not downloaded) or 4 (failed), so tapping an item that is downloading
     * (2) or done (3) does nothing. The task tag saved on the item is the key that the progress,
     * success and failure handlers match on.
     */
    public void startDownload(int position) {
        MusicAndSoundItemBean item = items.getValue().get(position);
        if (item.getDownloadState() == 1 || item.getDownloadState() == 4) {
            String fileName = FileNames.fromUrl(item.getAudioUrl());
            File toFile = new File(audioDir, fileName);
            DownloadService.DownloadTask task = new DownloadService.DownloadTask(item.getAudioUrl(), toFile);

            downloadService.download(task);

            item.setDownloadTag(task.getTag());
            item.setDownloadState(2);
            itemUpdates.onNext(position);

            HashMap<String, String> map = new HashMap<>();
            map.put("name", item.getName());
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Download_Click", map);
        }
    }

    public final void subscribeEvents() {
        // Any system event pauses playback, whatever its status value.
        getCompositeDisposable().add(eventService.observeEvents().subscribe(status -> {
            player.pause();
        }));

        getCompositeDisposable().add(playRequests.subscribe(this.playlist::onNext));

        // Set once the loaded pages (20 items each) exceed the total count
        getCompositeDisposable().add(Observable.combineLatest(
                totalCount,
                pageIndex,
                (total, pageIndex) -> pageIndex * 20 > total).distinctUntilChanged()
                .subscribe(loading::onNext));

        // Once every page is loaded, loadState moves to 6 so the list can show its end.
        getCompositeDisposable().add(loading.filter(loading -> loading).subscribe(loading -> loadState.onNext(6)));

        getCompositeDisposable().add(ServiceManager.get(OldExportKey.class).observeResource().subscribe(audio -> {}));

        // auditionItem treats player state 2 as playing. Any other state clears the playing flag
        // on every item that still has it.
        getCompositeDisposable().add(player.observeState().subscribe(state -> {
            List<MusicAndSoundItemBean> list = items.getValue();
            if (state != 2) {
                for (int position = 0; position < list.size(); position++) {
                    MusicAndSoundItemBean item = list.get(position);
                    if (item.isPlaying()) {
                        item.setPlaying(false);
                        itemUpdates.onNext(position);
                    }
                }
            }
        }));

        // Each item whose download tag equals the task tag gets the new progress, and a
        // DownloadProgress is emitted for its position.
        getCompositeDisposable().add(downloadService.observeProgress().subscribe(task -> {
            String downloadKey = task.getTag();
            List<MusicAndSoundItemBean> list = items.getValue();
            for (int position = 0; position < list.size(); position++) {
                MusicAndSoundItemBean item = list.get(position);
                if (downloadKey.equals(item.getDownloadTag())) {
                    item.setDownloadProgress((int) task.getProgress());

                    progressUpdates.onNext(new DownloadProgress(position, (int) task.getProgress()));
                }
            }
        }));

        // On success the item gets its local file and state 3. The path is then saved through the
        // repository on the io scheduler, with errors dropped; that subscription is not added to
        // the composite disposable.
        getCompositeDisposable().add(downloadService.observeSuccess().subscribe(task -> {
            String downloadKey = task.getTag();
            List<MusicAndSoundItemBean> list = items.getValue();
            for (int position = 0; position < list.size(); position++) {
                MusicAndSoundItemBean item = list.get(position);
                if (downloadKey.equals(item.getDownloadTag())) {
                    item.setLocalFile(task.getDownloadTo());
                    item.setDownloadState(3);
                    itemUpdates.onNext(position);
                    soundRepository
                            .saveLocalFile(item.getAudioUrl(), task.getDownloadTo())
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe();
                }
            }
        }));

        // State 4 lets startDownload start the same item again.
        getCompositeDisposable().add(downloadService.observeFailure().subscribe(task -> {
            String downloadKey = task.getTag();
            List<MusicAndSoundItemBean> list = items.getValue();
            for (int position = 0; position < list.size(); position++) {
                MusicAndSoundItemBean item = list.get(position);
                if (downloadKey.equals(item.getDownloadTag())) {
                    item.setDownloadState(4);
                    itemUpdates.onNext(position);
                }
            }
        }));
    }

    /**
     * Every page holds 20 items. As a side effect the total from each response is pushed to
     * totalCount, which feeds the end-of-list check.
     */
    public final Single<List<MusicAndSoundItemBean>> requestPage(int pageIndex) {
        String key = category == 1 ? "2006106" : "2006104";

        return soundRepository
                .getMusicPage(key, category, pageIndex, 20)
                .doOnSuccess(result -> {
                    totalCount.onNext(result.totalCount);
                })
                .map(result -> result.list);
    }

    /**
     * After a refresh pageIndex is 1, so this requests page 2.
     */
    public void loadNextPage() {
        int pageIndex = this.pageIndex.getValue();
        loadPage(pageIndex + 1);
    }

    /**
     * The current totalCount is read before the request so the error handler can re-emit it.
     * pageIndex advances only on success, so after a failure the same page is requested again.
     */
    public final void loadPage(int pageIndex) {
        int totalCount = this.totalCount.getValue();
        if (!canLoadMore()) {
            loadState.onNext(6);
            return;
        }

        loadState.onNext(3);

        getCompositeDisposable().add(requestPage(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    // Appending in place keeps positions that earlier itemUpdates referred to, and
                    // re-emitting the same instance tells observers that the list grew.
                    items.getValue().addAll(list);
                    items.onNext(items.getValue());
                    loadState.onNext(4);
                    this.pageIndex.onNext(pageIndex);
                }, e -> {
                    loadState.onNext(5);
                    this.totalCount.onNext(totalCount);
                }));
    }

    /**
     * Always reloads page 1 after a 500 ms delay. On failure only dataState changes, and the old
     * items stay. On success loadState is set to 1 and then pageIndex to 1. With a total of 15, 1
     * * 20 > 15 sets loading to true, so loadState goes straight on to 6.
     */
    public void refresh() {
        dataState.onNext(DATA_STATE.LOADING);

        getCompositeDisposable().add(requestPage(1)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    items.onNext(list);
                    if (list.isEmpty()) {
                        dataState.onNext(DATA_STATE.SUCCESS_EMPTY);
                    } else {
                        dataState.onNext(DATA_STATE.SUCCESS);
                    }
                    loadState.onNext(1);
                    pageIndex.onNext(1);
                }, e -> {
                    dataState.onNext(DATA_STATE.FAIL);
                }));
    }

    /**
     * Clears the selected and playing flags on every item that has either, reports each one, then
     * stops the player.
     */
    public void resetSelection() {
        List<MusicAndSoundItemBean> list = items.getValue();
        for (int position = 0; position < list.size(); position++) {
            MusicAndSoundItemBean item = list.get(position);
            if (item.isSelected() || item.isPlaying()) {
                item.setSelected(false);
                item.setPlaying(false);
                itemUpdates.onNext(position);
            }
        }
        player.stop();
    }

    /**
     * A selected item toggles play: with nothing playing it starts its path; if the player's tag
     * matches the item's it pauses when the state is 2 and resumes otherwise; under any other tag
     * it plays its own path. An unselected item first clears the selection, playing flag and tag
     * on every other item, then plays and becomes selected.
     */
    public void auditionItem(int position) {
        List<MusicAndSoundItemBean> list = items.getValue();
        MusicAndSoundItemBean item = list.get(position);

        HashMap<String, String> map = new HashMap<>();
        map.put("name", item.getName());
        UserBehaviorLog.onKVEvent("VideoEdit_Music_Audition_Click", map);

        if (item.isSelected()) {
            String resourceTag = player.getPlayingTag();
            if (resourceTag == null) {
                resourceTag = player.play(item.getPlayPath());
                item.setResourceTag(resourceTag);
                item.setPlaying(true);
            } else {
                if (resourceTag.equals(item.getResourceTag())) {
                    if (player.getState() == 2) {
                        player.pause();
                        item.setPlaying(false);
                    } else {
                        player.start();
                        item.setPlaying(true);
                    }
                } else {
                    resourceTag = player.play(item.getPlayPath());
                    item.setResourceTag(resourceTag);
                    item.setPlaying(true);
                }
            }
        } else {
            for (int position2 = 0; position2 < list.size(); position2++) {
                MusicAndSoundItemBean item2 = list.get(position2);
                if (item2.isSelected() || item2.isPlaying()) {
                    item2.setSelected(false);
                    item2.setPlaying(false);
                    item2.setResourceTag(null);
                    itemUpdates.onNext(position2);
                }
            }

            String resourceTag = player.play(item.getPlayPath());
            item.setSelected(true);
            item.setPlaying(true);
            item.setResourceTag(resourceTag);
        }

        // The tapped position is emitted once here, which covers every branch above.
        itemUpdates.onNext(position);
    }

    public Observable<Integer> getItemUpdates() {
        return itemUpdates;
    }

    public Observable<List<MusicAndSoundItemBean>> getItems() {
        return items;
    }

    public Observable<Integer> getLoadState() {
        return loadState;
    }

    public Observable<DownloadProgress> getProgressUpdates() {
        return progressUpdates;
    }

    public Observable<OptionalValue<MusicAndSoundItemBean>> getPlayRequests() {
        return playRequests;
    }

    public Observable<DATA_STATE> getDataState() {
        return dataState;
    }

    /**
     * A missing local file, or one deleted from disk, resets the item to state 1 with no file, so
     * it has to be downloaded again. Only an existing file produces a play request.
     */
    public void playItem(final int position) {
        List<MusicAndSoundItemBean> list = items.getValue();
        if (position >= 0 && position < list.size()) {
            final MusicAndSoundItemBean item = list.get(position);
            if (item.getLocalFile() == null || !item.getLocalFile().exists()) {
                item.setDownloadState(1);
                item.setLocalFile(null);
                itemUpdates.onNext(position);
            } else {
                playRequests.onNext(OptionalValue.of(item));
            }
        }
    }
}
