/*
 * Prepared listener whose callback does nothing once the media player is ready.
 */
package app.guide;

import android.media.MediaPlayer;

public final class SilentPreparedListener implements MediaPlayer.OnPreparedListener {
    public SilentPreparedListener() {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
