/*
 * Callback that receives named analytics events with string values, and error codes.
 */
package device.login;

import java.util.HashMap;

public interface ReportListener {
    void reportEvent(String eventName, HashMap<String, String> eventValues);

    void reportError(int code);
}
