/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Route degrades (fallback pages for a route that can't start). No host of this project declares one, so there is
 * no table to load: register/unregister only keep the list of hosts the module applications announced.
 */
public final class RouterDegradeCenter {

    private static final RouterDegradeCenter INSTANCE = new RouterDegradeCenter();

    private final Set<String> hosts = new LinkedHashSet<>();

    private RouterDegradeCenter() {
    }

    public static RouterDegradeCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String host) {
        hosts.add(host);
    }

    public synchronized void unregister(String host) {
        hosts.remove(host);
    }
}
