/*
 * Receives named tracking events, each with a map of string fields.
 */
package ad.tracking;

import java.util.HashMap;

/**
 * App端接入 埋点接管接口
 */
public interface AdEventListener {
    void onEvent(String key, HashMap<String, String> map);
}
