/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.player;

import jallarix.engine.base.QVideoInfo;

/** A player snapshot: index 0 status (1 ready, 2 playing, 3 paused, 4 stopped), 1 time, 2 duration. */
public class QPlayerState {
    private final int[] values;
    private final QVideoInfo videoInfo;

    QPlayerState(int status, int time, int duration, QVideoInfo videoInfo) {
        this.values = new int[]{status, time, duration, 0};
        this.videoInfo = videoInfo;
    }

    public int get(int index) {
        return index >= 0 && index < values.length ? values[index] : 0;
    }

    public QVideoInfo getVideoInfo() {
        return videoInfo;
    }
}
