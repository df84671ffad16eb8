/*
 * Holds one event name with its string parameters, starting with an empty map.
 */
package com.dordeno.jallarix.common.userbehaviorutils;

import java.util.HashMap;

public class Behaviour {

    public String eventName;

    public HashMap<String, String> params = new HashMap<>();
}
