/*
 * Media player error listener that claims every error as handled by always returning true.
 */
package app.guide;

import android.media.MediaPlayer;

public final class ErrorSwallowListener implements MediaPlayer.OnErrorListener {
    public ErrorSwallowListener() {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
