/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.audioanalyze;

/** Analysis progress: status 2 when done; err non-zero on failure. */
public class QAudioAnalyzeCallBackData {
    public int status;
    public int err;
}
