package com.dordeno.jallarix.ads.event;

import java.util.HashMap;

/**
 * Receives the ad layer's tracking events.
 */
public interface IUserEventListener {
    void onEvent(String key, HashMap<String, String> details);
}
