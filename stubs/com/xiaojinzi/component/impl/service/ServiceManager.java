/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.service;

import com.xiaojinzi.component.support.DecoratorCallable;
import com.xiaojinzi.component.support.SingletonCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Services by interface and name ("" is the default name). Each is created once, on the first get (or by
 * autoInitService for those registered with registerAutoInit). get returns the service wrapped by the interface's
 * decorators: priority higher first, each wrapping what the one before returned.
 */
public final class ServiceManager {

    private static final Map<Class<?>, Map<String, SingletonCallable<?>>> SERVICES = new HashMap<>();
    private static final Map<Class<?>, Map<String, DecoratorCallable<?>>> DECORATORS = new HashMap<>();
    private static final Set<Class<?>> AUTO_INIT = new LinkedHashSet<>();

    private ServiceManager() {
    }

    /** A service registered again under the same interface and name replaces the earlier one. */
    public static synchronized <T> void register(Class<T> type, String name, SingletonCallable<? extends T> callable) {
        SERVICES.computeIfAbsent(type, k -> new HashMap<>()).put(name, callable);
    }

    public static synchronized <T> void unregister(Class<T> type, String name) {
        Map<String, SingletonCallable<?>> byName = SERVICES.get(type);
        if (byName != null) {
            byName.remove(name);
        }
    }

    public static <T> T get(Class<T> type) {
        return get(type, "");
    }

    /** The (decorated) service, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type, String name) {
        SingletonCallable<?> callable;
        List<DecoratorCallable<?>> decorators;
        synchronized (ServiceManager.class) {
            Map<String, SingletonCallable<?>> byName = SERVICES.get(type);
            callable = byName == null ? null : byName.get(name);
            Map<String, DecoratorCallable<?>> byUid = DECORATORS.get(type);
            decorators = byUid == null ? new ArrayList<>() : new ArrayList<>(byUid.values());
        }
        if (callable == null) {
            return null;
        }
        // created outside the lock: a service's constructor may look up other services
        T service = (T) callable.get();
        decorators.sort((a, b) -> Integer.compare(b.priority(), a.priority()));
        for (DecoratorCallable<?> decorator : decorators) {
            service = ((DecoratorCallable<T>) decorator).get(service);
        }
        return service;
    }

    public static <T> T requiredGet(Class<T> type) {
        T service = get(type);
        if (service == null) {
            throw new IllegalStateException("no service registered for " + type.getName());
        }
        return service;
    }

    public static synchronized void registerAutoInit(Class<?> type) {
        AUTO_INIT.add(type);
    }

    public static synchronized void unregisterAutoInit(Class<?> type) {
        AUTO_INIT.remove(type);
    }

    /** Creates every service registered with registerAutoInit (app start, after the hosts are registered). */
    public static void autoInitService() {
        List<Class<?>> types;
        synchronized (ServiceManager.class) {
            types = new ArrayList<>(AUTO_INIT);
        }
        for (Class<?> type : types) {
            get(type);
        }
    }

    /** uid identifies this decorator for unregisterDecorator; registering a uid again replaces it. */
    public static synchronized <T> void registerDecorator(Class<T> type, String uid, DecoratorCallable<T> decorator) {
        DECORATORS.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(uid, decorator);
    }

    public static synchronized void unregisterDecorator(Class<?> type, String uid) {
        Map<String, DecoratorCallable<?>> byUid = DECORATORS.get(type);
        if (byUid != null) {
            byUid.remove(uid);
        }
    }
}
