/*
 * Receives a named analytics event with string key-value parameters.
 */
package link;

import java.util.HashMap;

public interface LinkEventListener {
    void onEvent(String eventName, HashMap<String,String> map);
}
