/*
 * Callbacks a VideoPlayer sends about preparation, buffering, seeking, first frame, video size,
 * pause, completion and errors.
 */
package video.player;

public interface PlayerListener {

    void onBufferingChanged(boolean buffering);

    void onFirstFrame();

    void onSeekComplete();

    void onSeekStart();

    void onCompletion();

    /**
     * Receives the player that has just become ready.
     */
    void onPrepared(VideoPlayer player);

    void onError(Exception e);

    void onPause();

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

}
