package timeline.listener;

/**
 * Receives interaction, seek, scale, play position and zoom events from the timeline.
 */
public interface TimeLineListener {

    /**
     * Called when an interaction with the timeline starts
     */
    void onStart();

    /**
     * Called when the timeline position is sought
     *
     * @param seek     current time line position
     * @param fromUser the seek is triggered by user or not
     */
    void onSeek(long seek, boolean fromUser);

    /**
     * Called when an interaction with the timeline stops
     */
    void onStop();

    /**
     * Called when the scale changes
     *
     * @param scale current scale
     */
    void onScaleChanged(float scale);

    /**
     * Called when play position is changed.
     *
     * @param seek current play position
     */
    void onPlayPosition(long seek);

    /**
     * Called when the zoom changes.
     */
    void onZoomChanged(float scale);

}
