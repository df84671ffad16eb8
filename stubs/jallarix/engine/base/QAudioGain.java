/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** Volume envelope: gains (1 = 100%) at time positions (ms, -1 = end). */
public class QAudioGain implements java.io.Serializable {
    public int[] timePos;
    public float[] gain;
}
