package app.core.video.player.support;

import android.os.SystemClock;

/**
 * What the player has played: when tracking began, the position it last reported and the
 * positions it recorded on seeks and at the end.
 */
public class PlaybackStats {
    public long trackingStartMs = -1;
    public long lastPosition;
    public final java.util.List<Long> recordedPositions = new java.util.ArrayList<>();

    public void startTracking() {
        trackingStartMs = SystemClock.elapsedRealtime();
    }

    public void updatePosition(long position) {
        lastPosition = position;
    }

    public void recordPosition(long position) {
        recordedPositions.add(position);
    }
}
