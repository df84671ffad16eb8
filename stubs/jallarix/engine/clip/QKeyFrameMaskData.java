/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** Mask keyframes of an effect, by time. */
public class QKeyFrameMaskData implements java.io.Serializable {
    public Value[] values;

    public static class Value implements java.io.Serializable {
        public int ts;
        public int centerX;
        public int centerY;
        public int radiusX;
        public int radiusY;
        public int rotation;
        public int softness;
        public int reversed;
        public int method;
    }
}
