/*
 * Drives video playback onto a SurfaceView and reports start, stop, size, progress and loop events
 * to an attached view. The surface callbacks decide when playback happens: a created surface
 * triggers prepare if a file path is set and playback is not ready, and a destroyed surface saves
 * the position, tears the player down and clears the surface. Once prepared, the listener starts
 * playback with a one-second progress timer and then seeks to the saved position.
 * attachSurfaceView must run before prepare or stopPlayback, since it creates the first player.
 */
package app.player2;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velmetix.egm_base.controller.BaseController;
import com.dordeno.jallarix.common.LogUtilsV2;

import app.util2.AppUtils;

import video.player.PlayerListener;
import video.player.VideoPlayer;
import video.player.VideoPlayerCreator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PlayerController extends BaseController<PlayerView> {
    private VideoPlayer player;
    private Surface surface;
    private String filePath;
    private Disposable progressSubscription;
    /**
     * Set when the player reports prepared and reset by stopPlayback; it keeps surfaceCreated from
     * preparing a second time.
     */
    private boolean ready = false;
    /**
     * Position saved when the surface is destroyed and used by the next surfaceCreated to resume;
     * zero means no seek on the next start.
     */
    private long seekPosition = 0l;

    public void attachSurfaceView(SurfaceView surfaceView) {
        // The arguments to VideoPlayerCreator.create match the ones stopPlayback uses when it
        // replaces the player.
        player = VideoPlayerCreator.create(2, AppUtils.getApplication(), 2500, 5000);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                LogUtilsV2.d("surfaceCreated");
                surface = surfaceHolder.getSurface();
                if (!TextUtils.isEmpty(filePath) && !ready) {
                    prepare(seekPosition);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                LogUtilsV2.d("surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtilsV2.d("surfaceDestroyed");
                // The position must be read before stopPlayback, which releases this player and
                // swaps in a new one.
                seekPosition = player.getCurrentPosition();
                stopPlayback();
                surface = null;
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
                LogUtilsV2.d("surfaceRedrawNeeded");
                surface = surfaceHolder.getSurface();
            }
        });
    }

    public void handlePause() {
        LogUtilsV2.d("onPause");
    }

    public void handleResume() {
        LogUtilsV2.d("onResume");
    }

    public void prepare(long seekTo) {
        // Without a surface nothing is prepared; surfaceCreated calls prepare again once a surface
        // exists.
        if (surface == null) {
            return;
        }
        player.prepare(filePath);
        player.setSurface(surface);
        player.setListener(new PlayerListener() {
            @Override
            public void onPrepared(VideoPlayer player) {
                ready = true;
                startPlaybackWhenReady();
                // The seek runs after playback starts and only for positive positions, so a fresh
                // start at zero skips it.
                if (seekTo > 0) {
                    PlayerController.this.player.seekTo(seekTo);
                }
            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onCompletion() {
                // loop: start again from the beginning
                if (getView() != null) {
                    getView().onPrepared();
                }
                player.start();
                player.seekTo(0);
            }

            @Override
            public void onBufferingChanged(boolean isBuffering) {
            }

            @Override
            public void onSeekStart() {
            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                if (getView() != null) {
                    getView().onVideoSizeChanged(width, height);
                }
            }

            @Override
            public void onFirstFrame() {
                // On the first rendered frame the view is notified through onCompletion.
                if (getView() != null) {
                    getView().onCompletion();
                }
            }
        });
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private void observeProgress() {
        // Emits once a second on the main thread; each new subscription replaces the stored
        // progressSubscription.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        progressSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (getView() != null && player != null) {
                            try {
                                // Progress is a percentage of duration: position 30000 with
                                // duration 120000 gives 25; any exception, including one from the
                                // player, is printed and that tick is skipped.
                                int progress = (int) (player.getCurrentPosition() * 100 / player.getDuration());
                                getView().onProgressChanged(progress);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startPlaybackWhenReady() {
        player.start();
        observeProgress();
        if (getView() != null) {
            getView().onPlaybackStarted();
        }
    }

    public void stopPlayback() {
        LogUtilsV2.d("stop");
        try {
            player.pause();
            player.release();
            // A fresh player replaces the released one so a later prepare has an instance to use;
            // failures are printed and the rest of the teardown still runs.
            player = VideoPlayerCreator.create(2, AppUtils.getApplication(), 2500, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing ready lets the next surfaceCreated prepare again.
        ready = false;
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        if (getView() != null) {
            getView().onPlaybackStopped();
        }
    }
}
