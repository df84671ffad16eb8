/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.basedef;

/** A time range as start and length (ms). */
public class QRange {
    public int start;
    public int length;

    public QRange() {
    }

    public QRange(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
