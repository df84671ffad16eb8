/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.IComponentCenter;
import com.xiaojinzi.component.support.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/** All registered routes. register(host) loads com.xiaojinzi.component.impl.&lt;Prefix&gt;RouterGenerated (none: skipped). */
public final class RouterCenter implements IComponentCenter<ModuleRouterImpl> {

    private static final RouterCenter INSTANCE = new RouterCenter();

    private final Map<String, ModuleRouterImpl> tables = new LinkedHashMap<>();

    private RouterCenter() {
    }

    public static RouterCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void register(String host) {
        ModuleRouterImpl table = Utils.newGenerated(
                "com.xiaojinzi.component.impl." + Utils.hostPrefix(host) + "RouterGenerated", ModuleRouterImpl.class);
        if (table != null) {
            register(table);
        }
    }

    /** A host registered again replaces its earlier table. */
    @Override
    public synchronized void register(ModuleRouterImpl table) {
        tables.put(table.getHost(), table);
    }

    @Override
    public synchronized void unregister(String host) {
        tables.remove(host);
    }

    @Override
    public void unregister(ModuleRouterImpl table) {
        unregister(table.getHost());
    }

    /** The route for "host/path", or null. When two hosts name one path the later registered wins. */
    public synchronized RouterBean getRouterBean(String hostAndPath) {
        RouterBean found = null;
        for (ModuleRouterImpl table : tables.values()) {
            RouterBean bean = table.getRouterMap().get(hostAndPath);
            if (bean != null) {
                found = bean;
            }
        }
        return found;
    }
}
