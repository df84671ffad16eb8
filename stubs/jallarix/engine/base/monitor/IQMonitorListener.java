/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base.monitor;

public interface IQMonitorListener {
    void printLog(String line);

    void traceLog(String line);
}
