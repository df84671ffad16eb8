/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** Media facts by index: 3 width, 4 height, 5 video duration, 6 rotation, 11 audio duration (ms). */
public class QVideoInfo implements java.io.Serializable {
    public static final int FILE_TYPE = 0;
    public static final int HAS_VIDEO = 1;
    public static final int HAS_AUDIO = 2;
    public static final int WIDTH = 3;
    public static final int HEIGHT = 4;
    public static final int VIDEO_DURATION = 5;
    public static final int ROTATION = 6;
    public static final int AUDIO_DURATION = 11;

    private final int[] values = new int[16];

    public QVideoInfo() {
    }

    public int get(int index) {
        return index >= 0 && index < values.length ? values[index] : 0;
    }

    public int set(int index, int value) {
        if (index < 0 || index >= values.length) {
            return 2;
        }
        values[index] = value;
        return 0;
    }
}
