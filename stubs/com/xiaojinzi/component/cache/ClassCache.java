/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.cache;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** Shared instances by class (interceptors, conditions, router api implementations). */
public final class ClassCache {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ClassCache() {
    }

    /** The cached instance of clazz, created with its no-argument constructor on first use. */
    public static synchronized <T> T getOrCreate(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create " + clazz.getName(), e);
            }
            INSTANCES.put(clazz, instance);
        }
        return clazz.cast(instance);
    }

    public static synchronized void clear() {
        INSTANCES.clear();
    }
}
