/*
 * Two callbacks, reporting state changes and mode changes; implementers must define both.
 */
package app.datamigration;

public interface PlaybackListener {
    void onStateChanged(boolean active, boolean animated, ActionListener listener, boolean immediate);

    void onModeChanged(boolean active, boolean animated);
}
