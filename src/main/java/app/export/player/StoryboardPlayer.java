/*
 * Previews a storyboard through an engine media player drawn on a surface supplied by a
 * PreviewPlayer, and relays seek, size and duration events to registered listeners. Loading a
 * storyboard or attaching a preview calls requestFill, which waits off the main thread for a valid
 * surface and then buildPlayer opens a session stream and the player at the requested time. Engine
 * refresh events arrive in handleRefresh, which either rebuilds the player or refreshes the stream
 * and display in place. The player posts seek messages to PlayerHandler on the main looper, and
 * checkBlocking drops stale progress reports until the position requested by Control.seekFromSync
 * arrives, sharing the blocking, seekTime, seekStartTime and playAfterSeek fields.
 */
package app.export.player;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.dordeno.mobile.engine.project.player.Output;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.project.player.XYMediaPlayer;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.engine.EngineFacade;
import app.effect.convert.StoryboardSizeUtils;
import app.video.size.SizeUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jallarix.engine.base.QDisplayContext;
import jallarix.engine.base.QSessionStream;
import jallarix.engine.base.QSessionStreamOpenParam;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.QRect;

/**
 * 所有播放类操作放在这里
 * 例如播放
 */
public class StoryboardPlayer implements PlayerAPI {

    /**
     * Supplies the surface holder, crop rect and preview size; it is null until setCallback and
     * after destroy, and requestFill and buildPlayer do nothing while it is null.
     */
    public PreviewPlayer previewView;
    private ErrorCallback errorListener;  //错误监听
    /**
     * Created on the first buildPlayer and reused by later fills after deactivateStream; destroy
     * and the preview's onStart release it and set it to null, so the next fill creates a new one.
     */
    private volatile XYMediaPlayer mediaPlayer;   //工程播放器
    private Control control;                //播放器控制
    protected QStoryboard storyboard;      //工程结构
    /**
     * Last position handed to seek listeners, written by the seek callbacks and by the main-thread
     * task that seekFromSync posts.
     */
    private int currentProgress;
    /**
     * Written only by seekTo(int); it is the start position used when the preview's onStop asks
     * for a refill.
     */
    private int restoreProgress;        //上次播放的进度
    /**
     * Width and height hold the storyboard point size; while either is zero no fill starts, and a
     * change seen in handleRefresh forces a rebuild.
     */
    private int width;
    private int height;                  //工程宽和高
    /**
     * Crop rect from the last buildPlayer; it starts as an empty Rect, so getVideoSize reports 0
     * by 0 before the first build.
     */
    private Rect surfaceRect = new Rect();  //surface矩形
    private QRect displayRect;           //display矩形
    /**
     * True only while waitForSurfaceThenFill polls for a surface; requestFill returns early while
     * it is set, so overlapping fill requests are dropped, not queued.
     */
    private volatile boolean filling = false;//正在填充player中
    /**
     * True from the start of buildPlayer until the player is opened, and again after destroy or
     * the preview's onStart; seek callbacks and in-place refreshes are ignored while it is true.
     */
    private volatile boolean playerIdle = true;

    /**
     * seek调用的相关变量
     */
    private boolean blocking; //是否拦截seek状态
    /**
     * Start of the current seek series; checkBlocking stops blocking once more than 5000 ms have
     * passed since this time.
     */
    private long seekStartTime; //开始seek的时间
    /**
     * Target of the pending seek; checkBlocking compares it with the original seek time carried by
     * each player message.
     */
    private int seekTime; //该次seek的开始位置
    /**
     * Consumed once: checkBlocking starts playback and clears it when blocking is released.
     */
    private boolean playAfterSeek; //seek后是否立即播放，
    /**
     * Created together with the player in buildPlayer; seekFromSync passes its targets to
     * requestSeek.
     */
    private SeekController playbackController;  //播放控制对象

    //显示区域监听
    private Output<RectCallback> displayListeners = new Output<RectCallback>() {
        // A newly added display listener immediately receives the current storyboard size and
        // surface rect.
        @Override
        public void onAdd(RectCallback listener) {
            if (listener != null && surfaceRect != null) {
                listener.onRectChanged(width, height, surfaceRect);
            }
        }
    };
    //工程时长监听
    private Output<ProgressCallback> durationListeners = new Output<ProgressCallback>() {

        // A new duration listener is told the cached duration at once, but only after a fill has
        // set it to a non-zero value.
        @Override
        public void onAdd(ProgressCallback listener) {
            if (listener != null && duration != 0) {
                listener.onProgressChanged(duration);
            }
        }

    };
    /**
     * Cached storyboard duration, updated by notifyDurationChanged and returned by
     * Control.getDuration.
     */
    private int duration; //工程时长
    //seek监听相关的
    private Output<SeekCallback> playerListeners = new Output<>();

    //播放相关线程池
    protected ThreadPoolExecutor executor;
    /**
     * Unbounded queue for the executor, so submitted tasks are never rejected and wait their turn.
     */
    private LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    /**
     * Created with the player and passed to mediaPlayer.open, so the player's seek messages are
     * handled on the main looper.
     */
    protected PlayerHandler handler = null; //播放handler
    /**
     * Hooks the engine calls: refresh events go to handleRefresh, and display sizes are narrowed
     * to the preview's crop rect.
     */
    private PlayerRefreshListener refreshListener = new PlayerRefreshListener() {
        @Override
        public void onRefresh(RefreshEvent event) {
            handleRefresh(event);
        }

        // Returns the size of the preview's crop rect for the given display size, or null when
        // there is no preview or the size is missing or has a zero side.
        @Override
        public VeMSize adjustDisplaySize(VeMSize displaySize) { //用于裁剪矩形
            if (previewView != null) {
                if (displaySize != null && displaySize.width != 0 && displaySize.height != 0) {
                    Rect rect = previewView.getCropRect(displaySize.width, displaySize.height);
                    return new VeMSize(rect.width(), rect.height());
                }
            }
            return null;
        }
    };
    /**
     * One object reused by every getVideoSize call, so callers share it and each call overwrites
     * its fields.
     */
    private VeMSize surfaceSize = new VeMSize();
    /**
     * Receives build and display-rect notifications; it comes from the constructor and is called
     * without a null check.
     */
    private DisplayListener displaySizeListener;

    public StoryboardPlayer(DisplayListener listener) {
        // Core size 0, at most one thread and zero keep-alive: queued tasks run one at a time in
        // submission order, and the thread exits once the queue is empty.
        executor = new ThreadPoolExecutor(0, 1, 0L,
                TimeUnit.SECONDS, taskQueue);
        new TaskQueue<QRect>(executor) {
        };
        displaySizeListener = listener;
    }

    @Override
    public PlayerRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Override
    public PreviewPlayer getPlayCallback() {
        return previewView;
    }

    /**
     * Returns true when a player seek report should be dropped because a requested seek has not
     * landed yet. Example: after a seek to 3000, a report with progress 1200 and original time
     * 2000 keeps blocking on and is dropped; a report with original time 3000 and progress 3000
     * releases it, unmutes listeners, starts play if requested and returns false.
     */
    private boolean checkBlocking(int progress, int orignalSeekTime) {
        String fmt = "blockCheck: progress:" + progress + "/orignalSeekTime:" + orignalSeekTime + "/IsBlocking:" + blocking + "/BlockingProgress" + seekTime;
        if (blocking) {
            // Blocking is released when the report carries no original time (-1), matches the
            // target, is within the last 2 ms of the storyboard, or arrives more than 5000 ms
            // after the seek began.
            if (orignalSeekTime == -1 || seekTime == orignalSeekTime || (storyboard != null && progress > storyboard.getDuration() - 2) || System.currentTimeMillis() - seekStartTime > 5_000) {
                fmt = "blockCheck: success:" + playAfterSeek;
                if (blocking) {
                    blocking = false;
                    for (SeekCallback listener : playerListeners) {
                        listener.setSeekMuted(blocking);
                    }
                }
                // A play requested through seekFromSync's syncSeek flag is deferred to this point,
                // so playback starts only once the seek has landed.
                if (playAfterSeek) {
                    playAfterSeek = false;
                    getControl().play();
                }
            }
        }

        // Independently of the release above, any report with an original time other than -1 whose
        // progress differs from seekTime turns blocking on, without calling setSeekMuted.
        if (orignalSeekTime != -1 && progress != seekTime) {
            blocking = true;
        }
        return blocking;
    }

    /**
     * Runs on a worker thread and holds the player's lock, which handleRefresh and buildPlayer
     * also take, so refresh handling waits until the fill finishes.
     */
    private synchronized void waitForSurfaceThenFill(FillReason reason, int progress) { // 等待surface可用再播放

        SurfaceHolder surfaceHolder = null;

        surfaceHolder = previewView.getSurfaceHolder();

        int count = 0;

        // Polls every 20 ms until the holder, its surface and the surface's validity all check
        // out.
        while (surfaceHolder == null || surfaceHolder.getSurface() == null || !surfaceHolder.getSurface().isValid()) {
            // Set on each pass so requestFill drops new requests while this thread waits.
            filling = true; //surface没准备好的时候，设置filling=true
            try {
                Thread.sleep(20L);
                count++;
                surfaceHolder = previewView.getSurfaceHolder();

                int errorCode = 0;
                String errorInfo = "null";

                if (surfaceHolder == null) {
                    errorCode = 101;
                    errorInfo = "fillPlayer surfaceHolder == null";
                } else if (surfaceHolder.getSurface() == null) {
                    errorCode = 102;
                    errorInfo = "fillPlayer surfaceHolder.getSurface() == null";
                } else if (!surfaceHolder.getSurface().isValid()) {
                    errorCode = 103;
                    errorInfo = "fillPlayer !surfaceHolder.getSurface().isValid()";
                }

                // After 51 sleeps (about 1020 ms) the code for whichever check failed on the last
                // poll (101, 102 or 103) is reported and the fill is abandoned.
                if (count > 50) { //大概1000ms还没有surface 上报
                    reportError(errorCode, errorInfo);
                    filling = false;
                    return;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                reportError(104, "InterruptedException");
                filling = false;
                return;
            }
        }
        // Must be cleared before buildPlayer, which returns at once while filling is set.
        filling = false;
        buildPlayer(reason, progress);
    }

    /**
     * Forced calls from buildPlayer notify listeners even if the duration did not change; unforced
     * calls notify only on a change.
     */
    private void notifyDurationChanged(boolean force, int progress) {
        if (mediaPlayer == null) {
            return;
        }

        // Reads the storyboard duration without a null check on storyboard; it relies on
        // mediaPlayer being non-null only after a fill, and a fill requires a storyboard.
        int newDuration = storyboard.getDuration();
        if (force || duration != newDuration) {
            duration = newDuration;
            for (ProgressCallback listener : durationListeners) {
                listener.onProgressChanged(duration);
            }
        }

        // Only for unforced calls: when the player's getVideoDuration no longer equals the storyboard
        // duration, a refill is requested. Negative progress, such as -1 from a refresh event,
        // becomes 0.
        if (!force && mediaPlayer.getVideoDuration() != storyboard.getDuration()) {
            requestFill(FillReason.durationCheck, progress <= 0 ? 0 : progress);
        }
    }

    /**
     * try to fill player if resources ready
     */
    private void requestFill(FillReason reason, int progress) {
        // Any pending seek interception is dropped and listeners unmuted first, even when the
        // checks below then skip the fill.
        if (blocking) {
            blocking = false;
            for (SeekCallback listener : playerListeners) {
                listener.setSeekMuted(blocking);
            }
        }

        // Without a preview, a storyboard or a non-zero size the request is silently ignored; a
        // later load or setCallback asks again.
        if (previewView == null || storyboard == null || width == 0 || height == 0) {
            String errorMsg = "createOrFillPlayer start===" + reason.name() + "/progress:" + progress;
            return;
        }

        // A fill already waiting for the surface absorbs this request, including its reason and
        // progress.
        if (filling) {
            return;
        }
        long id = Thread.currentThread().getId();
        long mainId = Looper.getMainLooper().getThread().getId();
        // Off the main thread the caller waits here for the surface, up to about one second; on
        // the main thread the wait moves to an RxJava io thread so the main thread never sleeps.
        if (id != mainId) {
            waitForSurfaceThenFill(reason, progress);
        } else {
            //起线程设置
            Observable.just(Boolean.TRUE)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Runs on the io scheduler; the observer below has empty callbacks, so
                            // the subscription exists only to start this work.
                            waitForSurfaceThenFill(reason, progress);
                        }
                    })
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Synchronized with the fill methods, so a refresh cannot run while the player is being built.
     */
    private synchronized void handleRefresh(PlayerRefreshListener.RefreshEvent event) {
        if (event == null) {
            return;
        }
        String error = "handleRefreshPlayer: " + event.toString();
        // 获取到工程大小
        VeMSize videoSize = StoryboardSizeUtils.getStoryboardPointSize(storyboard);
        // Example: if the storyboard changes from 1280x720 to 720x1280, the stored size is updated
        // and the event is turned into a rebuild whatever type it arrived with.
        if (videoSize != null && (width != videoSize.width || height != videoSize.height)) {
            width = videoSize.width;
            height = videoSize.height;
            event.refreshType = PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD;
        }

        if (event.refreshType == PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD) {

            int requestPoint;
            // Rebuild start point: the event's seekTime if it is not negative, else the live
            // player's current time, else 0.
            if (event.seekTime >= 0) { // 随便一个时间点
                requestPoint = event.seekTime;
            } else {
                if(mediaPlayer != null && !playerIdle) {
                    requestPoint = mediaPlayer.getCurrentTime();
                } else {
                    requestPoint = 0;
                }
            }

            requestFill(FillReason.rebuild, requestPoint);
            return;
        }
        // Every in-place refresh below needs an open player; otherwise the event is dropped until
        // the next fill.
        if (mediaPlayer == null || playerIdle) {
            return;
        }


        //数据工程时长
        int storyboardDuration = storyboard.getDuration();
        //播放工程时长
        int stuffDuration = mediaPlayer.getVideoDuration();
        // Captured before any stream refresh so the position still refers to the old stream.
        int playSureProgress = mediaPlayer.getCurrentTime();
        // In stuff-clip mode a length mismatch gets a full stream refresh and then a seek to the
        // requested or current time, clamped to the new length; example: length 8000, current 9500
        // and seekTime -1 seek to 8000. This path returns without the duration check.
        if (EngineFacade.isUseStuffClip() && event.refreshType != PlayerRefreshListener.OperaRefreshType.TYPE_REBUILD && stuffDuration != storyboardDuration) {
            int ret = mediaPlayer.refreshStream(storyboard.getDataClip(),
                    11, null);
            // The seek happens only when refreshStream returns 0.
            if (ret == 0) {

                int requestPosition = event.seekTime >= 0 ? event.seekTime : playSureProgress;
                int seekPosition = requestPosition <= storyboardDuration ? requestPosition : storyboardDuration;
                getControl().seekFromSync(seekPosition, Control.SeekBoy.ENGINE, event.autoPlay);
            }
            return;
        }
        switch (event.refreshType) {
            case TYPE_REBUILD:
                //已经融合到上面
                break;
            // Clears any seek interception, refreshes the whole data clip and redraws, then seeks
            // only if the event asks; example: length 5000 and seekTime 6000 seek to 4998.
            case TYPE_REOPEN: {
                if (blocking) {
                    blocking = false;
                    for (SeekCallback listener : playerListeners) {
                        listener.setSeekMuted(blocking);
                    }
                }
                int ret = mediaPlayer.refreshStream(storyboard.getDataClip(),
                        11, null);
                if (ret == 0) {
                    //进行刷新
                    mediaPlayer.refreshDisplay();

                    if (event.seekTime >= 0) {
                        int seekTo = event.seekTime > storyboard.getDuration() - 2 ? storyboard.getDuration() - 2
                                : event.seekTime;
                        getControl().seekFromSync(seekTo, Control.SeekBoy.ENGINE, event.autoPlay);
                    }
                }
            }
            break;
            // Pauses, refreshes the single clip at event.clipIndex and redraws; the refresh result
            // is not checked and no seek follows.
            case TYPE_CLIP_REOPEN: {
                if (blocking) {
                    blocking = false;
                    for (SeekCallback listener : playerListeners) {
                        listener.setSeekMuted(blocking);
                    }
                }
                mediaPlayer.pausePlayback();
                QClip clip = storyboard.getClip(event.clipIndex);
                int ret = mediaPlayer.refreshStream(clip, 11, null);
                mediaPlayer.refreshDisplay();
            }
            break;
            // Only redraws the current frame; the stream is left unchanged.
            case TYPE_REFRESH_DISPLAY:
                mediaPlayer.refreshDisplay();
                break;
            // Refreshes one clip chosen by event.clipIndex; the clip effect case below does the
            // same and also passes event.effect.
            case TYPE_REFRESH_CLIP: {
                QClip clip = storyboard.getClip(event.clipIndex);
                mediaPlayer.refreshStream(clip, 5, null);
                mediaPlayer.refreshDisplay();
            }
            break;
            case TYPE_REFRESH_CLIPEFFECT: {
                QClip clip = storyboard.getClip(event.clipIndex);
                mediaPlayer.refreshStream(clip, 2, event.effect);
                mediaPlayer.refreshDisplay();
            }
            break;
            // The effect cases refresh the whole data clip with event.effect and differ only in
            // the numeric mode handed to refreshStream; each redraws afterwards.
            case TYPE_REFRESH_EFFECT:
                mediaPlayer.refreshStream(storyboard.getDataClip(),
                        2, event.effect);
                mediaPlayer.refreshDisplay();
                break;
            case TYPE_REFRESH_EFFECT_ADD:
                mediaPlayer.refreshStream(storyboard.getDataClip(), 1, event.effect);
                mediaPlayer.refreshDisplay();
                break;
            case TYPE_REFRESH_EFFECT_ALL:
                mediaPlayer.refreshStream(storyboard.getDataClip(),
                        6, event.effect);
                mediaPlayer.refreshDisplay();
                break;
            // Refreshes the whole data clip without a specific effect.
            case TYPE_REFRESH_EFFECT_AND_CLIP_ALL: {
                mediaPlayer.refreshStream(storyboard.getDataClip(), 5, null);
                mediaPlayer.refreshDisplay();
            }
            break;
            // Locking does not redraw; unlocking redraws so the released effect is shown.
            case TYPE_LOCK_EFFECT:
                mediaPlayer.lockEffect(event.effect);
                break;
            case TYPE_UNLOCK_EFFECT:
                mediaPlayer.unlockEffect(event.effect);
                mediaPlayer.refreshDisplay();
                break;
            default:
                break;
        }
        // Unforced check after every switch case, so a length change triggers a durationCheck
        // refill; a seekTime of -1 becomes 0 there.
        notifyDurationChanged(false, event.seekTime);
    }

    /**
     * Errors are dropped when no observer has been set through setObserver.
     */
    private void reportError(int errorCode, String errorInfo) {
        if (errorListener != null) {
            errorListener.onError(errorCode, errorInfo);
        }
    }

    /**
     * Built once on first use and then reused; there is no locking around the lazy creation.
     */
    @Override
    public Control getControl() {
        if (control == null) {
            control = new Control() {
                // The rect object this Control owns; every setDisplayRect copies into it and
                // publishes it as the outer displayRect, so both always refer to the same object.
                private QRect displayRect = new QRect();

                @Override
                public void setDisplayRect(Rect rect) {
                    displayRect.left = rect.left;
                    displayRect.top = rect.top;
                    displayRect.right = rect.right;
                    displayRect.bottom = rect.bottom;
                    StoryboardPlayer.this.displayRect = displayRect;
                    String message =
                            "onOnceRun  setDisplayRect: " + (StoryboardPlayer.this.displayRect.bottom
                                    - StoryboardPlayer.this.displayRect.top);
                    if (mediaPlayer != null) {
                        mediaPlayer.setScreenRect(StoryboardPlayer.this.displayRect);
                    }
                    displaySizeListener.onDisplayRectChanged();
                }

                @Override
                public int getCurrentTime() {
                    if (mediaPlayer == null) {
                        return 0;
                    }
                    return mediaPlayer.getCurrentTime();
                }

                @Override
                public int getDuration() {
                    return StoryboardPlayer.this.duration;
                }

                @Override
                public int getStatus() {
                    if (mediaPlayer == null) {
                        return 0;
                    }
                    return mediaPlayer.getCurrentTime();
                }

                @Override
                public boolean seekTo(int pos, int seekTimestamp) {
                    if (mediaPlayer == null) {
                        return false;
                    }
                    int result = mediaPlayer.setRange(pos, seekTimestamp);
                    return result == 0;
                }

                @Override
                public void seekFrom(int time, final SeekBoy seekBoy) {
                    seekFromSync(time, seekBoy, false);
                }

                @Override
                public void seekFromSync(int seekTime, final SeekBoy seekBoy, boolean syncSeek) {
                    String error = "seek() called with: time = [" + seekTime + "], seekBoy = [" + seekBoy + "], playAfterSeek = [" + syncSeek + "]";
                    if (seekTime < 0) {
                        seekTime = 0;
                    }
                    boolean needSeek = false;
                    if (isPlaying()) {
                        // The pause runs on the executor's single thread, after any tasks queued
                        // before it, not before this method returns.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                pause();
                            }
                        });
                    }
                    // Example: with the time at 2000, a target of 2000 skips the seek; a target of
                    // 0 always seeks even if the time is already 0.
                    needSeek = getStatus() != seekTime || seekTime == 0;
                    // A player that has reached the end seeks even to its current position.
                    if (mediaPlayer != null && !playerIdle && mediaPlayer.isCompleted()) {
                        needSeek = true;
                    }

                    if (needSeek) {     //需要seek
                        // Only the first seek of a series mutes listeners; later ones move the
                        // target and restart the 5000 ms window.
                        if (!blocking) { //第一次进入seek拦截
                            blocking = true;

                            for (SeekCallback listener : playerListeners) {
                                listener.setSeekMuted(blocking);
                            }
                        }
                        seekStartTime = System.currentTimeMillis();
                        StoryboardPlayer.this.seekTime = seekTime;
                        StoryboardPlayer.this.playAfterSeek = syncSeek;
                        if (playbackController != null) {
                            playbackController.requestSeek(seekTime);
                        }
                    }

                    final int finalSeekTime = seekTime;
                    // Posted to the main thread, so listeners get onSeekBegin after this call
                    // returns, whether or not a seek was needed.
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            currentProgress = finalSeekTime;
                            for (SeekCallback listener : playerListeners) {
                                listener.onSeekBegin(finalSeekTime, seekBoy);
                            }
                        }
                    });
                    // When a seek is pending, the requested play is deferred to checkBlocking
                    // through playAfterSeek.
                    if (!needSeek && syncSeek) {
                        StoryboardPlayer.this.getControl().play();
                    }
                }

                @Override
                public boolean isPlaying() {
                    if (mediaPlayer == null) {
                        return false;
                    }
                    return mediaPlayer.isPlaying();
                }

                @Override
                public boolean isReady() {
                    if (mediaPlayer == null) {
                        return false;
                    }

                    VeRange range = mediaPlayer.getVeRange();
                    if (range == null) {
                        return false;
                    }
                    return getStatus() > range.getmPosition() + range.getmTimeLength() - 2;
                }

                @Override
                public void refreshFrame() {
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.refreshDisplay();
                }

                @Override
                public boolean pause() {
                    if (mediaPlayer == null) {
                        return false;
                    }
                    return mediaPlayer.pausePlayback();
                }

                @Override
                public void play() {
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.startPlayback();
                }
            };


        }
        return control;
    }

    /**
     * Player message relayed as onSeekBegin unless checkBlocking drops it; unlike the other
     * callbacks it does not check playerIdle.
     */
    public void onSeekDone(int progress, int orignalSeekTime) {
        if (mediaPlayer == null) {
            return;
        }
        if (checkBlocking(progress, orignalSeekTime)) {
            return;
        }
        currentProgress = progress;
        for (SeekCallback listener : playerListeners) {
            listener.onSeekBegin(progress, Control.SeekBoy.PLAYER);
        }
    }

    /**
     * Relays the report to listeners as onSeekProgress unless the player is idle or checkBlocking
     * drops it.
     */
    public void onSeekStarted(int progress, int orignalSeekTime) {
        if (mediaPlayer == null || playerIdle) {
            return;
        }
        if (checkBlocking(progress, orignalSeekTime)) {
            return;
        }
        long now = System.currentTimeMillis();

        currentProgress = progress;
        for (SeekCallback listener : playerListeners) {
            listener.onSeekProgress(progress, Control.SeekBoy.PLAYER);
        }
    }

    /**
     * Listeners first get the current rect so they can place the view, and only then is the
     * display shown; the checkBlocking result is ignored, so onSeekEnd is always sent.
     */
    public void onSeekCompleted(int progress, int orignalSeekTime) {
        if (mediaPlayer == null || playerIdle) {
            return;
        }

        //通知显示区域监听重新设置区域
        for (RectCallback listener : displayListeners) {
            listener.onRectChanged(width, height, surfaceRect);
        }

        //确定显示区域以后，再显示
        mediaPlayer.showDisplay();
        checkBlocking(progress, orignalSeekTime);
        currentProgress = progress;
        for (SeekCallback listener : playerListeners) {
            listener.onSeekEnd(progress, Control.SeekBoy.PLAYER);
        }
    }

    /**
     * Skips checkBlocking entirely and relays the report as onSeekCancel.
     */
    public void onSeekProgress(int progress, int orignalSeekTime) {
        if (mediaPlayer == null || playerIdle) {
            return;
        }
        currentProgress = progress;
        for (SeekCallback listener : playerListeners) {
            listener.onSeekCancel(progress, Control.SeekBoy.PLAYER);
        }
    }

    /**
     * Rechecks the fill preconditions, including filling, because it runs later than requestFill
     * and on another thread. The first call creates the player, SeekController and PlayerHandler,
     * later calls reuse them after deactivating the stream, and the player is marked idle until
     * open returns.
     */
    private synchronized void buildPlayer(FillReason reason, int progress) {

        String salfPlayer = "createOrFillPlayer(" + Thread.currentThread().getName() + ">" + Thread.currentThread().getId() + "<),getDuration=" + storyboard.getDuration() + "/" + reason.name();
        if (previewView == null || storyboard == null || width == 0 || height == 0 || filling) {
            return;
        }

        playerIdle = true;
        String tag = "fuck_createOrFillPlayer: " + reason.name() + "?" + Thread.currentThread();
        if (mediaPlayer == null) {
            String mstryboardDu = "createOrFillPlayer new XYMediaPlayer" + mediaPlayer + "/" + playbackController + "/" + handler;

            mediaPlayer = new XYMediaPlayer();
            playbackController = new SeekController(mediaPlayer, executor, false);
            handler = new PlayerHandler(Looper.getMainLooper(), this);
        } else {
            String fi = "createOrFillPlayer deactiveStream" + mediaPlayer + "/" + playbackController + "/" + handler;
            mediaPlayer.deactivateStream();
        }

        // 保证宽高都是偶数
        int evenWidth = SizeUtil.roundToMultiple(width, 2);
        int evenHeight = SizeUtil.roundToMultiple(height, 2);
        // The crop rect is computed from the even size, not from the raw storyboard size.
        Rect rect = previewView.getCropRect(evenWidth, evenHeight);

        // Replaced before the player opens; getVideoSize and the rect listeners read it from here.
        surfaceRect = rect;

        final QRect displayRect = new QRect();
        displayRect.top = rect.top;
        displayRect.bottom = rect.bottom;
        displayRect.left = rect.left;
        displayRect.right = rect.right;

        // The crop rect is used for both rect arguments of the display context, and the context is
        // bound to the preview's current surface holder.
        QDisplayContext ctx = new QDisplayContext(displayRect, displayRect, 0, 0, 0, 65537, 1);
        ctx.setSurfaceHolder(previewView.getSurfaceHolder());
        // Copied to finals so the main-thread task below reports the sizes from build time.
        final int previewWidth = previewView.getPreviewWidth();
        final int previewHeight = previewView.getPreviewHeight();

        QSessionStream stream = new QSessionStream();
        QSessionStreamOpenParam streamOpenParam = new QSessionStreamOpenParam();
        streamOpenParam.mDecoderUsageType = 4;
        streamOpenParam.mFrameSize.mWidth = 0;
        streamOpenParam.mFrameSize.mHeight = 0;
        // The render target matches the preview view's size, and resample mode and rotation are
        // copied from the display context so the stream and the display agree.
        streamOpenParam.mRenderTargetSize.mWidth = previewView.getPreviewWidth();
        streamOpenParam.mRenderTargetSize.mHeight = previewView.getPreviewHeight();
        streamOpenParam.mResampleMode = ctx.getResampleMode();
        streamOpenParam.mRotation = ctx.getRotation();

        stream.open(1, storyboard, streamOpenParam);
        stream.setBGColor(0xF4F6FBFF); //设置播放器背景色

        // Opens at the requested progress; the handler receives this player's seek messages.
        mediaPlayer.open(stream, handler, progress, ctx);
        playerIdle = false;

        // Runs later on the main thread and reads width, height and surfaceRect when it runs, not
        // when it is posted.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                displaySizeListener.onPlayerBuilt(width, height, surfaceRect.width(), surfaceRect.height(),
                        previewWidth, previewHeight);
            }
        });

        // Forced, so duration listeners are told even when the length did not change.
        notifyDurationChanged(true, progress);
    }

    @Override
    public void load(QStoryboard storyboard, int progress) {
        this.storyboard = storyboard;
        VeMSize veMSize = StoryboardSizeUtils.getStoryboardPointSize(storyboard);
        if (veMSize != null) {
            width = veMSize.width;
            height = veMSize.height;
        }
        requestFill(FillReason.fillStoryBoard, progress);
    }

    @Override
    public VeMSize getVideoSize() {
        String message = "getSurfaceSize width=" + surfaceSize.width + ",height=" + surfaceSize.height;
        surfaceSize.height = surfaceRect.height();
        surfaceSize.width = surfaceRect.width();
        return surfaceSize;
    }

    @Override
    public Output<SeekCallback> getPlayerListeners() {
        return playerListeners;
    }

    @Override
    public void destroy() {
        playerIdle = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (previewView != null) {
            previewView.setIPlayerListener(null);
            previewView = null;
        }
        mediaPlayer = null;
        playbackController = null;

        handler = null;
    }

    @Override
    public void seekTo(int stageSelectPos) {
        restoreProgress = stageSelectPos;
    }

    @Override
    public void stop() {
        if (playerListeners != null) {
            playerListeners.unRegisterAll();
        }
        if (displayListeners != null) {
            displayListeners.unRegisterAll();
        }
        if (durationListeners != null) {
            durationListeners.unRegisterAll();
        }
    }

    @Override
    public Output<RectCallback> getStateListeners() {
        return displayListeners;
    }

    @Override
    public void setObserver(ErrorCallback errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setStoryboard(QStoryboard storyboard) {
        load(storyboard, 0);
    }

    @Override
    public void setCallback(PreviewPlayer playCallback, int progress) {
        if (playCallback == null) {
            return;
        }

        this.previewView = playCallback;
        previewView.setIPlayerListener(new PreviewPlayer.PlayerListener() {

            // Releasing the player here means the next fill creates a new one instead of reusing
            // the old stream.
            @Override
            public void onStart() {
                playerIdle = true;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            @Override
            public void onStop() {
                // Refills at the position last recorded by seekTo(int).
                requestFill(FillReason.SurfaceChanged, restoreProgress);
            }
        });

        requestFill(FillReason.fillPlayer, progress);
    }

    /**
     * Receives build and display-rect notifications from the player.
     */
    public interface DisplayListener {

        /**
         * Called on the main thread after each build with the storyboard size, the crop rect size
         * and the preview size.
         */
        void onPlayerBuilt(int streamWidth, int streamHeight, int rectWidth, int rectHeight,
                           int previewWidth, int previewHeight);

        /**
         * Called synchronously on the thread that called setDisplayRect.
         */
        void onDisplayRectChanged();

    }

    /**
     * Reason passed along with a fill request; no fill path branches on it.
     */
    public enum FillReason {
        fillPlayer,
        fillStoryBoard,
        streamSizeChanged,
        rebuild,
        durationCheck,
        SurfaceChanged,
    }

    /**
     * Holds the player weakly on the main looper and sends each message code to one of the four
     * seek callbacks, with arg1 as the progress and arg2 as the original seek time.
     */
    public static class PlayerHandler extends Handler {

        WeakReference<StoryboardPlayer> controllerRef = null;

        public PlayerHandler(Looper looper, StoryboardPlayer playerController) {
            super(looper);
            controllerRef = new WeakReference<>(playerController);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the player has been garbage-collected are ignored.
            StoryboardPlayer playerController = controllerRef.get();
            if (playerController == null) {
                return;
            }

            switch (msg.what) {
                case 4097:
                    playerController.onSeekCompleted(msg.arg1, msg.arg2);
                    break;
                case 4098:
                    playerController.onSeekProgress(msg.arg1, msg.arg2);
                    break;
                case 4099:
                    playerController.onSeekStarted(msg.arg1, msg.arg2);
                    break;
                case 4100:
                    playerController.onSeekDone(msg.arg1, msg.arg2);
                    break;
                default:
                    break;
            }
        }
    }
}
