/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** A fade: duration (ms) from one level (0-100) to another. */
public class QFade implements java.io.Serializable {
    public int duration;
    public int startPercent;
    public int endPercent;

    public QFade(int duration, int startPercent, int endPercent) {
        this.duration = duration;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
    }
}
