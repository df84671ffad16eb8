/*
 * Loads local photo and video albums off the main thread and delivers them to an AlbumCallback on
 * the main thread. prepareMedia lazily creates and caches one MediaSourceBrowser, checks that it
 * found media and retries through retryWhen. loadMedia then builds the album list, with a merged
 * all-items group first followed by the browser's own groups. Subscriptions are collected in a
 * CompositeDisposable held by the loader.
 */
package app.gallery;

import android.content.Context;

import com.elnerex.gallery.R;
import com.elnerex.mediasourcelib.enums.BROWSE_TYPE;
import com.elnerex.mediasourcelib.model.ExtMediaItem;
import com.elnerex.mediasourcelib.model.MediaGroupItem;

import app.media.MediaConfig;
import app.media.browser.MediaSourceBrowser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import view.click.ClickThrottler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalAlbumLoader {
    /**
     * Cached browser. Once it is set, later loads reuse it, so the type passed to the first load
     * fixes the browse type.
     */
    public MediaSourceBrowser mediaBrowser;
    public AlbumCallback callback;
    public CompositeDisposable subscriptions;

    public interface AlbumCallback {
        void onLoaded(List<MediaGroupItem> list);
        void onError(String errorMsg);
    }

    public LocalAlbumLoader(AlbumCallback callback) {
        this.callback = callback;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Copies references to every item from each group with a non-empty list into a new group
     * titled from a string resource; for example, groups holding 3, 0 and 2 items give a merged
     * group of 5. The input list must not be null.
     */
    public final MediaGroupItem mergeGroupItems(Context context, List<MediaGroupItem> group) {
        MediaGroupItem systemGroup = new MediaGroupItem();
        systemGroup.strGroupDisplayName = context.getString(R.string.gallery_local_system_album_title);
        ArrayList<ExtMediaItem> systemAlbumItems = new ArrayList<>();

        for (MediaGroupItem item : group) {
            if (item.mediaItemList != null && !item.mediaItemList.isEmpty()) {
                systemAlbumItems.addAll(item.mediaItemList);
            }
        }
        systemGroup.mediaItemList = systemAlbumItems;
        return systemGroup;
    }


    public void loadMedia(final Context context, int type, boolean needRefresh) {
        // Stored in the static MediaConfig before loading starts, so the value is shared with any
        // other reader of that field.
        MediaConfig.needRefresh = needRefresh;
        prepareMedia(context, type, 0).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<MediaSourceBrowser, List<MediaGroupItem>>() {
                    @Override
                    public List<MediaGroupItem> apply(MediaSourceBrowser mediaSourceBrowser) throws Exception {
                        // Overwrites the cached browser with the emitted one, which is the same
                        // instance prepareMedia cached.
                        mediaBrowser = mediaSourceBrowser;
                        List<MediaGroupItem> groupList = new ArrayList<>();
                        if (mediaBrowser != null) {
                            List<MediaGroupItem> originalGroup = mediaBrowser.getGroups();
                            MediaGroupItem systemGroup = mergeGroupItems(context, originalGroup);
                            systemGroup.setSystem(true);
                            // The merged group is flagged as system and placed first, so the
                            // callback sees it at index 0, ahead of the original groups.
                            groupList.add(systemGroup);
                            groupList.addAll(originalGroup);
                        }
                        return groupList;
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<MediaGroupItem>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // getMessage may be null, so the callback can receive null text.
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                        // Keeps the subscription in the shared composite so it can be disposed
                        // together with the loader's other work.
                        subscriptions.add(s);
                    }

                    @Override
                    public void onNext(List<MediaGroupItem> groupItems) {
                        if (callback != null) {
                            callback.onLoaded(groupItems);
                        }
                    }
                });
    }

    public final Observable<MediaSourceBrowser> prepareMedia(final Context context, int type, long delayTime) {
        return Observable.just(Boolean.TRUE).
                subscribeOn(Schedulers.io()).
                delay(delayTime, TimeUnit.MILLISECONDS).
                observeOn(Schedulers.io()).
                map(ret -> {
                    if (mediaBrowser == null) {
                        MediaSourceBrowser browser = new MediaSourceBrowser(context);
                        BROWSE_TYPE browseType = BROWSE_TYPE.PHOTO_AND_VIDEO;
                        // Type 1 selects videos only, type 2 photos only, and any other value
                        // selects both.
                        if (type == 1) {
                            browseType = BROWSE_TYPE.VIDEO;
                        } else if (type == 2) {
                            browseType = BROWSE_TYPE.PHOTO;
                        }
                        browser.init(context, browseType);
                        mediaBrowser = browser;
                    }
                    return mediaBrowser;
                }).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                doOnNext(new Consumer<MediaSourceBrowser>() {
                    @Override
                    public void accept(MediaSourceBrowser browser) throws Exception {
                        MediaGroupItem item = browser.getSystemGroup();
                        // An empty system group fails the stream only for photo-only or video-only
                        // browsing; mixed browsing passes even when empty.
                        if(item == null || item.mediaItemList == null ||item.mediaItemList.size() == 0) {
                            if (BROWSE_TYPE.PHOTO == browser.getBrowseType() ||
                                    BROWSE_TYPE.VIDEO == browser.getBrowseType()) {
                                throw Exceptions.propagate(new RuntimeException("media data empty,please retry!"));
                            }
                        }
                    }
                }).
                retryWhen(new ClickThrottler(1 * 15, 100));
    }
}
