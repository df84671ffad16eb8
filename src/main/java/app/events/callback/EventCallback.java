/*
 * Callback that receives an event name together with its string key-value parameters.
 */
package app.events.callback;

import java.util.HashMap;

public interface EventCallback {
    void onEvent(String eventName, HashMap<String, String> params);
}
