/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base.monitor;

import java.util.HashMap;
import java.util.Map;

/** The engine's log settings; property 2 is the listener that receives log lines. */
public class QMonitor {
    private static QMonitor instance;
    private final Map<Integer, Object> props = new HashMap<>();

    public static synchronized QMonitor createInstance() {
        if (instance == null) {
            instance = new QMonitor();
        }
        return instance;
    }

    public int setProp(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public Object getProp(int id) {
        return props.get(id);
    }

    /** Hands a log line to the listener, when one is set. */
    public void log(String line) {
        Object l = props.get(2);
        if (l instanceof IQMonitorListener) {
            ((IQMonitorListener) l).printLog(line);
        }
    }
}
