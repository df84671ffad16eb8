/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

public class QPoint implements java.io.Serializable {
    public int x;
    public int y;

    public QPoint() {
    }

    public QPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
