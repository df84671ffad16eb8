package video.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.xyvideoplayer.library.ExoVideoSize;

import e.k.b.c.f0;
import e.k.b.c.g0;
import e.k.b.c.g_2;
import e.k.b.c.h0.c_2;
import e.k.b.c.i_2;
import e.k.b.c.j0.d_2;
import e.k.b.c.k_2;
import e.k.b.c.r0.r;
import e.k.b.c.t0.f_2;
import e.k.b.c.u;
import e.k.b.c.v0.j_2;
import e.k.b.c.v0.m_2;
import e.k.b.c.v0.o_2;
import e.k.b.c.w0.h0;
import e.k.b.c.x;

import app.core.video.player.support.PlaybackStats;
import app.core.video.player.support.PlayerUtils;
import app.core.video.player.support.StateListener;

import java.io.IOException;

/**
 * VideoPlayer backed by an ExoPlayer instance. Player events become PlayerListener and
 * StateListener calls, and most other events are only logged.
 */
public class ExoVideoPlayer implements VideoPlayer {
    public Context context;
    public f0 player;
    public Surface surface;
    /**
     * True from the first ready state after prepare until the next prepare or release. It
     * separates first-ready handling from later ready states after buffering.
     */
    public boolean prepared;
    public PlayerListener listener;
    public boolean muted;
    public j_2.a mediaSourceFactory;
    public ExoVideoSize videoSize;
    public PlaybackStats playbackStats;
    public StateListener stateListener;

    public x.a playerListener = new x.a() {
        @Override
        public void I(TrackGroupArray trackGroupArray, f_2 trackSelections) {
            LogUtilsV2.i( "onTracksChanged trackGroupArray : " + trackGroupArray);

        }

        @Override
        public void A(g0 timeline, Object manifest, int reason) {
            LogUtilsV2.i( "onTimelineChanged timeline : " + timeline);
        }

        @Override
        public void x(boolean playWhenReady, int playbackState) {
            LogUtilsV2.i( "onPlayerStateChanged playWhenReady : " + playWhenReady);
            LogUtilsV2.i( "onPlayerStateChanged playbackState : " + playbackState);
            LogUtilsV2.i( "onPlayerStateChanged buffer : " + player.Q());
            // 3: ready, 4: ended, 2: buffering
            if (3 == playbackState && !prepared) {
                prepared = true;

                player.x0(muted ? 0 : 1);
                playbackStats.startTracking();

                if (playWhenReady) {
                    playbackStats.updatePosition(0);
                }

                if (listener != null) {
                    listener.onPrepared(ExoVideoPlayer.this);
                }

                // The network tip is shown only when not muted and playback is requested. The last
                // branch repeats this check on every later ready state.
                if (!muted && playWhenReady) {
                    PlayerUtils.showNetworkTip(context);
                }
            } else if (4 == playbackState) {
                if (listener != null && playWhenReady) {
                    LogUtilsV2.i("onCompletion");
                    playbackStats.recordPosition(getCurrentPosition());
                    listener.onCompletion();
                }
                if (null != stateListener) {
                    stateListener.setState(StateListener.STATE_NORMAL);
                }
            } else if (playWhenReady && 2 == playbackState) {
                if (null != listener)
                    listener.onBufferingChanged(true);
                if (null != stateListener) {
                    stateListener.setState(StateListener.STATE_BUFFERING);
                }
            } else if (3 == playbackState) {
                if (playWhenReady) {
                    playbackStats.updatePosition(getDuration());
                }
                if (null != listener) {
                    listener.onBufferingChanged(false);
                }
                if (null != stateListener && prepared) {
                    stateListener.setState(StateListener.STATE_NORMAL);
                }
                if (!muted && playWhenReady) {
                    PlayerUtils.showNetworkTip(context);
                }
            }
        }

        @Override
        public void k() {
            LogUtilsV2.i("onSeekProcessed : ");
        }

        @Override
        public void i(ExoPlaybackException error) {
            // The trace is printed whether or not a listener is set, and the error reaches the
            // listener as a plain Exception.
            error.printStackTrace();
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            LogUtilsV2.i( "onRepeatModeChanged repeatMode : " + repeatMode);
        }

        @Override
        public void d(boolean isLoading) {
            LogUtilsV2.i( "onLoadingChanged isLoading : " + isLoading);
        }

        @Override
        public void e(int reason) {
            LogUtilsV2.i( "onPositionDiscontinuity reason : " + reason);
        }

        @Override
        public void c(u playbackParameters) {
            LogUtilsV2.i( "onPlaybackParametersChanged playbackParameters : " + playbackParameters);

        }

        @Override
        public void t(boolean shuffleModeEnabled) {
            LogUtilsV2.i( "onShuffleModeEnabledChanged shuffleModeEnabled : " + shuffleModeEnabled);

        }
    };

    public c_2 analyticsListener = new c_2() {

        @Override
        public void w(a eventTime, TrackGroupArray trackGroups, f_2 trackSelections) {
            LogUtilsV2.i( "onTracksChanged eventTime : " + eventTime);
        }

        @Override
        public void m(a eventTime, boolean isLoading) {
            LogUtilsV2.i( "onLoadingChanged eventTime : " + eventTime);
        }

        @Override
        public void s(a eventTime, boolean playWhenReady, int playbackState) {

            LogUtilsV2.i( "onPlayerStateChanged playWhenReady : " + playWhenReady);
        }

        @Override
        public void K(a eventTime, ExoPlaybackException error) {
            LogUtilsV2.i( "onPlayerError eventTime : " + eventTime);
        }

        @Override
        public void C(a eventTime, int reason) {

            LogUtilsV2.i( "onTimelineChanged eventTime : " + eventTime);
        }

        @Override
        public void f(a eventTime) {
            LogUtilsV2.i( "onSeekProcessed eventTime : " + eventTime);
        }

        @Override
        public void H(a eventTime) {
            e.k.b.c.h0.b.k(this, eventTime);
        }

        @Override
        public void j(a eventTime) {
            e.k.b.c.h0.b.m(this, eventTime);
        }

        @Override
        public void u(a eventTime) {
            LogUtilsV2.i( "onDrmKeysLoaded eventTime : " + eventTime);
        }

        @Override
        public void k(a eventTime) {
            LogUtilsV2.i( "onDrmKeysRestored eventTime : " + eventTime);
        }

        @Override
        public void i(a eventTime, Exception error) {
            LogUtilsV2.i( "onDrmSessionManagerError eventTime : " + eventTime);
        }

        @Override
        public void I(a eventTime) {
            LogUtilsV2.i( "onReadingStarted eventTime : " + eventTime);

        }

        @Override
        public void r(a eventTime, int repeatMode) {
            LogUtilsV2.i( "onRepeatModeChanged eventTime : " + eventTime);
        }

        @Override
        public void z(a eventTime, boolean shuffleModeEnabled) {
            LogUtilsV2.i( "onShuffleModeChanged eventTime : " + eventTime);
        }

        @Override
        public void B(a eventTime) {
            LogUtilsV2.i( "onMediaPeriodCreated eventTime : " + eventTime);
        }

        @Override
        public void o(a eventTime, r.b loadEventInfo, r.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
            LogUtilsV2.i( "onLoadError eventTime : " + eventTime);
        }

        @Override
        public void D(a eventTime, r.b loadEventInfo, r.c_2 mediaLoadData) {
            LogUtilsV2.i( "onLoadStarted eventTime : " + eventTime);
        }

        @Override
        public void c(a eventTime, r.b loadEventInfo, r.c_2 mediaLoadData) {
            LogUtilsV2.i( "onLoadCompleted eventTime : " + eventTime);
        }

        @Override
        public void d(a eventTime, r.b loadEventInfo, r.c_2 mediaLoadData) {
            LogUtilsV2.i( "onLoadCanceled eventTime : " + eventTime);
        }

        @Override
        public void x(a eventTime, r.c_2 mediaLoadData) {
            LogUtilsV2.i( "onDownstreamFormatChanged eventTime : " + eventTime);
        }

        @Override
        public void E(a eventTime) {
            LogUtilsV2.i( "onSeekStarted eventTime : " + eventTime);
        }

        @Override
        public void h(a eventTime, int reason) {
            LogUtilsV2.i( "onPositionDiscontinuity eventTime : " + eventTime);
        }

        @Override
        public void l(a eventTime, u playbackParameters) {
            LogUtilsV2.i( "onPlaybackParametersChanged eventTime : " + eventTime);
        }

        @Override
        public void t(a eventTime) {
            LogUtilsV2.i( "onMediaPeriodReleased eventTime : " + eventTime);
        }

        @Override
        public void y(a eventTime, int width, int height) {
            e.k.b.c.h0.b.G(this, eventTime, width, height);
        }

        @Override
        public void p(a eventTime, int trackType, d_2 decoderCounters) {
            LogUtilsV2.i( "onDecoderEnabled eventTime : " + eventTime);
        }

        @Override
        public void g(a eventTime, int trackType, String decoderName, long initializationDurationMs) {
            LogUtilsV2.i( "onDecoderInitialized eventTime : " + eventTime);
        }

        @Override
        public void e(a eventTime, int trackType, Format format) {
            LogUtilsV2.i( "onDecoderInputFormatChanged eventTime : " + eventTime);
        }

        @Override
        public void G(a eventTime, int trackType, d_2 decoderCounters) {
            LogUtilsV2.i( "onDecoderDisabled eventTime : " + eventTime);
        }

        @Override
        public void J(a eventTime, int audioSessionId) {
            LogUtilsV2.i( "onAudioSessionId eventTime : " + eventTime);
        }

        @Override
        public void v(a eventTime, float playbackSpeed) {
            e.k.b.c.h0.b.K(this, eventTime, playbackSpeed);
        }

        @Override
        public void n(a eventTime, int bufferSize, long bufferDurationMs, long elapsedSinceLastFeedMs) {
            LogUtilsV2.i( "onAudioUnderrun eventTime : " + eventTime);
        }

        @Override
        public void a(a eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            LogUtilsV2.i( "onBandwidthEstimate eventTime : " + eventTime);
        }

        @Override
        public void q(a eventTime, Metadata metadata) {
            LogUtilsV2.i( "onMetadata eventTime : " + eventTime);
        }

        @Override
        public void A(a eventTime, int droppedFrames, long elapsedMs) {
            LogUtilsV2.i( "onDroppedVideoFrames eventTime : " + eventTime);
        }

        @Override
        public void b(a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            LogUtilsV2.i( "onVideoSizeChanged width : " + width);
            LogUtilsV2.i( "onVideoSizeChanged height : " + height);
            LogUtilsV2.i( "onVideoSizeChanged unappliedRotationDegrees : " + unappliedRotationDegrees);
            LogUtilsV2.i( "onVideoSizeChanged pixelWidthHeightRatio : " + pixelWidthHeightRatio);
            // videoSize is replaced on every size change, before the listener is told.
            videoSize = new ExoVideoSize(width, height);
            if (listener != null) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void F(a eventTime, Surface surface) {
            // The first rendered frame also clears any buffering state shown through the state
            // listener.
            LogUtilsV2.i( "onRenderedFirstFrame : " + surface);
            if (listener != null) {
                listener.onFirstFrame();
            }

            if (null != stateListener) {
                stateListener.setState(StateListener.STATE_NORMAL);
            }
        }
    };

    public ExoVideoPlayer(Context context, int minDur, int maxDur, int playDur, int playRebufferDur) {
        // The user agent, renderers and player use the application context, while the media source
        // factory below receives the context as passed.
        this.context = context.getApplicationContext();
        String userAgent = h0.H(this.context, "ExoPlayer");
        m_2 bandwidthMeter = new m_2();
        e.k.b.c.t0.a.a_2 trackSelectionFactory = new e.k.b.c.t0.a.a_2(bandwidthMeter);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        l.x.b options = PlayerConfig.getInstance().buildOptions();
        // options is null when PlayerConfig has no OptionsProvider. In that case the factory is
        // built from the context and user agent alone.
        if (options != null) {
            mediaSourceFactory = new o_2(context, new e.k.b.c.l0.a.b(options.c(), userAgent));
        } else {
            mediaSourceFactory = new o_2(context, userAgent);
        }

        g_2.a loadControlBuilder = new g_2.a();
        // The four durations are passed on in constructor order: minDur, maxDur, playDur,
        // playRebufferDur.
        loadControlBuilder.b(minDur, maxDur, playDur, playRebufferDur);
        g_2 loadControl = loadControlBuilder.a();
        i_2 renderersFactory = new i_2(this.context);
        player = k_2.d(this.context, renderersFactory, trackSelector, loadControl);
        // Both listeners are attached before any prepare, so the first load already reports
        // through them.
        player.q(playerListener);
        player.m0(analyticsListener);
        playbackStats = new PlaybackStats();
    }

    @Override
    public void setSurface(Surface surface) {
        LogUtilsV2.i( "setSurface : " + surface);
        this.surface = surface;
        // A null surface is stored but not passed on, so any surface already attached stays in
        // place.
        if (surface != null) {
            player.a(surface);
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String path) {
        LogUtilsV2.i( "prepare : " + path);
        // An empty or null path is reported through onError instead of throwing. prepared and the
        // current source are left unchanged.
        if (TextUtils.isEmpty(path)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
        } else {
            // Cleared so the next ready state runs the one-time prepared branch again.
            prepared = false;
            // The stored surface is re-attached before each new source.
            if (surface != null) {
                player.a(surface);
            }
            e.k.b.c.r0.o_2 mediaSource = new e.k.b.c.r0.o_2.b(mediaSourceFactory).a(Uri.parse(path));
            player.q0(mediaSource);
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.f();
    }

    @Override
    public long getDuration() {
        return player.i();
    }

    @Override
    public void pause() {
        LogUtilsV2.i( "pause ");
        player.x(false);
        // onPause fires immediately, not when the player reports a state change.
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void release() {
        player.s0();
        prepared = false;
    }

    @Override
    public void seekTo(long position) {
        LogUtilsV2.i( "seekTo : " + position);
        playbackStats.recordPosition(getDuration());
        player.T(position);
        if (listener != null) {
            // Called right after the seek is requested, since the seek-processed callback only
            // logs.
            listener.onSeekComplete();
        }
    }

    @Override
    public void start() {
        LogUtilsV2.i( "start ");
        player.x(true);
        // Starting playback is reported to the listener through onSeekStart.
        if (listener != null) {
            listener.onSeekStart();
        }
    }
}
