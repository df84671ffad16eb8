package video.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * Makes the app's video player. Type 2 is the ExoPlayer-backed one, the only kind there is; it
 * buffers playDur ms before it starts and playRebufferDur ms after a stall.
 */
public final class VideoPlayerCreator {
    public static final int TYPE_EXO = 2;

    private VideoPlayerCreator() {
    }

    public static VideoPlayer create(int type, Context context, int playDur, int playRebufferDur) {
        if (type != TYPE_EXO) {
            throw new IllegalArgumentException("player type " + type);
        }
        return new ExoVideoPlayer(context, DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, playDur, playRebufferDur);
    }
}
