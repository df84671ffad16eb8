/*
 * Callbacks a controller calls to report playback start, stop, progress, video size and other
 * events.
 */
package app.player2;

import app.base.BaseCallback;

public interface PlayerView extends BaseCallback {
    void onPlaybackStarted();

    void onProgressChanged(int progress);

    void onVideoSizeChanged(int videoWidth, int videoHeight);

    void onCompletion();

    void onPrepared();

    void onPlaybackStopped();
}
