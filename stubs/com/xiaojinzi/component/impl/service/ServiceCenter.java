/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.service;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.service.IComponentHostService;
import com.xiaojinzi.component.support.IComponentCenter;
import com.xiaojinzi.component.support.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Service tables by host. register(host) loads impl.service.&lt;Prefix&gt;ServiceGenerated and runs its onCreate
 * (which registers the host's services with ServiceManager); unregister runs its onDestroy.
 */
public final class ServiceCenter implements IComponentCenter<IComponentHostService> {

    private static final ServiceCenter INSTANCE = new ServiceCenter();

    private final Map<String, IComponentHostService> tables = new LinkedHashMap<>();

    private ServiceCenter() {
    }

    public static ServiceCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void register(String host) {
        IComponentHostService table = Utils.newGenerated("com.xiaojinzi.component.impl.service."
                + Utils.hostPrefix(host) + "ServiceGenerated", IComponentHostService.class);
        if (table != null) {
            register(table);
        }
    }

    /** A host registered again has its earlier table destroyed first. */
    @Override
    public void register(IComponentHostService table) {
        unregister(table.getHost());
        synchronized (this) {
            tables.put(table.getHost(), table);
        }
        table.onCreate(Component.getApplication());
    }

    @Override
    public void unregister(String host) {
        IComponentHostService table;
        synchronized (this) {
            table = tables.remove(host);
        }
        if (table != null) {
            table.onDestroy();
        }
    }

    @Override
    public void unregister(IComponentHostService table) {
        unregister(table.getHost());
    }
}
