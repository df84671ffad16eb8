/*
 * Playback callbacks: play, pause, seek with time and playing state, progress, scale and speed
 * changes.
 */
package app.timeline.listener;

public interface PlaybackListener {
    void onPlay();
    void onPause();
    void onSeek(long time, boolean isPlaying);
    void onProgress(long time);
    void onScale(float scale);
    void onSpeedChanged(float speed);
}
