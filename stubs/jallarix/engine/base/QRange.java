/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** A time range: index 0 is the position, index 1 the length (ms); a length of -1 runs to the end. */
public class QRange implements java.io.Serializable {
    private final int[] values = new int[2];

    public QRange() {
    }

    public QRange(int position, int length) {
        values[0] = position;
        values[1] = length;
    }

    public QRange(QRange other) {
        this(other.get(0), other.get(1));
    }

    public int get(int index) {
        return values[index];
    }

    public int set(int index, int value) {
        values[index] = value;
        return 0;
    }

    public QRange copy() {
        return new QRange(values[0], values[1]);
    }

    @Override
    public String toString() {
        return "[" + values[0] + ", " + values[1] + "]";
    }
}
