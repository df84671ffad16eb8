/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.fragment.IComponentCenterFragment;
import com.xiaojinzi.component.fragment.IComponentHostFragment;
import com.xiaojinzi.component.support.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fragment tables by host: register(host) loads impl.fragment.&lt;Prefix&gt;FragmentGenerated when a host has one
 * (no host of this project does) and runs its onCreate; unregister runs its onDestroy.
 */
public final class FragmentCenter implements IComponentCenterFragment {

    private static final FragmentCenter INSTANCE = new FragmentCenter();

    private final Map<String, IComponentHostFragment> tables = new LinkedHashMap<>();

    private FragmentCenter() {
    }

    public static FragmentCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void register(String host) {
        IComponentHostFragment table = Utils.newGenerated("com.xiaojinzi.component.impl.fragment."
                + Utils.hostPrefix(host) + "FragmentGenerated", IComponentHostFragment.class);
        if (table != null) {
            register(table);
        }
    }

    @Override
    public void register(IComponentHostFragment table) {
        unregister(table.getHost());
        synchronized (this) {
            tables.put(table.getHost(), table);
        }
        table.onCreate(Component.getApplication());
    }

    @Override
    public void unregister(String host) {
        IComponentHostFragment table;
        synchronized (this) {
            table = tables.remove(host);
        }
        if (table != null) {
            table.onDestroy();
        }
    }

    @Override
    public void unregister(IComponentHostFragment table) {
        unregister(table.getHost());
    }
}
