/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.IHost;

import java.util.HashMap;
import java.util.Map;

/** A host's router table (&lt;Prefix&gt;RouterGenerated): initMap fills routerBeanMap, host/path to route. */
public abstract class ModuleRouterImpl implements IHost {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();
    private boolean initialized;

    public void initMap() {
    }

    /** The routes of this table, filled by initMap on first use. */
    public synchronized Map<String, RouterBean> getRouterMap() {
        if (!initialized) {
            initialized = true;
            initMap();
        }
        return routerBeanMap;
    }
}
