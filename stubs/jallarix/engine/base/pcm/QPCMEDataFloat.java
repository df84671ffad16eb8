/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base.pcm;

/** Sample levels (0..1) per extraction unit. */
public class QPCMEDataFloat {
    public float[] left;
    public float[] right;
    public float maxAbsLeft;
    public float maxAbsRight;
}
