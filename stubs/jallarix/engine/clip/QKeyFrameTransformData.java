/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** Position, scale and rotation keyframes of an effect, by time. */
public class QKeyFrameTransformData implements java.io.Serializable {
    public Value[] values;

    public static class Value implements java.io.Serializable {
        public int ts;
        public int x;
        public int y;
        public float widthRatio;
        public float heightRatio;
        public float rotation;
        public int method;
    }
}
