/*
 * Holds lists of start values, end values and key times for one track, plus an enabled flag and an
 * index.
 */
package engine.model;

import java.util.ArrayList;
import java.util.List;

public class ValueTrack implements Cloneable {
    public List<Float> startValues = new ArrayList<>();
    public List<Float> endValues = new ArrayList<>();
    public List<Float> keyTimes = new ArrayList<>();

    public boolean enabled = false;

    public int index = 0;

    /**
     * Copies each list into a new ArrayList, so adding or removing entries on the clone leaves the
     * original's lists unchanged.
     */
    @Override
    public ValueTrack clone() throws CloneNotSupportedException {
        ValueTrack track = (ValueTrack) super.clone();
        track.startValues = new ArrayList<>(this.startValues);
        track.endValues = new ArrayList<>(this.endValues);
        track.keyTimes = new ArrayList<>(this.keyTimes );
        return track;
    }
}
