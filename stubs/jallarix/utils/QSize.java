/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

public class QSize implements java.io.Serializable {
    public int mWidth;
    public int mHeight;

    public QSize() {
    }

    public QSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
