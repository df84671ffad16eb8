/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the VideoPlayer interface and turns its events into
 * PlayerListener and StateListener calls. The constructor builds the player with adaptive track
 * selection and buffer durations from the caller. It loads through an OkHttp client when
 * PlayerConfig supplies options. prepare clears the prepared flag and loads a progressive source.
 * The next READY state then applies mute, starts playback stats and fires onPrepared once. Later
 * READY, BUFFERING and ENDED states drive buffering callbacks, stats updates and the state
 * listener. The analytics listener mostly logs, but it also reports video size and the first
 * rendered frame.
 */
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

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.core.video.player.support.PlaybackStats;
import app.core.video.player.support.PlayerUtils;
import app.core.video.player.support.StateListener;

import java.io.IOException;

public class ExoVideoPlayer implements VideoPlayer {
    public Context context;
    public SimpleExoPlayer player;
    public Surface surface;
    /**
     * Set by the first READY state after prepare and cleared by prepare and release. This makes
     * the one-time ready setup run once per preparation.
     */
    public boolean prepared;
    public PlayerListener listener;
    /**
     * Volume is applied from this only on the first READY state. It also decides whether the
     * network tip is shown on READY events.
     */
    public boolean muted;
    /**
     * Chosen once in the constructor. Every prepare builds its media source from it.
     */
    public DataSource.Factory mediaSourceFactory;
    /**
     * Replaced on every video size event with the latest width and height.
     */
    public ExoVideoSize videoSize;
    /**
     * Created at the end of the constructor. It is started on the first READY state and given
     * positions on later READY events, seeks and completion.
     */
    public PlaybackStats playbackStats;
    public StateListener stateListener;

    /**
     * Player-level events. Only state changes and errors act on anything; the other handlers just
     * log.
     */
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
            LogUtilsV2.i( "onTracksChanged trackGroupArray : " + trackGroupArray);

        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            LogUtilsV2.i( "onTimelineChanged timeline : " + timeline);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtilsV2.i( "onPlayerStateChanged playWhenReady : " + playWhenReady);
            LogUtilsV2.i( "onPlayerStateChanged playbackState : " + playbackState);
            LogUtilsV2.i( "onPlayerStateChanged buffer : " + player.getBufferedPercentage());
            // Tested before the general READY branch, so the first READY after prepare takes this
            // path only. That event therefore sends neither onBufferingChanged(false) nor
            // STATE_NORMAL.
            if (Player.STATE_READY == playbackState && !prepared) {
                prepared = true;

                // 0 silences the player and 1 is full volume. The mute flag takes effect only
                // here.
                player.setVolume(muted ? 0 : 1);
                playbackStats.startTracking();

                if (playWhenReady) {
                    // With autoplay, the tracked position starts at 0.
                    playbackStats.updatePosition(0);
                }

                if (listener != null) {
                    listener.onPrepared(ExoVideoPlayer.this);
                }

                // The network tip appears only when playback is both audible and wanted.
                if (!muted && playWhenReady) {
                    PlayerUtils.showNetworkTip(context);
                }
            } else if (Player.STATE_ENDED == playbackState) {
                // Completion is reported only while playWhenReady is true, after the final
                // position is recorded. The state listener is reset to NORMAL either way.
                if (listener != null && playWhenReady) {
                    LogUtilsV2.i("onCompletion");
                    playbackStats.recordPosition(getCurrentPosition());
                    listener.onCompletion();
                }
                if (null != stateListener) {
                    stateListener.setState(StateListener.STATE_NORMAL);
                }
            } else if (playWhenReady && Player.STATE_BUFFERING == playbackState) {
                if (null != listener)
                    listener.onBufferingChanged(true);
                if (null != stateListener) {
                    stateListener.setState(StateListener.STATE_BUFFERING);
                }
            } else if (Player.STATE_READY == playbackState) {
                if (playWhenReady) {
                    playbackStats.updatePosition(getCurrentPosition());
                }
                if (null != listener) {
                    listener.onBufferingChanged(false);
                }
                // prepared was set by the earlier first-READY branch, so a READY reaching this
                // branch resets the state listener to NORMAL.
                if (null != stateListener && prepared) {
                    stateListener.setState(StateListener.STATE_NORMAL);
                }
                if (!muted && playWhenReady) {
                    PlayerUtils.showNetworkTip(context);
                }
            }
        }

        @Override
        public void onSeekProcessed() {
            LogUtilsV2.i("onSeekProcessed : ");
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error is printed and passed on. The prepared flag and the state listener are
            // left unchanged.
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
        public void onLoadingChanged(boolean isLoading) {
            LogUtilsV2.i( "onLoadingChanged isLoading : " + isLoading);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogUtilsV2.i( "onPositionDiscontinuity reason : " + reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            LogUtilsV2.i( "onPlaybackParametersChanged playbackParameters : " + playbackParameters);

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            LogUtilsV2.i( "onShuffleModeEnabledChanged shuffleModeEnabled : " + shuffleModeEnabled);

        }
    };

    /**
     * Analytics events. Most are logged only. Video size and first-frame events reach the
     * listeners, and a few handlers pass straight to the interface defaults.
     */
    public AnalyticsListener analyticsListener = new AnalyticsListener() {

        @Override
        public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            LogUtilsV2.i( "onTracksChanged eventTime : " + eventTime);
        }

        @Override
        public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
            LogUtilsV2.i( "onLoadingChanged eventTime : " + eventTime);
        }

        @Override
        public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {

            LogUtilsV2.i( "onPlayerStateChanged playWhenReady : " + playWhenReady);
        }

        @Override
        public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
            LogUtilsV2.i( "onPlayerError eventTime : " + eventTime);
        }

        @Override
        public void onTimelineChanged(EventTime eventTime, int reason) {

            LogUtilsV2.i( "onTimelineChanged eventTime : " + eventTime);
        }

        @Override
        public void onSeekProcessed(EventTime eventTime) {
            LogUtilsV2.i( "onSeekProcessed eventTime : " + eventTime);
        }

        @Override
        public void onDrmKeysRemoved(EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRemoved(eventTime);
        }

        @Override
        public void onDrmSessionReleased(EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionReleased(eventTime);
        }

        @Override
        public void onDrmKeysLoaded(EventTime eventTime) {
            LogUtilsV2.i( "onDrmKeysLoaded eventTime : " + eventTime);
        }

        @Override
        public void onDrmKeysRestored(EventTime eventTime) {
            LogUtilsV2.i( "onDrmKeysRestored eventTime : " + eventTime);
        }

        @Override
        public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
            LogUtilsV2.i( "onDrmSessionManagerError eventTime : " + eventTime);
        }

        public void onReadingStarted(EventTime eventTime) {
            LogUtilsV2.i( "onReadingStarted eventTime : " + eventTime);

        }

        @Override
        public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
            LogUtilsV2.i( "onRepeatModeChanged eventTime : " + eventTime);
        }

        @Override
        public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
            LogUtilsV2.i( "onShuffleModeChanged eventTime : " + eventTime);
        }

        public void onMediaPeriodCreated(EventTime eventTime) {
            LogUtilsV2.i( "onMediaPeriodCreated eventTime : " + eventTime);
        }

        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            LogUtilsV2.i( "onLoadError eventTime : " + eventTime);
        }

        @Override
        public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            LogUtilsV2.i( "onLoadStarted eventTime : " + eventTime);
        }

        @Override
        public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            LogUtilsV2.i( "onLoadCompleted eventTime : " + eventTime);
        }

        @Override
        public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            LogUtilsV2.i( "onLoadCanceled eventTime : " + eventTime);
        }

        @Override
        public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
            LogUtilsV2.i( "onDownstreamFormatChanged eventTime : " + eventTime);
        }

        @Override
        public void onSeekStarted(EventTime eventTime) {
            LogUtilsV2.i( "onSeekStarted eventTime : " + eventTime);
        }

        @Override
        public void onPositionDiscontinuity(EventTime eventTime, int reason) {
            LogUtilsV2.i( "onPositionDiscontinuity eventTime : " + eventTime);
        }

        @Override
        public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
            LogUtilsV2.i( "onPlaybackParametersChanged eventTime : " + eventTime);
        }

        public void onMediaPeriodReleased(EventTime eventTime) {
            LogUtilsV2.i( "onMediaPeriodReleased eventTime : " + eventTime);
        }

        @Override
        public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
            AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
        }

        @Override
        public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            LogUtilsV2.i( "onDecoderEnabled eventTime : " + eventTime);
        }

        @Override
        public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            LogUtilsV2.i( "onDecoderInitialized eventTime : " + eventTime);
        }

        @Override
        public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
            LogUtilsV2.i( "onDecoderInputFormatChanged eventTime : " + eventTime);
        }

        @Override
        public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            LogUtilsV2.i( "onDecoderDisabled eventTime : " + eventTime);
        }

        @Override
        public void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
            LogUtilsV2.i( "onAudioSessionId eventTime : " + eventTime);
        }

        @Override
        public void onVolumeChanged(EventTime eventTime, float playbackSpeed) {
            AnalyticsListener.super.onVolumeChanged(eventTime, playbackSpeed);
        }

        @Override
        public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferDurationMs, long elapsedSinceLastFeedMs) {
            LogUtilsV2.i( "onAudioUnderrun eventTime : " + eventTime);
        }

        @Override
        public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            LogUtilsV2.i( "onBandwidthEstimate eventTime : " + eventTime);
        }

        @Override
        public void onMetadata(EventTime eventTime, Metadata metadata) {
            LogUtilsV2.i( "onMetadata eventTime : " + eventTime);
        }

        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            LogUtilsV2.i( "onDroppedVideoFrames eventTime : " + eventTime);
        }

        @Override
        public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            LogUtilsV2.i( "onVideoSizeChanged width : " + width);
            LogUtilsV2.i( "onVideoSizeChanged height : " + height);
            LogUtilsV2.i( "onVideoSizeChanged unappliedRotationDegrees : " + unappliedRotationDegrees);
            LogUtilsV2.i( "onVideoSizeChanged pixelWidthHeightRatio : " + pixelWidthHeightRatio);
            // Keeps the newest size, then passes all four values to the listener unchanged.
            videoSize = new ExoVideoSize(width, height);
            if (listener != null) {
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame(EventTime eventTime, Object surface, long renderTimeMs) {
            LogUtilsV2.i( "onRenderedFirstFrame : " + surface);
            if (listener != null) {
                listener.onFirstFrame();
            }

            // The first rendered frame also moves the state listener to NORMAL, clearing any
            // buffering state set earlier.
            if (null != stateListener) {
                stateListener.setState(StateListener.STATE_NORMAL);
            }
        }
    };

    /**
     * The four durations go to DefaultLoadControl in order, all in milliseconds: minimum buffer,
     * maximum buffer, buffer needed to start playing, and buffer needed to resume after a
     * rebuffer.
     */
    public ExoVideoPlayer(Context context, int minDur, int maxDur, int playDur, int playRebufferDur) {
        // Keeps the application context, so the player does not hold the caller's own context.
        this.context = context.getApplicationContext();
        String userAgent = Util.getUserAgent(this.context, "ExoPlayer");
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        okhttp3.OkHttpClient.Builder options = PlayerConfig.getInstance().buildOptions();
        // With options from PlayerConfig, network reads go through an OkHttp client built from
        // them. Otherwise the default HTTP stack is used. Both use the same user agent.
        if (options != null) {
            mediaSourceFactory = new DefaultDataSourceFactory(context, new OkHttpDataSourceFactory(options.build(), userAgent));
        } else {
            mediaSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        }

        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        loadControlBuilder.setBufferDurationsMs(minDur, maxDur, playDur, playRebufferDur);
        DefaultLoadControl loadControl = loadControlBuilder.build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
        player = new SimpleExoPlayer.Builder(this.context, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build();
        // Both listeners are registered once and stay attached for the life of the player.
        player.addListener(playerListener);
        player.addAnalyticsListener(analyticsListener);
        playbackStats = new PlaybackStats();
    }

    @Override
    public void setSurface(Surface surface) {
        LogUtilsV2.i( "setSurface : " + surface);
        this.surface = surface;
        // A null surface is stored but not passed to the player, so the surface it already has
        // stays attached.
        if (surface != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String path) {
        LogUtilsV2.i( "prepare : " + path);
        // An empty or null path reports onError and leaves the player as it is.
        if (TextUtils.isEmpty(path)) {
            if (listener != null) {
                listener.onError(new RuntimeException("video url is empty. "));
            }
        } else {
            // Cleared before preparing so the next READY state runs the first-ready setup again.
            prepared = false;
            if (surface != null) {
                // Attaches a surface that was set before this call, so the new source renders to
                // it.
                player.setVideoSurface(surface);
            }
            // Every path, whether a file or a URL, is parsed to a Uri and played as one
            // progressive stream.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaSourceFactory).createMediaSource(Uri.parse(path));
            // Playback begins when the source is ready only if start has set playWhenReady.
            player.prepare(mediaSource);
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void pause() {
        LogUtilsV2.i( "pause ");
        // Clears playWhenReady. onPause is called right away instead of waiting for a player state
        // event.
        player.setPlayWhenReady(false);
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void release() {
        player.release();
        // Cleared after release so a later prepare starts from the unprepared state.
        prepared = false;
    }

    @Override
    public void seekTo(long position) {
        LogUtilsV2.i( "seekTo : " + position);
        // Records the position before the jump, then requests the seek. onSeekComplete is called
        // right after the request, not from a player seek event.
        playbackStats.recordPosition(getCurrentPosition());
        player.seekTo(position);
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public void start() {
        LogUtilsV2.i( "start ");
        // Sets playWhenReady; the READY handler then sees autoplay. The listener receives
        // onSeekStart from this method.
        player.setPlayWhenReady(true);
        if (listener != null) {
            listener.onSeekStart();
        }
    }
}
