/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

/** Wraps a service: ServiceManager.get applies the registered decorators by priority, higher first. */
public interface DecoratorCallable<T> {
    int priority();

    T get(T value);
}
