/*
 * Prepared listener that only checks the player argument is non-null and otherwise does nothing.
 */
package app.guide;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedNoOpListener implements MediaPlayer.OnPreparedListener {
    public PreparedNoOpListener() {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mp");
    }
}
