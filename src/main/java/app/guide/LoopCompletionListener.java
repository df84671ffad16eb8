/*
 * Shared completion listener that restarts a finished video and then turns on looping.
 */
package app.guide;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final LoopCompletionListener INSTANCE = new LoopCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        // With looping on, the player repeats by itself, so completion does not fire again for
        // that player.
        mediaPlayer.setLooping(true);
    }

    public LoopCompletionListener() {
    }
}
