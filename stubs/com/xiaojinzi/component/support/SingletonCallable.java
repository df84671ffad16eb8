/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

/** Creates a service on the first get() (getRaw) and returns that same instance afterwards. */
public abstract class SingletonCallable<T> {

    private volatile boolean created;
    private T instance;

    public abstract T getRaw();

    public final T get() {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    instance = getRaw();
                    created = true;
                }
            }
        }
        return instance;
    }

    public final boolean isInit() {
        return created;
    }
}
