/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.support.IComponentCenter;
import com.xiaojinzi.component.support.RouterInterceptorCache;
import com.xiaojinzi.component.support.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Global and named interceptors of all hosts. register(host) loads impl.interceptor.&lt;Prefix&gt;InterceptorGenerated. */
public final class InterceptorCenter implements IComponentCenter<ModuleInterceptorImpl> {

    private static final InterceptorCenter INSTANCE = new InterceptorCenter();

    private final Map<String, ModuleInterceptorImpl> tables = new LinkedHashMap<>();
    private final Map<String, List<InterceptorBean>> globals = new LinkedHashMap<>();

    private InterceptorCenter() {
    }

    public static InterceptorCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void register(String host) {
        ModuleInterceptorImpl table = Utils.newGenerated("com.xiaojinzi.component.impl.interceptor."
                + Utils.hostPrefix(host) + "InterceptorGenerated", ModuleInterceptorImpl.class);
        if (table != null) {
            register(table);
        }
    }

    /** A host registered again replaces its earlier table. */
    @Override
    public synchronized void register(ModuleInterceptorImpl table) {
        tables.put(table.getHost(), table);
        globals.put(table.getHost(), new ArrayList<>(table.globalInterceptorList()));
    }

    @Override
    public synchronized void unregister(String host) {
        tables.remove(host);
        globals.remove(host);
    }

    @Override
    public void unregister(ModuleInterceptorImpl table) {
        unregister(table.getHost());
    }

    /** Every global interceptor, higher priority first (registration order among equals). */
    public synchronized List<InterceptorBean> getGlobalInterceptorList() {
        List<InterceptorBean> all = new ArrayList<>();
        for (List<InterceptorBean> list : globals.values()) {
            all.addAll(list);
        }
        all.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        return all;
    }

    /** The shared instance of the interceptor a table names so, or null. */
    public RouterInterceptor getByName(String name) {
        Class<? extends RouterInterceptor> found = null;
        synchronized (this) {
            for (ModuleInterceptorImpl table : tables.values()) {
                Class<? extends RouterInterceptor> c = table.getInterceptorMap().get(name);
                if (c != null) {
                    found = c;
                }
            }
        }
        return found == null ? null : RouterInterceptorCache.getInterceptorByClass(found);
    }
}
